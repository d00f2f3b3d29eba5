package com.fenmezo.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.fenmezo.platform.EnumWiredHeadsetState;
import com.fenmezo.platform.IBluetoothHeadsetStateObserver;
import com.fenmezo.platform.IWireHeadsetSateObserver;
import com.bravera.ttalk.receivers.BluetoothHeadsetStateReceiver;
import com.bravera.ttalk.receivers.WiredHeadsetplugReciever;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

import unnamed.RouteAudioToSpeakerRunnable;
import unnamed.AudioFocusListener;
import unnamed.VoiceCallRoutingRunnable;
import unnamed.RingerModeReceiver;
import unnamed.BluetoothConnectedRunnable;
import unnamed.BluetoothDisconnectedRunnable;
import unnamed.WiredHeadsetObserver;

/**
 *
 * Acts a Singleton class that handles routing of audio to the
 * appropriate hardware. Audio routing is handled as per configuration
 * specific to the device.
 *
 */
public class PocCallAudioRoutingUtils implements IBluetoothHeadsetStateObserver {

	private final static String CLASS_NAME = "com.bravera.ttalk.util.PocCallAudioRoutingUtils";

	//------------------------------------------------------------
	// Initialize class members.
	//------------------------------------------------------------

	private static PocCallAudioRoutingUtils instance = null;

	private static AudioManager audioManager = null;

	private static Context context = null;

	private EnumBluetoothHeadsetState bluetoothHeadsetState = EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED;

	private EnumWiredHeadsetState wiredHeadsetState = EnumWiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED;

	private boolean routingStarted = false;

	int  audioMode = AudioManager.MODE_NORMAL;

	// Flag for tracking if ringer mode receiver is registered or not.
	private boolean ringerReceiverRegistered = false;

	/**
	 * Listener for audio focus changes
	 */
	private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

	/*
	 * This BroadcastReceiver will handle changes in device's ringer mode.
	 */
	private final BroadcastReceiver ringerModeReceiver = new RingerModeReceiver(this);

	private final IWireHeadsetSateObserver wiredHeadsetObserver = new WiredHeadsetObserver(this);

	/**
	 * Constructor
	 */
	private PocCallAudioRoutingUtils() {
		// Not to be used, as this is supposed to be a singleton class
	}

	/**
	 * Provides an instance of {@link PocCallAudioRoutingUtils}
	 * @param context Context of the calling activity
	 * @return the singleton instance
	 */
	@SuppressWarnings("static-access")
	public static PocCallAudioRoutingUtils getInstance(Context context) {
		if (null == instance) {
			instance = new PocCallAudioRoutingUtils();
		}

		// Only the first non-null call stores a context; later callers' contexts are ignored. The
		// application context is kept so the static field never holds an activity.
		if (null == PocCallAudioRoutingUtils.context) {
			PocCallAudioRoutingUtils.context = context.getApplicationContext();
		}

		// Every static helper below dereferences audioManager, so getInstance must have run before
		// any of them.
		if (null == audioManager ) {
			audioManager = (AudioManager)PocCallAudioRoutingUtils.context.getSystemService(Context.AUDIO_SERVICE);
		}

		return instance;
	}

	/**
	 * Routes audio according to speaker setting and connected headsets.
	 */
	private synchronized void routeAudio() {
		// Does nothing outside a call, i.e. before startVoiceCallAudioRouting or after either
		// stopVoiceCallAudioRouting. Priority order: speaker setting, then wired headset, then
		// Bluetooth only if the BT setting is on, otherwise speaker off.
		if(routingStarted) {
			EnumBluetoothHeadsetState btConnected = EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED;
			EnumWiredHeadsetState wiredHeadsetConnected = EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED;
			boolean isSpeakerEnabled = AudioChannelModeController.getInstance().getSpeakerState();
			Logger.d(CLASS_NAME, "-----setRouteAudio() >> Bluetooth headset state : " + bluetoothHeadsetState);
			Logger.d(CLASS_NAME, "-----setRouteAudio() >> Wired Headset state : " + wiredHeadsetState);
			Logger.d(CLASS_NAME, "-----setRouteAudio() >> mIsSpeakerEnabled = " + isSpeakerEnabled);

			if (isSpeakerEnabled) {
				// a. If 'Speaker Setting' Enabled => route audio to speaker
				routeAudioToSpeaker(true);
			} else if(wiredHeadsetState.equals(wiredHeadsetConnected)) {
				// b. else if Wired Headset is connected => route audio to jack
				routeAudioToWiredHeadset();
			} else if (bluetoothHeadsetState.equals(btConnected) && 
					// Check if BT setting is enabled or not
					GlobalSettingsAgent.getSingletonObject().isBTEnabled()) {
				routeAudioToBluetoothHeadset();
			} else {
				//Route to speaker because
				// a. BT is disconnected
				// b. Wired headset is not connected
				// c. BT setting is not enabled
				routeAudioToSpeaker(false);
			}
		}

	}

	public void resetAudioRouting() {
		Logger.d(CLASS_NAME, "-----resetAudioRouting() -----");
		/*
		 * Audio routing is not reset while a PTT call is active
		 * (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE) or after setAudioInCall()
		 * has been called (GlobalSettingsAgent.IS_setAudioInCall_CALLED).
		 */
		
		if (!GlobalSettingsAgent.IS_PTT_CALL_ACTIVE && !GlobalSettingsAgent.IS_setAudioInCall_CALLED) { 
			setBluetoothRouting(false);
			
			// Disable speakerphone on specific device models
			String curModel = android.os.Build.MODEL;
			// The first model check uses Build.MODEL and the second uses the configured model.
			String deviceModel = DeviceSpecificConfiguration.getModel();
			if ((curModel.contains("SCH-I545") || deviceModel.contains("SM-G870A")) && 
					(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)) {
				disableSpeakerphone();
			}
		}
	}

	public boolean setSpeakerphoneEnabled(boolean isEnabled) {
		Logger.d(CLASS_NAME, "-----setSpeakerphoneEnabled() >> isEnabled " + isEnabled + "-----");
		// While the device is on a call the request is dropped and the current speaker state is
		// returned, so callers learn the value that actually applies.
		if(APIAgent.isDeviceOnCall()) {
			isEnabled = AudioChannelModeController.getInstance().getSpeakerState();
		} else {
			AudioChannelModeController.getInstance().onSpeakerSettingChanged(isEnabled);
			routeAudio();
		}

		return isEnabled;
	}

	public void enableHeadset(boolean isBTEnabled) {
		Logger.d(CLASS_NAME, "-----enableHeadset() >> Is BT enabled " + isBTEnabled + "-----");
		if(isBTEnabled) {
			if(bluetoothHeadsetState.equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
				routeAudioToBluetoothHeadset();
			} else {
				routeAudio();
			}
		} else {
			// With Bluetooth off and no wired headset, audio goes to neither speaker nor
			// Bluetooth.
			if(wiredHeadsetState.equals(EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
				routeAudioToWiredHeadset();
			} else {
				unmuteMicrophone();
				setBluetoothRouting(false);
				disableSpeakerphone();
			}
		}
	}

	/**
	 * Unmutes the microphone if it is muted.
	 */
	private static void unmuteMicrophone() {
		// Each routing path unmutes first so that a mute left from earlier does not carry into the
		// new route.
		if(audioManager.isMicrophoneMute()) {
			audioManager.setMicrophoneMute(false);
			Logger.d(CLASS_NAME, "----- unMuteMicrophone() >> Microphone unmuted -----");
		}
	}

	private static void enableSpeakerphone() {
		Logger.d(CLASS_NAME, "----- enableSpeakerPhone() >> Enabling speakerphone...");
		audioManager.setSpeakerphoneOn(true);
		Logger.d(CLASS_NAME, "----- enableSpeakerPhone() >>  Speakerphone Enabled...");
	}

	private static void disableSpeakerphone() {
		if (audioManager.isSpeakerphoneOn()) {
			Logger.d(CLASS_NAME, "----- disableSpeakerPhone() >> Disabling speakerphone ");
			audioManager.setSpeakerphoneOn(false);
		} else {
			Logger.d(CLASS_NAME, "----- disableSpeakerPhone() >> Speaker is already disabled ");
		}
	}

	//------------------------------------------------------------
	// Bluetooth routing
	//------------------------------------------------------------

	/**
	 * Starts or stops routing audio to Bluetooth. On the models SM-T217A and
	 * LG-V930 the Bluetooth SCO methods are called directly.
	 * 
	 * @param enableBtRouting
	 */
	private static void setBluetoothRouting(boolean enableBtRouting) {
		if (enableBtRouting) {
			// On SM-T217A and LG-V930 the SCO start/stop calls are used instead of the routing
			// helpers.
			if (!Build.MODEL.contains("SM-T217A") && !Build.MODEL.contains("LG-V930")) {
				BluetoothHeadsetHandler.getInstance(context).startRoutingAudioToBt();
			} else {
				BluetoothHeadsetHandler.getInstance(context).startBluetoothSCO();
			}
		} else {
			if (!Build.MODEL.contains("SM-T217A") && !Build.MODEL.contains("LG-V930")) {
				BluetoothHeadsetHandler.getInstance(context).stopRoutingAudioToBt();
			} else {
				BluetoothHeadsetHandler.getInstance(context).stopBluetoothSCO();
			}
		}
	}

	/**
	 *  Routes audio to the speaker, or away from it if the speaker is disabled.
	 */
	public void routeAudioToSpeaker(boolean isSpeakerEnabled) {
		try {
			Logger.d(CLASS_NAME, "----- routeAudioToSpeaker() >> Is speaker enabled = " + isSpeakerEnabled);

			unmuteMicrophone();
			// Speaker off means both speakerphone and Bluetooth routing are turned off.
			if (!isSpeakerEnabled) {
				disableSpeakerphone();
				setBluetoothRouting(false);
				informSpeakerStateToUI();
			} else {
				// disable routing to Bluetooth if enabled
				setBluetoothRouting(false);
				EnumBluetoothHeadsetState btState = 
					DroidApiManager.getInstance().getBluetoothHeadsetState();
				// With a Bluetooth headset connected, enabling the speaker runs on a separate
				// thread so the caller is not blocked. On that path this method does not notify
				// the UI itself.
				if (btState == EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) {
					/**
					 *  Start a thread so that UI is not blocked.
					 */
					Thread t = new Thread(new RouteAudioToSpeakerRunnable(this));
					t.start();
				} else {
					enableSpeakerphone(); 
					informSpeakerStateToUI();
				}
			}
			// The mode is chosen from the speakerphone state as read here; -2 means this device
			// needs no mode change.
			int audioMode = DeviceSpecificConfiguration.isModeChangeReqInCall(audioManager.isSpeakerphoneOn());
			if (audioMode != -2) {
				setAudioMode(audioMode);
			}

		} catch (Exception e) {
			Logger.d(CLASS_NAME, e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Routes the audio to Bluetooth
	 */
	public void routeAudioToBluetoothHeadset() {
		try {
			Logger.d(CLASS_NAME, "----- routeAudioToBluetoothHeadset() -----");
			unmuteMicrophone();
			disableSpeakerphone();
			setBluetoothRouting(true);
			informSpeakerStateToUI();
			// The SCO check is only logged and does not change the outcome.
			if (audioManager.isBluetoothScoOn()) {
				Logger.d(CLASS_NAME, "----- routeAudioToBluetoothHeadset() >> True ");
			} else {
				Logger.d(CLASS_NAME, "----- routeAudioToBluetoothHeadset() >>  False ");
			}
		} catch (Exception e) {
			Logger.d(CLASS_NAME, e);
		}
	}

	/**
	 * Route audio to Wired headset. Bluetooth routing and the speaker are disabled.
	 */
	private static void routeAudioToWiredHeadset() {
		Logger.d(CLASS_NAME, "----- routeAudioToWiredHeadset() -----");
		unmuteMicrophone();
		setBluetoothRouting(false);
		disableSpeakerphone();
		informSpeakerStateToUI();
	}

	//============================================================
	// Route Alert-TONES
	//============================================================
	public void routeAlertAudioToWiredHeadset() {
		// Alert-tone routing, unlike call routing, neither unmutes the microphone nor notifies the
		// UI.
		Logger.d(CLASS_NAME, "----- routeAlertAudioToWiredHeadset() -----");
		disableSpeakerphone();
		setBluetoothRouting(false);
	}

	public void routeAlertAudioToBtHeadset() {
		Logger.d(CLASS_NAME, "----- routeAlertAudioToBtHeadset() -----");
		disableSpeakerphone();
		setBluetoothRouting(true);
	}

	public void routeAlertAudioToSpeaker() {
		Logger.d(CLASS_NAME, "----- routeAlertAudioToSpeaker() -----");
		setBluetoothRouting(false);
		enableSpeakerphone();
	}

	//============================================================
	// RELEASE FOCUS
	//============================================================
	private boolean abandonAudioFocus() {
		Logger.d(CLASS_NAME, "----- abandonFocus() -----");
		int result = audioManager.abandonAudioFocus(audioFocusListener);
		// True only if focus release was granted; callers in this class ignore the result.
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
	}

	//============================================================
	// CALL START 
	//============================================================

	public void startVoiceCallAudioRouting(boolean isAutoAnswerEnabled) {
		Logger.d(CLASS_NAME, "----- startVoiceCallAudioRouting() -----");
		// A null context means getInstance has never run; then nothing is registered and
		// routingStarted stays false.
		if (null != context) {
			routingStarted = true;
			bluetoothHeadsetState = DroidApiManager.getInstance().getBluetoothHeadsetState();
			wiredHeadsetState = DroidApiManager.getInstance().getWiredHeadsetState();
			// The shared instance is registered, so Bluetooth state changes reach onReceive below.
			BluetoothHeadsetStateReceiver.registerObserver(instance);
			WiredHeadsetplugReciever.getInstance().registerWHSObserver(wiredHeadsetObserver);
			try {
				// On the auto-answer path the ringer mode receiver is not registered.
				if (isAutoAnswerEnabled) {
					/*
					 * Audio routing for Auto-answer call is done on a separate thread.
					 */
					Thread t = new Thread(new VoiceCallRoutingRunnable(this));
					t.start();
				} else {
					boolean btConnected = wiredHeadsetState.equals(EnumWiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED) &&
							 bluetoothHeadsetState.equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) &&
							// Check if BT option is enabled or not
							 GlobalSettingsAgent.getSingletonObject().isBTEnabled();
					
					// When Bluetooth will carry the call, the calling thread blocks for 700 ms
					// after routing.
					if (btConnected) {
						establishAudioChannel(audioManager);
						routeAudio();
						// Wait before setting the mode.
						try {
							Logger.d(CLASS_NAME, "----- startVoiceCallAudioRouting() >> Waiting for 700 msec before setting MODE... ");
							Thread.sleep(700L); // Msec
						} catch (InterruptedException e) {
													
							e.printStackTrace();
						}
						
					} else {
						establishAudioChannel(audioManager); 
						routeAudio();
					}

					// register BroadcastReceiver for detecting changes in device's ringer mode
					if (!isAutoAnswerEnabled) {
						// The flag prevents registering the same receiver twice across repeated
						// call starts.
						if (!ringerReceiverRegistered) {
							Logger.d(CLASS_NAME, "----- startVoiceCallAudioRouting() >> Registering mRingerModeReceiver ");
							
							// On SM-T707 registration is delayed by 200 ms.
							if (Build.MODEL.contains("SM-T707")) {
								try
								{
									Thread.sleep(200);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
							PocBroadcastManagerUtils.registerLocalBroadcastReceiver(context, ringerModeReceiver, new IntentFilter("com.bravera.ttalk.action.ringer.mode.change"));
							ringerReceiverRegistered = true;
						}
					}
				}
			} catch (Exception e) {
				Logger.d(CLASS_NAME, e);
			}
		}
	}

	public void setNormalMode() {
		setAudioMode(AudioManager.MODE_NORMAL);
	}
	//============================================================
	// CALL END
	//============================================================
	public void stopVoiceCallAudioRouting() {
		Logger.d(CLASS_NAME, "----- stopVoiceCallAudioRouting() -----");
		// Cleared first so that any headset callback still arriving sees routing stopped and
		// routeAudio does nothing.
		routingStarted = false;
		try {

			// unregister headset state observers
			BluetoothHeadsetStateReceiver.unregisterBluetoothHeadsetStateObserver();
			WiredHeadsetplugReciever.getInstance().unregisterWHSObserver();

			// unregister RingerMode receiver
			try {
				if (ringerReceiverRegistered) {
					Logger.d(CLASS_NAME, "----- stopVoiceCallAudioRouting() >> Unregistering mRingerModeReceiver ");
					PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(context, ringerModeReceiver);
					ringerReceiverRegistered = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// disable routing to Bluetooth if enabled
			setBluetoothRouting(false);

			// reset audio mode, unless a GSM call is going on
			if(!POCMisc.getInstance().isDeviceOnGSMCall()) {
				setAudioMode(AudioManager.MODE_NORMAL);
			} 

			// Disable speakerphone on specific device models
			String curModel = android.os.Build.MODEL;
			if (curModel.contains("SCH-I545") && 
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				disableSpeakerphone();
			}

			// release audio focus
			abandonAudioFocus();
			// reset speaker pref
			AudioChannelModeController.getInstance().resetSpeakerPref();
		} catch (Exception e) {
			Logger.d(CLASS_NAME, e);
		}
	}

	/**
	 * Stop audio routing in case of GSM call
	 * 
	 * @param isGSMCallActive - if the mobile is currently in call or not
	 */
	public void stopVoiceCallAudioRouting(boolean isGSMCallActive) {
		// Compared with the no-argument variant, this leaves the ringer receiver, the audio mode,
		// the speakerphone and the speaker preference as they are.
		Logger.d(CLASS_NAME, "----- stopVoiceCallAudioRouting(isGSMCallActive) ------");
		routingStarted = false;
		try {

			// unregister headset state observers
			BluetoothHeadsetStateReceiver.unregisterBluetoothHeadsetStateObserver();
			WiredHeadsetplugReciever.getInstance().unregisterWHSObserver();

			// disable routing to Bluetooth if enabled
			setBluetoothRouting(false);

			// release audio focus
			abandonAudioFocus();
		} catch (Exception e) {
			Logger.d(CLASS_NAME, e);
		}
	}

	//============================================================
	// BROADCAST RECEIVERS
	//============================================================
	@Override
	public void onReceive(EnumBluetoothHeadsetState bluetoothHeadsetState) {
		Logger.d(CLASS_NAME, "----- IBluetoothHeadsetStateObserver:onReceive() >>  BT state = " + bluetoothHeadsetState);
		if (null != bluetoothHeadsetState)	{
			// The state is stored even when the BT setting is off, so a later routeAudio still
			// sees it. States other than connected and disconnected only update the field.
			this.bluetoothHeadsetState = bluetoothHeadsetState;
			if(GlobalSettingsAgent.getSingletonObject().isBTEnabled()) {
				if (bluetoothHeadsetState.equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED))	{
					// Routing after a Bluetooth change runs on a new thread so the broadcast
					// callback returns at once.
					new Thread(new BluetoothConnectedRunnable(this)).start();

				} else if (bluetoothHeadsetState.equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED)) {
					new Thread(new BluetoothDisconnectedRunnable(this)).start();
				}
			} else
				Logger.d(CLASS_NAME, "----- onReceive() >> Bluetooth not enabled: Ignoring audio routing -----");
		}
	}

	/********************************************************************
	 * This Method informs the JavaScript layer about the  
	 * speakerphone state
	 ******************************************************************/

	private static void informSpeakerStateToUI() {
		try	{
			boolean data = false;
			// Reports the state the AudioManager actually has, not the state that was requested.
			// The boolean is written into the script as true or false.
			if(audioManager.isSpeakerphoneOn())	{
				data = true;
				Logger.d(CLASS_NAME, "----- informSpeakerStateToUI() >> Speakerphone ON ");
			} else {	
				data = false;
				Logger.d(CLASS_NAME, "----- informSpeakerStateToUI() >> Speakerphone OFF ");
			}
			String codeToExecute1 = "javascript:CallStatusCB.onSuccessToggleSpeakerCB(" + data +")";
			JavascriptInterface.getInstance().callJSFunction(codeToExecute1);
			String codeToExecute = "javascript:AppSettingsCB.onSuccessIsSpeakerEnabled(" + data +")";
			JavascriptInterface.getInstance().callJSFunction(codeToExecute);
		} catch (Exception e) {
			Logger.d(CLASS_NAME, e.toString());
			e.printStackTrace();
		}
	}

	//============================================================
	// AUDIO MODE
	//============================================================
	/**
	 * Sets the audio mode if the device requires it.
	 * 
	 * @param mode
	 */
	private static void setAudioMode(int mode) {
		// On devices whose configuration does not require it, no mode is ever set, including the
		// reset to MODE_NORMAL.
		if (!DeviceSpecificConfiguration.isSetModeRequired()) {
			Logger.d(CLASS_NAME, "Comanche no set mode");
			return;
		}
		switch (mode) {
		case AudioManager.MODE_NORMAL:
			Logger.d(CLASS_NAME, "----- setMode() >> Setting mode to MODE_NORMAL");
			// if current audio mode is not NORMAL, only then set it to NORMAL
			if (audioManager.getMode() != AudioManager.MODE_NORMAL) {
				audioManager.setMode(AudioManager.MODE_NORMAL);
			}
			break;

		case AudioManager.MODE_IN_CALL:
			Logger.d(CLASS_NAME, "----- setMode() >> Setting mode to MODE_IN_CALL");
			// if current audio mode is not IN_CALL, only then set it to IN_CALL
			if (audioManager.getMode() != AudioManager.MODE_IN_CALL) {
				audioManager.setMode(AudioManager.MODE_IN_CALL);
			}
			break;

		case AudioManager.MODE_IN_COMMUNICATION:
			Logger.d(CLASS_NAME, "----- setMode() >> Setting mode to MODE_IN_COMMUNICATION");
			// if current audio mode is not IN_COMMUNICATION. only then set it to IN_COMMUNICATION
			if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			}
			break;

		// Any other mode value is logged and ignored.
		default:
			Logger.d(CLASS_NAME, "----- setMode() >> Invalid Argument!");
			break;
		}
	}

	//============================================================
	// ESTABLISH CHANNEL
	//============================================================
	private void establishAudioChannel(AudioManager audioManager) {
		if (null == audioManager) {
			Logger.d(CLASS_NAME, "establishedAudioChannel() >> Aborting! Audio manager instance is null.");
			return;
		}

		// The configured sequence decides whether focus is requested before or after the mode
		// change. 1001 means focus first; 1002 and any other value mean mode first.
		int apiCallSequence = DeviceSpecificConfiguration.getAudioChannelApiCallSequence();
		int focusRequestResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED;

		switch (apiCallSequence) {
		case 1001:
			// request focus before changing mode
			focusRequestResult = 
			audioManager.requestAudioFocus(audioFocusListener, 
					DeviceSpecificConfiguration.getAudioStreamType(), 
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			setAudioMode(DeviceSpecificConfiguration.getAudioModeType());
			break;
		case 1002:
			// change mode before requesting focus
			setAudioMode(DeviceSpecificConfiguration.getAudioModeType());
			focusRequestResult = 
			audioManager.requestAudioFocus(audioFocusListener, 
					DeviceSpecificConfiguration.getAudioStreamType(), 
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			break;
		default:
			setAudioMode(DeviceSpecificConfiguration.getAudioModeType());
			focusRequestResult = 
			audioManager.requestAudioFocus(audioFocusListener, 
					DeviceSpecificConfiguration.getAudioStreamType(), 
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			break;
		}

		// The focus result is only logged; routing goes on even if focus was refused.
		Logger.d(CLASS_NAME, "establishedAudioChannel() >> Audio Focus request result = " + focusRequestResult);
	}
	
	public static void routeToSpeakerphone()
	{
		PocCallAudioRoutingUtils.enableSpeakerphone();
	}
	
	public static void applyAudioRouting(PocCallAudioRoutingUtils obj)
	{
		// Lets code outside this class run the private routing logic; it still does nothing unless
		// routingStarted is set.
		obj.routeAudio();
	}
	
	public static EnumWiredHeadsetState setWiredHeadsetState(PocCallAudioRoutingUtils obj, EnumWiredHeadsetState wiredHeadsetState)
	{
		// Updates only the stored state without rerouting; the argument is returned unchanged.
		obj.wiredHeadsetState = wiredHeadsetState;
		return wiredHeadsetState;
	}
	
	public static void establishAudioChannelFor(PocCallAudioRoutingUtils obj,AudioManager audioManager)
	{
		obj.establishAudioChannel(audioManager);
	}
	
	public static void notifySpeakerState()
	{
		PocCallAudioRoutingUtils.informSpeakerStateToUI();
	}
	
	public static void resetAudioMode()
	{
		// Subject to the same device check as setAudioMode, so on some devices this does nothing.
		PocCallAudioRoutingUtils.setAudioMode(AudioManager.MODE_NORMAL);
	}
	
	public static AudioManager getAudioManager()
	{
		return audioManager;
	}
	
	public static Context getContext()
	{
		return context;
	}
}
