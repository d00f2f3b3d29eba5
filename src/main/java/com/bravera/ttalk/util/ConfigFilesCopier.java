/*
 * Seeds the engine's storage directory with configuration and sound files bundled as assets. Then,
 * when the app's external files directory holds a ptt_config folder, it moves each file from that
 * folder into the storage directory, replacing the copy taken from assets. copyConfigFiles drives
 * the whole sequence, and the assets are copied first so that the custom files win. An asset is
 * written when its target is missing, or when the stored version number differs from the current
 * one; otherwise the existing file is kept. copyAssetFile and copyCustomFile catch and log their
 * own exceptions, so one missing asset or unreadable file does not stop the files after it.
 */
package com.bravera.ttalk.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.fenmezo.platform.DroidApiManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the configuration and sound files from the assets directory to the
 * application's storage path, and moves custom files from the ptt_config
 * folder in the app's own folder on external storage there.
 * 
 * This class is a singleton and will have a copyConfigfiles Method.
 */
public class ConfigFilesCopier {
	private static final String CLASS_TAG = "com.bravera.ttalk.util.ConfigFilesCopier";
	/**
	 * Singleton instance.
	 */
	private static ConfigFilesCopier instance = null;

	/**
	 * ConfigFilesCopier class Private constructor.
	 */
	private ConfigFilesCopier() {
	}

	/**
	 * Get the ConfigFilesCopier Instance.
	 * 
	 * @return ConfigFilesCopier instance.
	 */
	public static ConfigFilesCopier getSingletonObject() {
		if (instance == null) {
			instance = new ConfigFilesCopier();
		}
		return instance;

	}

	/**
	 * copies configuration files from assets directory to the storage path.
	 * 
	 * @param ktkShellCon
	 *            context of the application whose assets are copied.
	 * @return always false.
	 **/
	public boolean copyConfigFiles(Context ktkShellCon) {
		boolean ctFlgRst = false;
		// File names are appended straight to this path, so it must end with a separator. The
		// sound targets add an extra "/", which java.io.File collapses.
		String strDstDirPath = DroidApiManager.getInstance()
				.getStoragePath();
		try {
			File fDstDir = new File(strDstDirPath);

			// If mkdirs fails, each copy below fails on its own and is logged, rather than the
			// whole method aborting.
			if (!fDstDir.exists()) {
				fDstDir.mkdirs();
			}

			Logger.d(CLASS_TAG, "--------copyConfigFiles(): "
					+ strDstDirPath + "---------");

			// Config files
			copyAssetFile(ktkShellCon, "kopc.cfg", strDstDirPath + "kopc.cfg");
			copyAssetFile(ktkShellCon, "kn_up_custom.xml", strDstDirPath
					+ "kn_up_custom.xml");
			copyAssetFile(ktkShellCon, "kn_up_custom_fenmezo.xml",
					strDstDirPath + "kn_up_custom_fenmezo.xml");
			copyAssetFile(ktkShellCon, "kn_kodiakincludedcacert.pem",
					strDstDirPath + "kn_kodiakincludedcacert.pem");

			// Sound files
			copyAssetFile(ktkShellCon, "FloorAcquired0.amr", strDstDirPath
					+ "/FloorAcquired0.amr");
			copyAssetFile(ktkShellCon, "FloorAcquired1.amr", strDstDirPath
					+ "/FloorAcquired1.amr");
			copyAssetFile(ktkShellCon, "FloorAcquired2.amr", strDstDirPath
					+ "/FloorAcquired2.amr");
			copyAssetFile(ktkShellCon, "FloorAcquired3.amr", strDstDirPath
					+ "/FloorAcquired3.amr");
			copyAssetFile(ktkShellCon, "FloorAcquired4.amr", strDstDirPath
					+ "/FloorAcquired4.amr");
			copyAssetFile(ktkShellCon, "FloorAcquired5.amr", strDstDirPath
					+ "/FloorAcquired5.amr");
			copyAssetFile(ktkShellCon, "FloorAcquired6.amr", strDstDirPath
					+ "/FloorAcquired6.amr");
			copyAssetFile(ktkShellCon, "FloorAcquired7.amr", strDstDirPath
					+ "/FloorAcquired7.amr");

			copyAssetFile(ktkShellCon, "FloorBusy0.amr", strDstDirPath
					+ "/FloorBusy0.amr");
			copyAssetFile(ktkShellCon, "FloorBusy1.amr", strDstDirPath
					+ "/FloorBusy1.amr");
			copyAssetFile(ktkShellCon, "FloorBusy2.amr", strDstDirPath
					+ "/FloorBusy2.amr");
			copyAssetFile(ktkShellCon, "FloorBusy3.amr", strDstDirPath
					+ "/FloorBusy3.amr");
			copyAssetFile(ktkShellCon, "FloorBusy4.amr", strDstDirPath
					+ "/FloorBusy4.amr");
			copyAssetFile(ktkShellCon, "FloorBusy5.amr", strDstDirPath
					+ "/FloorBusy5.amr");
			copyAssetFile(ktkShellCon, "FloorBusy6.amr", strDstDirPath
					+ "/FloorBusy6.amr");
			copyAssetFile(ktkShellCon, "FloorBusy7.amr", strDstDirPath
					+ "/FloorBusy7.amr");

			copyAssetFile(ktkShellCon, "FloorFree0.amr", strDstDirPath
					+ "/FloorFree0.amr");
			copyAssetFile(ktkShellCon, "FloorFree1.amr", strDstDirPath
					+ "/FloorFree1.amr");
			copyAssetFile(ktkShellCon, "FloorFree2.amr", strDstDirPath
					+ "/FloorFree2.amr");
			copyAssetFile(ktkShellCon, "FloorFree3.amr", strDstDirPath
					+ "/FloorFree3.amr");
			copyAssetFile(ktkShellCon, "FloorFree4.amr", strDstDirPath
					+ "/FloorFree4.amr");
			copyAssetFile(ktkShellCon, "FloorFree5.amr", strDstDirPath
					+ "/FloorFree5.amr");
			copyAssetFile(ktkShellCon, "FloorFree6.amr", strDstDirPath
					+ "/FloorFree6.amr");
			copyAssetFile(ktkShellCon, "FloorFree7.amr", strDstDirPath
					+ "/FloorFree7.amr");

			copyAssetFile(ktkShellCon, "IncomingCall0.amr", strDstDirPath
					+ "/IncomingCall0.amr");
			copyAssetFile(ktkShellCon, "IncomingCall1.amr", strDstDirPath
					+ "/IncomingCall1.amr");
			copyAssetFile(ktkShellCon, "IncomingCall2.amr", strDstDirPath
					+ "/IncomingCall2.amr");
			copyAssetFile(ktkShellCon, "IncomingCall3.amr", strDstDirPath
					+ "/IncomingCall3.amr");
			copyAssetFile(ktkShellCon, "IncomingCall4.amr", strDstDirPath
					+ "/IncomingCall4.amr");
			copyAssetFile(ktkShellCon, "IncomingCall5.amr", strDstDirPath
					+ "/IncomingCall5.amr");
			copyAssetFile(ktkShellCon, "IncomingCall6.amr", strDstDirPath
					+ "/IncomingCall6.amr");
			copyAssetFile(ktkShellCon, "IncomingCall7.amr", strDstDirPath
					+ "/IncomingCall7.amr");

			copyAssetFile(ktkShellCon, "floorbusy.wav", strDstDirPath
					+ "/floorbusy.wav");

			copyAssetFile(ktkShellCon, "CallSuspend.wav", strDstDirPath
					+ "/CallSuspend.wav");

			// The custom folder is handled after all the asset copies, so its files overwrite the
			// copies just written.
			if(isSdConfigPresent(ktkShellCon)) {
				Logger.e(CLASS_TAG, "--------isConfigDirExists()....");
				copySdConfigFolder(ktkShellCon, strDstDirPath);
			}

		} catch (Exception exp) {
			Logger.e(CLASS_TAG, "--------copyConfigFiles(): Error! ", exp);
		}

		return ctFlgRst;
	}

	/**
	 * Writes the asset when the target is missing. When the stored and current version numbers
	 * differ, it deletes the target and writes the asset again, so after an upgrade or downgrade
	 * the file is replaced, including one that came from ptt_config. With equal versions an
	 * existing file is left as it is.
	 */
	private static void copyAssetFile(Context ktkShellCon, String strSrcFName,
			String strDstFName) {

		try {
			File fDstFName = new File(strDstFName);

			if (!fDstFName.exists()) {
				Logger.d(CLASS_TAG,
						"-----------copyFile(): File = " + strSrcFName
						+ " does not exist; creating------");
				// The asset stream is handed to copyStream, whose try-with-resources closes it.
				copyStream(ktkShellCon.getAssets().open(strSrcFName), fDstFName);
			} else if (DroidApiManager.getInstance()
					.getStoredVersionNumber() != DroidApiManager.getInstance()
					.getVersionNumber()) {
				// the app version changed: replace the file with the asset
				if (fDstFName.exists()) {
					fDstFName.delete();
				}
				File file = new File(strDstFName);
				if (!file.exists()) {
					Logger.d(CLASS_TAG,
							"-----------copyFile(): Upgrade/Downgrade Version  Detected------");
					copyStream(ktkShellCon.getAssets().open(strSrcFName), file);
				}

			} else {
				Logger.d(CLASS_TAG, "-----------copyFile(): File = "
						+ strSrcFName + " already exist------");
			}
		} catch (Exception exp) {
			Logger.e(CLASS_TAG, "-----------copyFile(): Error! ", exp);
		}

	}


	/**
	 * Each file is first copied to name.tmp beside its target, and replaces the target only when
	 * the tmp exists and has the same length as the source. Only after a successful rename is the
	 * source deleted. Example: a 2048-byte kopc.cfg becomes kopc.cfg.tmp; if that is also 2048
	 * bytes, the old kopc.cfg is deleted, the tmp is renamed and the SD copy is removed. A shorter
	 * tmp is deleted and the old target is kept.
	 */
	private static void copySdConfigFolder(Context ktkShellCon, String privatePath){
		String sdPath = ktkShellCon.getExternalFilesDir(null) + "/ptt_config";
		try{
			File ssDirectory = new File(sdPath);

			if(ssDirectory.exists()){
				Logger.d(CLASS_TAG, "dir exist copy to assets and delete the directory...");
				Logger.d(CLASS_TAG, "sdPath"+sdPath +" private path " + privatePath);
				String[] fileNames = ssDirectory.list(); //For directory
				for (int i = 0; i < fileNames.length; i++) {
					Log.d(CLASS_TAG, "delete file " + fileNames[i]);
					String pFile  = privatePath + fileNames[i];
					String sFile  = sdPath + "/" +fileNames[i];
					File pFileName = new File(pFile);
					File pTmpFile = new File(pFile + ".tmp");
					// A leftover tmp must go first because copyCustomFile skips any destination
					// that already exists.
					pTmpFile.delete();
					copyCustomFile(sFile, pTmpFile.getPath());
					File sdFileName = new File(sFile);
					if (pTmpFile.exists() && pTmpFile.length() == sdFileName.length()) {
						if(pFileName.exists()){
							pFileName.delete();

						}
						if (pTmpFile.renameTo(pFileName)) {
							sdFileName.delete();
						}
					} else {
						pTmpFile.delete();
					}
				}
				// delete removes the folder only when it is empty, that is when every file was
				// moved. Otherwise the folder stays, and isSdConfigPresent makes the next run try
				// again.
				ssDirectory.delete();
			}

		}catch(Exception e){
			Logger.d(CLASS_TAG, "copy folder fails...");
		}
		Logger.d(CLASS_TAG, "copy folder Success...");

	}

	/**
	 * Copies only when the destination does not exist. Failures are logged, not thrown, so the
	 * caller finds out through the tmp file's existence and length.
	 */
	private static void copyCustomFile(String strSrcFName, String strDstFName) {

		try {
			File fSrcFName = new File(strSrcFName);
			File fDstFName = new File(strDstFName);

			if (!fDstFName.exists()) {
				Logger.d(CLASS_TAG,
						"-----------copyCustomFile(): File = " + fDstFName
						+ " doesnt exist------");

				copyStream(new FileInputStream(fSrcFName), fDstFName);
			} else {
				Logger.d(CLASS_TAG, "-----------copyCustomFile(): File = "
						+ fDstFName + " already exist------");
			}
		} catch (Exception exp) {
			Logger.e(CLASS_TAG, "-----------copyCustomFile(): Error! ", exp);
		}

	}

	/** Copies the stream into the file, closing both even when the copy fails. */
	private static void copyStream(InputStream fiSrcFName, File fDstFName) throws IOException {
		// try-with-resources closes the output stream and then the input stream, even when a read
		// or write throws.
		try (InputStream in = fiSrcFName; OutputStream foDstFName = new FileOutputStream(fDstFName)) {
			byte[] fByte = new byte[1024];
			int ctRead = 0;

			while ((ctRead = in.read(fByte)) > 0) {
				foDstFName.write(fByte, 0, ctRead);
			}

			foDstFName.flush();
		}
	}

	/**
	 * True only when external storage is mounted and ptt_config exists under the app's external
	 * files directory, the same path copySdConfigFolder builds.
	 */
	private static boolean isSdConfigPresent(Context ktkShellCon){
		boolean isPreset = false;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
		String sdConfigPath = ktkShellCon.getExternalFilesDir(null) + "/ptt_config";

		try{

			File ssDirectory = new File(sdConfigPath);
			if(ssDirectory.exists() ) {
				isPreset = true;
			}

		}catch(Exception e){
			e.printStackTrace();
		}

		}else{
			Logger.d(CLASS_TAG, "SD Card Busy/Not Available");
		}

		return isPreset;

	}
}
