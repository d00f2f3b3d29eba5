/*
 * Runs AppEngOptionMgr.runCopyConfigFiles on an AsyncTask worker thread and logs when it finishes.
 * Any exception from the copy is logged and swallowed, so onPostExecute still logs completion
 * after a failure.
 */
package unnamed;

import android.os.AsyncTask;

import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.Logger;

public final class CopyConfigFileTask extends AsyncTask {
	final AppEngOptionMgr manager;
	
	private CopyConfigFileTask(AppEngOptionMgr mgr) {
		this.manager = mgr;
	}
	
	public CopyConfigFileTask(AppEngOptionMgr mgr, byte b) {
		this(mgr);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return copyConfigFile();		 
	}

	@Override
	protected final void onPostExecute(Object result) {
		// copyConfigFile only ever returns null, so this cast always succeeds.
		super.onPostExecute((Void) result);
		Logger.d(
                "com.bravera.ttalk.util.AppEngOptionMgr", 
                "-------copyConfigFiletoSDCARD.doInBackground(): file copying completed -----");	
	}

	private Void copyConfigFile() {
		Logger.d(
                "com.bravera.ttalk.util.AppEngOptionMgr", 
                "-------copyConfigFiletoSDCARD.doInBackground()-----");
		try{
			// The manager is passed through so the static copy routine works on this instance's
			// state.
			AppEngOptionMgr.runCopyConfigFiles(manager);
		}catch(Exception ex){
			Logger.e(
                    "com.bravera.ttalk.util.AppEngOptionMgr", 
                    "-------copyConfigFiletoSDCARD.doInBackground()-----",ex);			
		}
		return null;
		
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
