/*
 * Writes the home MCC, MNC, SID, NID and device type into the "SECRET" preferences, then calls the
 * JavaScript callback SecretMenuCB.onSuccessSetCrossCarrierInfo with an empty string. Unlike the
 * flag setters here, it neither checks the context for null nor catches exceptions, so a failure
 * reaches the thread running it and the callback is not called.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.Logger;

public final class SetCrossCarrierInfoRunnable implements Runnable {
	final String mcc;
	final String mnc;
	final String sid;
	final String nid;
	final String deviceType;
	/**
	 * It is set and cleared only inside run, so it is null before and after each run.
	 */
	String callScript;
	final AppEngOptionMgr manager;
	
	public SetCrossCarrierInfoRunnable(AppEngOptionMgr mgr,String mcc2, String mnc2, String sid2,
			String nid2, String devicetype2) {
		super();
		this.manager = mgr;
		this.mcc = mcc2;
		this.mnc = mnc2;
		this.sid = sid2;
		this.nid = nid2;
		this.deviceType = devicetype2;
		this.callScript = null;
	}

	@Override
	public final void run() {
		SharedPreferences pref = AppEngOptionMgr.getContext(manager).getSharedPreferences("SECRET", 0);
		Editor editor = pref.edit();
		editor.putString("home.mcc", mcc);
		editor.putString("home.mnc", mnc);
		editor.putString("home.sid", sid);
		editor.putString("home.nid", nid);
		editor.putString("device_Type", deviceType);
		// The commit result is ignored, so the success callback fires even if the write failed.
		editor.commit();
		Logger.d(
                "com.bravera.ttalk.util.AppEngOptionMgr", 
                "----- setCrossCarrierInfo() >> Cross Carrier info set as MCC = "+mcc+", MNC = "+mnc+", SID = "+sid+", NID = "+nid+", DeviceType = "+deviceType+" -----");
		callScript = "javascript:SecretMenuCB.onSuccessSetCrossCarrierInfo(\"\")";
		JavascriptInterface.getInstance().callJSFunction ( callScript );
		callScript = null;		
	}

}
