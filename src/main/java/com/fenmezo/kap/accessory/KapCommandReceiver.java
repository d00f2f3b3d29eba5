/*
 * Receives the "poc.kap.action.*" broadcasts and turns each one into an app action: a presence
 * change on a background thread, a JavaScript call into the web UI, or a logout through
 * UIController. Before dispatching, it builds a one-element JSON array giving accessory type 2 and
 * whether the screen counts as locked, and only the PTT key-down and key-up calls pass that array
 * to the script. Unrecognised actions are logged and ignored, and exceptions are caught and logged
 * so none escape onReceive.
 */
package com.fenmezo.kap.accessory;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.EnumAvailabilityStatus;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SetPresenceTask;

public class KapCommandReceiver extends BroadcastReceiver {

	/**
	 * Static and fetched lazily on the first broadcast, so it is shared across receiver instances.
	 */
	private static KeyguardManager keyguardManager = null;
	/**
	 * Recomputed on every broadcast before use.
	 */
	private boolean screenLocked = false;
	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			String action = intent.getAction();
			
			String jsonstring = null;
			
			if (action == null) {
				Logger.d("com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
						"----- onReceive() >> Warning! action string is NULL; ABORTING!! ");
				return;
			}
			
			if (keyguardManager == null) {
				Logger.d("com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
						"----------------ManageKeyguard initialize---------------");
				  keyguardManager = (KeyguardManager) context
						.getSystemService(Context.KEYGUARD_SERVICE);
			}
			// The screen counts as locked when the keyguard restricts input or the display-off
			// flag is set.
			if (keyguardManager.inKeyguardRestrictedInputMode() || GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF) {
                screenLocked = true;
		        } 
			else {					
				screenLocked = false;	
			}
			// With the keyguard locked this becomes
			// [{"accessoryType":2,"isPhoneScreenLocked":true}], which is concatenated as text into
			// the key-pressed and key-released script calls.
			JSONArray jsonarrayobject = new JSONArray();
			JSONObject object = new JSONObject();
			object.put("accessoryType",2);
			object.put("isPhoneScreenLocked",screenLocked);
			jsonarrayobject.put(object);
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
  					   "-----JSONArray------  " + jsonarrayobject);
			
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
					"----- onReceive() >> Action = " + action);
			

			// Actions are compared in order and at most one branch runs; send_ipa is matched but
			// its branch is empty, so it does nothing and is not logged as invalid.
			if(action.equals("poc.kap.action.presence_dnd")){

				setPresence(EnumAvailabilityStatus.ENUM_DND);

			}else if(action.equals("poc.kap.action.presence_available")){

				setPresence(EnumAvailabilityStatus.ENUM_AVAILABLE);

			}else if(action.equals("poc.kap.action.send_ipa")){
			
				
			}else if (action.equals("poc.kap.action.ptt_jog_dial_up")) {
				
				
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ACCESSORY_ACTION_PTT_JOG_DIAL_UP");
				
				JavascriptInterface.getInstance()
						.callJSFunction("javascript: PlatformSpec.joggerUp()");
				
				
			}else if (action.equals("poc.kap.action.ptt_jog_dial_down")) {
				
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ACCESSORY_ACTION_PTT_JOG_DIAL_DOWN");
				
				JavascriptInterface.getInstance()
						.callJSFunction("javascript: PlatformSpec.joggerDown()");
			}else if (action.equals("poc.kap.action.ptt_key_up")) {

				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ACCESSORY_ACTION_PTT_KEY_UP");
				
				jsonstring = 
						"javascript: PlatformSpec.pttKeyReleased(" + jsonarrayobject +")";
						
				JavascriptInterface.getInstance().callJSFunction(jsonstring);

			}else if (action.equals("poc.kap.action.ptt_key_down")) {
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ACCESSORY_ACTION_PTT_KEY_DOWN");
				
				// When the app is in the background, the UI is first told to go to its home screen
				// and then told about the press.
				if (!DroidApiManager.getInstance().isPocAppOnForeground()) {
					 JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.moveToHomeScreen()");
				}

				jsonstring =
						"javascript: PlatformSpec.pttKeyPressed(" + jsonarrayobject +")";
   
				JavascriptInterface.getInstance().callJSFunction(jsonstring);

			}else if (action.equals("poc.kap.action.multifunction.key_pressed")) {
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ACCESSORY_ACTION_PTT_MULTI_FUNCTION_KEY_PRESS");
				
				JavascriptInterface.getInstance().callJSFunction("javascript: PlatformSpec.multiFunctionKeyPress(0)");
			}else if (action.equals("poc.kap.action.ptt_end_call")) {
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED ACCESSORY_ACTION_PTT_END_CALL");
				JavascriptInterface.getInstance()
				.callJSFunction("javascript: AppCallHandler.endCall()");
				
			}else if (action.equals("poc.kap.action.logout")) {		
				// Logout stops the app through the controller with argument 0.
				UIController.getSingletonObject().appStop(0);

			}else if (action.equals("poc.kap.action.ptt_call_setup")) {
				
				// While a call activity is already launched, a setup request is refused and
				// logged.
				if (!GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED) {
					intent.getIntExtra("accessory_key_call_type", 0);
				} else {

					Logger.d("com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
							"----- onReceive() >> Warning! Already on poc call; Aborting!! ---");
				}
			}else{
				Logger.d("com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
						"----- onReceive() >> Warning! Invalid accessory action---");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}catch(Exception e){
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
					"----- onReceive() >> Error!! ---" + e.getMessage() );
			e.printStackTrace();
		}
	}

	/**
	 * Runs SetPresenceTask on its own named thread, passing this receiver, so the broadcast
	 * handler does not wait for the presence update; a failure to create or start the thread is
	 * logged.
	 */
	private void setPresence(EnumAvailabilityStatus presenceState) {
		try{
			Thread ctxproc = new Thread(new SetPresenceTask(this, presenceState));
			ctxproc.setName("kap_cmd_rcvr_set_presence");
			ctxproc.start();
		}catch(Exception e){
			Logger.d("com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
					"----- setPresence() >> Error! while executing thread to set self presence to " + presenceState 
					+ "-----" +e.getMessage());
			e.printStackTrace();
		}
	}

}
