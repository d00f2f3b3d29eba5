/*
 * Stores the enabled flag under "fake.crosscarrier" in the "SECRET" preferences and logs whether
 * the commit succeeded. When the manager has no context nothing is written, and an exception
 * during the write is logged and swallowed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.Logger;

public final class SetCrossCarrierEnabledRunnable implements Runnable {
	final boolean enabled;
	final AppEngOptionMgr manager;
	
	public SetCrossCarrierEnabledRunnable(AppEngOptionMgr mgr,boolean isable) {
		super();
		this.manager = mgr;
		this.enabled = isable;
	}

	@Override
	public final void run() {
		if(AppEngOptionMgr.getContext(manager) != null) {
			try{
				SharedPreferences pref =   AppEngOptionMgr.getContext(manager).getSharedPreferences("SECRET", 0);
				Editor editor = pref.edit();
				editor.putBoolean("fake.crosscarrier", enabled);
				// commit returns false when the write does not reach storage; that is only logged,
				// with no retry.
				boolean isSuccess = editor.commit();
							
				Logger.d(
                         "com.bravera.ttalk.util.AppEngOptionMgr", 
                         "------------ setCrossCarrierSettingsEnabled(): -------- set Is enabled = "+enabled+"  Is commit success? "+isSuccess);
				
			}catch (Exception e) {
				Logger.e(
                         "com.bravera.ttalk.util.AppEngOptionMgr", 
                         "------------ setCrossCarrierSettingsEnabled(): Exception while setting cross carrier settings enabled pref-----", e);
			}


		}
	}

}
