/*
 * Recreates a PTT folder under the storage path and copies each file named by
 * AppEngOptionMgr.getFileNames into it on an AsyncTask worker thread. It then calls the JavaScript
 * callback AppSettingsCB.onSuccessCopyLogFilesCB on the UI thread. Every exception inside the copy
 * is logged and swallowed, so the success callback fires even when the copy failed partway or
 * never started.
 */
package unnamed;

import android.os.AsyncTask;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.Logger;

import java.io.File;

public final class CopyPttFilesTask extends AsyncTask {
	final AppEngOptionMgr manager;
	
	private CopyPttFilesTask(AppEngOptionMgr mgr) {
		super();
		this.manager = mgr;
	}

	public CopyPttFilesTask(AppEngOptionMgr mgr, byte b) {
		this(mgr);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return copyPttFiles();		 
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		Logger.d(
				"com.bravera.ttalk.util.AppEngOptionMgr", 
                "------CopyPttFilesAsyncTask.onPostExecute(): ------");
		JavascriptInterface.getInstance().callJSFunction("javascript:AppSettingsCB.onSuccessCopyLogFilesCB()");
		
	}

	private Void copyPttFiles() {
		Logger.d(
                "com.bravera.ttalk.util.AppEngOptionMgr", 
                "------CopyPttFilesAsyncTask.doInBackground()------");
		try{
						
			// The trailing slash lets each file name be appended directly, e.g. a storage path P
			// and a name n give P/PTT/n.
			String log_path =DroidApiManager.getInstance().getSDcardStoragePath()+"/PTT/";
			
			File file = new File(log_path);
			
			if(file.exists()){
				Logger.d(
                    "com.bravera.ttalk.util.AppEngOptionMgr", 
                    "------ CopyPttFilesAsyncTask.doInBackground(): The directory is already exists; deleting the Directory ------");
				// File.delete removes only a plain file or an empty directory; when it returns
				// false the existing entry stays and only a log line records it.
				if(!file.delete()){
					Logger.d(
	                    "com.bravera.ttalk.util.AppEngOptionMgr", 
	                    "------ CopyPttFilesAsyncTask.doInBackground(): Unable to delete directory ------");
				}
			}
	          
			// The return value of mkdirs is not checked; the isDirectory test below only logs, so
			// the copy loop runs either way.
			file.mkdirs(); 
	        
			if(!file.isDirectory()){
				Logger.d(
	                    "com.bravera.ttalk.util.AppEngOptionMgr", 
	                    "------ CopyPttFilesAsyncTask.doInBackground(): Directory may not exist------");
			}

        
	        // The count is read once, while the list is fetched again by index on each pass; if
	        // the list shrank meanwhile, elementAt would throw and the outer catch would end the
	        // loop.
	        int numfiles = AppEngOptionMgr.getFileNames(manager).size();
	        Logger.d(
                    "com.bravera.ttalk.util.AppEngOptionMgr", 
                    "------- CopyPttFilesAsyncTask.doInBackground(): Number of Files = "+ numfiles +"-------");
	        
	        for(int i=0; i<numfiles; i++){
	        	Logger.d(
                        "com.bravera.ttalk.util.AppEngOptionMgr", 
                        "---- CopyPttFilesAsyncTask.doInBackground(): Copying File <"+i+">, File Name = "+ log_path+(String) AppEngOptionMgr.getFileNames(manager).elementAt(i) +"------"); 
	        	// Each file keeps its name, copied from the source name to the same name under the
	        	// PTT folder, with the manager's context passed along to copyFile.
	        	AppEngOptionMgr.copyFile(manager,AppEngOptionMgr.getContext(manager), (String) AppEngOptionMgr.getFileNames(manager).elementAt(i), log_path+(String) AppEngOptionMgr.getFileNames(manager).elementAt(i));
	        }
	        Logger.d(
                    "com.bravera.ttalk.util.AppEngOptionMgr", 
                    "------ CopyPttFilesAsyncTask.doInBackground(): Copying of files Completed ------ ");
	        
		}catch(Exception ex){
			Logger.e(
                    "com.bravera.ttalk.util.AppEngOptionMgr", 
                    "------ CopyPttFilesAsyncTask.doInBackground(): error in copying files ------"+ex);
		}
		// Null is the only result, and onPostExecute ignores it.
		return null;
		
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
