/*
 * Checks the text rules of two accessory message handlers: the KAP handler's parser with its
 * acknowledgement and request writers, and the MOS handler's parser. Each test hands a raw message
 * to messageParser and then reads the getters. The getters report what the last parse left, so
 * every test parses before it reads.
 */
package com.fenmezo.kap.accessory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenmezo.kap.accesory.interfaces.EnumEventAck;
import com.fenmezo.kap.accesory.interfaces.EnumEventAckStatus;
import com.fenmezo.kap.accesory.interfaces.EnumEventRequests;
import com.telralor.bluetooth.MOSMessageHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The accessory protocols' text rules: KAP messages read, KAP acknowledgements and requests written, MOS events read. */
@RunWith(RobolectricTestRunner.class)
public class KapMessageRulesTest {
	private final MessageHandler kap = MessageHandler.getMsgHandlerInstance();

	@Test
	public void kapEventCodesNameTheirActions() {
		// Ordered by event code: index i belongs to ET 100 + i, so 100 reads as Init and 113 as
		// logout.
		String[] actions = {"poc.kap.action.Init", "poc.kap.action.ptt_call_setup", "poc.kap.action.ptt_key_down",
				"poc.kap.action.ptt_key_up", "poc.kap.action.ptt_end_call", "poc.kap.action.send_ipa",
				"poc.kap.action.ptt_jog_dial_up", "poc.kap.action.ptt_jog_dial_down", "poc.kap.action.ptt_emergency",
				"poc.kap.action.speaker_on", "poc.kap.action.speaker_off", "poc.kap.action.presence_dnd",
				"poc.kap.action.presence_available", "poc.kap.action.logout"};
		for (int i = 0; i < actions.length; i++) {
			kap.messageParser("ET=" + (100 + i) + ";SI=1;VI=1;TI=1;", 0);
			assertEquals(actions[i], kap.getEventType());
			// The acknowledgement constants run one ahead of the actions: action i pairs with
			// values()[i + 1], so Init pairs with index 1 and index 0 goes unused here.
			assertEquals(EnumEventAck.values()[i + 1], AccessoryUtils.getInstance().getEnumAck(actions[i]));
		}
		// 250 lies outside 100 to 113, and the handler is expected to report NONE rather than keep
		// logout from the loop.
		kap.messageParser("ET=250;SI=1;VI=1;TI=1;", 0);
		assertEquals("NONE", kap.getEventType());
	}

	@Test
	public void kapMessageAsItArrivesOverBluetooth() {
		// a read of 100 bytes: the message, its carriage return and the rest of the buffer
		kap.messageParser("ET=100;AT=3;MN=RSM7;FC=1;FR=6;SI=5;VI=2;TI=7;\r" + new String(new char[60]), 100);
		assertEquals("poc.kap.action.Init", kap.getEventType());
		// The accessory type code AT=3 is expected back as the name RSM, while MN keeps the full
		// model string RSM7.
		assertEquals("RSM", kap.getAccessoryType());
		assertEquals("RSM7", kap.getModelName());
		assertEquals(1, kap.getFeatureCapabilities());
		assertEquals(6, kap.getFeaturesRequested());
		assertEquals(5, kap.getSessionIdentifier());
		assertEquals(2, kap.getVersionIdentifier());
		assertEquals(7, kap.getTransactionIdentifier());
	}

	@Test
	public void kapCallSetupIndicesAndUris() {
		// With CT=2, IN and UR are comma lists read into the ad hoc index and URI arrays of two
		// each, and the plain URI list stays null.
		kap.messageParser("ET=101;CT=2;IN=4,7;UR=tel:+12125550111,tel:+12125550112;SI=5;VI=1;TI=8;", 0);
		assertArrayEquals(new int[] {4, 7}, kap.getAdhocGroupCallIndex());
		assertArrayEquals(new String[] {"tel:+12125550111", "tel:+12125550112"}, kap.getAdhocURIList());
		assertNull(kap.getURIList());
		// With CT=0 the first index, 4 of "4,7", becomes the single call index and the ad hoc
		// index list is null.
		kap.messageParser("ET=101;CT=0;IN=4,7;SI=5;VI=1;TI=9;", 0);
		assertEquals(4, kap.getIndex());
		assertNull(kap.getAdhocGroupCallIndex());
		assertNull("a message without UR drops the last one's URIs", kap.getURIList());
	}

	@Test
	public void kapAcknowledgementEchoesTheMessageIdentifiers() {
		// The acknowledgements below take SI=5, VI=1 and TI=7 from this message, whichever event
		// they acknowledge.
		kap.messageParser("ET=102;SI=5;VI=1;TI=7;", 0);
		// EA carries the acknowledged event's code, so KEY_DOWN gives 102 and LOGOUT 113 even
		// though the last message was 102. SC is 0 for success and 1 for failure, and the frame
		// ends with a carriage return.
		assertEquals("EA=102;SI=5;VI=1;TI=7;SC=0;\r", kap.onSendAck(EnumEventAck.ENUM_EVENT_PTT_KEY_DOWN_ACK, EnumEventAckStatus.ENUM_EVENT_SUCCESS));
		assertEquals("EA=113;SI=5;VI=1;TI=7;SC=1;\r", kap.onSendAck(EnumEventAck.ENUM_EVENT_LOGOUT_ACK, EnumEventAckStatus.ENUM_EVENT_FAILURE));
	}

	@Test
	public void kapRequestsGoOnlyWhereTheAccessoryAskedForThem() {
		kap.messageParser("ET=100;AT=1;MN=C;FC=0;FR=32;SI=5;VI=1;TI=3;", 0);  // bit 5: talk permitted
		// FR=32 sets only bit 5 (32 = 2^5), so talk permitted is written as ET=205 with the Init's
		// SI, VI and TI. First audio packet is not among the requested bits and gives null.
		assertEquals("ET=205;SI=5;VI=1;TI=3;\r", kap.onSendRequest(EnumEventRequests.ENUM_EVENT_TALK_PERMITTED_REQ));
		assertNull(kap.onSendRequest(EnumEventRequests.ENUM_EVENT_FIRST_AUDIO_PACKET_REQ));
	}

	@Test
	public void mosEventsAndTheirIdentifiers() {
		MOSMessageHandler mos = MOSMessageHandler.getBtMsgHandlerInstance();
		String[] events = {"poc.btevent.private_call", "poc.btevent.group_call", "poc.btevent.floor_requested",
				"poc.btevent.floor_release", "poc.btevent.end_call"};
		for (int et = 3; et <= 7; et++) {
			// The 80 NUL characters and the length 100, more than the 95 characters given, still
			// give 0 (accepted).
			assertEquals(0, mos.messageParser("ET=" + et + ";SI=3;VI=2;" + new String(new char[80]), 100));
			// ET 3 to 7 map to events[et - 3], from private call at 3 to end call at 7.
			assertEquals(events[et - 3], mos.getEventType());
		}
		// SI and VI hold the values of the last accepted message.
		assertEquals(3, mos.getSessionIdentifier());
		assertEquals(2, mos.getVersionIdentifier());
		// This message differs from the accepted ones only in field order (VI before SI) and in
		// having no padding. It gives -1 and clears the event type.
		assertEquals(-1, mos.messageParser("ET=5;VI=2;SI=3;", 15));
		assertNull(mos.getEventType());
	}
}
