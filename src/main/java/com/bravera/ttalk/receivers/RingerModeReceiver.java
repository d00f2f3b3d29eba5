package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.fenmezo.audio.AudioChannelModeController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

/**
 * On a ringer mode change, stores the app context, rebroadcasts locally as
 * com.bravera.ttalk.action.ringer.mode.change, and notifies the audio controller.
 */
public class RingerModeReceiver extends BroadcastReceiver {

	 @Override
	 public void onReceive(Context context, Intent intent) {
		 try{
		String action = intent.getAction();
		intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE,AudioManager.RINGER_MODE_NORMAL);
		 Logger.i(" com.bravera.ttalk.receivers.RingerModeReceiver","---------- action recieved :" + action);

		 // A null action or any other action is only logged.
		 if (action !=null && action.equalsIgnoreCase(AudioManager.RINGER_MODE_CHANGED_ACTION)){
		 GlobalSettingsAgent.getSingletonObject().setAppContext(context.getApplicationContext());
		 PocBroadcastManagerUtils.sendLocalBroadcast(context,new Intent("com.bravera.ttalk.action.ringer.mode.change"));
		 //Call this method from audiochannelmodecontroller whenever intent is recieved for silent and vibrate mode change 
		  AudioChannelModeController.getInstance().onRingerModeChanged();
		 }
		 }catch(Exception e){
		 e.printStackTrace();
	 
	 }
	 }

}
