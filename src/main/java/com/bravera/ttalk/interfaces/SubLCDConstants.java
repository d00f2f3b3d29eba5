/*
 * Holds shared constants for a secondary display: fixed English strings used as talker names and
 * as history, alert and busy labels, integer notification kinds, and integer key codes.
 */
package com.bravera.ttalk.interfaces;

/**
 * Fields of an interface are implicitly public static final, so these compile as constants copied
 * into each caller, and changing one needs those callers rebuilt.
 */
public interface SubLCDConstants {
	
	public final static String SUBLCDMANAGER_CLASS        = "com.att.sublcd.api.SubLcdManager";
	public final static String IDLE_TALKER_NAME           = "No one is speaking";
	public static final String NO_HISTORY                 = "No History";
	public static final String QUICK_GROUP_NAME           = "Quick Group";
	public static final String CALL_TYPE                  = "PTT Call";
	/**
	 * Notification kinds run from 1 to 5 with no gaps, so a new kind needs a value not already
	 * used here.
	 */
	public static final int CALL_NOTIFICATION             = 1;
	public static final int ALERT_NOTIFICATION            = 2;
	public static final int HISTORY_NOTIFICATION          = 3;
	public static final int ERROR_NOTIFICATION            = 4;
	public static final int BUSY_NOTIFICATION             = 5;	
	public static final String CONNECTING_TALKER_NAME     = "Connecting..";
	public static final String FLOOR_TAKEN_TALKER_NAME    = "You";
	public static final String PTT_ALERT_TYPE             = "PTT Alert";
	public static final String PTT_BUSY_MSG               = "PTT Busy";
	public static final String PTT_MISSED_CALL_TYPE       = "Missed PTT";
	/**
	 * Key codes are plain ints, and the three values are distinct, so they can share one switch.
	 */
	public final static int KYOCERA_PTT_HARD_KEY                = 261;
	public final static int KYOCERA_NON_TOUCH_EXTERNAL_SPEAKER_KEY  = 260;
	public final static int KYOCERA_NON_TOUCH_INTERNAL_SPEAKER_KEY  = 263;
	
}
