/*
 * Turns events from the KAP accessory interface into local broadcasts with "poc.kap.action.*"
 * actions, or into PTT key support type changes on init and disconnect. One shared instance is
 * used, and getInstance stores the given context in a static field that OnKapEventReceivedCB and
 * both helpers read, so getInstance must have been called with a non-null context before events
 * arrive. Every broadcast goes through sendEventActionBroadcast, which drops it unless the network
 * is up and the UI state machine reports state 2. A PTT key-down may also bring StartupActivity to
 * the front through launchAppForeground.
 */
package com.fenmezo.kap.accessory;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fenmezo.api.EnumKapCallType;
import com.fenmezo.api.EnumPTTKeyFeatureEvent;
import com.fenmezo.kap.accesory.interfaces.EnumCdeKapEvent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.PttKeyFeatureUtils;
import com.bravera.ttalk.util.UIEventStateMachine;

/**
 * Handles KAP accessory events and forwards them as local broadcasts.
 */

public class KapCdeEventHandler {

	/**
	 * Eagerly created singleton; the private constructor keeps it the only instance.
	 */
	private static final KapCdeEventHandler instance = new KapCdeEventHandler();
	/**
	 * Shared by every call and overwritten by each getInstance call, so the last caller's context
	 * wins.
	 */
	private static Context context = null;

	private KapCdeEventHandler(){
	}
	
	/**
	 * Replaces the stored context on every call, even with null; a null context makes later events
	 * abort at the first check in OnKapEventReceivedCB.
	 */
	public static KapCdeEventHandler getInstance(Context appContext) {
		context = appContext;
		return instance;
	}

	/**
	 * Synchronized, so accessory events are handled one at a time. key_index may be null; for
	 * one-to-one, group and send_ipa events only its first element is sent, while for one-to-many
	 * the whole array is sent. uri is passed through unchanged.
	 */
	public synchronized void OnKapEventReceivedCB(
			EnumCdeKapEvent kapEvtMsg, EnumKapCallType poc_call_type,
			 int[] key_index, String uri) {

		Logger.d("com.fenmezo.kap.accessory.KapCdeEventHandler",
				"-----OnKapBtMsgReceivedCB() >> Event = " +  kapEvtMsg + "-----");

		if(context == null){
			Logger.d("com.fenmezo.kap.accessory.KapCdeEventHandler",
					"-----OnKapBtMsgReceivedCB() >> Context is Null; Aborting! -----");
			return;
		}
		
		// Hands the current context to AccessoryUtils before any event is dispatched.
		AccessoryUtils.getInstance().setcontext(context);
		
		switch(kapEvtMsg){
			case EVENT_INIT:

				// The support type chosen here depends on the static flag, and disconnect unsets
				// the type the same flag selects, so the two match only if the flag has not
				// changed in between.
				if (GlobalSettingsAgent.IS_MULTI_FUNCTION_ENABLED ) {
					PttKeyFeatureUtils
							.getInstance()
							.setPttKeySupportType(
									EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_BTRSM_MULTIFUNCTION);
				} else {
					PttKeyFeatureUtils
							.getInstance()
							.setPttKeySupportType(
									EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_BTRSM);
				}
				break;
				
			case EVENT_KAP_DISCONNECTED:

				if (GlobalSettingsAgent.IS_MULTI_FUNCTION_ENABLED ) {
					PttKeyFeatureUtils
							.getInstance()
							.unSetPttKeySupportType(
									EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_BTRSM_MULTIFUNCTION);
				} else {
					PttKeyFeatureUtils
							.getInstance()
							.unSetPttKeySupportType(
									EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_BTRSM);
				}
				break;
				
			case EVENT_PRESENCE_DND:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.presence_dnd");
				sendEventActionBroadcast(intent);
			}
			break;
	
			case EVENT_PRESENCE_AVAILABLE:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.presence_available");
				sendEventActionBroadcast(intent);
			}
			break;
	
			case EVENT_LOGOUT:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.logout");
				sendEventActionBroadcast(intent);
			}
			break;
			
			case EVENT_PTT_END_CALL:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.ptt_end_call");
				sendEventActionBroadcast(intent);
			}
			break;
				
			case EVENT_PTT_CALL_SETUP:
			{
	
				Logger.d("com.fenmezo.kap.accessory.KapCdeEventHandler",
						"----- setUpPocCall() >> Call type = " + poc_call_type + "-----");
	
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.ptt_call_setup");
	
				// An unknown call type is logged, but the intent is still broadcast below with its
				// action and no extras.
				switch(poc_call_type){
					case CALL_TYPE_URI_ONE2ONE:{
						if (key_index != null) {
							intent.putExtra("accessory_key_index", key_index[0]);
						}
						intent.putExtra("accessory_key_call_type", EnumKapCallType.CALL_TYPE_URI_ONE2ONE.getInt());
						intent.putExtra("accessory_key_uri", uri);
					}
					break;
	
					case CALL_TYPE_URI_GROUPCALL:{
						if (key_index != null) {
							intent.putExtra("accessory_key_index", key_index[0]);
						}
						intent.putExtra("accessory_key_call_type", EnumKapCallType.CALL_TYPE_URI_GROUPCALL.getInt());
						intent.putExtra("accessory_key_uri", uri);
					}
					break;
	
					case CALL_TYPE_URI_ONE2MANY:{
						if (key_index != null) {
							// One-to-many puts the whole int array, so a receiver must read this
							// extra as an int array rather than an int.
							intent.putExtra("accessory_key_index", key_index);
						}
						intent.putExtra("accessory_key_call_type", EnumKapCallType.CALL_TYPE_URI_ONE2MANY.getInt());
						intent.putExtra("accessory_key_uri", uri);
					}
					break;
	
					default:
						Logger.d("com.fenmezo.kap.accessory.KapCdeEventHandler",
								"----- setUpPocCall() >> Invalid Call type! -----");
					break;
				}
	
				sendEventActionBroadcast(intent);
			}
			break;
	
			case EVENT_PTT_KEY_DOWN:
			{
				TelephonyManager mgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	
				// In PKA mode the press is forwarded at once, whatever the phone call state or
				// keyguard state.
				if (POCMisc.getInstance().isPKAModeSet()) {
	
					GlobalSettingsAgent.getSingletonObject().setBtAccessoryKeyState(false);

					Intent intent = new Intent();
					intent.setAction("poc.kap.action.ptt_key_down");
					sendEventActionBroadcast(intent);
	
				} else {
					// Outside PKA mode a press during a ringing phone call is ignored: no flag is
					// changed and nothing is broadcast.
					if (mgr.getCallState() != TelephonyManager.CALL_STATE_RINGING) {
						// Records whether the app was in the foreground at the moment of the
						// press, which decides whether the call activity may be launched.
						GlobalSettingsAgent.getSingletonObject()
								.setIsLaunchCallActivityAllowed(DroidApiManager.getInstance().isPocAppOnForeground());

						// The key state is set false on key-down and true again on key-up.
						GlobalSettingsAgent.getSingletonObject()
								.setBtAccessoryKeyState(false);
	
						// With the keyguard restricting input, the press is broadcast first and
						// the app is then brought to the front.
						if (KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode()) {

							Intent intent = new Intent();

							intent.setAction("poc.kap.action.ptt_key_down");
							sendEventActionBroadcast(intent);
	
							launchAppForeground();

						} else if (!KeyGaurdManager.getInstance().inKeyguardRestrictedInputMode()) {
	
							// Unlocked: an active call or a foreground app gets the broadcast
							// here; a background app with no active call gets none here and is
							// handled by the launch block below.
							if (POCMisc.getInstance().getActiveCall()) {
								/*
								 * To take care of press and hold when on call.
								 */
								Intent intent = new Intent();
								intent.setAction("poc.kap.action.ptt_key_down");
								sendEventActionBroadcast(intent);
								
							} else if(!POCMisc.getInstance().getActiveCall()
									&& DroidApiManager.getInstance().isPocAppOnForeground()) {
								Intent intent = new Intent();
								intent.setAction("poc.kap.action.ptt_key_down");
								sendEventActionBroadcast(intent);
							} 
	
							/*
							 * If POC is running in background and user wants to
							 * launch the app to make call else ptt would take
							 * care to make call.
							 */
							if (!DroidApiManager.getInstance().isPocAppOnForeground()) {
								// The hard-key press is marked only when no sync is running, the
								// UI state is not 5 and no call activity has been launched.
								if (!POCMisc.getInstance().getSyncStatus() && 
										(UIEventStateMachine.getSingletonInstance().getState() !=  5)) {
									if(!GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED){
										POCMisc.getInstance().setPTTHardKeyPress(true);
									}
								}

								launchAppForeground();
	
								// After a launch from the background, the press is forwarded only
								// when the display-off flag is set and no active call has already
								// forwarded it. Otherwise no further key-down broadcast is sent.
								if (GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF
										&& !POCMisc.getInstance().getActiveCall()) {
									Intent intent = new Intent();
									intent.setAction("poc.kap.action.ptt_key_down");
									sendEventActionBroadcast(intent);
								}
							}
	
						}
	
					}
				}
	
			}
			break;
			
			case EVENT_PTT_KEY_UP:
			{
				GlobalSettingsAgent.getSingletonObject()
						.setBtAccessoryKeyState(true);
	
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.ptt_key_up");
				sendEventActionBroadcast(intent);
			}
			break;
			// This event and the hot-function event are consumed with no broadcast or state
			// change, so they never reach the invalid default.
			case EVENT_KAP_PTT_KEY_FUN_ASSGN_PREV_KEY:
			{
			}
			break;
			case EVENT_KAP_PTT_KEY_FUN_ASSGN_NEXT_KEY: 
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.multifunction.key_pressed");
				sendEventActionBroadcast(intent);
			}
			break;
			case EVENT_KAP_PTT_KEY_HOT_FUN_ASSGN_KEY: 
			{
			}
			break;

			
			case EVENT_JOG_DIAL_DOWN: 
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.ptt_jog_dial_down");
				sendEventActionBroadcast(intent);
			}
			break;
	
			case EVENT_JOG_DIAL_UP:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.ptt_jog_dial_up");
				sendEventActionBroadcast(intent);
			}
			break;

			case EVENT_SEND_IPA:
			{
				Intent intent = new Intent();
				// Only the first key index is sent; the uri extra is added even when uri is null.
				if(key_index!=null){
					intent.putExtra("accessory_key_index", key_index[0]);
				}
				intent.putExtra("accessory_key_uri", uri);
	
				intent.setAction("poc.kap.action.send_ipa");
	
				sendEventActionBroadcast(intent);
	
			}
			break;
	
			case EVENT_SPEAKER_ON:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.speaker_on");
				sendEventActionBroadcast(intent);
			}
			break;

			case EVENT_SPEAKER_OFF:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.speaker_off");
				sendEventActionBroadcast(intent);
			}
			break;

			case EVENT_EMERGENCY:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.ptt_emergency");
				sendEventActionBroadcast(intent);
			}
			break;
			// Any other event is broadcast with the invalid action, subject to the same gating as
			// the rest.
			default:
			{
				Intent intent = new Intent();
				intent.setAction("poc.kap.action.invalid");
				sendEventActionBroadcast(intent);
			}
			break;
		}
	}

	/**
	 * Three outcomes: log on null context, log on null intent, or send. When the network is down
	 * or the UI state is not 2 the intent is dropped without a log; for example, a key-up then
	 * still sets the key state to true but no key-up broadcast reaches the receiver.
	 */
	private static void sendEventActionBroadcast(Intent intent){
		if (context == null) {
			Logger.d("com.fenmezo.kap.accessory.KapCdeEventHandler",
					"-----sendEventActionBroadcast() >> Context is Null; Aborting! -----");
		} else if (intent != null) {
			if (DroidApiManager.getInstance().isNetworkUp() && 
					(UIEventStateMachine.getSingletonInstance().getState() == 2)) {

				PocBroadcastManagerUtils.sendLocalBroadcast(context, intent);

			}

		} else {
			Logger.d("com.fenmezo.kap.accessory.KapCdeEventHandler",
					"----- sendEventActionBroadcast() >> Warning! intent = NULL -----");
		}
	}
	
	
	private static void launchAppForeground() {

		Intent intent = new Intent(context, StartupActivity.class);

		// On devices that need it, the app's activity is cast to StartupActivity and its window
		// flags are cleared, and a flag_activity extra of 0 goes with the launch.
		if (DeviceSpecificConfiguration.isClearFlagsRequired()) {

			((StartupActivity) DroidApiManager.getInstance()
			.getApplicationActivity()).clearWindowFlags();
			intent.putExtra("flag_activity", 0);

		}

		Logger.d("com.fenmezo.kap.accessory.KapCdeEventHandler",
				"----- appForeGroundlaunch() >> Foreground -----");
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// REORDER_TO_FRONT brings an existing StartupActivity forward instead of stacking a new
		// one; NEW_TASK is needed because the start comes from the application context, not an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		context.getApplicationContext().startActivity(intent);
	}

}
