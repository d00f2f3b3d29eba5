/*
 * Tracks wired headset plug and unplug broadcasts through one shared instance. Each change updates
 * the plugged state in DroidApiManager, tells AudioChannelModeController, and notifies the single
 * registered IWireHeadsetSateObserver if there is one. It also sets or clears wired-headset PTT
 * key support in PttKeyFeatureUtils. On plug it records the application context and posts
 * MediaButtonRegistrationRunnable once on a Handler. On unplug it removes that runnable and clears
 * the flag, so the next plug posts it again.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.fenmezo.api.EnumPTTKeyFeatureEvent;
import com.fenmezo.audio.AudioChannelModeController;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumWiredHeadsetState;
import com.fenmezo.platform.IWireHeadsetSateObserver;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PttKeyFeatureUtils;

import unnamed.MediaButtonRegistrationRunnable;

public class WiredHeadsetplugReciever extends BroadcastReceiver {

	/**
	 * Application context stored on each plug broadcast; null until the first one arrives.
	 */
	private static Context appContext = null;

	private static final WiredHeadsetplugReciever instance = new WiredHeadsetplugReciever();

	private IWireHeadsetSateObserver headsetObserver = null;

	/**
	 * True from the post on plug until the next unplug; it keeps repeated plug broadcasts from
	 * creating another handler and posting again.
	 */
	private boolean mediaButtonRegistered = false;
	private Handler handler = null;
	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * Static accessor for an instance's handler, which stays null until the first plug broadcast.
	 */
	public static Handler getHandler(WiredHeadsetplugReciever reciever) {
		return reciever.handler;
	}


	private WiredHeadsetplugReciever() {
		// Hide constructor
	}

	/**
	 * Created in a field initializer, so it holds this instance from construction. The same object
	 * is both posted and removed, which is what lets removeCallbacks find it.
	 */
	private final Runnable mediaButtonRunnable = new MediaButtonRegistrationRunnable(this);

	public static WiredHeadsetplugReciever getInstance(){
		return instance;
	}
	/**
	 * One observer slot: a second registration replaces the first.
	 */
	public void registerWHSObserver(IWireHeadsetSateObserver headsetObserver) {
		this.headsetObserver = headsetObserver;

	}

	public void unregisterWHSObserver() {
		if (headsetObserver != null) {
			headsetObserver = null;
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {

			String action = intent.getAction();

			if (action == null || intent == null) {
				Logger.d(
						"com.bravera.ttalk.receivers.WiredHeadsetplugReciever",
						"----- onReceive() >> ACTION or intent is NULL -----");
				return;
			}

			Logger.d(
					"com.bravera.ttalk.receivers.WiredHeadsetplugReciever",
					"----- onReceive() >> ACTION = " + action + "-----");

			if (!action.equals(Intent.ACTION_HEADSET_PLUG)) {
				return;
			}
			// A state of 0 means unplugged; a missing extra also reads as 0, and any non-zero
			// value is treated as plugged.
			int i = intent.getIntExtra("state", 0);
			if (i == 0) {
				Logger.d(
						"com.bravera.ttalk.receivers.WiredHeadsetplugReciever",
						"----- onReceive() >> HEADSET unplugged----");

				DroidApiManager.getInstance()
						.setWiredHeadsetPluggedState(false);
				AudioChannelModeController.getInstance()
						.onWiredHeadsetConnectivityChanged();

				if (headsetObserver != null) {
					headsetObserver
							.onReceive(
									EnumWiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED);
				}

				Logger.d("com.bravera.ttalk.receivers.WiredHeadsetplugReciever","------------unRegisterForMediaButton ----------");
				// The handler is null if no plug was ever seen, so there is nothing to cancel.
				if(handler!=null) {
					handler.removeCallbacks(mediaButtonRunnable);
					mediaButtonRegistered = false;
				}
				PttKeyFeatureUtils.getInstance().unSetPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_WIRED_HEADSET);

			} else {
				Logger.d(
						"com.bravera.ttalk.receivers.WiredHeadsetplugReciever",
						"----- onReceive() >> HEADSET plugged----");

				DroidApiManager.getInstance().setWiredHeadsetPluggedState(true);
				AudioChannelModeController.getInstance().onWiredHeadsetConnectivityChanged();

				if (headsetObserver != null) {
                    			headsetObserver.onReceive(EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED);
				}
                                        appContext = context.getApplicationContext();
                            		if(!mediaButtonRegistered){
                        				// Handler() binds to the looper of the thread running
                        				// onReceive. postDelayed with 0 runs the runnable on a
                        				// later pass of that looper, after onReceive returns.
                        				handler = new Handler ();
                                                handler.removeCallbacks(mediaButtonRunnable);
                                                boolean postStatus = handler.postDelayed(mediaButtonRunnable, 0);
                                                mediaButtonRegistered = true;
                                                Logger.d("com.bravera.ttalk.receivers.WiredHeadsetplugReciever","------------registerForMediaButton this will run every Sec?----------"+postStatus);
                                            }
                                        PttKeyFeatureUtils.getInstance().setPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_WIRED_HEADSET);

		    }

	    } catch (Exception e) {
		    Logger.d("com.bravera.ttalk.receivers.WiredHeadsetplugReciever",e);


		}

	}
}
