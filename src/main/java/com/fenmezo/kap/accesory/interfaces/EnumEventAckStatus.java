/*
 * Status values sent with an acknowledgement to onSendAck and sendAck.
 */
package com.fenmezo.kap.accesory.interfaces;

public enum EnumEventAckStatus {
	ENUM_EVENT_SUCCESS,
	ENUM_EVENT_FAILURE,
	ENUM_MANUAL_INPUT,
	ENUM_UI_NOT_READY,
	ENUM_NOT_APPLICABLE
}
