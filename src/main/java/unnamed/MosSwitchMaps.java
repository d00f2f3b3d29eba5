/*
 * Lookup tables from enum ordinals to fixed case numbers, one array per enum, filled once when the
 * class loads. Each array has one slot per enum value. Listed constants get 1, 2, 3 and so on in
 * the order shown, and unlisted ones stay 0. Branching on these numbers instead of on ordinals
 * keeps the chosen branch the same if an enum is reordered. Each store has its own try, so a
 * constant missing at run time leaves only its slot at 0 while the rest still fill.
 */
package unnamed;

import com.telralor.bluetooth.EnumMosAckStatusCode;
import com.telralor.bluetooth.EnumMosEventAck;
import com.telralor.bluetooth.EnumMosEventRequests;

public final class MosSwitchMaps {
	/**
	 * For example, FIRST_PACKET_RECEIVED_REQ maps to 2 wherever it sits in the enum. A request
	 * constant not listed maps to 0, which matches no case.
	 */
	public static final int[] $SwitchMap$com$mos$bluetooth$EnumMosEventRequests = (new int[EnumMosEventRequests
			.values().length]);
	public static final int[] $SwitchMap$com$mos$bluetooth$EnumMosAckStatusCode;
	public static final int[] $SwitchMap$com$mos$bluetooth$EnumMosEventAck;

	static {
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosEventRequests[EnumMosEventRequests.TALK_PERMIT_REQ
					.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosEventRequests[EnumMosEventRequests.FIRST_PACKET_RECEIVED_REQ
					.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosEventRequests[EnumMosEventRequests.TALK_BUSRT_END_REQ
					.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		// The two other final arrays get their values in this block, after the request table is
		// filled.
		$SwitchMap$com$mos$bluetooth$EnumMosAckStatusCode = (new int[EnumMosAckStatusCode
				.values().length]);
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosAckStatusCode[EnumMosAckStatusCode.MOS_EVENT_SUCCESS
					.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosAckStatusCode[EnumMosAckStatusCode.MOS_EVENT_FAILURE
					.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosAckStatusCode[EnumMosAckStatusCode.NO_CONTACT_PRESENT
					.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosAckStatusCode[EnumMosAckStatusCode.NO_GROUP_PRESENT
					.ordinal()] = 4;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		// Five ack constants are mapped here, numbered 1 through 5 in the order written.
		$SwitchMap$com$mos$bluetooth$EnumMosEventAck = (new int[EnumMosEventAck
				.values().length]);
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosEventAck[EnumMosEventAck.PRIVATE_CALL_ACK
					.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosEventAck[EnumMosEventAck.GROUP_CALL_ACK
					.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosEventAck[EnumMosEventAck.FLOOR_REQUESTED_ACK
					.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosEventAck[EnumMosEventAck.FLOOR_RELEASE_ACK
					.ordinal()] = 4;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$com$mos$bluetooth$EnumMosEventAck[EnumMosEventAck.END_CALL_ACK
					.ordinal()] = 5;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
	}
}
