/*
 * Holds pipe-separated lists of PoCMacro flag names as instance strings, one per numbered field.
 * Each list here names cellularIpv4Supported, and no list outside this class does.
 */
package com.bravera.ttalk.macro;

public class PoCMacro_verizon {
	
	/**
	 * Names uiStatsSupportedPhase1 but not smsOnlyActivationSupported; verizon_7_10_1 swaps those
	 * two and otherwise keeps the same names.
	 */
	public String verizon_7_8_2 = "ptxSupported|forceDataSupported|bleSupported|" +
			"wifiIpV6Supported|pagerModeSupported|crossCarrierSupported" +
			"|uiStatsSupportedPhase1|uiStatsSupportedPhase2|drxChangeSupported|" +
			"vibrateCallSupported|pttKeyAssignmentSupported|mobileApiSupported" +
			"|pdrTestClientSupported|fipsSupported|cellularIpv4Supported" +
			"|subLCDSupported|PocAppStateToCDE|securityFeatureSupported|immediateReconnectSupported";
	
	
	public String verizon_7_10_1 = "ptxSupported|forceDataSupported|bleSupported|" +
			"wifiIpV6Supported|smsOnlyActivationSupported|pagerModeSupported|crossCarrierSupported" +
			"|uiStatsSupportedPhase2|drxChangeSupported|vibrateCallSupported|pttKeyAssignmentSupported" +
			"|mobileApiSupported|pdrTestClientSupported" +
			"|fipsSupported|cellularIpv4Supported|subLCDSupported" +
			"|PocAppStateToCDE|securityFeatureSupported|immediateReconnectSupported";


	/**
	 * Drops bleSupported, mobileApiSupported and immediateReconnectSupported from verizon_7_10_1.
	 */
	public String verizon_8_0_2 = "ptxSupported|forceDataSupported|" +
			"wifiIpV6Supported|smsOnlyActivationSupported|pagerModeSupported|crossCarrierSupported" +
			"|uiStatsSupportedPhase2|drxChangeSupported|vibrateCallSupported|pttKeyAssignmentSupported" +
			"|pdrTestClientSupported|fipsSupported|cellularIpv4Supported|subLCDSupported" +
			"|PocAppStateToCDE|securityFeatureSupported";
	
	/**
	 * Drops drxChangeSupported, vibrateCallSupported and pttKeyAssignmentSupported from
	 * verizon_8_0_2.
	 */
	public String verizon_8_0_3 = "ptxSupported|forceDataSupported|" +
			"wifiIpV6Supported|smsOnlyActivationSupported|pagerModeSupported|crossCarrierSupported" +
			"|uiStatsSupportedPhase2" +
			"|pdrTestClientSupported|fipsSupported|cellularIpv4Supported|subLCDSupported" +
			"|PocAppStateToCDE|securityFeatureSupported";
	
	/**
	 * Drops uiStatsSupportedPhase2 and securityFeatureSupported from verizon_8_0_3 but brings back
	 * pttKeyAssignmentSupported, giving twelve names.
	 */
	public String verizon_8_1_0 = "ptxSupported|forceDataSupported|" +
			"wifiIpV6Supported|smsOnlyActivationSupported|pagerModeSupported|crossCarrierSupported" +
			"|pttKeyAssignmentSupported" +
			"|pdrTestClientSupported|fipsSupported" +
			"|cellularIpv4Supported|subLCDSupported" +
			"|PocAppStateToCDE";

}
