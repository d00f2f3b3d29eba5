/*
 * Registers HeadsetControlEventReceiver as the media button receiver through AudioManager, then
 * posts itself again on the receiver's handler so the registration repeats every 1000 ms. The
 * repetition stops only when the app context is null or when the runnable is removed from that
 * handler.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import com.bravera.ttalk.HeadsetControlEventReceiver;
import com.bravera.ttalk.receivers.WiredHeadsetplugReciever;
import com.bravera.ttalk.util.Logger;

public final class MediaButtonRegistrationRunnable implements Runnable {
	final WiredHeadsetplugReciever receiver;
	
	public MediaButtonRegistrationRunnable(WiredHeadsetplugReciever reciever) {
		super();
		this.receiver = reciever;
	}

	@Override
	public final void run() {
		if(WiredHeadsetplugReciever.getAppContext() == null){
			Logger.d("com.bravera.ttalk.receivers.WiredHeadsetplugReciever", 
					"------------mediaRunnable: Context is null ----------");
			// Returning here also ends the repetition, because no further post is made.
			return;
		}
		
		AudioManager am = (AudioManager)WiredHeadsetplugReciever.getAppContext().getSystemService(Context.AUDIO_SERVICE);   
		// The component is named from the app's package name plus the receiver's class name.
		am.registerMediaButtonEventReceiver(new ComponentName(WiredHeadsetplugReciever.getAppContext().getPackageName(), HeadsetControlEventReceiver.class.getName()));
		// re-register every second
		WiredHeadsetplugReciever.getHandler(receiver).postDelayed(this, 1000L);  
	}
}
