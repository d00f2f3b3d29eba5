/*
 * Mutes, unmutes and steps the volume of the audio stream used for calls. It decides from the
 * ringer mode, privacy mode state, headset state and device configuration. updateInCallVolumeLevel
 * and updateVolumeStream choose mute or unmute and pass the choice to setStreamMute. setStreamMute
 * sets an absolute level on the voice-call stream and uses a mute toggle, guarded by the muted
 * flag, on any other stream. handleVolumeKeyEvent clears a mute, then raises or lowers the current
 * stream and stores the result in the static volumeLevel, which setStreamMute writes back when it
 * unmutes the voice-call stream.
 */
package com.fenmezo.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.fenmezo.platform.EnumWiredHeadsetState;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

/**
 * This class handles volume key UP/DOWN events and mutes or restores the volume level
 * of the audio stream used for calls.
 */
public class VolumeController 
{
	/**
	 * Key codes accepted by handleVolumeKeyEvent; any other value only clears a mute and leaves
	 * the level unchanged.
	 */
	public static final int VOLUME_KEYUP = 1000;
	public static final int VOLUME_KEYDOWN = 1001;
	
	private Context context = null;
	private AudioManager audioManager = null;
	/**
	 * Set after setStreamMute applies a mute to a non-voice-call stream, so repeated requests for
	 * the same state can be skipped.
	 */
	private boolean muted = false;
	/**
	 * Static, so the level saved by key presses or setStreamNativeVolumelevel is the level the
	 * voice-call stream returns to on unmute.
	 */
	private static int volumeLevel;
	private static VolumeController instance = null;
	
	private VolumeController(Context context)
	{
		this.context = context;
		if(this.context != null)
		{
			audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
		}
	}
	
	/**
	 * Creates one shared controller on first use; only the context from the first call is kept,
	 * and later context arguments are ignored.
	 */
	public static VolumeController getInstance(Context context)
	{
		if(instance == null)
		{
			instance = new VolumeController(context);
		}
		return instance;
	}
	
	private int getStreamType()
	{
		int streamType = -1;
		
		// With Bluetooth SCO or A2DP on, key adjustments go to the Bluetooth SCO stream; otherwise
		// they go to the stream from the device configuration.
		if(audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn())
		{
			streamType = AudioManager.STREAM_BLUETOOTH_SCO;
		}
		else
			streamType = DeviceSpecificConfiguration.getAudioStreamType();
		
		Logger.d("com.fenmezo.audio.VolumeController", "getStreamType() >> Stream Type = "+streamType);
		
		return streamType;
	}	
	
	public void setStreamNativeVolumelevel(){
		// Reads the device-configured stream, not the one getStreamType picks, so a Bluetooth
		// route does not change the saved level.
		volumeLevel =  audioManager.getStreamVolume(DeviceSpecificConfiguration.getAudioStreamType());
		Logger.d("com.fenmezo.audio.VolumeController", "setStreamNativeVolumelevel() >> Audio stream volume set to "+volumeLevel);
	}
	
	private static boolean isWiredHeadsetConnected(){
		return DroidApiManager.getInstance().getWiredHeadsetState().equals(EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED);
	}
	
	private void setStreamMute(int streamType, boolean state)
	{
		// The voice-call stream is muted by setting its level to 0 and unmuted by writing a saved
		// level back; the muted flag is neither read nor written on this path.
		if(streamType == AudioManager.STREAM_VOICE_CALL)
		{
			if(state == true)
			{
				Logger.d("com.fenmezo.audio.VolumeController", "setStreamMute() >> Set Voice stream volume level to Minimum possible");
				// The speakerphone is switched off before the level drops to 0, and the speaker
				// preference is cleared only once the speaker reads as off.
				if(audioManager.isSpeakerphoneOn())
				{
					audioManager.setSpeakerphoneOn(false);
				}
				
				if(!audioManager.isSpeakerphoneOn())
				{
					AudioChannelModeController.getInstance().setSpeakerSettingPref(false);	
				}
				
				audioManager.setStreamVolume(streamType, 0, 0);
			}
			else
			{
				Logger.d("com.fenmezo.audio.VolumeController", "setStreamMute() >> Set Voice stream volume level to original level");
				int speakerMutestreamVolumeLevel = 0;
				// When the Metrico test setting equals 1 and a wired headset is connected, a fixed
				// level from the device configuration replaces the user's saved level.
				if(GlobalSettingsAgent.getSingletonObject().IsMetricoTestSupportEnabled() == 1 && isWiredHeadsetConnected()){
					speakerMutestreamVolumeLevel = DeviceSpecificConfiguration.getOptimizedVolumeLevelForMOS(streamType);
				}
				else{
					// Refreshes volumeLevel from the current stream level when the device requires
					// it; otherwise the level from the last key press is written back, and a
					// volumeLevel never set is 0.
					if(DeviceSpecificConfiguration.isNaiveVolumeLevelRequired()){
						setStreamNativeVolumelevel();
					}
					speakerMutestreamVolumeLevel = volumeLevel;
				}
				audioManager.setStreamVolume(streamType, speakerMutestreamVolumeLevel, 0);
			}
		}
		else
		{
			// Only act when the requested state differs from the last one applied
			if((muted ^ state) == true)
			{
				Logger.d("com.fenmezo.audio.VolumeController", "setStreamMute() >> setStreamMute set to "+state);
				// On API 23 and later, -100 and 100 are the values of ADJUST_MUTE and
				// ADJUST_UNMUTE; older releases use setStreamMute instead.
				if (Build.VERSION.SDK_INT >= 23) {
					if (state) {
						audioManager
								.adjustStreamVolume(streamType, -100,
										0);
					} else {
						audioManager
								.adjustStreamVolume(streamType, 100,
										0);
					}
				} else {
					audioManager.setStreamMute(streamType, state);
				}
				// Recorded only after the change is applied. For example, muted=false with
				// state=true applies a mute and sets muted, and a second true request is then
				// ignored.
				muted = state;
			}
			else
			{
				Logger.d("com.fenmezo.audio.VolumeController", "setStreamMute() >> Ignoring setStreamMute request as privious state is same.");
			}
		}
	}
	
	public void updateVolumeStream()
	{
		Logger.d("com.fenmezo.audio.VolumeController", "updateVolumeStream()");
		
		// Normal, silent and vibrate modes and the value 3 are handled; any other mode changes
		// nothing.
		int ringMode = audioManager.getRingerMode();
		int streamType = DeviceSpecificConfiguration.getAudioStreamType();
		
		switch(ringMode)
		{
			case AudioManager.RINGER_MODE_NORMAL:
				setStreamMute(streamType, false);
			break;
			case AudioManager.RINGER_MODE_SILENT://Intentional Fall through.. (Wired/BT Headsets could be an exception)
			case AudioManager.RINGER_MODE_VIBRATE:
			case 3:
				{
					// Muting needs all of these: privacy state not 1 or 2, no wired headset,
					// silent mode supported, and not both a connected Bluetooth headset and
					// Bluetooth enabled. For example, vibrate mode with privacy state 0 and no
					// headsets mutes, while a wired headset leads to an unmute.
					if(GlobalSettingsAgent.getSingletonObject().getPrivacyModeState() != 2 
							&& GlobalSettingsAgent.getSingletonObject().getPrivacyModeState() != 1 
									&& !isWiredHeadsetConnected()
											&& DeviceSpecificConfiguration.isSilentModeSupportedOnDevice()
					 && !(DroidApiManager.getInstance().getBluetoothHeadsetState().equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) && GlobalSettingsAgent.getSingletonObject().isBTEnabled())){
						// Only privacy state 0 mutes; any other value that passed the outer check
						// unmutes.
						if(GlobalSettingsAgent.getSingletonObject().getPrivacyModeState() == 0){
							setStreamMute(streamType, true);
						}
						else{
							setStreamMute(streamType, false);
						}
					}
					else{
						setStreamMute(streamType, false);
					}
				}
			break;
		}
	}
	
	public void resetVolumeLevel()
	{
		//Here we will get the default channel mode to unmute the stream
		setStreamMute(DeviceSpecificConfiguration.getAudioStreamType(), false);/// Default channel type.
	}
	
	public void handleVolumeKeyEvent(int keyEvent)
	{
		// A key press first unmutes the music stream and clears muted, so a later mute request is
		// applied again instead of being skipped.
		if(muted == true)
		{
			Logger.d("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Setting POC call to unmute");
			if (Build.VERSION.SDK_INT >= 23) {
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						100, 0);
			} else {
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC,
						false);
			}
			muted = false;
		}
		switch(keyEvent)
		{
			case VOLUME_KEYUP:
				// When the Metrico test setting equals 1 with a wired headset, ADJUST_SAME only
				// shows the volume UI and keeps the level fixed.
				if(GlobalSettingsAgent.getSingletonObject().IsMetricoTestSupportEnabled() == 1 && isWiredHeadsetConnected()){
					Logger.d("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Retaining  same volume level");
					audioManager.adjustStreamVolume(getStreamType(), AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
				}
				else{
					Logger.d("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Increasing volume level");
					audioManager.adjustStreamVolume(getStreamType(), AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
					// Saves the new level so a later unmute of the voice-call stream restores it.
					volumeLevel =  audioManager.getStreamVolume(getStreamType());
				}
			break;
			
			case VOLUME_KEYDOWN:
				if(GlobalSettingsAgent.getSingletonObject().IsMetricoTestSupportEnabled() == 1 && isWiredHeadsetConnected()){
					Logger.d("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Retaining  same volume level");
					audioManager.adjustStreamVolume(getStreamType(), AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
				}
				else{
					Logger.d("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Decreasing volume level");
					audioManager.adjustStreamVolume(getStreamType(), AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
					volumeLevel =  audioManager.getStreamVolume(getStreamType());
				}
			break;
		}
	}
	
	public void updateInCallVolumeLevel()
	{
		// Mute state is reapplied only during an active call; otherwise the request is logged and
		// dropped.
		if(POCMisc.getInstance().getActiveCall() == true)
		{
			Logger.d("com.fenmezo.audio.VolumeController", "updateInCallVolume() >> Updating MUTE state and in call volume level");
			updateVolumeStream();
		}
		else
		{
			Logger.d("com.fenmezo.audio.VolumeController", "updateInCallVolume() >> Ignoring! as there's no current outgoing POC call...");
		}
	}
}
