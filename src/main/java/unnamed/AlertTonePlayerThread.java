/*
 * Plays one alert sound on its own thread through the MediaPlayer shared via APIAgent. run chooses
 * an asset from the alert id, points the player at it, requests transient focus, routes the output
 * and starts playback. AlertToneCompletionListener later undoes the routing and the focus. Any
 * exception replaces the shared player with a new instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

import com.fenmezo.audio.AudioChannelModeController;
import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.EnumBluetoothHeadsetState;
import com.fenmezo.platform.EnumWiredHeadsetState;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.SettingsMgr;

import org.json.JSONObject;

/** To Play Alerts in a separate thread
 */
public final class AlertTonePlayerThread extends Thread {
	final APIAgent apiAgent;
	/**
	 * Ids 2, 3, 4, 6, 7 and 8 select fixed asset files; any other value plays the tone the user
	 * picked in settings.
	 */
	final long alertId;
	
	public AlertTonePlayerThread(APIAgent agent, long id) {
		this.apiAgent = agent;
		this.alertId = id;
	}
	
	public final void run() {
		AssetFileDescriptor afd = null;
		try {
			final AudioManager audio = (AudioManager) APIAgent.getAgentContext(apiAgent).getSystemService(Context.AUDIO_SERVICE);
			final int alertAudioStreamType = DeviceSpecificConfiguration.getAlertAudioStreamType();
			// Without a shared player the thread ends before opening any asset.
			if (APIAgent.getMediaPlayer() == null) {
				return;
			}
			// Reset clears any earlier tone so that a new data source can be set.
			APIAgent.getMediaPlayer().reset();
			if ( alertId == 3) {
				afd = APIAgent.getAgentContext(apiAgent).getAssets().openFd("error.wav");
	    	} else if ( alertId == 2) {
	    		afd = APIAgent.getAgentContext(apiAgent).getAssets().openFd("success.wav");
	    	} else if ( alertId == 4) {
	    		afd = APIAgent.getAgentContext(apiAgent).getAssets().openFd("CallSuspend.wav");
	    	} else if ( alertId == 6) {
	    		afd =  APIAgent.getAgentContext(apiAgent).getAssets().openFd("first.wav");
	    	} else if ( alertId == 7) {
	    		afd = APIAgent.getAgentContext(apiAgent).getAssets().openFd("mid.wav");
	    	} else if ( alertId == 8) {
	    		afd = APIAgent.getAgentContext(apiAgent).getAssets().openFd("last.wav");
	    	} else {
	    		// The setting is an index into the global tone list, whose entries each name a
	    		// file under the alert_tones asset folder.
	    		int alertToneId = SettingsMgr.getSingletonObject().getUserSelectedAlert();
	    		
	    		final JSONObject jsonObject = (JSONObject) (GlobalSettingsAgent.getSingletonObject()
	    					.getAlertTones()).get(alertToneId);
	    		final String alertTone =   jsonObject.getString("alertName");   
	    		afd = APIAgent.getAgentContext(apiAgent).getAssets().openFd("alert_tones/" + alertTone);
	    	}
			final long start = afd.getStartOffset();
    		// end holds the byte length of the asset, which setDataSource takes as its third
    		// argument; it is not an end offset.
    		final long end = afd.getLength();
    		if (afd != null) {
    			APIAgent.getMediaPlayer().setDataSource(afd.getFileDescriptor(), start, end);
    		}    
    		final float volumeLeft = GlobalSettingsAgent.getSingletonObject().getToneVolumeLevel();
    		final EnumBluetoothHeadsetState mCurrentBTState = DroidApiManager.getInstance().getBluetoothHeadsetState();
    		final EnumWiredHeadsetState mCurrentWiredHSState = DroidApiManager.getInstance().getWiredHeadsetState();
    		// Sets the stream type that alerts are played on
    		APIAgent.getMediaPlayer().setAudioStreamType(alertAudioStreamType);
    		audio.requestAudioFocus(null,alertAudioStreamType,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT); 
    		// Routing order: the speaker when its state is on, else a connected wired headset,
    		// else a connected Bluetooth headset if Bluetooth is enabled in settings; otherwise
    		// the route is left as it is.
    		if (AudioChannelModeController.getInstance().getSpeakerState()) {
    			PocCallAudioRoutingUtils.getInstance(APIAgent.getAgentContext(apiAgent)).routeAlertAudioToSpeaker();
    		} else if (mCurrentWiredHSState.equals(EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
    			PocCallAudioRoutingUtils.getInstance(APIAgent.getAgentContext(apiAgent)).routeAlertAudioToWiredHeadset();
    			try {
					// Playback waits 300 ms after a switch to the wired headset; an interruption
					// is only logged.
					Thread.sleep(300);
				} catch (InterruptedException e) {
					Logger.d("com.fenmezo.platform.APIAgent", e);
				}
    		} else if (mCurrentBTState.equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) && GlobalSettingsAgent.getSingletonObject().isBTEnabled()) {
    			PocCallAudioRoutingUtils.getInstance(APIAgent.getAgentContext(apiAgent)).routeAlertAudioToBtHeadset();
    			try {
					// The Bluetooth wait length comes from device configuration.
					Thread.sleep(DeviceSpecificConfiguration.getSleepDuration());
				} catch (InterruptedException e) {
						Logger.d("com.fenmezo.platform.APIAgent", e);
				}
    		}	
    		// The listener is registered before start, so the end of this tone triggers the reset.
    		APIAgent.getMediaPlayer().setOnCompletionListener(new AlertToneCompletionListener(this, audio));
    		APIAgent.getMediaPlayer().setVolume(volumeLeft, volumeLeft);
    		APIAgent.getMediaPlayer().prepare();
    		APIAgent.getMediaPlayer().start(); 
    		Logger.d("com.fenmezo.platform.APIAgent", "---Played Tone-------" + alertId);
    		afd.close();
			} catch (Exception e) {
				e.printStackTrace();
				if (afd != null) {
					try {
						afd.close();
					} catch (IOException ioe) {
						Logger.d("com.fenmezo.platform.APIAgent", ioe);
					}
				}
				// The failed player is discarded in favour of a fresh one for the next alert.
				APIAgent.setMediaPlayer(null);
				APIAgent.setMediaPlayer(new MediaPlayer());
			}
	}
}
