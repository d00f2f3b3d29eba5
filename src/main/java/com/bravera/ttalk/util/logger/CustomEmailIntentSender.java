/*
 * Collects crash data and mails it as a zip once ACRA hands over a report. send() returns at once
 * when the auto-publish state is 0. Otherwise it runs a CustomEmailSenderTask on a new thread and
 * waits for it, then builds a key=value body from the report fields. Next it makes sure the
 * PTT_LOGS folder exists and calls createZip(), which zips the plain files that checkFiles() lists
 * under the name from buildZipName(). Finally sendEmail() mails that zip to the configured address
 * through Mail and deletes it. writeADBLogs() dumps logcat into adb.txt in the same files
 * directory.
 */
package com.bravera.ttalk.util.logger;

import android.content.Context;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import org.acra.ACRA;
import org.acra.ACRAConstants;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;

import unnamed.CustomEmailSenderTask;

public class CustomEmailIntentSender implements ReportSender {


	/**
	 * Set only by the constructor; every file path below comes from it, except the folder check in
	 * send(), which uses the context ACRA passes in.
	 */
	private Context mContext = null;
	private Thread mADBThread;

	/** Dumps the current logcat output into adb.txt in the app's files directory. */
	public static void writeADBLogs(CustomEmailIntentSender sender)
	{
		Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- writeADBLogs() >> Start -----");
		try {
			// The false append flag truncates adb.txt, so each dump replaces the previous one
			// instead of growing it.
			File file = new File(sender.mContext.getFilesDir().getAbsolutePath() + "/adb.txt");
			BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
			Process process = null;
			BufferedReader reader = null;
			try {
				// The -d flag makes logcat print its current buffer and exit, so the read loop
				// ends at end of stream instead of waiting for new entries.
				process = Runtime.getRuntime().exec("logcat -d");
				reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					// Each line gets the time it was copied, not the time it was logged, and no
					// separator is added between the two.
					writer.write(new Date().toString() + line);
					writer.newLine();
				}
			} finally {
				// Cleanup runs even when reading fails: the reader closes, the process is
				// destroyed and the writer is closed so buffered lines reach the file; an
				// IOException from writer.close() falls to the outer catch.
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ignored) {
					}
				}
				if (process != null)
					process.destroy();
				writer.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- writeADBLogs() >> Error! in writting ADB logs to private file -----" + e.getMessage());
		}
	}
	
	public CustomEmailIntentSender(Context ctx)
	{
		mContext = ctx;
	}

	@Override
	public void send(Context context, CrashReportData report) {
		// Only 0 disables publishing; any other value goes on to mail the report.
		if(GlobalSettingsAgent.getSingletonObject().getAutoLogPublishState() == 0)
		{
			Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- send() >> Auto crash log publisher disabled; Aborting!-----");
			return;
		}
		Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- send() >> Starting crash Emailling process -----");
		try
        {
    		String reportAsStr = null;
    		String fileName = null;
    		String subject = null;
    		
			// A Thread can be started only once, so each send() uses a fresh one.
			mADBThread = new Thread(new CustomEmailSenderTask(this));
			mADBThread.start();
            try {
				// Wait for the log dump to finish so the zip below holds the complete file.
				mADBThread.join();
			} catch (Exception e) {
				e.printStackTrace();
			}// to ensure abd file creation is completed
            
            Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- buildBody() >> start -----");
            StringBuilder builder = new StringBuilder();
            // An empty customReportContent falls back to ACRA's default mail fields, so the body
            // is never empty for lack of configured fields.
            ReportField[] fields = ACRA.getConfig().customReportContent();
            if (fields.length == 0) {
                fields = ACRAConstants.DEFAULT_MAIL_REPORT_FIELDS;
            }
            for (ReportField field : fields) {
                builder.append(field.toString()).append("=");
                // StringBuilder appends a missing value as the text null, so a field with no data
                // still gives a line such as FIELD=null.
                builder.append(report.get(field));
                builder.append("\n");
            }
            Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- buildBody() >> exit -----");
    		reportAsStr = builder.toString();
    		// PTT_LOGS has to match the folder used in createZip, the delete in sendEmail and the
    		// fixed attachment path in Mail.
    		File dir = new File(context.getFilesDir().getAbsolutePath() + "/", "PTT_LOGS");
    		
    		// A failed mkdirs() with isDirectory() true means another caller made the folder
    		// meanwhile; the inner branch then logs it as existing. Only when the folder is still
    		// absent does send() return without zipping or mailing.
    		if (dir.exists())
    			Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- send() >> COMPRESSED_FILE_FOLDER is already exist----");
    		else if (!dir.mkdirs() && !dir.isDirectory()) { // directory is not created
    			if (!dir.exists()) {
    				Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- send() >> COMPRESSED_FILE_FOLDER does not exist----");
    				return;// directory does not exist and one has tried to create one, failed.
    			}

    			Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- send() >> COMPRESSED_FILE_FOLDER is already exist----");
    				// directory is found to already exist

    		} else
    			// directory is not found to exist and created.
    			Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- send() >> COMPRESSED_FILE_FOLDER has been created-----");
    		
    		
    		// The return value is the bare zip name, not a path; sendEmail() and Mail rebuild the
    		// PTT_LOGS path from it.
    		fileName = createZip();
    		Date date = new Date();
    		String datetime = DateFormat.getDateTimeInstance().format(date);
            // The subject reads Crash Logs/MSIDN:<number>/IMEI:<imei>/<date time>/, with the date
            // in the device's default locale format.
            subject = "Crash Logs/MSIDN:" + GlobalSettingsAgent.getSingletonObject().getSelfMobileNumber() +"/IMEI:" + DroidApiManager.getInstance().getIMEI() + "/" + datetime + "/";
            // The SMTP exchange runs on this thread, so send() returns only after mailing and
            // deleting finish.
            sendEmail(subject, reportAsStr, fileName);
    		Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- send() >> exit -----");
        }
        catch(Exception err)
        {
            // Any exception from body building, zipping or mailing stops here, so send() never
            // throws back into ACRA.
            err.printStackTrace();
            Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- send() >> Could not send email" + err.getMessage());
        }

	}

	
	/**
	 * Synchronized on this, like createZip, so zipping and mailing on one sender never overlap.
	 */
	public synchronized void sendEmail(String subject, String body, String fileName) {
		
		try {
			Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() -----");
			String emailID = GlobalSettingsAgent.getSingletonObject().getEMAIL_ID();
			String passwd = GlobalSettingsAgent.getSingletonObject().getEMAIL_PASSWD();
			
			// The early returns below skip the delete step at the end, so the zip stays in
			// PTT_LOGS when credentials or a file name are missing.
			if(emailID == null || emailID.equals(""))
			{
				Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> Sender's email Id is null; Aborting! -----");
				return;
			}
			
			if(passwd == null || passwd.equals(""))
			{
				Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> Sender's password is null; Aborting! -----");
				return;
			}
			
			
			
			if(fileName == null || fileName.equals(""))
			{
				Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> Attachement is not available; Aborting! -----");
				return;
			}
			
			// These defaults matter because Mail.send() returns false without sending when the
			// subject or body is empty.
			if(subject == null || subject.equals(""))
			{
				subject = "Crash Logs";
			}
			
			if(body == null || body.equals(""))
			{
				body = "No Message Body";
			}
		
			
	    try {
	    	Mail m = new Mail(emailID, passwd);

			// The message goes to the same account it is sent from.
			String[] toArr = {emailID};
	    	m.setTo(toArr); 
	    	m.setFrom(emailID); 
	    	m.setSubject(subject); 
	    	m.setBody(body);
	    		 
	    	// A false result means Mail found a required field empty; SMTP errors throw instead
	    	// and are caught below, so deletion still runs either way.
	    	boolean noErrors = m.send(fileName); 
	    	if (noErrors) {
	    	 	Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> Email sent successfully ------");
	    	} else {
	    	 	Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> Email not sent -----");
	    	}
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> Error! " + e.getMessage());
	    }
	    
			// This path must match the one createZip wrote the zip to.
			try {
				// The zip is deleted whether or not the mail went out.
				File file = new File(mContext.getFilesDir().getAbsolutePath() + "/PTT_LOGS/",
							fileName);
				if (file.exists()) {
					if (file.delete())
						Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> " + fileName + " deleted -----");
					else
						Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> " + fileName + " could not delete!----");
				} else {
					Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> " + fileName + " does not exist -----");
				}
			} catch (Exception e) {
				Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> Error! --" + e.getMessage());
				e.printStackTrace();
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		    Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- sendEmail() >> Error! Could not send email " + e.getMessage());
		}
	}

	
	/**
	 * Lists the names of the plain files in the app's files directory,
	 * skipping .amr, .zip and .wav files.
	 */
	private  Vector checkFiles() {
		Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- checkFiles() >> Start -----");
		Vector temp = new Vector();
		try
    	{

			File dir = new File(mContext.getFilesDir().getAbsolutePath());
			// If listFiles() returns null, the loop throws, the catch logs it and the empty Vector
			// is returned.
			File files[] = dir.listFiles();
			String absolutePath = null;
			String filename = null;
			for (File f : files) {
				absolutePath = f.getAbsolutePath();
				filename = absolutePath.substring(absolutePath.lastIndexOf("/") + 1);
				// contains() rather than endsWith() means a name such as report.zip.txt is skipped
				// as well.
				if(filename != null && !filename.contains(".amr")// for AMR file
						&& !filename.contains(".zip")// for compressed file
						&& !filename.contains(".wav")// for recorded AMR file corresponding to real-time location sharing
						) {
					
					// Directories, PTT_LOGS among them, pass the name test but are left out here.
					if (f.isFile()) {
						Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- checkFiles() >> " + "File NAME = " + filename);
						temp.add(filename);	
					}
					
				}
			}
			
			Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- checkFiles() >> End-----");
    	}
    	catch(Exception err)
    	{
    		err.printStackTrace();
    		Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- checkFiles() >> Error! " + err.getMessage());
    	}

		return temp;
	}
	
	
    
	private synchronized String createZip()
	{
		Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- createZip() -----");
		Vector vec = checkFiles() ;

		// The name is fixed before zipping so the value returned is the one the zip was written
		// under.
		String crashLogTime  = buildZipName();
		try
		{
			if(vec != null)
			{
				int noOfFiles = vec.size();
				String[] files = new String[noOfFiles];
				for(int i=0; i< noOfFiles; i++)
				{
					// CustomZipMaker uses these full paths as the entry names inside the archive.
					files[i] = mContext.getFilesDir().getAbsolutePath() + "/" +(String)vec.elementAt(i);
					Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- createZip() >> File listed("+i+")"+(String)vec.elementAt(i)+"------" +files[i]);
				}
				// CustomZipMaker zips in its constructor and logs its own IOExceptions, so the
				// name is still returned when no zip was written; sendEmail() then logs that the
				// file does not exist.
				new CustomZipMaker(files, mContext.getFilesDir().getAbsolutePath() + "/PTT_LOGS/" +crashLogTime);
			}
			else
			{
				Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- createZip() >> list of files Vector is null; Aborting! -----");
				return null;
			}
	
		}
		catch (Exception err)
		{
			Logger.d("com.bravera.ttalk.util.CustomEmailIntentSender", "----- createZip() >> Error! " + err.getMessage());
		}
		
		
		vec.clear();
		return crashLogTime;
	}
	
	
	/**
	 * The name is the mobile number, or the IMEI when none is set, then CL, a 14-digit
	 * yyyyMMddHHmmss stamp and .zip.
	 */
	private static String buildZipName() {
	    // build a zip file name
        String strName = GlobalSettingsAgent.getSingletonObject().getSelfMobileNumber();
        
        // fall back to the IMEI when no mobile number is set
        if (strName == null ||
        		strName.equals(""))
        	strName = DroidApiManager.getInstance().getIMEI();
        
        Date date = new Date();
        try {
        	// Locale.US keeps the stamp in ASCII digits whatever the device locale is.
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
				strName += "CL" + sdf.format(date) + ".zip";
		} catch (NullPointerException npe) {
				// If formatting fails, fourteen x characters take the stamp's place, so the name
				// keeps the same length.
				strName += "CLxxxxxxxxxxxxxx.zip";
		} catch (IllegalArgumentException iae) {
				strName += "CLxxxxxxxxxxxxxx.zip";
		}
        
		return strName;
	    
	}
}
