/*
 * Holds pipe-separated lists of PoCMacro flag names as instance strings, one list per numbered
 * field. Later-numbered lists name fewer flags. att_8_0_0 drops crossCarrierSupported and
 * PocAppStateToCDE from att_7_10_0. att_8_0_2 then drops bleSupported, mobileApiSupported and
 * immediateReconnectSupported, and att_8_1_0 ends with eight names.
 */
package com.bravera.ttalk.macro;

/**
 * The fields are not static, so reading a list needs an instance of this class.
 */
public class PoCMacro_att {		

	//ATT 7.10.0
	public String att_7_10_0 = "ptxSupported|bleSupported|ipV6Supported" +
			"|wifiIpV6Supported|smsOnlyActivationSupported|crossCarrierSupported|uiStatsSupportedPhase2|" +
			"drxChangeSupported|vibrateCallSupported|pttKeyAssignmentSupported|mobileApiSupported|" +
			"pdrTestClientSupported|fipsSupported|PocAppStateToCDE|securityFeatureSupported|immediateReconnectSupported";
	
	//ATT 8.0.0
	public String att_8_0_0 = "ptxSupported|bleSupported|ipV6Supported" +
			"|wifiIpV6Supported|smsOnlyActivationSupported|uiStatsSupportedPhase2|" +
			"drxChangeSupported|vibrateCallSupported|pttKeyAssignmentSupported|mobileApiSupported|" +
			"pdrTestClientSupported|fipsSupported|securityFeatureSupported|immediateReconnectSupported";
	
	//ATT 8.0.2
	public String att_8_0_2 = "ptxSupported|ipV6Supported" +
			"|wifiIpV6Supported|smsOnlyActivationSupported|uiStatsSupportedPhase2|" +
			"drxChangeSupported|vibrateCallSupported|pttKeyAssignmentSupported|" +
			"pdrTestClientSupported|fipsSupported|securityFeatureSupported";
	
	//ATT 8.0.3
	public String att_8_0_3 = "ptxSupported|ipV6Supported" +
			"|wifiIpV6Supported|smsOnlyActivationSupported|uiStatsSupportedPhase2|" +
			"drxChangeSupported|vibrateCallSupported|" +
			"pdrTestClientSupported|fipsSupported|securityFeatureSupported";

	//ATT 8.1.0
	public String att_8_1_0 = "ptxSupported|ipV6Supported" +
			"|wifiIpV6Supported|smsOnlyActivationSupported|" +
			"drxChangeSupported|vibrateCallSupported|" +
			"pdrTestClientSupported|fipsSupported";
	
}
