/*
 * Holds two pipe-separated lists of PoCMacro flag names as instance strings.
 */
package com.bravera.ttalk.macro;

/**
 * telefonica_8_0_2 is telefonica_7_10_0 without bleSupported, mobileApiSupported and
 * immediateReconnectSupported, and the other fourteen names match.
 */
public class PoCMacro_telefonica {
	
    // telefonica 7.10.0
	public String telefonica_7_10_0 = "ipV6Supported|wifiIpV6Supported" +
			"|pdrTestClientSupported|smsOnlyActivationSupported|crossCarrierSupported|bleSupported" +
			"|mobileApiSupported|ptxSupported|uiStatsSupportedPhase2|drxChangeSupported|vibrateCallSupported" +
			"|pttKeyAssignmentSupported|fipsSupported|subLCDSupported|" +
			"PocAppStateToCDE|securityFeatureSupported|immediateReconnectSupported";
	
	// telefonica 8.0.2
	public String telefonica_8_0_2 = "ipV6Supported|wifiIpV6Supported" +
			"|pdrTestClientSupported|smsOnlyActivationSupported|crossCarrierSupported" +
			"|ptxSupported|uiStatsSupportedPhase2|drxChangeSupported|vibrateCallSupported" +
			"|pttKeyAssignmentSupported|fipsSupported|subLCDSupported|" +
			"PocAppStateToCDE|securityFeatureSupported";

}
