/*
 * Holds build-time feature switches as static booleans, most of them final. A final boolean set
 * from a literal is a compile-time constant, so javac copies it into each class that reads it and
 * can drop code guarded by a false one. Changing such a value therefore requires rebuilding every
 * class that reads it.
 */
package com.bravera.ttalk.macro;

public class PoCMacro {
	
    public final static boolean drxChangeSupported = false;
    public final static boolean vibrateCallSupported = false;
   
    public final static boolean wiredAccessorySupported = true;
   
    
    public final static boolean uiStatsSupportedPhase1 = true;
    public final static boolean uiStatsSupportedPhase2 = false;
    public final static boolean bleSupported = false;
    public final static boolean ipV6Supported = false;
    public final static boolean crossCarrierSupported = false;
    public final static boolean pagerModeSupported = true;
    public final static boolean wifiIpV6Supported = false;
    public final static boolean immediateReconnectSupported = false;
    public static final boolean launcherConfigSupported = true;
    public final static boolean cellularIpv4Supported = true;
    public static final boolean subLCDSupported = false;
    /**
     * Unlike the other switches, this one is not final: it can be changed at run time, is read at
     * each use rather than inlined, and is shared by every reader in the process.
     */
    public static boolean forceDataSupported = true;
    
    /**
     * PoC App client sends State to CDE
     */
    public final static boolean PocAppStateToCDE = false;
	
    /**
     * The strings in the sibling PoCMacro_ classes name these fields, so renaming a field here
     * without editing those strings leaves the names unmatched.
     */
    public final static boolean mobileApiSupported = false; 
    public final static boolean fipsSupported = false; 
    public final static boolean securityFeatureSupported = false;
    public static final boolean btAccessorySupported = true;    
    public static final boolean pdrTestClientSupported = false;
    public static final boolean smsOnlyActivationSupported = false;
    public static final boolean ptxSupported = false;
    public final static boolean pttKeyAssignmentSupported  = false;
   
}
