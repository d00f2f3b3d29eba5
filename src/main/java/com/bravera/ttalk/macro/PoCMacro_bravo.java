/*
 * Holds one pipe-separated list of PoCMacro flag names: the sixteen names of att_7_10_0 plus
 * forceDataSupported.
 */
package com.bravera.ttalk.macro;

public class PoCMacro_bravo {		

	/**
	 * A String.split on this list must escape the pipe, because split takes a regular expression.
	 */
	public String bravo_7_10_0 = "ptxSupported|forceDataSupported|bleSupported|" +
			"ipV6Supported|wifiIpV6Supported|smsOnlyActivationSupported|crossCarrierSupported"+
			"|uiStatsSupportedPhase2|drxChangeSupported|vibrateCallSupported|pttKeyAssignmentSupported" +
			"|mobileApiSupported|pdrTestClientSupported|fipsSupported|PocAppStateToCDE" +
			"|securityFeatureSupported|immediateReconnectSupported";
	
}
