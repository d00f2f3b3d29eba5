/*
 * Transport kinds; the intent service sets the IPC one when it handles init.
 */
package com.fenmezo.kap.accesory.interfaces;

public enum EnumTransportInterface {
	ENUM_BT_INTERFACE,
	ENUM_IPC_INTERFACE,
	ENUM_INVALID_INTERFACE
}
