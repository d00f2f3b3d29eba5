/*
 * Holds pipe-separated lists of PoCMacro flag names as instance strings.
 */
package com.bravera.ttalk.macro;

public class PoCMacro_proximus {
		
	/**
	 * Same text as att_7_10_0 and vodafone_7_10_0.
	 */
	public String proximus_7_10_0 = "ptxSupported|bleSupported|ipV6Supported" +
			"|wifiIpV6Supported|smsOnlyActivationSupported|crossCarrierSupported|uiStatsSupportedPhase2|" +
			"drxChangeSupported|vibrateCallSupported|pttKeyAssignmentSupported|mobileApiSupported|" +
			"pdrTestClientSupported|fipsSupported|PocAppStateToCDE|securityFeatureSupported|immediateReconnectSupported";
	

	/**
	 * Unlike att_8_0_0 and vodafone_8_0_0, this list leaves out immediateReconnectSupported.
	 */
	public String proximus_8_0_0 = "ptxSupported|bleSupported|ipV6Supported" +
			"|wifiIpV6Supported|smsOnlyActivationSupported|uiStatsSupportedPhase2|" +
			"drxChangeSupported|vibrateCallSupported|pttKeyAssignmentSupported|mobileApiSupported|" +
			"pdrTestClientSupported|fipsSupported|securityFeatureSupported";
	

	/**
	 * Matches vodafone_8_1_0, but unlike att_8_1_0 it leaves out vibrateCallSupported.
	 */
	public String proximus_8_1_0 = "ptxSupported|ipV6Supported" +
			"|wifiIpV6Supported|smsOnlyActivationSupported|drxChangeSupported|" +
			"pdrTestClientSupported|fipsSupported";
}
