/*
 * Holds one pipe-separated list of PoCMacro flag names whose text matches telefonica_7_10_0
 * character for character, though the two are separate copies and editing one does not change the
 * other.
 */
package com.bravera.ttalk.macro;

public class PoCMacro_kpn {
	
	//KPN 7.10.0
	public String kpn_7_10_0 = "ipV6Supported|wifiIpV6Supported" +
			"|pdrTestClientSupported|smsOnlyActivationSupported|crossCarrierSupported|bleSupported" +
			"|mobileApiSupported|ptxSupported|uiStatsSupportedPhase2|drxChangeSupported|vibrateCallSupported" +
			"|pttKeyAssignmentSupported|fipsSupported|subLCDSupported|" +
			"PocAppStateToCDE|securityFeatureSupported|immediateReconnectSupported";
	
}
