package com.bravera.ttalk.util.logger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_UploadLogDetails;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.receivers.TimerExpiryReceiver;
import com.bravera.ttalk.util.Logger;

import java.io.File;

import unnamed.LogUploadTask;

/**
 * Static state for the on-demand logging timer and for uploading compressed log files one at a
 * time.
 */
public class OnDemandLoggingHandler {
	private static final String CLASS_TAG = "com.bravera.ttalk.util.logger.OnDemandLoggingHandler";
	private static boolean mIsOnDemandLoggingTimerActive = false;
	/**
	 * Upload gate: cleared just before a native upload call and set again only in
	 * onLogUploadCompletedCb, so at most one upload is in flight.
	 */
	private static boolean mIsUploadLogsAllowed = true;
	
	public static boolean isTimerActive() {
		return mIsOnDemandLoggingTimerActive;
	}
	
	private static void setTimerActive(boolean isTimerActive){
		Logger.d(CLASS_TAG, "----- setIsTimerActive() >>  mIsTimerActive = " + mIsOnDemandLoggingTimerActive + "; isTimerActive = " + isTimerActive);
		mIsOnDemandLoggingTimerActive = isTimerActive;
	}
	
	private static void setUploadLogsAllowed(boolean isUploadLogsAllowed) {
		Logger.d(CLASS_TAG, "----- setIsUploadLogsAllowed() >> Is log upload allowed = " + isUploadLogsAllowed + "-----");
		mIsUploadLogsAllowed = isUploadLogsAllowed;
	}
	 
	/**
	 * Starts the on-demand logging timer.
	 * If the duration is longer than 0, an alarm is scheduled that fires once the duration has elapsed.
	 * If the duration is 0, log compression is started immediately.
	 * 
	 * @param onDemandLoggingTimerDuration timer duration in milliseconds
	 */
	public static synchronized void startLoggingTimer(long onDemandLoggingTimerDuration) {
		Context context = DroidApiManager.getInstance().getApplicationContext();
		if (context == null) {
            Logger.d(CLASS_TAG, "----- startLoggingTimer() >> context os NULL; Aborting!-----");
			return;
		}
		
		Logger.d(CLASS_TAG, "----- startLoggingTimer() >> On-demand logging timer duration = " + onDemandLoggingTimerDuration + " -----");
		
		/* setup the ON DEMAND logging timer */
		if (onDemandLoggingTimerDuration > 0) {
			// A second positive-duration request is dropped while running; only cancleTimer or
			// stopLoggingTimer clear the flag.
			if (isTimerActive()) {
				Logger.d(CLASS_TAG,
						"----- startLoggingTimer() >> On-demand logging timer is already running; Aborting!-----");
				return;
			} else {
				setTimerActive(true);
	
				Intent intent = new Intent(context.getApplicationContext(), TimerExpiryReceiver.class);
				intent.setAction("action.timer.expired");
				intent.putExtra("extra.timer.expired", "data.ondemand");
				// cancleTimer rebuilds this intent with request code 0 to cancel the alarm, so
				// changes to action, extra or flag must be made there too.
				int flag = PendingIntent.FLAG_CANCEL_CURRENT;
				PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, flag);
				AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				// Elapsed time keeps counting during sleep; e.g. 600000 ms requested at 1000000
				// fires at 1600000.
				long timeOddTime = SystemClock.elapsedRealtime() + onDemandLoggingTimerDuration;
				
				alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeOddTime, sender);
			}
		} else if (onDemandLoggingTimerDuration == 0) {
			compressLogFiles();
		}
	}
	
	public static void cancleTimer() {
		Context context = DroidApiManager.getInstance().getApplicationContext();
		if (context == null) {
			Logger.d(CLASS_TAG, "----- cancleTimer() >> context os NULL; Aborting!-----");
			return;
		}

		Logger.d(CLASS_TAG, "----- cancleTimer() >> Cancelling currently running on-demand logging timer -----");

		// Cleared even when no alarm was set, so a later start is not refused.
		setTimerActive(false);

		Intent intent = new Intent(context.getApplicationContext(), TimerExpiryReceiver.class);
		intent.setAction("action.timer.expired");
		intent.putExtra("extra.timer.expired", "data.ondemand");

		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		// Get the AlarmManager service
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		am.cancel(sender);
	}

	/**
	 * Marks the timer as inactive and starts compressing the log files.
	 */
	public static void stopLoggingTimer() {
		Logger.d(CLASS_TAG, "----- stopLoggingTimer() -----");
		setTimerActive(false);
		compressLogFiles();
	}

	/**
	 * Invokes KN_UploadCompressedLog which will initiate CDE to upload the compressed file to the server. <br>
	 * Note: The file is kept locally until the upload-complete callback is received, which deletes it.
	 * 
	 * @param filePath : File path of the file to be uploaded
	 * @param fileName : Name of the file to be uploaded
	 */
	public static synchronized void uploadCompressedFile(String filePath, String fileName) {
		Logger.d(CLASS_TAG, "----- uploadCompressedFile() -----");

		if (filePath == null) {
			Logger.d(CLASS_TAG, "----- uploadCompressedFile() >> PATH is null; Aborting!-----");
			return;
		}

		if (fileName == null) {
			Logger.d(CLASS_TAG, "----- uploadCompressedFile() >> FILE NAME is null; Aborting!-----");
			return;
		}

		// A file rejected here stays on disk; it is uploaded later only if the completion scan
		// finds it.
		if (!mIsUploadLogsAllowed) {
			Logger.d(CLASS_TAG,
					"----- uploadCompressedFile() >> Upload-complete-callback not received from CDE; Aborting!-----");
			return;
		} 

		// Closed before the native call; on a failed call the completion callback below reopens
		// it.
		setUploadLogsAllowed(false);

		SWIGTYPE_p__KN_ERROR m_KNErr = CdeApi.new_KN_ERROR();
		KN_UploadLogDetails UploadLogDetails = new KN_UploadLogDetails();
		UploadLogDetails.setFileName(fileName);
		UploadLogDetails.setPFilePath(filePath);
		CdeApi.KN_UploadCompressedLog(UploadLogDetails, m_KNErr);

		// A failed call is handled as a failed upload: the file is deleted and the next pending
		// file is tried.
		if (KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(m_KNErr)) != KN_ERROR.KN_SUCCESS) {
			/* Deleting the file if the CDE call has failed */
			Logger.d(CLASS_TAG, "----- uploadCompressedFile() >> KN_ERROR != success; So Deleting the compressed file -----");
			onLogUploadCompletedCb(filePath, fileName, false);
		}
	}

	/**
	 * Only starts AutoLogPublisherIntentService with action "OD"; returns before any compression
	 * is done.
	 */
	private static void compressLogFiles() {
		Logger.d(CLASS_TAG, "----- compressLogFiles() -----");

		Context mContext = DroidApiManager.getInstance().getApplicationContext();

		if (mContext == null) {
			Logger.d(CLASS_TAG, "----- compressLogFiles() >> mContext is NULL; Aborting!-----");
			return;
		}

		Intent logPublisherIntent = new Intent(mContext, AutoLogPublisherIntentService.class);
		logPublisherIntent.setAction("OD");
		mContext.startService(logPublisherIntent);
	}

	/**
	 * Deletes the compressed file once the upload has finished, whether it succeeded or not.
	 * After deleting the file, it checks if any other compressed files are pending.
	 * If yes, starts a new thread to upload the next one.
	 * 
	 * @param filePath : File path of the compressed file
	 * @param fileName : File name of the compressed file
	 * @param uploadStatus : Whether the upload succeeded
	 */
	public static void onLogUploadCompletedCb(String filePath, String fileName, boolean uploadStatus) {
		if (!uploadStatus) {
			Logger.d(CLASS_TAG, "----- onLogUploadCompletedCb() >> CDE failed to upload compressed logs; FileName = " + fileName +  "-----");
		}

		// Delete errors are logged and swallowed so the gate is still reopened and the next file
		// queued.
		try {
			if (filePath == null) {
				Logger.d(CLASS_TAG, "----- deleteFile() >> File path is NULL; Aborting!-----");
			} else if (fileName == null) {
				Logger.d(CLASS_TAG, "----- deleteFile() >> File name is NULL; Aborting!-----");
			} else {
				File file = new File(filePath, fileName);
				if (file.exists()) {
					boolean deleted = file.delete();

					if (deleted) {
						Logger.d(CLASS_TAG, "----- deleteFile() >> " + filePath + fileName
								+ " deleted -----");
					} else {
						Logger.d(CLASS_TAG, "----- deleteFile() >> Unable to delete "
								+ filePath + fileName + " -----");
					}
				} else {
					Logger.d(CLASS_TAG, "----- deleteFile() >> " + filePath + fileName
							+ " does not exist -----");
				}
			}
		}

		catch (Exception e) {
			e.printStackTrace();
			Logger.d(CLASS_TAG, "----- deleteFile() >> Error! " + e.getMessage());
		}

		// Scanned after the delete so the file just handled is not picked again when deletion
		// succeeded.
		String anotherFile = getOneOfPendingCompressedFile(filePath);
		// Reopened whatever the upload result was, before the next upload thread starts.
		setUploadLogsAllowed(true);

		/* Check if anotherFile is not empty; Then again try to upload the logs */
		if (anotherFile == null) {
			Logger.d(CLASS_TAG, "----- onLogUploadCompletedCb() >> anotherFile is NULL!");
		} else if (anotherFile.equals("")) {
			Logger.d(CLASS_TAG, "----- onLogUploadCompletedCb() >> anotherFile is EMPTY!");
		} else {
			// The next upload runs off the calling thread.
			new Thread(new LogUploadTask(filePath, anotherFile)).start();
		}
	}

	/**
	 * Returns the first matching file name in listFiles order, which is unspecified, or null when
	 * none matches or the path cannot be listed.
	 */
	private static String getOneOfPendingCompressedFile(String compressedLogPath) {
		Logger.d(CLASS_TAG, "----- getOneOfPendingCompressedFile() -----");

		File folder = new File(compressedLogPath);
		String FileName = null;
		
		File[] children = folder.listFiles();

		// null if the path is not a readable directory
		if (children != null) {
			int length = children.length;
			File file = null;

			Logger.d(CLASS_TAG, "----- getOneOfPendingCompressedFile() >> File count = "
					+ length);
			for (int i = 0; i < length; i++) {
				file = children[i];

				String logAbsPath = file.getAbsolutePath();
				// Keeps only the part after the last '/'.
				FileName = logAbsPath.substring(logAbsPath.lastIndexOf("/") + 1);
				Logger.d(CLASS_TAG, "----- getOneOfPendingCompressedFile() >> File NAME = "
						+ FileName);

				// Substring checks: "APP_1.zip" matches, "log.zip" and a directory named "APP.zip"
				// do not.
				if ((FileName.contains("APP")) && (FileName.contains(".zip")) && file.isFile()) {
					return FileName;
				}
			}

			Logger.d(CLASS_TAG,
					"----- getOneOfPendingCompressedFile() >> No pending compressed files are available!-----");
		} else {
			Logger.d(CLASS_TAG,
					"----- getOneOfPendingCompressedFile() >> children is NULL-----");
		}
		
		return null;
	}
}
