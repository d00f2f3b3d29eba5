package com.bravera.ttalk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Second way of loading the native libraries, for when System.loadLibrary fails: the library file
 * is looked up in the app's own native library, lib and files/lib directories and loaded by path.
 * A library found nowhere is only logged; a file that is found but cannot be loaded throws
 * UnsatisfiedLinkError from System.load.
 */
public class NativeLoader {
	private static final String TAG = "com.bravera.ttalk.util.NativeLoader";

	public static void initSSLNativeLibs(Context context) {
		loadFromAppDirs(context, "libwolfssl.so");
	}

	public static void initCDENativeLibs(Context context) {
		loadFromAppDirs(context, "libcdeAndroidPort.so");
	}

	private static void loadFromAppDirs(Context context, String fileName) {
		ApplicationInfo info = context.getApplicationInfo();
		String[] dirs = { info.nativeLibraryDir,
				info.dataDir == null ? null : info.dataDir + "/lib",
				context.getFilesDir() == null ? null : context.getFilesDir().getAbsolutePath() + "/lib" };
		for (String dir : dirs) {
			if (dir == null) {
				continue;
			}
			File lib = new File(dir, fileName);
			if (lib.isFile()) {
				Logger.d(TAG, "----- Loading " + lib.getAbsolutePath() + " -----");
				System.load(lib.getAbsolutePath());
				return;
			}
		}
		Logger.d(TAG, "----- " + fileName + " not found in the app's directories -----");
	}
}
