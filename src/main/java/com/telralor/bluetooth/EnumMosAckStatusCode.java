/*
 * Outcome codes attached to an acknowledgement of a MOS event.
 */
package com.telralor.bluetooth;

public enum EnumMosAckStatusCode {
	NO_CONTACT_PRESENT,
	NO_GROUP_PRESENT,
	MOS_EVENT_SUCCESS,
	MOS_EVENT_FAILURE
}
