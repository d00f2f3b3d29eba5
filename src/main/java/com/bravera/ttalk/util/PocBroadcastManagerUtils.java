package com.bravera.ttalk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Utility class for the TTalk local broadcast receivers.
 */
public class PocBroadcastManagerUtils {

    /*Event raised on first time network up intially */
    public static final String ACTION_FIRST_TIME_NETWORK_UP = "com.bravera.ttalk.action.first_time_network_up";

    /*Event raised on first time network up intially when app is in background*/
    public static final String ACTION_FIRST_TIME_NETWORK_UP_INITIAL = "com.bravera.ttalk.action.first_time_network_up_initial";

    /*Event raised on headset key (up) pressed*/
    public static final String ACTION_HEADSET_UP_KEYPRESSED = "com.bravera.ttalk.action.headset_up_key_pressed";

    /*Event raised on headset key (down) pressed. KEYCODE_HEADSETHOOK event */
    public static final String ACTION_HEADSET_DOWN_KEYPRESSED = "com.bravera.ttalk.action.headset_down_key_pressed";

    /*Event raised on device's ptt key (down) pressed. */
    public static final String ACTION_DEVICE_PTT_DOWN_KEYPRESSED = "com.bravera.ttalk.action.device_ptt_down_keypressed";

    /*Event raised on app stop*/
    public static final String ACTION_APP_STOP = "com.bravera.ttalk.action.app_stop";

    /*Event raised when app goes to background*/
    public static final String ACTION_APP_BACKGROUND = "com.bravera.ttalk.action.app_background";

    /*Event raised on location update receive*/
    public static final String ACTION_LOCATION_ALARM = "location.update.alarm.receive";

    /*Event raised on threshold location update receive*/
    public static final String ACTION_THRESHOLD_LOCATION_ALARM = "location.update.alarm.threshold";

    /* Event raised when cellular gets up and gets network type != 3G*/
    public static final String ACTION_FORCE3G_ALARM = "com.bravera.ttalk.action.network_update_alarm_receive";

    /*time to cancel location after it starts updating*/
    public static final long CANCEL_LOCATION_LISTNER_THRESHOLD = 180000; // 3 minutes

    /*Event raised when bt device added*/
    public static final String ACTION_BLE_DEVICE_DISCOVERD = "com.bravera.ttalk.action.ble_device_discovered";
    
    /*Event raised when ble ptt button happens */
    public static final String ACTION_BLE_PTT_BUTTON = "com.bravera.ttalk.action.ble_ptt_button";

    /*Event raised when ble ptt connected */
    public static final String ACTION_BLE_PTT_CONNECTED = "com.bravera.ttalk.action.ble_ptt_connected";

    /*Event raised when ble ptt disconnected */
    public static final String ACTION_BLE_PTT_DISCONNECTED = "com.bravera.ttalk.action.ble_ptt_disconnected";
    /*Bridge specific events - STARTS with ACTION_PDR*/
    public static final String ACTION_PDR_NETWORK_DOWN = "ACTION_PDR_NETWORK_DOWN";
    /**
     * The bridge actions use the bare constant name as the action string, with no package prefix.
     * Keep the ACTION_PDR prefix so they stay grouped.
     */
    public static final String ACTION_PDR_NETWORK_UP = "ACTION_PDR_NETWORK_UP";
    public static final String ACTION_PDR_KEY_DOWN = "ACTION_PDR_KEY_DOWN";
    public static final String ACTION_PDR_KEY_UP = "ACTION_PDR_KEY_UP";
    
    /**
     * Receivers match action and extra strings exactly. Changing a value breaks every sender or
     * filter that uses the old string.
     */
    public static final String ACTION_STR_SENT = "com.bravera.ttalk.action.sms_sent";
    public static final String ACTION_RESTART_APP ="com.bravera.ttalk.action.restart_app";
    public static final String EXTRA_APP_STOP ="com.bravera.ttalk.extra.app_stop";
    public static final String ACTION_INCOMING_CELLULAR_CALL ="com.bravera.ttalk.action.incoming_cellular_call";
    public static final String ACTION_CELLULAR_CALL_ENDED ="com.bravera.ttalk.action.cellular_call_ended";
    public static final String ACTION_CDE_ALARM = "com.bravera.ttalk.action.cde_alarm_receiver";
    public static final String ACTION_POC_PAGER_MSG_RECEIVED = "com.bravera.ttalk.action.poc_pager_message_received";
    public static final String EXTRA_POC_PAGER_SENDER_ID = "com.bravera.ttalk.extra.poc_pager_sender_id";
    public static final String EXTRA_POC_PAGER_MSG_ID = "com.bravera.ttalk.extra.poc_pager_msg_id";
    /**
     * This string value does not mirror the constant name. Filters match on the value, so both
     * sides must reference this constant rather than retyping the string.
     */
    public static final String ACTION_APP_DOM_UI_READY = "com.bravera.ttalk.action.app_staarted_in_background";
   
    public static final String EXTRA_BLE_PTT_DATA = "com.bravera.ttalk.extra.ble_ptt_data";

    /*Actions and Extras related to legecy wired accessories.*/
    public static final String ACTION_RINGER_MODE_CHANGED = "com.bravera.ttalk.action.ringer.mode.change";
    public static final String ACTION_BT_ACCESSORY_CONNECTED_STATE = "com.bravera.ttalk.action.bt_accessory_state_change";
    public static final String EXTRA_BT_ACCESSORY_STATE_KEY = "com.bravera.ttalk.extra.bt_accessary_state_key";
    public static final String ACTION_WIRED_ACCESSORY_CONNECTED_STATE = "com.bravera.ttalk.action.wired_accessary_state_changed";
    public static final String EXTRA_WIRED_ACCESSARY_STATE_KEY = "com.bravera.ttalk.extra.wired_accessary_state_key";

    /*Actions and Extras related to PTT key press*/
    public static final String ACTION_PTT_BUTTON = "com.fenmezo.intent.action.PTT_BUTTON";
    /**
     * These values carry a com.fenmezo prefix, not the app's own namespace. They have to stay
     * identical to whatever the other side sends or expects.
     */
    public static final String ACTION_PTT_PLUS = "com.fenmezo.vzw.GET_PTT_PLUS_STATE";
    public static final String ACTION_PTT_RESPONSE = "com.fenmezo.vzw.ptt_plus_state";
    public static final String EXTRA_DATA = "com.fenmezo.vzw.ptt_state";

    /*Actions and Extras related to KYOCERA special key press*/
    public static final String ACTION_KYOCERA_SPECIAL_KEY = "com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON";
    public static final String ACTION_KYOCERA_SPEAKER_KEY = "com.kyocera.android.intent.action.PHONE_SPEAKER_KEY";
    /**
     * This is the platform's standard configuration-change action. A filter on it fires for any
     * configuration change, not only a flip.
     */
    public static final String ACTION_KYOCERA_FLIP_EVENT = "android.intent.action.CONFIGURATION_CHANGED";
    /**
     * The quick-boot power actions exist under both the android.intent and com.htc namespaces. A
     * filter needs both forms to catch either one.
     */
    public static final String ACTION_HTC_POWER_OFF = "android.intent.action.QUICKBOOT_POWEROFF";
    public static final String ACTION_HTC_POWER_ON = "android.intent.action.QUICKBOOT_POWERON";
    public static final String ACTION_HTC_M8_POWER_OFF = "com.htc.intent.action.QUICKBOOT_POWEROFF";
    public static final String ACTION_HTC_M8_POWER_ON = "com.htc.intent.action.QUICKBOOT_POWERON";
    public static final String ACTION_END_KEY = "com.kyocera.android.intent.action.POWER_END_SHORT_PRESS";

    /*Bluetooth profile Extras required...*/
    public static final String EXTRA_ICS_BT_STATE = "android.bluetooth.profile.extra.STATE";    
    /**
     * This uses the older headset-specific extra key. EXTRA_ICS_BT_STATE is the profile-level key,
     * so read whichever key the received intent actually carries.
     */
    public static final String EXTRA_STATE = "android.bluetooth.headset.extra.STATE";


    /**
     * Receivers registered here only get intents sent through sendLocalBroadcast in this process,
     * never system-wide broadcasts. receiver.getClass() throws on a null receiver before anything
     * is registered.
     */
    public static void registerLocalBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        Logger.d("com.bravera.ttalk.util.PocBroadcastManagerUtils", "registerLocalBroadcastReceiver() >> Registering Receiver " + receiver.getClass().getName());
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                filter);
    }

    /**
     * Pass the same receiver instance that was registered. Every filter registered for that
     * receiver is removed.
     */
    public static void unRegisterLocalBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        Logger.d("com.bravera.ttalk.util.PocBroadcastManagerUtils", "unRegisterLocalBroadcastReceiver() >> Unregistering Receiver ");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Delivery is queued to the main thread rather than run inside this call. The boolean result
     * saying whether any receiver matched is ignored.
     */
    public static void sendLocalBroadcast(Context context, Intent intent) {
        Logger.d("com.bravera.ttalk.util.PocBroadcastManagerUtils", "sendLocalBroadcast() >> Sending local Broadcast");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }



}
