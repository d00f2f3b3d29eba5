/*
 * Stores the roaming flag under "fake.roaming" in the "SECRET" preferences. When the flag is
 * turned off, it also resets the MCC and MNC kept in global settings to the device's current
 * values. It then sends the current MCC, MNC, LAC and cell ID to native code as event 12, in the
 * same semicolon format that SaveMccMncRunnable uses. A null context skips everything, and
 * exceptions are logged.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class SetRoamingEnabledRunnable implements Runnable {
	final boolean enabled;
	final AppEngOptionMgr manager;
	
	public SetRoamingEnabledRunnable(AppEngOptionMgr mgr,boolean isable) {
		super();
		this.manager = mgr;
		this.enabled = isable;
	}

	@Override
	public final void run() {
		if(AppEngOptionMgr.getContext(manager) != null) {

			
			try{
				SharedPreferences pref =  AppEngOptionMgr.getContext(manager).getSharedPreferences("SECRET", 0);
				Editor editor = pref.edit();
				editor.putBoolean("fake.roaming", enabled);
				boolean isSuccess = editor.commit();
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", 
                           "------------ setRaomingEnabled(): -------- set Is enabled = "+enabled+"  Is commit success? "+isSuccess);
				// Enabling only writes the flag in this method.
				if(!enabled){
					// restore the device's current MCC/MNC
					GlobalSettingsAgent.getSingletonObject().storeMCC("");
					// The values are cleared before the current ones are stored, so if reading the
					// current MCC or MNC throws, the stored values remain empty.
					GlobalSettingsAgent.getSingletonObject().storeMNC("");
					
					GlobalSettingsAgent.getSingletonObject().storeMCC(DroidApiManager.getInstance().getCurrentMCC());
					GlobalSettingsAgent.getSingletonObject().storeMNC(DroidApiManager.getInstance().getCurrentMNC());

					// The getters are called again here rather than reused, giving
					// mcc;mnc;lac;cellId as read at this moment.
					JNIBridge.receivedEventString(12,
							DroidApiManager.getInstance().getCurrentMCC()+";"+DroidApiManager.getInstance().getCurrentMNC()+";"+DroidApiManager.getInstance().getLAC()+";"+DroidApiManager.getInstance().getCellID(), "");
				}
			}catch (Exception e) {
				Logger.e("com.bravera.ttalk.util.AppEngOptionMgr", 
                   "------------ setRaomingEnabled(): Exception while setting roaming enabled pref-----", e);
			}

		}
	}

}
