/*
 * Holds pipe-separated lists of PoCMacro flag names as instance strings, one per numbered field.
 * subLCDSupported appears in every list here. fenmezo_7_10_1 leaves out ipV6Supported,
 * wifiIpV6Supported and drxChangeSupported, which fenmezo_7_10_0 has, and adds forceDataSupported
 * and pagerModeSupported. fenmezo_8_1_0 is the shortest list, with eight names.
 */
package com.bravera.ttalk.macro;

/**
 * Each joint between concatenated literals carries exactly one pipe. Losing it would fuse two
 * names into a single token that matches no flag, and a doubled pipe would yield an empty token.
 */
public class PoCMacro_fenmezo {		

	//fenmezo 7.8.2
	public String fenmezo_7_8_2 = "ptxSupported|forceDataSupported|bleSupported|" +
			"wifiIpV6Supported|pagerModeSupported|crossCarrierSupported" +
			"|uiStatsSupportedPhase1|uiStatsSupportedPhase2|drxChangeSupported|" +
			"vibrateCallSupported|pttKeyAssignmentSupported" +
			"|mobileApiSupported|pdrTestClientSupported|fipsSupported|PocAppStateToCDE" +
			"|subLCDSupported|securityFeatureSupported|immediateReconnectSupported";
	
	//fenmezo 7.10.0
	public String fenmezo_7_10_0 = "ptxSupported|bleSupported|ipV6Supported|" +
			"wifiIpV6Supported|smsOnlyActivationSupported|crossCarrierSupported|" +
			"uiStatsSupportedPhase2|drxChangeSupported|vibrateCallSupported" +
			"|pttKeyAssignmentSupported|mobileApiSupported|pdrTestClientSupported" +
			"|fipsSupported|subLCDSupported|PocAppStateToCDE|securityFeatureSupported|immediateReconnectSupported";
	
	//fenmezo 7.10.1
	public String fenmezo_7_10_1 = "ptxSupported|forceDataSupported|bleSupported|" +
			"smsOnlyActivationSupported|" +
			"pagerModeSupported|crossCarrierSupported|" +
			"uiStatsSupportedPhase2|" +
			"vibrateCallSupported|pttKeyAssignmentSupported" +
			"|mobileApiSupported|pdrTestClientSupported" +
			"|fipsSupported|PocAppStateToCDE|subLCDSupported|securityFeatureSupported" +
			"|immediateReconnectSupported";
	
	//fenmezo 8.0.0
	public String fenmezo_8_0_0 = "ptxSupported|bleSupported|ipV6Supported|" +
			"wifiIpV6Supported|smsOnlyActivationSupported|" +
			"uiStatsSupportedPhase2|drxChangeSupported|vibrateCallSupported" +
			"|pttKeyAssignmentSupported|mobileApiSupported|pdrTestClientSupported" +
			"|fipsSupported|subLCDSupported|securityFeatureSupported|immediateReconnectSupported";
	
	//fenmezo 8.1.0
	public String fenmezo_8_1_0 = "ptxSupported|ipV6Supported|" +
			"wifiIpV6Supported|smsOnlyActivationSupported|drxChangeSupported|" +
			"pdrTestClientSupported|fipsSupported|subLCDSupported";
	
}
