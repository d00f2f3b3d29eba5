/*
 * Kinds of request message that can be sent unprompted.
 */
package com.telralor.bluetooth;

public enum EnumMosEventRequests {
	TALK_PERMIT_REQ,
	FIRST_PACKET_RECEIVED_REQ,
	TALK_BUSRT_END_REQ
}
