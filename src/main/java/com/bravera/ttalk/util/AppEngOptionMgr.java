/*
 * Backs an engineering menu with one process-wide manager that keeps its settings in the private
 * "SECRET" shared preferences and pushes some of them into GlobalSettingsAgent flags and native
 * log events sent through JNIBridge. setApplicationContext must run before use, because nearly
 * every method reads that context; when it is missing, most methods catch the failure and return a
 * default or skip the write. Other methods move files between internal storage and the "/PTT"
 * folder on external storage, or rewrite XML configuration files. Slower work such as copies, mail
 * and roaming or cross-carrier settings is handed to AsyncTask or Thread helpers built with this
 * instance. getSecretSettingsData reports, as JSON, the same preference keys that the setters
 * write.
 */
package com.bravera.ttalk.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Xml;

import com.fenmezo.api.EnumLogLevel;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xmlpull.v1.XmlSerializer;

import unnamed.SaveMccMncRunnable;
import unnamed.ManualLogPublishRunnable;
import unnamed.SetRoamingEnabledRunnable;
import unnamed.BluetoothEventRunnable;
import unnamed.SetCrossCarrierEnabledRunnable;
import unnamed.SetCrossCarrierInfoRunnable;
import unnamed.CopyConfigFileTask;
import unnamed.CopyPttFilesTask;

/**
 * Internal Screen - Application Engineering Menu Options Management class
 */
public class AppEngOptionMgr
{
	/**
	 * Created lazily by getInstance. The private constructor makes it the only instance, so
	 * getInstance().context, used throughout, is the same field as this.context.
	 */
	private static AppEngOptionMgr instance = null;
	/**
	 * Set only by setApplicationContext. Until then, every preference method either fails into its
	 * catch block or, where it checks for null, skips its work.
	 */
	private Context context = null;
	
	
	/**
	 * Mutable default for the publisher address. getEMAIL_ID and getSecretSettingsData fall back
	 * to it, setEMAIL_ID overwrites it, and setDefaultSecretValues writes it back into
	 * preferences.
	 */
	public static String EMAIL_ID = "logpublisher@mail.example";
	/**
	 * Plays the same role as EMAIL_ID for the password. setEMAIL_PASSWD updates it, and it is the
	 * fallback and default for the password getter, getSecretSettingsData and
	 * setDefaultSecretValues.
	 */
	public static String EMAIL_PASSWD = "YOUR_EMAIL_PASSWORD";
	
	/**
	 * Names of internal files chosen by copyPTTLogs for CopyPttFilesTask. The list is cleared on
	 * each run and handed out through getFileNames, so it is shared with the task while the task
	 * runs.
	 */
	private final Vector fileNames = new Vector();
	/**
	 * Holds the last preferences handle fetched by the email and auto-publish getters and setters.
	 * The other methods use a local handle instead.
	 */
	private SharedPreferences prefs = null;
    
    
	/**
	 * The first call creates the manager, and every later call returns that same object. The
	 * returned manager has no context until setApplicationContext is called on it.
	 */
	public static AppEngOptionMgr getInstance()
	{
		if(instance == null)
			instance = new AppEngOptionMgr();
		
		return instance;
	}
	
	private AppEngOptionMgr()
	{
		
	}
	
	public void setApplicationContext(Context context)
	{
		this.context = context;
	}

	/**
	 * Synchronized on the singleton, like isFakeRoamingSettingsEnabled. Without a context the
	 * preference read throws, the catch keeps false, and the log still prints that false.
	 */
	public synchronized boolean isFakeLteEnabled() {
		boolean isEnabled =false;
		try {
			SharedPreferences prefs = getInstance().context
					.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			// An unset "fakelte" entry reads as false, the same value returned after a failed
			// read.
			isEnabled = prefs.getBoolean("fakelte", false);

		} catch (Exception e) {
			e.printStackTrace();
		}

		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"----- isFakeLteEnabled() -----" + isEnabled);
		return isEnabled;
	}

	/**
	 * Without a context the call does nothing. The write uses commit, which is synchronous, so
	 * isFakeLteEnabled sees the new value as soon as this returns.
	 */
	public void setFakeLTE(boolean isEnabled) {

		if (context != null) {
			try {
				SharedPreferences prefs = context.getSharedPreferences(
						"SECRET", Context.MODE_PRIVATE);
				boolean isSet =	prefs.edit().putBoolean("fakelte", isEnabled).commit();

				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr","---- setFakeLTE : -------- set Value is---------- "+ isEnabled+ "Comment is "+isSet);
			} catch (Exception e) {
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
						"---- setMissCallAlertEnabled failed -----");
				e.printStackTrace();
			}
		}
	}

    
    /**
     * On API 23 and above the copy is not started here. Instead, the application activity is asked
     * for write-storage permission with request code 3; the activity must be a StartupActivity, or
     * the cast throws outside any catch. Older versions copy at once.
     */
    public void copyPttFilesToSDcard()
    {
    	
    	if(Build.VERSION.SDK_INT >= 23)
    	{
    		StartupActivity startupActivity = (StartupActivity)DroidApiManager.getInstance().getApplicationActivity();
        	startupActivity.checkForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 3);
    	}
    	else
    	{
    		copyPTTLogs();	
    	}
    	
    	
    }
    /**
     * Collects the names of plain files in the app's files directory, then starts
     * CopyPttFilesTask. True means only that the task was started, not that any file was copied.
     * False means external storage is not mounted or an exception escaped the steps below.
     */
    public boolean copyPTTLogs()
    {
    	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "-----copyPttFilesToSDcard()-------");
        try 
        {
        	if(isSdCardMounted())
            {
            	// The list is rebuilt on every run, so names collected by an earlier run are not
            	// copied again unless they are still present.
            	if(fileNames != null)
            		fileNames.clear();
            	
            	CopyPttFilesTask copyPttLogstoSd;
            	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "------checkFiles()------");
                try
                {
                	// listFiles returns null if the directory cannot be read. The loop then
                	// throws, the inner catch logs it, and the task still starts with the names
                	// gathered so far.
                	File[] files = new File(context.getFilesDir().getAbsolutePath()).listFiles();
                    
                    for (File file : files)
                    {
                         String path = file.getAbsolutePath();
                         
                         String name = path.substring(path.lastIndexOf("/") + 1);
                         
                         // Matching is by substring, not suffix: "call.amr" and "take.wav.bak" are
                         // both skipped, while "ptt.log" is kept. Directories are skipped by the
                         // isFile test.
                         if(name != null && !name.contains(".amr") && !name.contains(".wav") && file.isFile())
                         {
                        	 Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "-----checkFiles(): File NAME: "+ name + "------");
                        	 fileNames.add(name);
                        	
                         }                  
                    }
                }
                catch (Exception e)
                {
                	Logger.e("com.bravera.ttalk.util.AppEngOptionMgr", "Exception in checkFiles : "+e.getMessage());
                	
                	e.printStackTrace();
                }
            	// From API 11 the task runs on the thread pool instead of the default serial
            	// executor, so it does not wait behind other queued AsyncTasks. The null argument
            	// becomes the task's varargs.
            	if(Build.VERSION.SDK_INT >= 11)
            	{
            		copyPttLogstoSd = new CopyPttFilesTask(this, (byte) 0);
            		copyPttLogstoSd.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
            	}
            	else
            	{
            		copyPttLogstoSd = new CopyPttFilesTask(this, (byte) 0);
                    copyPttLogstoSd.execute();
            	}                    	
                
                return true;
            }
            else
            {
            	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "------copyPttFilesToSDcard(): SD card not available------");
            	return false;
            }
        } 
        catch (Exception e) 
        {
        	Logger.e("com.bravera.ttalk.util.AppEngOptionMgr", "------copyPttFilesToSDcard(): Error------", e);
        }
        return false;
    }
    
    /*
     * Copies the configuration files from SD Card to internal memory
     */
    public boolean copyCfgFilefromSDCARD()
    {
        // True only means CopyConfigFileTask was started on the default executor. The "success" or
        // "failed" result of copyConfigFiles is not passed back through this method.
        try{
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "-------copyCfgFilefromSDCARD()-----");
            if (isSdCardMounted())
            {
            	CopyConfigFileTask copyConfigFileTask = new CopyConfigFileTask(this, (byte) 0);
            	copyConfigFileTask.execute();                
                return true;
            }
            else
            {
            	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr","------copyCfgFilefromSDCARD(): SD card not available------");
            	return false;
            }
        }
        catch(Exception e)
        {
        	Logger.e("com.bravera.ttalk.util.AppEngOptionMgr", "------copyCfgFilefromSDCARD(): Error------",e);
        	return false;
        }            
    }
    
    /**
     * Applies the value to GlobalSettingsAgent first, then rewrites the first "ims-restriction"
     * element of the internal kn_up_custom_fenmezo.xml. If the file or element is missing, the
     * exception is only logged, so the in-memory setting changes but the file does not.
     */
    public void editCustomFile(int imsrestriction)
    {
    	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "-------editCustomFile():kn_up_custom_fenmezo-----"+"value from UI"+imsrestriction);

    	try
    	{
    		GlobalSettingsAgent.getSingletonObject().setImsRestriction(imsrestriction);
    		String path =context.getFilesDir().getAbsolutePath()+"/kn_up_custom_fenmezo.xml";
    		File file = new File(path);
    		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
    		// Entity references are kept as reference nodes rather than replaced by their text, so
    		// the transformer writes them back out as references.
    		documentBuilderFactory.setExpandEntityReferences(false);
    		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
    		Document document = documentBuilder.parse(file);
    		// item(0) is null when no such element exists, and this line then throws into the
    		// catch. The value is written as decimal text; for example, 2 becomes "2".
    		document.getElementsByTagName("ims-restriction").item(0).setTextContent(""+imsrestriction);
    		Transformer transformer = TransformerFactory.newInstance().newTransformer();
    		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    		DOMSource domSource = new DOMSource(document);
    		// Output goes to the same file that was parsed. Parsing has already finished at this
    		// point, so the whole file is replaced by the indented document.
    		StreamResult streamResult = new StreamResult(file);
    		transformer.transform(domSource, streamResult);
    	}
    	catch(Exception e)
    	{
    		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "-------editCustomFile():kn_up_custom_fenmezo-----",e);
    		e.printStackTrace();
    	}
    }
    
    /**
     * Only updates GlobalSettingsAgent. Unlike editCustomFile, nothing is written to
     * kn_up_custom_fenmezo.xml, so the value is not stored in any file here.
     */
    public void editAllowWifiActivation(int wifiActivation)
    {
    	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "-------editAllowWifiActivation():kn_up_custom_fenmezo-----"+"value from UI"+wifiActivation);

    	try
    	{
    		GlobalSettingsAgent.getSingletonObject().setAllowWifiActivation(wifiActivation);
    	}
    	catch(Exception e)
    	{
    		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "-------editAllowWifiActivation():kn_up_custom_fenmezo-----",e);
    		e.printStackTrace();
    	}
    }

    /**
     * Only the MEDIA_MOUNTED state counts. Storage mounted read-only, or in any other state,
     * returns false, and both copy entry points then return false.
     */
    private static boolean isSdCardMounted()
	{
		return (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED));
	}

	/**
	 * Together with getContext and runCopyConfigFiles, gives code holding the manager access to
	 * its private list, its context and its private copy routine.
	 */
	public static Vector getFileNames(AppEngOptionMgr mgr)
	{
		return mgr.fileNames;
	}

	public static Context getContext(AppEngOptionMgr mgr)
	{
		return mgr.context;
	}

	public static String runCopyConfigFiles(AppEngOptionMgr mgr)
	{
		// Runs copyConfigFiles synchronously on the caller's thread and returns its "success" or
		// "failed" string.
		return mgr.copyConfigFiles();
	}
	
	/**
	 * For each of five fixed names, replaces the internal file with the one in the "/PTT" folder
	 * of the SD storage path. Names absent from the card are skipped and keep their internal file.
	 * Returns "failed" if an old internal file survives deletion or an unexpected exception
	 * occurs, otherwise "success", even when a single copy hit an I/O error.
	 */
	private String copyConfigFiles()
    {
		
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "Entering copyConfigFilefromSDCARD()");
	        InputStream inputStream;
			try
			{
				// Each name starts with "/" because it is appended directly to both the
				// files-directory path and the "/PTT" path.
				String[] fileNames = {"/kn_up_custom.xml", "/kn_up_custom_fenmezo.xml", "/kn_up_config_7_4.xml", "/kn_kodiakincludedcacert.pem", "/fenmezoP2T.db" };
				
				for(int j = 0; j < fileNames.length; j++)
				{
					File file = new File(context.getFilesDir().getAbsolutePath()+ fileNames[j]);
					File sdFile = new File(APIAgent.getInstance().getSDcardStoragePath() + "/PTT" + fileNames[j]);
					// Example: with only kn_up_custom.xml on the card, the other four iterations
					// stop here, and the method returns "success" after one copy.
					if(!sdFile.isFile())
					{
						Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "File " + fileNames[j] + " is not on the SD card; keeping the internal one");
						continue;
					}
		            
		            if(file.isFile())
		            {
		            	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "File " +fileNames[j]+ " is already exist; deleting it");
		            	if(!file.delete())
		            	{
		            		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "Unable to delete file "+fileNames[j]);
		            	}
		            }
		            File newFile= new File(context.getFilesDir().getAbsolutePath() + fileNames[j]);
	            
	            
		            Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "newFile : "+ fileNames[j] + "--And exists?"+ newFile.exists());
		            // This is true only when the delete above failed. The method then returns
		            // "failed" without copying this file or any later one in the list.
		            if(newFile.exists())
		            {
		            	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "File Already exist in internal memory, so not writing "+ newFile.getName());
	                	return "failed";
	                
		            }
		            else
		            {
		            	Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "started writing file contents from external memory to internal "+ fileNames[j]);
				    	try
				    	{
				    		inputStream = new FileInputStream(sdFile);
				    		OutputStream outputStream = new FileOutputStream(newFile);
				    		byte[] bytes = new byte[1024];
				    		int length = 0;
			            
				    		// read returns -1 at end of stream, so the > 0 test ends the loop.
				    		// Each pass writes only the bytes just read; for example, a 2500-byte
				    		// file is written as 1024, 1024 and 452 bytes.
				    		while( (length = inputStream.read(bytes)) > 0)
				    		{
				    			outputStream.write(bytes, 0, length);
				    		}
				    		inputStream.close();
				    		outputStream.flush();
				    		outputStream.close();
				    	}
				    	catch (FileNotFoundException e)
				    	{
				    		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "FileNotFoundException =" + e.toString());
				    	}
				    	catch (IOException e)
				    	{
				    		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "IOException =" + e.toString());
				    	}
						
						
		            }
				}
		    	
			}
	        catch(Exception e)
	        {
	        	Logger.e("com.bravera.ttalk.util.AppEngOptionMgr", "--------copyConfigFilefromSDCARD()--------",e.toString());
	        	return "failed";
	        }
            
            return "success";
        
    }

	

	/**
	 * sourcename is opened with openFileInput, so it must be a bare name in the given context's
	 * private files directory, while targetname is a full path. An existing target is deleted
	 * first. After copying, the media scanner is notified through mgr's context, not the context
	 * passed in.
	 */
	public static void copyFile(AppEngOptionMgr mgr, Context context, String sourcename, String targetname)
	{
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "-------copyFile()-----");
		InputStream in = null;
		try
		{
			File targetFile = new File(targetname);
			if (targetFile.exists())
			{
				targetFile.delete();
			}
			File newFileName = new File(targetname);
			// Normally true because of the delete above. It is false only when the delete failed,
			// and then the copy is skipped with a log.
			if (!newFileName.exists())
			{
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "--- Writing ---" + sourcename);
				OutputStream out = null;
				try
				{
					in = context.openFileInput(sourcename);
					out = new FileOutputStream(targetFile);

				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0)
				{
					out.write(buf, 0, len);
				}
				out.flush();
				}
				finally
				{
					// Both streams are closed even if the copy throws. The exception then reaches
					// the outer catch, and no media-scan broadcast is sent.
					if (in != null) in.close();
					if (out != null) out.close();
				}
				// API 19 and later receive a scan request for just this file. Older versions
				// receive ACTION_MEDIA_MOUNTED with the file's Uri as data.
				if (Build.VERSION.SDK_INT >= 19)
				{
					Intent mediaScanIntent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFileName));
					mgr.context.sendBroadcast(mediaScanIntent1);
				}
				else
				{
					Intent mediaScanIntent1 = new Intent(Intent.ACTION_MEDIA_MOUNTED);
					mediaScanIntent1.setData(Uri.fromFile(newFileName));
					mgr.context.sendBroadcast(mediaScanIntent1);
				}
			}
			else
			{
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
						"------copyFile(): file " + newFileName.getName() + " already exist------");
			}

		}

		catch (Exception e)
		{
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr", "------copyFile()-----", e);
		}
	}



	/**
    ** Log levels: 1 verbose, 2 info, 3 debug, 4 warning, 5 error.
    **/
	public void logLevels(int type){

		// The level is stored under "log.level" before any flag changes, so it is kept even when
		// type is outside 1 to 5. Such a value changes no flag, sends no native event and leaves
		// CURRENT_LOG_LEVEL as it was.
		try
		{
			SharedPreferences prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			boolean isCommitSuccess = prefs.edit().putInt("log.level", type).commit();
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"------ logLevels(): Set type = "+type+"; Is shared pref commit success? "+isCommitSuccess+"--------");
		}
		catch(Exception e)
		{
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"------ logLevels()-----",e);
		}

		// Verbose (1) turns on all five GlobalSettingsAgent flags, while every other level turns
		// on only its own flag. For example, 4 leaves only IS_WARNINGS_ENABLED true, so even the
		// error flag is off. Each case sends event 30 with the matching EnumLogLevel value to the
		// native side and records the number in CURRENT_LOG_LEVEL.
		switch(type){
		case 1:
			Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
					"------ logLevels(): Log level = LOG_LEVEL_VERBOSE -------------");

			GlobalSettingsAgent.IS_VERBOSE_ENABLED = true;
			GlobalSettingsAgent.IS_INFO_ENABLED = true;
			GlobalSettingsAgent.IS_DEBUG_ENABLED = true;
			GlobalSettingsAgent.IS_WARNINGS_ENABLED = true;
			GlobalSettingsAgent.IS_ERROR_ENABLED = true;
			JNIBridge.receivedEvent(30, EnumLogLevel.LOG_LEVEL_VERBOSE.getInt());
			GlobalSettingsAgent.CURRENT_LOG_LEVEL = 1;
			break;
			
		case 2:
			Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
					"------ logLevels(): Log level = LOG_LEVEL_INFO -------------");

			GlobalSettingsAgent.IS_VERBOSE_ENABLED = false;
			GlobalSettingsAgent.IS_INFO_ENABLED = true;
			GlobalSettingsAgent.IS_DEBUG_ENABLED = false;
			GlobalSettingsAgent.IS_WARNINGS_ENABLED = false;
			GlobalSettingsAgent.IS_ERROR_ENABLED = false;
			JNIBridge.receivedEvent(30, EnumLogLevel.LOG_LEVEL_INFO.getInt());
			GlobalSettingsAgent.CURRENT_LOG_LEVEL = 2;
			break;
			
		case 3:
			Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
					"------ logLevels(): Log level = LOG_LEVEL_DEBUG -------------");

			GlobalSettingsAgent.IS_VERBOSE_ENABLED = false;
			GlobalSettingsAgent.IS_INFO_ENABLED = false;
			GlobalSettingsAgent.IS_DEBUG_ENABLED = true;
			GlobalSettingsAgent.IS_WARNINGS_ENABLED = false;
			GlobalSettingsAgent.IS_ERROR_ENABLED = false;
			JNIBridge.receivedEvent(30, EnumLogLevel.LOG_LEVEL_DEBUG.getInt());
			GlobalSettingsAgent.CURRENT_LOG_LEVEL = 3;
			break;
			
		case 4:
			Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
					"------ logLevels(): Log level = LOG_LEVEL_WARN -------------");

			GlobalSettingsAgent.IS_VERBOSE_ENABLED = false;
			GlobalSettingsAgent.IS_INFO_ENABLED = false;
			GlobalSettingsAgent.IS_DEBUG_ENABLED = false;
			GlobalSettingsAgent.IS_WARNINGS_ENABLED = true;
			GlobalSettingsAgent.IS_ERROR_ENABLED = false;
			JNIBridge.receivedEvent(30, EnumLogLevel.LOG_LEVEL_WARN.getInt());
			GlobalSettingsAgent.CURRENT_LOG_LEVEL = 4;
			break;
			
		case 5:
			Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
					"------ logLevels(): Log level = LOG_LEVEL_ERROR -------------");

			GlobalSettingsAgent.IS_VERBOSE_ENABLED = false;
			GlobalSettingsAgent.IS_INFO_ENABLED = false;
			GlobalSettingsAgent.IS_DEBUG_ENABLED = false;
			GlobalSettingsAgent.IS_WARNINGS_ENABLED = false;
			GlobalSettingsAgent.IS_ERROR_ENABLED = true;
			JNIBridge.receivedEvent(30, EnumLogLevel.LOG_LEVEL_ERROR.getInt());
			GlobalSettingsAgent.CURRENT_LOG_LEVEL = 5;
			System.out.println("Error Level Selected");
			break;
		}

	}
	
	/**
	 * Sets the console, log-file and logger flags together even if the stored write throws.
	 * Enabling sends native event 30 with the debug level, whatever "log.level" holds. Disabling
	 * sends event 31 with NO_LOGS.
	 */
	public void setLoggerEnabled(boolean isEnabled) {
		
		try
		{
			SharedPreferences prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			boolean isCommitSuccess = prefs.edit().putBoolean("logger.enable", isEnabled).commit();
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"------ setLoggerEnabled(): set isEnabled = "+isEnabled+"; Is shared pref commit success? "+isCommitSuccess+"--------");
		}
		catch(Exception e)
		{
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"------------ setLoggerEnabled(): Commit failed!-----");
			
		}
		GlobalSettingsAgent.IS_PRINT_LOG_TO_CONSOLE_ENABLED = isEnabled;
		GlobalSettingsAgent.IS_PRINT_LOG_TO_LOGFILE_ENABLED = isEnabled;
		GlobalSettingsAgent.IS_LOGGER_ENABLED = isEnabled;
		if(isEnabled == true){
			JNIBridge.receivedEvent(30, EnumLogLevel.LOG_LEVEL_DEBUG.getInt());
		}else
		{
			JNIBridge.receivedEvent(31, EnumLogLevel.NO_LOGS.getInt());
		}
	}
	
	public void setPrintLogToLogfileEnabled(boolean isEnabled)
	{
		// Changes only the in-memory flag and saves nothing. The next setLoggerEnabled call
		// overwrites it.
		GlobalSettingsAgent.IS_PRINT_LOG_TO_LOGFILE_ENABLED = isEnabled;
		
	}
	public void setPrintLogToConsoleEnabled(boolean isEnabled)
	{
		GlobalSettingsAgent.IS_PRINT_LOG_TO_CONSOLE_ENABLED = isEnabled;
	}
	
	/*
	 * This api is used to get the fakeRoaming settings preference
	 */
	public synchronized boolean isFakeRoamingSettingsEnabled(){
		boolean isEnabled =false;
		try
		{Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
				"------------- isFakeRoamingSettingsEnabled() -------------");
			// Without a context this line throws, and the catch leaves the result false, the same
			// as an unset "fake.roaming" entry.
			SharedPreferences prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			isEnabled = prefs.getBoolean("fake.roaming", false);
		
		}
		catch(Exception e)
		{
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"-----------FakeRoamingSettingsEnabled(): Error in reading shared preference",e);
		}
		return isEnabled;
	}
	/*
	 * Stores the roaming location preferences (mcc, mnc, lac, cell id) on a background thread.
	 */
	@SuppressWarnings("unused")
	public void setMccMnc(String mcc,String mnc,String lac,String cellId) {
		// Returns at once. SaveMccMncRunnable does the work on a new thread, so a read made right
		// after this call may still see the previous values.
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"----- setMccMnc() >> Setting roaming preferences -----");
		
		new Thread(new SaveMccMncRunnable(this, mcc, mnc, lac, cellId)).start();
	}

	/**
	 * Replaces kn_up_custom.xml under the storage path with a new pocdefaults document. It holds
	 * the SMS address, the cell address written into both ims-url and inet-url, and the Wi-Fi
	 * address as the text of server-url-wifi. The old file is deleted before writing, so a failure
	 * partway leaves it empty or partial.
	 */
	public void chageConfiguration(String sms,String wcdmaIpaddress,String wifiIpaddress) {
		Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
				"-------------chageConfiguration()-------------");
		
		String savePath = DroidApiManager.getInstance().getStoragePath();//path where the xml file is saved
		// getStoragePath is joined with no separator, so it must already end with one.
		// getSecretSettingsData builds the same path for configInfo.
		File file = new File(savePath +"kn_up_custom.xml");//name of the xml file  
		try {
			if(file.exists())
				file.delete();
			file.createNewFile();
		} catch (IOException e) {
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"-------------chageConfiguration(): Exception in create new File",e);
		}		   
		  FileOutputStream fileos = null;  
		   try {  
		    fileos  = new FileOutputStream(file);  
		   } catch (FileNotFoundException e) {
		    Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",e.toString());  
		   }  
		   XmlSerializer serializer = Xml.newSerializer();  
		   try {  
		

		    serializer.setOutput(fileos, "UTF-8");  
		    serializer.startDocument(null, null);  
		    serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);  

		    serializer.startTag(null, "pocdefaults");  
		    serializer.attribute(null, "id", "1");

		     serializer.startTag(null, "server-smsaddr");  
		     serializer.text(sms);  
		     serializer.endTag(null, "server-smsaddr");  
		     
		     serializer.startTag(null, "server-url-cell");
		     
		     serializer.startTag(null, "ims-url");  
		     serializer.text(wcdmaIpaddress);  
		     serializer.endTag(null, "ims-url"); 
		     
		     serializer.startTag(null, "inet-url");  
		     serializer.text(wcdmaIpaddress);  
		     serializer.endTag(null, "inet-url"); 
		     
		     serializer.endTag(null, "server-url-cell"); 
		     
		     
		     serializer.startTag(null, "server-url-wifi");
		     
		     serializer.text(wifiIpaddress);  
		     serializer.endTag(null,"server-url-wifi");
		     
		     
		     serializer.endTag(null, "pocdefaults");    
		    serializer.endDocument();  
		    serializer.flush();  
		    fileos.close(); 
		    Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"-------------chageConfiguration(): configfaration replaced---------------");
		   } catch (Exception e) {  
			   Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					   "-------------chageConfiguration(): Exception occured in wroting",e);
		   }  
	}
	
	
/**
 * Same replacement with the shorter layout, in which pocdefaults holds only server-smsaddr and a
 * single server-url element.
 */
public void chageConfiguration(String sms,String serverurl) {
		
		Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
				"-------------chageConfiguration()-------------");
		
		String savePath = DroidApiManager.getInstance().getStoragePath();//path where the xml file is saved
		File file = new File(savePath +"kn_up_custom.xml");//name of the xml file  
		try {
			if(file.exists())
				file.delete();
			file.createNewFile();
		} catch (IOException e) {
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"-------------chageConfiguration(): Exception in create new File",e);
		}		   
		  FileOutputStream fileos = null;  
		   try {  
		    fileos  = new FileOutputStream(file);  
		   } catch (FileNotFoundException e) {
		    Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",e.toString());  
		   }  
		   XmlSerializer serializer = Xml.newSerializer();  
		   try {  
		    serializer.setOutput(fileos, "UTF-8");  
		    serializer.startDocument(null, null);  
		    serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);  

		    serializer.startTag(null, "pocdefaults");  
		    serializer.attribute(null, "id", "1");
		    
		     serializer.startTag(null, "server-smsaddr");  
		     serializer.text(sms);  
		     serializer.endTag(null, "server-smsaddr"); 
		     
		     // Example: with sms "1234" and serverurl "u", the file holds pocdefaults id="1"
		     // containing server-smsaddr "1234" followed by server-url "u".
		     serializer.startTag(null, "server-url");  
		     serializer.text(serverurl);  
		     serializer.endTag(null, "server-url"); 
		     serializer.endTag(null,"pocdefaults"); 
		     
		     
		    serializer.endDocument();  
		    serializer.flush();  
		    fileos.close(); 
		    Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"-------------chageConfiguration(): configfaration replaced---------------");
		   } catch (Exception e) {  
			   Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					   "-------------chageConfiguration(): Exception occured in wroting",e);
		   }  
	}
	/**
	 * Starts publishing the logs of the given directory by mail on a background thread.
	 */
	public void sendMail(String logDir) {
		Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
				"-------------sendMail()-------------");
					// Any exception from creating or starting the thread is dropped without a log.
					// The mailing itself runs inside ManualLogPublishRunnable, so this method
					// cannot report whether mail was sent.
					try
					{
						new Thread(new ManualLogPublishRunnable(this, logDir)).start();
					}
					catch(Exception e)
					{
						
					}
			
		
		
	}
	
	
	/* This API is used to set the email id and password configuration for application*/
	public void saveMailConfig(String emailId,String passwd){
		
		try
		{
			Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
					"-------------saveMailConfig()-------------");
			
			// Both values must be non-null; if either is null, neither is changed. Each setter
			// commits on its own, so the address can be saved while the password commit fails.
			if(emailId != null && passwd != null){
				setEMAIL_ID(emailId.toString());
				setEMAIL_PASSWD(passwd.toString());
				
			}
		}
		catch(Exception e)
		{
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"Error!",e);
		}
}
	
	public String getEMAIL_ID() {
		Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
				"getEMAIL_ID()");
		// Null is returned when the context is missing and the read throws. With a context, an
		// unset entry falls back to the current EMAIL_ID.
		String email_Id = null;
		try{
			
			 prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
		
		//If no email_Id is found in preference than default EMAIL_ID is fetched.	
			email_Id = prefs.getString("com.bravera.ttalk.autolog.publisher.email.address", EMAIL_ID);
		
		}catch(Exception e){
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"getEMAIL_ID() >> Error while retrieving shared preference ",e);
		}
		return email_Id;
	}

	public void setEMAIL_ID(String eMAIL_ID) {
		try{
			// The static default changes before the commit. So even if the commit fails,
			// getEMAIL_ID in this process falls back to the new value.
			EMAIL_ID = eMAIL_ID;
			prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = prefs.edit();
		
		
           	prefsEditor.putString("com.bravera.ttalk.autolog.publisher.email.address", eMAIL_ID);
           	boolean isCommitSuccess = prefsEditor.commit();
           	if(isCommitSuccess){
           		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
           				"setEMAIL_ID() >> Email Id successfully added to Shared preference");
           	}else{
           		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
           				"setEMAIL_ID() >> Shared preference failed to add Email Id");
           	}
		}catch(Exception e){
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"setEMAIL_ID() >> Exception while setting email Id",e);
		}
	}

	public String getEMAIL_PASSWD() {
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"getEMAIL_PASSWD()");
		// Null when reading fails, otherwise the stored password or the current EMAIL_PASSWD when
		// none is stored.
		String email_PSSWD = null;
		try{
			 prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			//Fetches EMAIL_PASSWD from the shared preference which is set using 'setEMAIL_PASSWD' API 
			 
			 email_PSSWD = prefs.getString("com.bravera.ttalk.autolog.publisher.email.password", EMAIL_PASSWD);
		}catch(Exception e){
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"getEMAIL_PASSWD() >> Exception while retrieving shared preference", e);
		}
		
		
		return email_PSSWD;
	}

	public void setEMAIL_PASSWD(String eMAIL_PASSWD) {
		try{
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"setEMAIL_PASSWD()");
			// Like setEMAIL_ID, this updates the static fallback before the commit, so a failed
			// commit still changes what getEMAIL_PASSWD returns in this process.
			EMAIL_PASSWD = eMAIL_PASSWD;
			prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = prefs.edit();
           	prefsEditor.putString("com.bravera.ttalk.autolog.publisher.email.password", eMAIL_PASSWD);
           	boolean isCommitSuccess =  prefsEditor.commit();
           	if(isCommitSuccess){
           		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
           				"setEMAIL_PASSWD() >> Email password successfully added to Shared preference");
           	}else{
           		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
           				"setEMAIL_PASSWD() >> Shared preference failed to add Email password");
           	}
		}catch(Exception e){
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"setEMAIL_PASSWD() >> Exception while setting email id preference",e);
		}
	}
	
	
	/** The SMTP server ("host" or "port") that log mails go through, kept beside the address and password; defaultValue when not set. */
	public String getSMTP_SERVER(String key, String defaultValue) {
		try {
			// The key is the publisher prefix plus "smtp." plus key, so getSMTP_SERVER("host", d)
			// reads the entry that setSMTP_SERVER stores for host. It returns d when that entry is
			// absent or the context is missing.
			return getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE).getString("com.bravera.ttalk.autolog.publisher.smtp." + key, defaultValue);
		} catch (Exception e) {
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr", "getSMTP_SERVER() >> Error while retrieving shared preference ", e);
			return defaultValue;
		}
	}

	/** Keeps the SMTP server that log mails go through; a null host or port is left as it is. */
	public void setSMTP_SERVER(String host, String port) {
		try {
			SharedPreferences.Editor prefsEditor = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE).edit();
			// One commit covers both writes. For example, setSMTP_SERVER(null, "587") changes only
			// the port entry.
			if (host != null) prefsEditor.putString("com.bravera.ttalk.autolog.publisher.smtp.host", host);
			if (port != null) prefsEditor.putString("com.bravera.ttalk.autolog.publisher.smtp.port", port);
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr", "setSMTP_SERVER() >> Is commit success? " + prefsEditor.commit());
		} catch (Exception e) {
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr", "setSMTP_SERVER() >> Exception while setting SMTP server", e);
		}
	}

	/**
	* Returns the auto log publisher state stored in the 'SECRET' shared preference,
	* 0 when it is not set or cannot be read.
	*/
	public int getAutoLogPublishState(){
		int state = 0;
		
		try{
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"getAutoLogPublishState()");
			if(getInstance().context == null){
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
						"getAutoLogPublishState() >> Context is null");
			}
			// The state is kept as a string and parsed here: "1" gives 1, while a non-numeric
			// value throws and the method returns 0. A null context is logged above and then
			// throws here, which also gives 0.
			String autoLogPublishState = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE).getString("autoLogPublish", "0");
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"getAutoLogPublishState() >> autoLogPublishState = "+autoLogPublishState);
			state = Integer.parseInt(autoLogPublishState);
		}catch(Exception e){
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"getAutoLogPublishState() >> Exception while retrieving auto log shared pref",e);
			e.printStackTrace();
		}
		
		
		return state;
	}
	
	/**
	* API used to set the AutoLogPublisherState in shared preference.
	* Stores as a string value either "0" or "1".
	*/
	public void setAutoLogPublisherState(String state){
		
		try{
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"setAutoLogPublisherState()");
		prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
		SharedPreferences.Editor secretEditor = prefs.edit();
		// Any string is accepted. Only values that parseInt can read are useful, because both
		// getAutoLogPublishState and getSecretSettingsData parse this entry.
		secretEditor.putString("autoLogPublish", state);
		if(secretEditor.commit()){
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"setAutoLogPublisherState() >> Auto log publisher state successfully added to Shared preference");
		}else{
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"setAutoLogPublisherState() >> Shared preference failed to add Auto log publisher state");
		}
		}catch(Exception e){
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"setAutoLogPublisherState() >> Exception in settings auto log publish pref",e);
		}
	}
	
	/**
	 * API called to set the default values for 'SECRET' shared preference.
	 * Default values:<br>
	 * FakeRoaming mode >> False<br>
	 * IsLogger Enabled >> stored value, True if not set<br>
	 * Email ID >> EMAIL_ID<br>
	 * Password >> EMAIL_PASSWD<br>
	 * Log Level >> debug (3)<br>
	 * AutoLogPublisher state >> current state<br>
	 * mcc, mnc, lac, cell id >> empty<br>
	 * CSTD tool and audio debug >> False<br>
	 * Audio mode, source and stream >> device defaults
	 * 
	 * 
	 * @return true, if shared preference pushed data successfully<br>false, 
	 * if commit failed or there is an exception.
	 */
	public boolean setDefaultSecretValues(){
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"setDefaultSecretValues()");
		boolean isCommitSuccess = false;
		// Without a context nothing is written and false is returned.
		if(getInstance().context != null){
			try{
				SharedPreferences prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
				SharedPreferences.Editor secretEditor = prefs.edit();
				// Resets fake roaming, the log level (3), the location fields, CSTD, audio debug
				// and the audio values in a single commit. It carries over "logger.enable" and the
				// auto-publish state, and writes the current static email defaults. Cross-carrier,
				// home network and device type entries are left untouched.
				secretEditor.putBoolean("fake.roaming", false);
				boolean isLoggerEnabled =prefs.getBoolean("logger.enable", true);
				secretEditor.putBoolean("logger.enable", isLoggerEnabled);
				secretEditor.putString("com.bravera.ttalk.autolog.publisher.email.address", EMAIL_ID);
				secretEditor.putString("com.bravera.ttalk.autolog.publisher.email.password", EMAIL_PASSWD);
				secretEditor.putInt("log.level", 3);
				// Read through getAutoLogPublishState before the commit, so the stored state is
				// rewritten unchanged, or as "0" if it was missing or unreadable.
				secretEditor.putString("autoLogPublish", String.valueOf(getAutoLogPublishState()));

				secretEditor.putString("mcc", "");
				secretEditor.putString("mnc", "");
				secretEditor.putString("lac", "");
				secretEditor.putString("cell_id", "");
				
				secretEditor.putBoolean("cstd.tool.preference", false);
				
				secretEditor.putBoolean("audio.debug", false);
				
				
				// The key "audio.mode " ends with a space. Every read and write of the audio mode
				// in this class uses that exact spelling, so any new caller must too.
				secretEditor.putInt("audio.mode ", DeviceSpecificConfiguration.getDefaultAudioMode());
				secretEditor.putInt("audio.source", DeviceSpecificConfiguration.getDefaultAudioSource());
				secretEditor.putInt("audio.stream", DeviceSpecificConfiguration.getDefaultAudioStream());
				
				
				
				isCommitSuccess = secretEditor.commit();
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
						"setDefaultSecretValues() >> Is commit success? "+isCommitSuccess);
			}catch(Exception e){
				Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
						"setDefaultSecretValues() >> Exception while setting default secret values");
			}
		}else{
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					"setDefaultSecretValues() >> AppEngOptionMgr is NULL");
			isCommitSuccess =false;
		}
		
		return isCommitSuccess;
	}
	
	/**
	 * API called to get the JSON data of shared preference.
	 * <br>This method contains information about Secret Menu pref data which can be used by UI.
	 * <br><br>JSON Keys:<br>
	 * fakemenu >> boolean parameter, true to enable FakeRoaming settings, else false<br>
	 * loggerenable >> boolean parameter, true to enable logger, else false<br>
	 * logLevel >> int parameter, 3 if not set<br>
	 * emailId >> Stored Email Id used for auto log publish<br>
	 * psswrd >> Stored email password used for auto log publish<br>
	 * autolog >> value 0 or 1, used to start auto log publisher when set to 1<br>
	 * cstdtool >> boolean parameter, true, when CSTD tool menu is enabled
	 * 
	 * @return JSONArray, contains a JSON object in the array <br>
	 * 
	 * @see JSONObject
	 * @see JSONArray
	 */
	public JSONArray getSecretSettingsData(){
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"------------- getSecretSettingsData() -----------");
		// The object is added to the array only after every put succeeds. Any exception, such as a
		// non-numeric autoLogPublish value, therefore returns an empty array instead of partial
		// data.
		JSONArray jsonArray =new JSONArray();
		
		JSONObject jsonObject = new JSONObject();
		
		try{
			SharedPreferences prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			jsonObject.put("fakemenu", prefs.getBoolean("fake.roaming", false));
			jsonObject.put("loggerenable", prefs.getBoolean("logger.enable", true));
			jsonObject.put("cstdtool", prefs.getBoolean("cstd.tool.preference", false));
			
			jsonObject.put("emailId", prefs.getString("com.bravera.ttalk.autolog.publisher.email.address", EMAIL_ID));
			jsonObject.put("psswrd", prefs.getString("com.bravera.ttalk.autolog.publisher.email.password", EMAIL_PASSWD));
			// The fallback reads the same key again, so it matters only when the entry is missing.
			// In that case getAutoLogPublishState returns 0 and autolog is 0.
			String autolog = prefs.getString("autoLogPublish", String.valueOf(getAutoLogPublishState()));
			jsonObject.put("autolog", Integer.parseInt(autolog));
			jsonObject.put("logLevel", prefs.getInt("log.level", 3));
			jsonObject.put("mcc", prefs.getString("mcc", ""));
			jsonObject.put("mnc", prefs.getString("mnc", ""));
			jsonObject.put("lac", prefs.getString("lac", ""));
			jsonObject.put("cellid", prefs.getString("cell_id", ""));
            
			// The cross-carrier and home-network entries have no default in
			// setDefaultSecretValues, so they read false or empty until written elsewhere.
			jsonObject.put("fakeCrossCarrierSettings", prefs.getBoolean("fake.crosscarrier", false));
			jsonObject.put("homemcc", prefs.getString("home.mcc", ""));
			jsonObject.put("homemnc", prefs.getString("home.mnc", ""));
			jsonObject.put("homesid", prefs.getString("home.sid", ""));
			jsonObject.put("homenid", prefs.getString("home.nid", ""));
			jsonObject.put("deviceType", prefs.getString("device_Type", ""));
			//get cfg file path
			jsonObject.put("configInfo", DroidApiManager.getInstance().getStoragePath()+"kn_up_custom.xml");
			
			jsonObject.put("audioDebug",prefs.getBoolean("audio.debug", false));
			jsonObject.put("audioMode", prefs.getInt("audio.mode ", DeviceSpecificConfiguration.getDefaultAudioMode()) );
			jsonObject.put("audioSource", prefs.getInt("audio.source", DeviceSpecificConfiguration.getDefaultAudioSource()) );
			jsonObject.put("audioStream", prefs.getInt("audio.stream", DeviceSpecificConfiguration.getDefaultAudioStream()) );
			
			jsonArray.put(jsonObject);
		}catch(Exception e){
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"------------- getSecretSettingsData(): Exception while fetching secret data",e);
		}
		return jsonArray;
	}

	
	public void setRoamingEnabled(boolean isEnabled) {
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"------------ setRaomingEnabled() --------");
		
		
		// Returns at once; SetRoamingEnabledRunnable does the work on a new thread with the given
		// flag.
		new Thread(new SetRoamingEnabledRunnable(this, isEnabled)).start();
	}
	
	public void setCstdToolSupportPreference(boolean isEnabled){
		try{
			if(getInstance().context == null){
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
						"----- setCstdToolSupportPreference() >> Warning! Context is Null -----");
			}else{
				// The Bluetooth runnable starts only after a successful commit, with the same
				// flag. A failed commit is logged and starts nothing.
				boolean isCommitSuccess = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE).edit().putBoolean("cstd.tool.preference", isEnabled).commit();
				if(isCommitSuccess){
					Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
							"----- setCstdToolSupportPreference() >> CSTD pref successfully added. Value = "+isEnabled+"-----");
					
					new Thread(new BluetoothEventRunnable(this, isEnabled)).start();
					
				}else{
					Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
							"----- setCstdToolSupportPreference() >> CSTD pref commit failed!-----");
				}
			}
		}catch(Exception e){
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					e.getMessage()+"");
			e.printStackTrace();
		}
	}	
	
	public boolean isCSTDToolSupportEnabled(){
		boolean isEnabled = false;
		try{
			// A missing context is logged here and false is returned, without the exception path
			// the other readers rely on.
			if(getInstance().context == null){
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
						"----- isCSTDToolSupportEnabled() >> Warning! Context is Null -----");
			}else{
				isEnabled = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE).getBoolean("cstd.tool.preference", false);
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
						"----- isCSTDToolSupportEnabled() >> Is Enabled = "+isEnabled+" -----");
				
			}
		}catch(Exception e){
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
					e.getMessage()+"");
			e.printStackTrace();
		}
		
		
		return isEnabled;
	}
	
	public void setAudioModePref(int mode){
		// Without a context the call does nothing. The commit result is ignored, so a failed write
		// is not reported.
		if(context != null){
			try{
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"---- setAudioModePref -------- "+mode);
				SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);

				 prefs.edit().putInt("audio.mode ", mode).commit();
			}catch(Exception e){
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"---- setAudioModePref failed -----");
				e.printStackTrace();
			}
		}
		
	}
	
	public int getAudioModePref(){
		// Uses the field directly. With no context the exception is caught and 0 is returned; with
		// a context but no stored value, the device default is returned.
		int audioMode = 0;
		try{
			SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			audioMode = prefs.getInt("audio.mode ", DeviceSpecificConfiguration.getDefaultAudioMode()) ;
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
			" --------- getAudioModePref ??? ---------  "+audioMode);
		}catch(Exception e){
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"------------- getAudioModePref(): Exception while retrieving shared preference",e);
		}
		
		return audioMode;
		
	}

	public void setAudioSourcePref(int source){
		if(context != null){
			try{
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"---- setAudioSourcePref -------- "+source);
				SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);

				prefs.edit().putInt("audio.source", source).commit();
			}catch(Exception e){
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"---- setAudioSourcePref failed -----");
				e.printStackTrace();
			}
		}
	}

	public int getAudioSourcePref(){
		// Same rule as getAudioModePref: 0 on a missing context, the device default source when
		// nothing is stored.
		int audioSource = 0;
		
		try{
			SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			audioSource = prefs.getInt("audio.source", DeviceSpecificConfiguration.getDefaultAudioSource());
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
			"---- getAudioSourcePref -------- "+audioSource);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return audioSource;
	}
	
	public void setAudioStreamPref(int stream){
		if(context != null){
			try{
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"---- setAudioStreamPref -------- "+stream);
				SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);

				prefs.edit().putInt("audio.stream", stream).commit();
			}catch(Exception e){
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"---- setAudioStreamPref failed -----");
				e.printStackTrace();
			}
		}
		
	}
	
	public int getAudioStreamPref(){
		// 0 on a missing context, otherwise the stored stream or the device default stream.
		int audioStream = 0;
		
		try{
			SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			audioStream = prefs.getInt("audio.stream", DeviceSpecificConfiguration.getDefaultAudioStream()) ;
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
			"---- getAudioStreamPref -------- "+audioStream);
		}catch(Exception e){
			Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
			"---- getAudioStreamPref failed -----");
			e.printStackTrace();
		}
		
		return audioStream;
	}
	
	/**
	 * Turning debugging off also calls reSetAudioParams, which returns mode, source and stream to
	 * device defaults. Turning it on keeps whatever values are stored.
	 */
	public void setIsAudioDebugging(boolean isAudioDebugEnable){
		if(context != null){
			try{
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"---- setIsAudioDebugging -------- "+isAudioDebugEnable);
				SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);

				prefs.edit().putBoolean("audio.debug", isAudioDebugEnable).commit();
				if(isAudioDebugEnable == false){
					reSetAudioParams();
				}
			}catch(Exception e){
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"---- setIsAudioDebugging failed -----");
				e.printStackTrace();
			}
		}
	}
	
	public boolean isAudioDebuggingEnabled(){
		boolean isEnabled = false;
		
		try{
			SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			isEnabled = prefs.getBoolean("audio.debug", false);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"isAudioDebuggingEnabled() >> Is audio debug mode active? "+isEnabled);
		return isEnabled;
	}
	
	/**
	 * One commit replaces all three audio entries with device defaults. Without a context nothing
	 * happens.
	 */
	public void reSetAudioParams(){
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"------------- reSetAudioParams() -----------");
		
		if(context != null){
			try{
				SharedPreferences prefs = context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
				SharedPreferences.Editor prfsEditor = prefs.edit();
				prfsEditor.putInt("audio.mode ", DeviceSpecificConfiguration.getDefaultAudioMode() );
				prfsEditor.putInt("audio.source", DeviceSpecificConfiguration.getDefaultAudioSource() );
				prfsEditor.putInt("audio.stream", DeviceSpecificConfiguration.getDefaultAudioStream() );
				boolean isCommitSuccess = prfsEditor.commit();
				Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
						"------------- reSetAudioParams() : Reset Done ?-----------"+isCommitSuccess);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public void setCrossCarrierSetttingsEnabled(boolean isEnabled){
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr","------------ setCrossCarrierSettingsEnabled() --------");
		// Returns at once; SetCrossCarrierEnabledRunnable does the work on a new thread.
		new Thread(new SetCrossCarrierEnabledRunnable(this, isEnabled)).start();
	}	
	
	
	public void setCrossCarrierInfo(String isCallOnHomeServer,String mcc,String mnc, String sid, String nid){
		Logger.d("com.bravera.ttalk.util.AppEngOptionMgr",
				"----- setCrossCarrierInfo() >> Setting cross carrier info preferences -----");
		
		// The five strings go unchanged to SetCrossCarrierInfoRunnable, which runs on a new
		// thread, so the call returns before they are handled.
		new Thread(new SetCrossCarrierInfoRunnable(this, isCallOnHomeServer, mcc, mnc, sid, nid)).start();
	}
	
	
	/*
	 * This api is used to get the cross carrier settings preference
	 */
	public boolean isFakeCrossCarrierSettingsEnabled(){
		boolean isEnabled =false;
		try
		{Logger.v("com.bravera.ttalk.util.AppEngOptionMgr",
				"------------- isCrossCarrierSettingsEnabled() -------------");
			// Reads "fake.crosscarrier", the entry getSecretSettingsData reports as
			// fakeCrossCarrierSettings. Unlike isFakeRoamingSettingsEnabled, this method is not
			// synchronized; without a context it returns false.
			SharedPreferences prefs = getInstance().context.getSharedPreferences("SECRET", Context.MODE_PRIVATE);
			isEnabled = prefs.getBoolean("fake.crosscarrier", false);
		
		}
		catch(Exception e)
		{
			Logger.e("com.bravera.ttalk.util.AppEngOptionMgr",
					"-----------FakeRoamingSettingsEnabled(): Error in reading shared preference",e);
		}
		return isEnabled;
	}
}
