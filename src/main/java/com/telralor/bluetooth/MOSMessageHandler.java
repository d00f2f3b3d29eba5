/*
 * Parses text commands of the form ET=<n>;SI=<n>;VI=<n>; into an event type string and two integer
 * identifiers, which it keeps in one shared instance until the next parse. Callers run
 * messageParser and, when it returns 0, read the results through the getters. The event type
 * strings are the same values MOSEventHandler dispatches on.
 */
package com.telralor.bluetooth;

import com.bravera.ttalk.util.Logger;

public class MOSMessageHandler {

	/**
	 * Set by each parse: one of five event strings, "NONE" for an unknown ET number, or null after
	 * a format error.
	 */
	private String eventType;

	/**
	 * Starts at 1 and holds the SI value from the last message whose SI field was read.
	 */
	private int sessionIdentifier;

	private int versionIdentifier;

	private static final MOSMessageHandler instance = new MOSMessageHandler();

	private MOSMessageHandler() {
		eventType = "NONE";
		sessionIdentifier = 1;
		versionIdentifier = 1;
	}

	// To get the singleton instance of this class.
	public static MOSMessageHandler getBtMsgHandlerInstance() {
		Logger.d("com.telralor.bluetooth.MOSMessageHandler",
				"----- getBtMsgHandlerInstance() -----");
		return instance;
	}

	/**
	 * Returns 0 when all three fields were read and -1 for a null message or a misplaced tag.
	 * Worked example: for "ET=5;SI=12;VI=2;" the semicolons sit at 4, 10 and 15, so ET is
	 * substring(3,4) = 5 (floor requested), SI is substring(8,10) = 12 and VI is substring(14,15)
	 * = 2. Each value is read up to the next ';', so a trailing ';' must follow VI.
	 */
	public int messageParser(String msg, int colnum) {

		if (msg != null) {
			Logger.d("com.telralor.bluetooth.MOSMessageHandler",
					"----- messageParser() >> msg = " + msg);
		} else {
			Logger.d("com.telralor.bluetooth.MOSMessageHandler",
					"----- messageParser() >> Command msg is NULL ---- ");
			return -1;
		}

		int index1 = msg.indexOf(';');
		int index2 = msg.indexOf(';', index1 + 1);
		int index3 = msg.indexOf(';', index2 + 1);

		// The contains checks only show that the tags appear somewhere; the position checks below
		// require ET= at the start, SI= right after the first ';' and VI= right after the second.
		if (msg.contains("ET=") && msg.contains("SI=") && msg.contains("VI=")) {

			String tmpStr = msg.substring(0, 3);
			if (tmpStr.equals("ET=")) {

				int evtype = Integer.parseInt(msg.substring(3, index1));
				Logger.d("com.telralor.bluetooth.MOSMessageHandler",
						"----- setEventType() >> eventType = " + evtype );
				switch (evtype) {
				case 3:
					Logger.d("com.telralor.bluetooth.MOSMessageHandler",
							"----- setEventType() >> Set ET = Private call");
					
					eventType = "poc.btevent.private_call";
					break;

				case 4:
					Logger.d("com.telralor.bluetooth.MOSMessageHandler",
							"----- setEventType() >> Set ET = Group call");
					eventType = "poc.btevent.group_call";
					break;

				case 5:
					Logger.d("com.telralor.bluetooth.MOSMessageHandler",
							"----- setEventType() >> Set ET = PTT Key Down");
					
					eventType = "poc.btevent.floor_requested";
					break;

				case 6:
					Logger.d("com.telralor.bluetooth.MOSMessageHandler",
							"----- setEventType() >> Setting ET = PTT Key Up");
					
					eventType = "poc.btevent.floor_release";
					break;

				case 7:
					Logger.d("com.telralor.bluetooth.MOSMessageHandler",
							"----- setEventType() >> Setting ET = End call");
					
					eventType = "poc.btevent.end_call";
					break;

				// An unknown ET number still lets SI and VI be parsed and the method return 0,
				// with eventType left as "NONE".
				default:
					Logger.d("com.telralor.bluetooth.MOSMessageHandler",
							"----- setEventType() >> Invalid Event type! ----- "
									+ evtype);
					eventType = "NONE";					
					break;
				}

				String eventId = msg.substring(index1 + 1, index1 + 4);
				if (eventId.equals("SI=")) {
					// sessionIdentifier is assigned here, before VI is checked, so a later VI
					// failure returns -1 with the new SI already stored.
					sessionIdentifier = Integer.parseInt(msg.substring(
							index1 + 4, index2));
				} else {
					Logger.d("com.telralor.bluetooth.MOSMessageHandler",
							"----- messageParser() >> <SI=>" + "Invalid command received! "
									+ msg);
					eventType = null;
					return -1;
				}

				eventId = msg.substring(index2 + 1, index2 + 4);
				if (eventId.equals("VI=")) {
					versionIdentifier = Integer.parseInt(msg.substring(index2 + 4,
							index3));
				} else {
					Logger.d("com.telralor.bluetooth.MOSMessageHandler",
							"----- messageParser() >> <VI=>" + "Invalid command received! "
									+ msg);
					eventType = null;
					return -1;
				}
			} else {
				Logger.d("com.telralor.bluetooth.MOSMessageHandler",
						"----- messageParser() >> <ET=>" + "Invalid command received! "
								+ msg);
				eventType = null;
				return -1;
			}
		} else {
			Logger.e("com.telralor.bluetooth.MOSMessageHandler",
					"----- messageParser() >> Invalid command received! " + msg);
			eventType = null;
			return -1;
		}

		return 0;
	}

	public int getSessionIdentifier() {
		Logger.d("com.telralor.bluetooth.MOSMessageHandler",
				"----- getSessionIdentifier() >> SI = " + sessionIdentifier);
		return sessionIdentifier;
	}

	public int getVersionIdentifier() {
		Logger.d("com.telralor.bluetooth.MOSMessageHandler",
				"----- getVersionIdentifier() >> VI = " + versionIdentifier);
		return versionIdentifier;
	}

	/**
	 * Returns null after a failed parse, and "NONE" before any parse or after an unknown ET
	 * number.
	 */
	public String getEventType() {
		Logger.d("com.telralor.bluetooth.MOSMessageHandler",
				"----- getEventType() >> Event type = " + eventType);

		return eventType;

	}

}
