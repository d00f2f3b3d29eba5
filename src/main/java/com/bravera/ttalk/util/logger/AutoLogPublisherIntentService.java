/*
 * Zips the app's private files into the PTT_LOGS folder and either uploads the archive through the
 * on-demand logging handler or sends it by email, chosen by the intent's action string.
 * onHandleIntent makes sure the folder exists and then picks a route. While the on-demand timer is
 * active, manual publishes are dropped and any other action is zipped for upload. An "OD" action
 * is zipped for upload without the timer. Any other action is zipped and mailed. createZip gathers
 * names from getLogFileNames and names the archive with getCompressedFileName.
 */
package com.bravera.ttalk.util.logger;

import android.app.IntentService;
import android.content.Intent;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import unnamed.MailLogTask;

public class AutoLogPublisherIntentService extends IntentService
{
	public static final String ONDEMAND_LOG_FILE_PRIFIX           = "APP";

	public AutoLogPublisherIntentService()
	{
		super("AutoLogPublisherIntentService");
		Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- AutoLogPublisherIntentService() >> : initialize -----");
	}
	
	@Override
	protected void onHandleIntent(Intent intent)
	{
		try
		{
			String backUpAction = intent.getAction();
			Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- onHandleIntent() >> action= " + backUpAction + "-----");

			if(backUpAction == null)
			{
				Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","------ onHandleIntent() >> Action is null-----");
			}

			else
			{
				String logNameString = "";
				String message_body = null;
				// The same folder path with a trailing slash; it is passed to the upload call,
				// while the File below is used to create and check the folder.
				String COMPRESSED_FILE_FOLDER = this.getFilesDir().getAbsolutePath()
						+ "/PTT_LOGS/";
				File compressedFileFolder = new File(this.getFilesDir().getAbsolutePath() + "/", "PTT_LOGS");
				if(compressedFileFolder.exists())
				{
					Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER is already exist----");
				}
				else
				{
					// mkdirs returning false is only an error when no directory exists afterward,
					// which covers the folder having been created meanwhile; only then does the
					// handler return without zipping.
					if (!compressedFileFolder.mkdirs() && !compressedFileFolder.isDirectory())
					{
						if(compressedFileFolder.exists())
						{
							Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER is already exist----");
						}
						else
						{
							Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER does not exist----");
							return;
						}
					}
					else
					{
						Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER has been created-----");
					}
				}
				
				if(OnDemandLoggingHandler.isTimerActive())
				{
					Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","------ onHandleIntent() >> On demand timer is Active -----");
					// The action is matched case-insensitively, and the OD and manual_log_publish
					// checks further down are too.
					if(backUpAction.equalsIgnoreCase("manual_log_publish"))
					{
						Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","------ onHandleIntent() >> On demand timer is Active so ignoring MANUAL_LOG_PUBLISH-----");
						return;
					}
					else
					{
						String fileName = createZip("OD");
						// Upload happens only when the name has the APP prefix, which
						// getCompressedFileName gives for the "OD" prefix; the default
						// PTT_LOGS.zip name does not match.
						if (fileName.contains(ONDEMAND_LOG_FILE_PRIFIX))
							OnDemandLoggingHandler.uploadCompressedFile(COMPRESSED_FILE_FOLDER, fileName);
					}
				}
				else if(backUpAction.equalsIgnoreCase("OD"))
				{
					Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","------ onHandleIntent() >> Action =  ON_DEMAND_LOGGING -----");
					String fileName = createZip("OD");
					if(fileName.contains(ONDEMAND_LOG_FILE_PRIFIX))
						OnDemandLoggingHandler.uploadCompressedFile(COMPRESSED_FILE_FOLDER, fileName);
				}
				else
				{
					Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService",
							"------ onHandleIntent() >> Emailling compressed logs -----");
					// Any action other than "OD" gets the AL prefix in the archive name.
					String fileName = createZip(backUpAction);
					// An unrecognized action leaves logNameString empty and message_body null, so
					// the mail is still sent with a subject that starts with "/MSIDN:".
					if(backUpAction.equalsIgnoreCase("cde_log_rollover"))
					{
						logNameString = "CDELogRollover";
					}
					else if(backUpAction.equalsIgnoreCase("ui_log_rollover"))
					{
						logNameString = "UILogRollover";
					}
					else if(backUpAction.equalsIgnoreCase("manual_log_publish"))
					{
						message_body = intent.getStringExtra("log_publish.massege_body");
						logNameString = "Manual Log Publish";
					}
					Date currDate = new Date();
					String currDateTimeStamp = DateFormat.getDateTimeInstance().format(currDate);

					// The subject has the form label/MSIDN:number/IMEI:imei/timestamp/, with the
					// timestamp in the default locale's date-time format.
					sendEmail(logNameString + "/MSIDN:"+ GlobalSettingsAgent.getSingletonObject().getSelfMobileNumber()+ "/IMEI:"+ DroidApiManager.getInstance().getIMEI() + "/" +
							currDateTimeStamp +"/", message_body,fileName);
				}
				Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- onHandleIntent() >> exit -----");
			}
		}
		catch(Exception ex)
		{
			Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService",ex);
		}
	}

	/** Sends the compressed log file by e-mail on a background thread */
	public synchronized void sendEmail(String subjectString, String body,String zipLog)
	{
		try
		{
			Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- sendEmail() -----");

			// Mailing runs on its own thread so the handler does not wait for it; only errors
			// raised while creating or starting the thread reach the catch below.
			Thread sendMailTask = new Thread(new MailLogTask(this,subjectString,body,zipLog));
			sendMailTask.start();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService",
					"----- sendEmail() >> Error! Could not send email " + ex.getMessage());
		}
	}

	private Vector getLogFileNames()
	{
		Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- checkFiles() >> Start -----");
		Vector fileNamesVector = new Vector();
		try
		{
			// Only top-level entries of the files directory are listed. If listFiles returns null,
			// the loop throws, the catch logs it, and an empty vector is returned.
			File[] files = new File(this.getFilesDir().getAbsolutePath()).listFiles();
			for (File file : files)
			{
				String fileNameWithPath = file.getAbsolutePath();
				String fileName =  fileNameWithPath.substring(fileNameWithPath.lastIndexOf("/") + 1);
				// The name test uses contains, so any name holding .amr, .zip or .wav anywhere is
				// skipped; isFile excludes directories such as PTT_LOGS itself.
				if((fileName != null) && !fileName.contains(".amr") && !fileName.contains(".zip") && !fileName.contains(".wav") && file.isFile())
				{
					Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- checkFiles() >> File NAME = " + fileName);
					fileNamesVector.add(fileName);
				}
			}
			Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- checkFiles() >> End-----");
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService",
					"----- checkFiles() >> Error! " + ex.getMessage());
		}
		return fileNamesVector;
	}
	
	private synchronized String createZip(String backUpAction)
	{
		Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- createZip() -----");
		Vector logFilesVector = getLogFileNames();
		String compressedFileName = getCompressedFileName(backUpAction);

		try
		{
			if(logFilesVector == null)
			{
				Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- createZip() >> list of files Vector is null; Aborting! -----");
				return null;
			}

			// The empty branch keeps a non-empty name; a null or empty name is replaced with the
			// default.
			if((compressedFileName != null) && !compressedFileName.equals(""))
			{
			}
			else
			{
				compressedFileName = "PTT_LOGS.zip";
			}
			String[] files = new String[logFilesVector.size()];

			for(int i = 0; i < files.length; i++)
			{
				files[i] = this.getFilesDir().getAbsolutePath() + "/" + (String) logFilesVector.elementAt(i);
				Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- createZip() >> File listed("+i+")" + (String) logFilesVector.elementAt(i) +"------"+ files[i]);
			}
			// Archive creation is done by the constructor alone, and the object is not kept.
			new CustomZipMaker(files,this.getFilesDir().getAbsolutePath() + "/PTT_LOGS/" +compressedFileName);
		}

		catch(Exception ex)
		{
			Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- createZip() >> Error! " + ex.getMessage());
		}

		// The name is returned even when zipping threw an exception, so callers cannot tell from
		// it whether the archive was written.
		logFilesVector.clear();
		return compressedFileName;
	}

	/**
	 * Builds prefix_id_yyyyMMdd_HHmmss.zip, where prefix is APP for "OD" and AL otherwise, and id
	 * is the own mobile number or, when that is null or empty, the IMEI; Locale.US keeps the
	 * digits ASCII.
	 */
	private static String getCompressedFileName(String aPrefix)
	{
		String compressedFileName = "PTT_LOGS.zip";
		try
		{
			if((aPrefix != null) && (aPrefix.equals("") == false))
			{
				if(aPrefix.equals("OD")) //For Onddemand
				{
					compressedFileName = ONDEMAND_LOG_FILE_PRIFIX;
				}
				else
				{
					compressedFileName = "AL"; //For Manual and Auto
				}
			}
			else
			{
				compressedFileName = "AL"; //For Auto
			}
			
			String msisdn = GlobalSettingsAgent.getSingletonObject().getSelfMobileNumber();
			if(msisdn == null || msisdn.equals("") == true)
			{
				msisdn = DroidApiManager.getInstance().getIMEI();
			}
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
			SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
			compressedFileName += "_" + msisdn + "_" + dateFormat.format(date) + "_" + timeFormat.format(date) + ".zip";
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			Logger.d("com.bravera.ttalk.AutoLogPublisherIntentService","----- getCompressedFileName() >> Error! " + ex.getMessage());
		}

		// If an exception occurs partway through, the name keeps whatever was built so far, such
		// as a bare prefix without .zip; only a null or empty name falls back to the default here.
		if((compressedFileName == null) || (compressedFileName.equals("") == true))
		{
			compressedFileName = "PTT_LOGS.zip";
		}

		return compressedFileName;
	}
}
