/*
 * Keeps one shared Context, stores and reads an "app_init" flag in the default shared preferences,
 * and maps KAP action strings to ACK enum values. setcontext must be called before btIpcInit or
 * getBtIpcInitState, because both fetch the preferences from that stored context.
 */
package com.fenmezo.kap.accessory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenmezo.kap.accesory.interfaces.EnumEventAck;
import com.bravera.ttalk.util.Logger;

public class AccessoryUtils {
	private static AccessoryUtils instance;
	private AccessoryUtils() {}
	public static AccessoryUtils getInstance() {
		if(instance == null) {
			instance = new AccessoryUtils();
		}
		return instance;
	}
	
	private SharedPreferences preferences = null;
	/**
	 * Serves as the default on the next read, so a missing "app_init" key returns the last value
	 * read (false at first).
	 */
	private Boolean appInitState = false;
	private Context context;
	
	public void setcontext(Context con) {
		context = con;
	}
	
	public void btIpcInit(boolean init) {

		boolean flag = false;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("app_init", init);
		// commit writes synchronously and reports success, but the result is only logged and the
		// caller gets nothing back.
		flag = editor.commit();
		if(flag)
			Logger.d("com.fenmezo.kap.accessory.AccessoryUtils", "------------BT IPC APP INIT STATE successfully added to Shared preference------------");
		else
			Logger.d("com.fenmezo.kap.accessory.AccessoryUtils", "------------Shared preference failed to add EBT IPC APP INIT STATE-----------");
	}	
	
	public boolean getBtIpcInitState() {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		appInitState = preferences.getBoolean("app_init", appInitState);
		return appInitState;
	}
	
	/**
	 * Matches actions exactly and case-sensitively. Any unmatched action falls back to
	 * ENUM_EVENT_INIT_ACK, so both "poc.kap.action.Init" and "poc.kap.action.foo" give the init
	 * ACK. A null action throws NullPointerException at the first equals call.
	 */
	public EnumEventAck getEnumAck(String action){		 
		 return  (action.equals("poc.kap.action.Init")?EnumEventAck.ENUM_EVENT_INIT_ACK:
			(action.equals("poc.kap.action.ptt_call_setup")?EnumEventAck.ENUM_EVENT_PTT_CALL_SETUP_ACK:
			 (action.equals("poc.kap.action.ptt_end_call")?EnumEventAck.ENUM_EVENT_PTT_END_CALL_ACK:
			   (action.equals("poc.kap.action.ptt_key_down")?EnumEventAck.ENUM_EVENT_PTT_KEY_DOWN_ACK:
			      (action.equals("poc.kap.action.ptt_key_up")?EnumEventAck.ENUM_EVENT_PTT_KEY_UP_ACK:
			        (action.equals("poc.kap.action.send_ipa")?EnumEventAck.ENUM_EVENT_SEND_IPA_ACK:
			           (action.equals("poc.kap.action.ptt_jog_dial_up")?EnumEventAck.ENUM_EVENT_JOG_DIAL_UP_ACK:
					     (action.equals("poc.kap.action.ptt_jog_dial_down")?EnumEventAck.ENUM_EVENT_JOG_DIAL_DOWN_ACK:
					       (action.equals("poc.kap.action.ptt_emergency")?EnumEventAck.ENUM_EVENT_EMERGENCY_ACK:
					         (action.equals("poc.kap.action.speaker_on")?EnumEventAck.ENUM_EVENT_SPEAKER_ON_ACK:
					           (action.equals("poc.kap.action.speaker_off")?EnumEventAck.ENUM_EVENT_SPEAKER_OFF_ACK:
					             (action.equals("poc.kap.action.presence_dnd")?EnumEventAck.ENUM_EVENT_PRESENCE_DND_ACK:
					               (action.equals("poc.kap.action.presence_available")?EnumEventAck.ENUM_EVENT_PRESENCE_AVAILABLE_ACK:
					                 (action.equals("poc.kap.action.logout")?EnumEventAck.ENUM_EVENT_LOGOUT_ACK:EnumEventAck.ENUM_EVENT_INIT_ACK
					             ))))))))))))));
	}
}
