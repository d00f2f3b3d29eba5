/*
 * Routes lifecycle and profile requests from the Cordova web UI to native controller, settings and
 * engine singletons, and answers each one on the callback context. execute compares the action
 * string against a fixed set of names. Most handled branches send a result and return true, while
 * input checks that fail send ERROR and return false. An action that matches no branch, and any
 * exception thrown inside a branch, reach the shared ERROR reply at the end. The domInitialized
 * branch does the most work: it decides whether the client counts as activated by comparing a
 * stored IMSI with the device's current one, the service state and stored activation flags, and
 * resets settings when they disagree.
 */
package com.fenmezo.jsplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.ServiceState;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumSubscriptionType;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.interfaces.EnumFavoriteType;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.SettingsMgr;
import com.bravera.ttalk.util.StrUtils;
import com.bravera.ttalk.util.UIEventStateMachine;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SetSelfPresenceThread;

public class LifeCyclePlugin extends CordovaPlugin {
	/**
	 * Returns true when the action was handled and false on bad input or failure. Every exception
	 * is caught here, so the caller never sees one and gets an ERROR result instead.
	 */
	@Override
	@SuppressWarnings({ "deprecation" })
	public boolean execute(String action, final JSONArray data, CallbackContext callbackContext) {
		try {                       
			// data is only logged here; branches that read it check it for null themselves before
			// use.
			if (data != null)
				Logger.d("[LifeCyclePlugin]", "LifeCyclePlugin UI -> Platform JSON = " + data.toString()+ " action = "+action);
			if (action.equals("domInitialized")) {
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED DOM_INITIALIZED Plugin");
			        Logger.d("[LifeCyclePlugin]","DOM_INITIALIZED Plugin");
			        // These UIController setters run before the reply is built, so the controller
			        // state is filled in before the UI receives its DOM-init result.
			        UIController.getSingletonObject().setTouchSupported();
			        JSONArray result = null;
			        UIController.getSingletonObject().setModelName();
			        UIController.getSingletonObject().setAppVersions();
			        UIController.getSingletonObject().setSecretData();
			        UIController.getSingletonObject().setGSMCallStatus();			
			        // The density is sent to the UI as the integer code that getInt returns.
			        int density = DroidApiManager.getInstance().getDeviceScreenDensity().getInt();
			       
			        // Stays false unless one of the branches below sets it; a first launch never
			        // sets it.
			        boolean isActivated = false;
			        
			        Activity contextActivity = APIAgent.getInstance().getActivity();
			        // Reads the LAUNCHED flag, which defaults to false when it was never written.
			        // In that case the first-launch branch at 126 runs, and nothing in this method
			        // writes the flag.
			        boolean isLaunchedBefore = contextActivity.getSharedPreferences("LAUNCHED",0).getBoolean("LAUNCHED", false);

			        Logger.d("[LifeCyclePlugin]","isAppLaunchedBefore = " +isLaunchedBefore);
			        // IMSI stored in local preferences
			        final SharedPreferences sIMSI = contextActivity.getSharedPreferences("imsi", Context.MODE_PRIVATE);
			        // An empty default means no IMSI has been stored yet, and the checks below
			        // depend on that.
			        String localIMSI = sIMSI.getString("imsi", "");
			        Logger.d("[LifeCyclePlugin]","IMSI from Local Prefs = " +localIMSI);
			        String realIMSI = "";
				// If reading the IMSI throws SecurityException, realIMSI stays empty and the
				// comparisons below run against "".
				try 
				{
					realIMSI = DroidApiManager.getInstance().getIMSI();
				} 
				catch (SecurityException e) 
				{
					e.printStackTrace();
				}
				Logger.d("[LifeCyclePlugin]","IMSI from Platform = " +realIMSI);
				if(isLaunchedBefore==true)
				{
					    // Starts from the global activation flag, but the subscription preference
					    // read below replaces it whenever the preference handle is non-null, with
					    // false as the default.
					    boolean activated = GlobalSettingsAgent.getSingletonObject().isClientActivated();
		               
		                    final SharedPreferences MsisdnSharedPref = contextActivity.getSharedPreferences("com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED",Context.MODE_PRIVATE);
		                    if(MsisdnSharedPref!=null)
		                    {
		                        activated = MsisdnSharedPref.getBoolean("com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED", false);
		                        Logger.d("[LifeCyclePlugin]","Activation Status Of Client [OverSMS] "+activated);
		                    }

			            // First rule: when package request 4 is reported and the client is
			            // activated, it counts as activated whatever the IMSI is.
			            if(DroidApiManager.getInstance().isPackageNameRequested(4) && activated ==true)
			            {
			                    isActivated = true;
			            }
			       
			            else if(localIMSI.equals(realIMSI) && DroidApiManager.getInstance().getServiceState() == ServiceState.STATE_IN_SERVICE)
			            {
			                    // Second rule: the stored IMSI matches the current one and the
			                    // phone is in service.
			                    isActivated = true;
			            }
                                    else if((realIMSI != null && !realIMSI.equals("")) && (!localIMSI.equals(realIMSI)) || DroidApiManager.getInstance().getServiceState() == ServiceState.STATE_IN_SERVICE|| activated==false)
                                    {

						// The enclosing condition groups as (non-empty, changed IMSI) OR in
						// service OR not activated, because && binds tighter than ||. Example:
						// stored "", current "123", activated true, out of service: the condition
						// holds, but the test here fails, so the else at 115 marks the client
						// activated. A non-empty stored IMSI, or activated false, triggers the
						// reset below instead.
						if(!localIMSI.equals("") || activated==false)
						{
							Logger.d("[LifeCyclePlugin]","IMSI Change Detected ");
							// Reset path: clears the tutorial and manual-login flags, saves the
							// current IMSI so the next launch compares against it, and restores
							// default settings. isActivated stays false, so the UI treats the
							// client as not activated.
							GlobalSettingsAgent.getSingletonObject().setTutorialShown(false);
							UIController.getSingletonObject().setManualLoginState(false);
							if(sIMSI != null)	{
							sIMSI.edit().putString("imsi", realIMSI).commit();
							}
							SettingsMgr.getSingletonObject().setDefaultSettings();
                                                         // Simplifies to "Wi-Fi use disabled or Wi-Fi not
                                                         // up". In that case
                                                         // registerForKeeingMobileHighPriorUp is called.
                                                         if(!GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() ||(GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()&&!DroidApiManager.getInstance().isWifiUp()))
                                                         {
                                                                 DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
                                                         }
						}
						else
						{
							isActivated = true;
						}
                                    }
                                    else
                                    {
                                            // Reached only when all three conditions fail.
                                            // Example: same IMSI, out of service and activated
                                            // true gives activated.
                                            isActivated = true;
                                    }
				}
				else
				{
					
					// First launch: resets the tutorial and stores the current IMSI (possibly "")
					// as the baseline for later launches.
					GlobalSettingsAgent.getSingletonObject().setTutorialShown(false);
					sIMSI.edit().putString("imsi", realIMSI).commit();

				}
			       boolean usewifienabled=GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled();
				
			        try {
			                    // The reply is an array holding one object with density,
			                    // isActivated, usewifienabled and touchSupport.
			                    result = new JSONArray();
			                    JSONObject res_obj_dpi = new JSONObject();
			                    res_obj_dpi.put("density", density);
			                    res_obj_dpi.put("isActivated",isActivated );
			                    res_obj_dpi.put("usewifienabled",usewifienabled);
			                    res_obj_dpi.put("touchSupport",DeviceSpecificConfiguration.isTouchSupported());
			                    result.put(res_obj_dpi);
			            Logger.d("[LifeCyclePlugin]","DOM init CB to UI. JSON array data = " + result);
			        } catch (JSONException e) {
			                    // result is assigned before any put can throw, so the OK reply
			                    // below still carries an array, perhaps only partly filled.
			                    e.printStackTrace();
			        }
			        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, result));
			 
			    	return true;

			}

			else if (action.equals("initializeApp")) {
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED INITIALIZE_APP Plugin");
			        Logger.d("[LifeCyclePlugin]","INITIALIZE_APP Plugin");
			        Intent gracefulrestrat =  new Intent("com.bravera.ttalk.action.app_staarted_in_background");
				  
				// Only broadcasts the intent locally; the OK reply does not wait for any receiver.
				PocBroadcastManagerUtils.sendLocalBroadcast(APIAgent.getInstance().getContext(),gracefulrestrat);

			        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			        return true;


			}
			        else if (action.equals("activateService")) {
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED ACTIVATE_APP Plugin");
			        Logger.d("[LifeCyclePlugin]","-------ACTIVATE_APP Plugin");
        
			        UIController.getSingletonObject().activateService();
			        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			        return true;

			    }
					else if (action.equals("appStop")) {
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED STOP_APP Plugin");
			        Logger.d("[LifeCyclePlugin]","--------STOP_APP Plugin");
			        int shutdownType = 0;
			        
				// appStop expects data[0][0] to be an object with an integer "shutdown" field; a
				// missing field throws and ends in the shared ERROR reply.
				if (data == null) {
					callbackContext.sendPluginResult(new PluginResult(
							PluginResult.Status.ERROR));
					return false;
				}

				JSONArray d = data.getJSONArray(0);
				JSONObject opt = d.getJSONObject(0);
				shutdownType = opt.getInt("shutdown");

				// Type 0 marks the login state as manual before the type-specific handling.
				if (shutdownType == 0) {
					UIController.getSingletonObject().setManualLoginState(true);
				}
								Logger.d("[LifeCyclePlugin]","----------STOP_APP Plugin shutdownCode :: "
						+ shutdownType);
		// Type 7 restarts the app and returns without sending any plugin result.
		if (shutdownType == 7) {
					UIController.getSingletonObject().restartApp();
					return true;
				}
				// Types 0 to 3 set the UI state machine to state 9 before appStop; other types
				// such as 4, 5 or -1 skip it.
				if (shutdownType == 0 || shutdownType == 1 
				        || shutdownType == 2 ||
				        shutdownType == 3)  {
				        UIEventStateMachine.getSingletonInstance().setState(9);
				    }
				
				
				UIController.getSingletonObject().appStop(shutdownType);
			        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			      
			      return true;

			     }
			     else if (action.equals("appRelogin")) {
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED RELOGIN_APP Plugin");
			        Logger.d("[LifeCyclePlugin]","------------RELOGIN_APP Plugin");
			        
			        UIController.getSingletonObject().reLogin();
			        // The timestamp is recorded after reLogin has been started.
			        GlobalSettingsAgent.getSingletonObject().timeAtMobileAPIIntentRecived = System.currentTimeMillis();
			        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			        return true;

			     }
			     else if(action.equals("appLogin"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED LOGIN_APP Plugin");
			         Logger.d("[LifeCyclePlugin]","--------------LOGIN_APP Plugin");

			         UIController.getSingletonObject().setManualLoginState(false);

					   GlobalSettingsAgent.getSingletonObject().timeAtMobileAPIIntentRecived = System.currentTimeMillis();

			         ((StartupActivity)DroidApiManager.getInstance().getApplicationActivity()).appStart();

			         callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			         return true;
			     }
			     else if(action.equals("setSelfPresence"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED SET_SELF_PRESENCE Plugin");
			         Logger.d("[LifeCyclePlugin]","-------------SET_SELF_PRESENCE Plugin");
			         if (data == null) {
						callbackContext.sendPluginResult(new PluginResult(
								PluginResult.Status.ERROR));
						return false;
					}
			         // OK is sent before the presence is applied, so the UI does not wait for the
			         // thread, and the thread's outcome is never reported back here.
			         int presenceState = data.getInt(0);
			         callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			         Logger.d("[LifeCyclePlugin]","-------Plugin --- Setting self presence state = " + presenceState);
			         // presence is applied on a background thread
			         new SetSelfPresenceThread(this, presenceState).start();
			         return true;
			     }
			     else if(action.equals("getSelfPresence"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED GET_SELF_PRESENCE Plugin");
			         Logger.d("[LifeCyclePlugin]","------------GET_SELF_PRESENCE Plugin");
			         // The engine comes from the factory's CDE interface and is cast to
			         // CdeLifecycleManager; a different implementation would throw and fall
			         // through to ERROR.
			         IPocEngineManager engineManager = (CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory()
			                 .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			         callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,
			                 engineManager.getSelfPresence().getInt()));
			         return true;
			     }
			     else if(action.equals("getSelfName"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED GET_SELF_NAME Plugin");
			         Logger.d("[LifeCyclePlugin]","------------GET_SELF_NAME Plugin");
			         IPocEngineManager engineManager = (CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory()
			                 .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			         callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, engineManager.getSelfName()));
			         return true;
			     }
			     else if(action.equals("getMaxContactCount"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED GET_MAX_CONTACT_COUNT Plugin");
			         Logger.d("[LifeCyclePlugin]","--------------GET_MAX_CONTACT_COUNT Plugin");
			         // Reports the sum of the first two entries; for example {100, 50} replies
			         // 150.
			         int[] maxContactsCount = ((CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory()
			                 .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE)).getMaxContactsCount();
			         callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,
			                 maxContactsCount[0] + maxContactsCount[1]));
			         return true;
			     }
			     else if(action.equals("getMaxGroupCount"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED GET_MAX_GROUP_COUNT Plugin");
			         Logger.d("[LifeCyclePlugin]","-------------GET_MAX_GROUP_COUNT Plugin");
			         IPocEngineManager engineManager = (CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory()
			                 .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			         // Only the corporate public subscription type is queried.
			         callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,
			                 engineManager.getMaxGroupsCount(EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC)));
			         return true;
			     }
			     else if(action.equals("getMaxFavoriteCount"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED GET_MAX_FAVORITE_COUNT Plugin");
			         Logger.d("[LifeCyclePlugin]","-------------GET_MAX_FAVORITE_COUNT Plugin");
			         IPocEngineManager engineManager = (CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory()
			                 .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			         // Replies with the favorite contact limit plus the favorite group limit.
			         callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,
			                 engineManager.getMaxFavoriteCount(EnumFavoriteType.ENUM_FAVOURITE_CONTACT)
			                 + engineManager.getMaxFavoriteCount(EnumFavoriteType.ENUM_FAVOURITE_GROUP)));
			         return true;
			     }
			     else if(action.equals("getFormattedNumber"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED GET_FORMATTED_NUMBER Plugin");
			         Logger.d("[LifeCyclePlugin]","GET_FORMATTED_NUMBER Plugin");
			         // With null data this block is skipped and control falls through to the
			         // shared ERROR reply.
			         if (data != null) {
			             IPocEngineManager engineManager = (CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory()
			                     .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			             String number = data.getString(0);
			             // A null or empty number replies ERROR with no payload.
			             if (number != null && !number.equals("")) {
			                 callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,
			                         engineManager.getFormattedPhoneNumber(number)));
			                 return true;
			             }
			             callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
			             return false;
			         }
			     }
			     else if(action.equals("getSelfSubscription"))
			     {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED GET_SELF_SUBSCRIPTION_TYPE Plugin");
			         Logger.d("[LifeCyclePlugin]","---------------GET_SELF_SUBSCRIPTION_TYPE Plugin");
			         // The returned subscription type is discarded; the OK reply carries no data.
			         UIController.getSingletonObject().getSubscriptionType();
			         callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			         return true;
			     }
			     
				else if(action.equals("appExit"))
			    {
			        // Looper.prepare throws if this thread already has a Looper. In that case
			        // appExit is not called and the shared ERROR reply is sent.
			        Looper.prepare();
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED EXIT_APP Plugin");
			        Logger.d("[LifeCyclePlugin]","----------EXIT_APP Plugin");


			        UIController.getSingletonObject().appExit();
			        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			        return true;
			    }
			     else if (action.equals("eulaDecline")) {
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED EULA_DECLINE Plugin");
			        Logger.d("[LifeCyclePlugin]","--------------EULA_DECLINE Plugin");
			        try{
			    	// Stop type -1 is used for a declined EULA. A failure is only logged, and OK
			    	// is still sent.
			    	UIController.getSingletonObject().appStop(-1);
			        }
			        catch(Exception e){
				    Logger.d("[LifeCyclePlugin]", "Error in EULA_DECLINE plugin");
			        }
			        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			        return true;

			    } 
				 
			    else if (action.equals("isMDNValid")) {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED IS_MDN_VALID Plugin");
			         Logger.d("[LifeCyclePlugin]","---------------IS_MDN_VALID Plugin");
			    if (data == null) {
					callbackContext.sendPluginResult(new PluginResult(
							PluginResult.Status.ERROR));
					return false;
				}

				String phoneNumber = data.getString(0);

				// Error payloads tell failures apart: 1 means bad length and 2 means the number
				// failed the call-number check. On success the number is echoed back.
				if (!StrUtils.isValidLength(phoneNumber)) {
					callbackContext.sendPluginResult(new PluginResult(
							PluginResult.Status.ERROR, 1));
					return false;
				}
				if(!StrUtils.isValidCallNumber(phoneNumber) ) {
					callbackContext.sendPluginResult(new PluginResult(
							PluginResult.Status.ERROR, 2));
					return false;
				}
	    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, phoneNumber));
	    return true;

			}
			    else if (action.equals("validateActivationCode")) {
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED WIFI_ACTIVATION_KEY_CODE Plugin");
			        Logger.d("[LifeCyclePlugin]","---------------WIFI_ACTIVATION_KEY_CODE Plugin");

			        if (data == null) {
							callbackContext.sendPluginResult(new PluginResult(
									PluginResult.Status.ERROR));
							return false;
						}

						String key = data.getString(0);
						
						// OK only confirms the key was passed on; it says nothing about whether
						// the key is valid.
						UIController.getSingletonObject().activationKey(key);
			    
			        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			    
			    return true;

			    }
			    else if(action.equals("getUITag"))
			    {
			        Logger.d("[LifeCyclePlugin]","---------------GET_UI_TAG Plugin");
			        if (data == null) {
							callbackContext.sendPluginResult(new PluginResult(
									PluginResult.Status.ERROR));
							return false;
						}
				
			        String uiVersion = data.getString(0);
				// Stored in a static field, so the UI version is visible to any code that reads
				// GlobalSettingsAgent.mUIVersion.
				GlobalSettingsAgent.mUIVersion = uiVersion;
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
			        return true;

			    }
			    else if (action.equals("removeSplashScreen"))
			    {
			        
			        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED REMOVE_SPLASH_SCREEN Plugin");
			        Logger.d("[LifeCyclePlugin]","REMOVE_SPLASH_SCREEN Plugin");
				
			        // Returns true without sending any plugin result.
			        return true;

			    }
			    else if(action.equals("clientUpgradeShowDialog")) {
			         Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT,"CALLED CLIENT_UPGRADE_SHOW_DAILOG Plugin");
			         Logger.d("[LifeCyclePlugin]","CLIENT_UPGRADE_SHOW_DAILOG Plugin");
			         // Expects data[0] to be an object with statusCode and donotshow. Success
			         // sends no result, and null data throws and ends in ERROR.
			         JSONObject opt = data.getJSONObject(0);
			         int statusCode = opt.getInt("statusCode");
			         boolean donotshow = opt.getBoolean("donotshow");
				SettingsMgr.getSingletonObject().setClientUpgradeShowDialogVal(statusCode,donotshow);
				return true;
				
			    } 


		} catch (Exception e) {
			// Logs the exception, then falls through to the ERROR reply below.
			Logger.e("[LifeCyclePlugin]","Exception in LifeCyclePlugin execute() : "+e);

		}
		// Shared failure path for unknown actions, caught exceptions and getFormattedNumber with
		// null data.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;
	}
			    
	}
