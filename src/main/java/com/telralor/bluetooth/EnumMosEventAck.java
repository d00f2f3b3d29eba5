/*
 * Kinds of MOS event that an acknowledgement can answer.
 */
package com.telralor.bluetooth;

public enum EnumMosEventAck {
	PRIVATE_CALL_ACK,
	GROUP_CALL_ACK,
	FLOOR_RELEASE_ACK,
	FLOOR_REQUESTED_ACK,
	END_CALL_ACK
}
