/*
 * Saves MCC, MNC, LAC and cell ID into the "SECRET" preferences. When the fake roaming setting is
 * on, it also copies MCC and MNC into NetworkInfoHolder and global settings. All four values then
 * go to native code as event 12.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.NetworkInfoHolder;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class SaveMccMncRunnable implements Runnable {
	final String mcc;
	final String mnc;
	final String lac;
	final String cellId;
	final AppEngOptionMgr manager;
	
	public SaveMccMncRunnable(AppEngOptionMgr mgr, String mcc2, String mnc2,
			String lac2, String cellId2) {
		super();
		this.manager = mgr;
		this.mcc = mcc2;
		this.mnc = mnc2;
		this.lac = lac2;
		this.cellId = cellId2;
	}

	@Override
	public final void run() {
		SharedPreferences pref = AppEngOptionMgr.getContext(manager).getSharedPreferences("SECRET", 0);
		Editor editor = pref.edit();
		editor.putString("mcc", mcc);
		editor.putString("mnc", mnc);
		editor.putString("lac", lac);
		editor.putString("cell_id", cellId);
		// commit writes synchronously and its result is ignored, so the native event is sent even
		// if the write failed.
		editor.commit();
		
		// When the setting is off, only the preferences and the native event get the new values.
		if(GlobalSettingsAgent.getSingletonObject().isFakeRoamingSettingsEnabled()){
			NetworkInfoHolder.getInstance().setMCC(mcc);
			NetworkInfoHolder.getInstance().setMNC(mnc);
			
			GlobalSettingsAgent.getSingletonObject().storeMCC(mcc);
			GlobalSettingsAgent.getSingletonObject().storeMNC(mnc);
		}
		
		// The fields are joined with semicolons in mcc;mnc;lac;cellId order, e.g. "001;01;10;20",
		// and a null field appears as "null".
		JNIBridge.receivedEventString(12, mcc+";"+mnc+";"+lac+";"+cellId, "");
		Logger.d(
                "com.bravera.ttalk.util.AppEngOptionMgr", 
                "----- setMccMnc() >> Roaming prefs set as MCC = "+mcc+", MNC = "+mnc+" -----"); 
	}

	
}
