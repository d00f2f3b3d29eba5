/*
 * Writes log lines to two rolling text files, a PLT log and a UI log, and optionally to the
 * Android console, all through static state. init stores the Context, then opens the PLT file
 * before the UI file. Each file is opened only when file logging is enabled and its stream is
 * still null. The level methods format the message with String.format and pass it to writeLog when
 * GlobalSettingsAgent enables that level; d_call goes to writeSignalLog and printUILog goes to
 * writeUiLog. Before each write, a file past 5 MB is rolled over to one kept old copy, a version
 * banner is written, and a LogRolloverTask may be started.
 */
package com.bravera.ttalk.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LogRolloverTask;

public class Logger {

	/**
	 * These are the current and rolled-over file handles for each log. The streams below stay null
	 * until the matching init succeeds, and that null is what makes the writers skip file output.
	 * Each rollover closes and reopens them.
	 */
	private static File uiLogFile = null, pltLogFile = null, uiLogOldFile = null;
	private static File pltLogOldFile = null;
	private static PrintStream uiLogStream = null, pltLogStream = null;
	private static FileOutputStream uiFileStream = null, pltFileStream = null;
	private static String uiLogDir = null, pltLogDir = null;
	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes. A file strictly longer than this rolls over, either at
	 * init or on the next write.
	 */
	private static long maxLogSize = 5 * 1024 * 1024; //5MB
	private static Context context = null;
	
	/**
	 * These names are appended to the log directory string with no separator added.
	 */
	private static String uiLogFileName = "poc_ui_logs.txt";
	private static String uiLogOldFileName = "poc_ui_logs_old.txt";
	
	private static String pltLogFileName = "poc_plt_logs.txt";
	private static String pltLogOldFileName = "poc_plt_logs_old.txt";

	public static Context getContext() {
		return context;
	}

	public static String caller_UI = "CUI";
	public static String caller_CDE = "CCDE";
	public static String plugin_UI = "PLUGIN-UI";
	public static String plugin_CDE = "PLUGIN-CDE";
	public static String UI_to_CDE = "UI-CDE";
	public static String CDE_to_PLT = "CDE-PLT";
	public static String PLT_to_CDE = "PLT-CDE";
	public static String PLT_to_UI = "PLT-UI";
	public static String CDE_to_UI = "CDE-UI";
	
	public static String caller_PLT = "CPLT";
	public static String plugin_PLT = "PLUGIN-PLT";
	public static String PLT = "PLT";
	public static String CSK1 = "CSK1";
	public static String CSK2 = "CSK2";
	public static String UI_to_PLT = "UI-PLT";
	public static String PLT_to_EXTLIB = "PLT-EXTLIB";
	public static String EXTLIB_to_PLT = "EXTLIB-PLT";
	public static String PLT_to_OS = "PLT-SYSTEM";
	public static String OS_to_PLT = "SYSTEM-PLT";

	
	/**
	 * This formatter is shared, but it is only used inside the synchronized writers, which matters
	 * because SimpleDateFormat is not safe for concurrent use. Every file line starts with this
	 * bracketed stamp and a trailing space.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("[MM/dd HH:mm:ss:SSS] ");

	private Logger() {
	}

	/**
	 * A null context leaves both files unopened, so only console output can appear. The PLT file
	 * is opened first, so debug messages logged during the UI file's startup rollover can already
	 * land in it.
	 */
	public static void init(String logDirectory, Context context) {
		if(context == null) {
            Log.e("Logger", "-----init() Application context is null so returning-----");
            return;
		}
		Logger.context = context;
        
        init_plt_log(logDirectory);
        init_ui_log(logDirectory);
	}
	
	/**
	 * logDirectory is joined to the file name by plain concatenation, so it must end with a path
	 * separator for the file to land inside the directory. A repeated call does nothing once
	 * uiLogStream is open.
	 */
	public static void init_ui_log(String logDirectory) {
		
        try {
        	Log.e("Logger", "-----init_ui_log init()-----");
			if(GlobalSettingsAgent.getSingletonObject().isPrintLogToLogfileEnabled() && (uiLogStream == null)) {
				uiLogDir = logDirectory;
				try {
					File uiLogDirectory = new File(logDirectory);
					if(!uiLogDirectory.exists()) {
						uiLogDirectory.mkdirs();
					}
					uiLogFile = new File(uiLogDir+uiLogFileName);
					
					//if UI Log > 5 MB then rollover logs (rename old to ""_old.txt and create new logs file)
					if(uiLogFile.length() > maxLogSize) {
						// At startup an oversized file is renamed to the _old name, and any
						// earlier old copy is deleted first. The fresh File object then names a
						// path that no longer exists, so the append stream below starts an empty
						// file.
						uiLogOldFile = new File(uiLogDir+uiLogOldFileName);
						if(uiLogOldFile.exists()) {
							uiLogOldFile.delete(); //delete any older versions
						}
						uiLogFile.renameTo(new File(uiLogDir+uiLogOldFileName));
						uiLogFile = new File(uiLogDir+uiLogFileName); // create new log file
						
						/*
						 * Rollover logs. 
						 */
						rolloverLogs(true);
					}
					
					// Append mode keeps the earlier lines of a file that was still under the
					// limit.
					uiFileStream = new FileOutputStream(uiLogFile, true);//2nd param opens it for appending
				    uiLogStream = new PrintStream(uiFileStream);
				    writeUiLog("Logger", "UI Log file created...");
				    
				} catch(Exception e) {
					// A failure here leaves uiLogStream null, so UI lines then reach only the
					// console.
					Log.e("Logger", "----Creation of logfile failed: " + e.getMessage());
				}
			}
        } catch (Exception fe) {
            Log.e("Logger", "-----UI Logger init() Failed-----");
            fe.printStackTrace();
        }
	}
	
	public static void init_plt_log(String logDirectory) {
		
        try {
        	Log.e("Logger", "-----init_plt_log init()-----");
			// This follows the same flow as init_ui_log, but for the PLT file. pltLogStream is
			// still null during this startup rollover, so the debug messages from rolloverLogs
			// reach only the console.
			if(GlobalSettingsAgent.getSingletonObject().isPrintLogToLogfileEnabled() && (pltLogStream == null)) {
				pltLogDir = logDirectory;
				try {
					File logDirs = new File(logDirectory);
					if(!logDirs.exists()) {
						logDirs.mkdirs();
					}
					pltLogFile = new File(pltLogDir+pltLogFileName);
					
					//if PLT Log > 5 MB then rollover logs (rename old to ""_old.txt and create new logs file)
					if(pltLogFile.length() > maxLogSize) {
						pltLogOldFile = new File(pltLogDir+pltLogOldFileName);
						if(pltLogOldFile.exists()) {
							pltLogOldFile.delete(); //delete any older versions
						}
						pltLogFile.renameTo(new File(pltLogDir+pltLogOldFileName));
						pltLogFile = new File(pltLogDir+pltLogFileName); // create new log file
						
						/*
						 * Rollover logs. 
						 */
						
						rolloverLogs(false);
					}
					
					pltFileStream = new FileOutputStream(pltLogFile, true);//2nd param opens it for appending
				    pltLogStream = new PrintStream(pltFileStream);
					writeLog("Logger", "PLT Log file created...");
					
				} catch(Exception e) {
					Log.e("Logger", "----Creation of logfile failed: " + e.getMessage());
				}
				
			}
		} catch (Exception fe) {
            Log.e("Logger", "-----PLT Logger init() Failed-----");
            fe.printStackTrace();
        }
	}

	public static void printUILog(String callerInfo,String message) {
		try {
			writeUiLog(callerInfo,message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * formatStr goes through String.format, so a literal percent sign in a message must be
	 * doubled. A bad pattern throws inside the try and is only printed.
	 */
	public static void d(String callerInfo, String formatStr, Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_DEBUG_ENABLED()) {
				writeLog(callerInfo, String.format(formatStr, args));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The four arguments map in order onto writeSignalLog's company, caller, plugin and
	 * signalDesc. So caller becomes the first bracketed tag, and plugin is the value tested
	 * against the APIAgent, BLANK and CSK rules.
	 */
	public static void d_call(String caller, String plugin, String message1, String message2) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_DEBUG_ENABLED()) {
				writeSignalLog(caller, plugin, message1, message2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The full stack trace of tr is appended directly after the formatted text, with no separator.
	 */
	public static void d(String callerInfo, Throwable tr, String formatStr, Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_DEBUG_ENABLED()) {
				writeLog(callerInfo, String.format(formatStr, args) + Log.getStackTraceString(tr));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void d(final String callerInfo, final Throwable tr) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_DEBUG_ENABLED()) {
				writeLog(callerInfo, Log.getStackTraceString(tr));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The w, i, e and v overloads follow the d pattern, each gated by its own GlobalSettingsAgent
	 * level flag.
	 */
	public static void w(String callerInfo, String formatStr,Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_WARNINGS_ENABLED()) {
				writeLog(callerInfo, String.format(formatStr, args));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void w(String callerInfo, Throwable tr, String formatStr, Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_WARNINGS_ENABLED()){
				writeLog(callerInfo, String.format(formatStr, args) + Log.getStackTraceString(tr));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void i(String callerInfo,Throwable tr, String formatStr,Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_INFO_ENABLED()){
				writeLog(callerInfo, String.format(formatStr, args) + Log.getStackTraceString(tr));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void i(String callerInfo, String formatStr,Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_INFO_ENABLED()){
				writeLog(callerInfo, String.format(formatStr, args));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void e(String callerInfo,String formatStr, Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_ERROR_ENABLED()) {
				writeLog(callerInfo, String.format(formatStr, args));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void e(String callerInfo,Throwable tr,String formatStr,Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_ERROR_ENABLED()) {
				writeLog(callerInfo, String.format(formatStr, args) + Log.getStackTraceString(tr));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void v(String callerInfo, String formatStr, Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_VERBOSE_ENABLED()) {
				writeLog(callerInfo, String.format(formatStr, args));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void v(String callerInfo, Throwable tr, String formatStr, Object... args) {
		try {
			if (GlobalSettingsAgent.getSingletonObject().isIS_VERBOSE_ENABLED()) {
				writeLog(callerInfo, String.format(formatStr, args) + Log.getStackTraceString(tr));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes a signal transaction line on to the PLT log file
	 * and, if enabled, to the console.
	 * 
	 * @param company - Tag written first on the line
	 * @param caller - Caller name
	 * @param plugin - Plugin name
	 * @param signalDesc - Signal Description
	 */
	private synchronized static void writeSignalLog(String company, String caller, String plugin, String signalDesc) {
		// Later tag rules override earlier ones. APIAgent or NetworkInfoHolder gives <ALA_INFO>,
		// and a caller containing BLANK gives a single space. CSK1 renames the caller to PLT_CSK
		// and appends, so plain CSK1 yields <ALA_SIGNAL><ALA_CSK>. CSK2 replaces the tag with
		// <ALA_CSK>, but it is tested after the rename, so a caller containing both keeps the CSK1
		// result.
		String killerAppTEXT = "<ALA_SIGNAL>";
		
		if (pltLogStream != null && GlobalSettingsAgent.getSingletonObject().isPrintLogToLogfileEnabled()) {
			try {
				if(caller.trim().equals("com.fenmezo.platform.APIAgent") || caller.trim().equals("com.fenmezo.platform.NetworkInfoHolder")) {
            		killerAppTEXT = "<ALA_INFO>";
        		}
				if(caller.trim().contains("BLANK")) {
					killerAppTEXT = " ";
				}
				if(caller.trim().contains("CSK1")) {
					caller = "PLT_CSK";
					killerAppTEXT+="<ALA_CSK>";
				}
				if(caller.trim().contains("CSK2")) {
					caller = "PLT_CSK";
					killerAppTEXT = "<ALA_CSK>";
				}
        		
				// Both streams are closed before the rename, then the new file is opened and the
				// banner goes into it. The banner is written through d and writeLog, which
				// re-enter the class lock already held here. The new file is empty, so writing the
				// banner does not trigger another rollover.
				if (pltLogFile.length() > maxLogSize) {
					pltFileStream.close();
			        pltLogStream.close();
			        
			        pltLogOldFile = new File(pltLogDir+pltLogOldFileName);
					if(pltLogOldFile.exists()) {
						pltLogOldFile.delete(); //delete any older versions
					}
			        pltLogFile.renameTo(new File(pltLogDir+pltLogOldFileName));
			        
					pltLogFile = new File(pltLogDir+pltLogFileName);
					
			        pltFileStream = new FileOutputStream(pltLogFile, true);
			        pltLogStream = new PrintStream(pltFileStream);
			        
			        print_app_versions(false);
			        rolloverLogs(false);
				}
				
				Date date = new Date();
				String formattedDate = dateFormat.format(date);
				// Each line is the date stamp, then [company] [caller], the tag, [plugin] and the
				// description, flushed right away.
				pltLogStream.println(formattedDate + "[" + company + "] [" + caller.trim() + "] " + killerAppTEXT + " [" + plugin + "] " + signalDesc);
				
		        pltLogStream.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Console output happens even when the file stream is absent or the file write failed, and
		// uses the bracketed company as the Log tag.
		if (GlobalSettingsAgent.getSingletonObject().isPrintLogToConsoleEnabled()) {
		    Log.d("[" + company + "]", "[" + caller.trim() + "] " + killerAppTEXT + " [" + plugin + "] " + signalDesc);
		}
	}

	/**
	 * Uses the same rollover steps as writeSignalLog. Each line is the date stamp, callerInfo, a
	 * space and the entry, and it is flushed after every write.
	 */
	private synchronized static void writeLog(String callerInfo, String logEntry) {
		try {
			if (pltLogStream != null && GlobalSettingsAgent.getSingletonObject().isPrintLogToLogfileEnabled()) {
				
				if (pltLogFile.length() > maxLogSize) {
					pltFileStream.close();
			        pltLogStream.close();
			        
			        pltLogOldFile = new File(pltLogDir+pltLogOldFileName);
					if(pltLogOldFile.exists()) {
						pltLogOldFile.delete(); //delete any older versions
					}
			        pltLogFile.renameTo(new File(pltLogDir+pltLogOldFileName));
			        
					pltLogFile = new File(pltLogDir+pltLogFileName);
					
			        pltFileStream = new FileOutputStream(pltLogFile, true);
			        pltLogStream = new PrintStream(pltFileStream);
					
			        print_app_versions(false);
			        rolloverLogs(false);
				}
				
				Date date = new Date();
				String formattedDate = dateFormat.format(date);
				pltLogStream.println(formattedDate + callerInfo + " " + logEntry);
				
		        pltLogStream.flush();
			}
			if (GlobalSettingsAgent.getSingletonObject().isPrintLogToConsoleEnabled()) {
				Log.d(callerInfo, logEntry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs after a file has been replaced. Nothing is published when IsMetricoTestSupportEnabled
	 * returns 1. A LogRolloverTask starts on a new thread, told which log rolled, only when
	 * getAutoLogPublishState returns 2; any other value just logs.
	 */
	private static void rolloverLogs(boolean isUiLog) {
		
		try {
			if (GlobalSettingsAgent.getSingletonObject()
					.IsMetricoTestSupportEnabled() == 1) {
				d("Logger",
						"------------Log Roll Over Aborted: MOS SCORE FLAG ENABLED-------");
				return;
			}
			
			if (GlobalSettingsAgent.getSingletonObject()
					.getAutoLogPublishState() == 2) {
				new Thread(new LogRolloverTask(isUiLog)).start();
			} else {
				d("Logger",
						"---------Auto Log rollover Publisher Disabled---------");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is writeLog's rollover applied to the UI file, with the banner written to the UI log. A
	 * null or empty callerInfo leaves the entry without a caller prefix, and that is how the
	 * banner lines appear.
	 */
	private synchronized static void writeUiLog(String callerInfo, String logEntry) {
    	try {
    		if(uiLogStream != null && GlobalSettingsAgent.getSingletonObject().isPrintLogToLogfileEnabled()) {
    			
    			if (uiLogFile.length() > maxLogSize) {
    				uiFileStream.close();
			        uiLogStream.close();
			        
			        uiLogOldFile = new File(uiLogDir+uiLogOldFileName);
					if(uiLogOldFile.exists()) {
						uiLogOldFile.delete(); //delete any older versions
					}
			        uiLogFile.renameTo(new File(uiLogDir+uiLogOldFileName));
			        
					uiLogFile = new File(uiLogDir+uiLogFileName);
					
					uiFileStream = new FileOutputStream(uiLogFile, true);
			        uiLogStream = new PrintStream(uiFileStream);
					
			        print_app_versions(true);
			        rolloverLogs(true);
				}
    			
                String fileEntry = logEntry;
                if( callerInfo != null && callerInfo.length() > 0) {
                	fileEntry = callerInfo + " " + logEntry;
                }
                
				Date date = new Date();
				String formattedDate = dateFormat.format(date);
				uiLogStream.println(formattedDate + fileEntry);
				
		        uiLogStream.flush();
			}
			
			if (GlobalSettingsAgent.getSingletonObject().isPrintLogToConsoleEnabled()) {
		    	Log.d(callerInfo, logEntry);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Builds three tag lines from GlobalSettingsAgent, plus a string resource when the context is
	 * set; without a context the PLT line is just its label. The lines are framed by two rule
	 * lines and written to the UI log through printUILog, which has no level gate, or to the PLT
	 * log through d, where they appear only if debug logging is enabled.
	 */
	public static void print_app_versions(boolean writeToUILog) 
	{
		String fromUI = "UI Tag: " + GlobalSettingsAgent.mUIVersion;
		String fromPLT = "PLT Tag: ";
		
		if(context != null) {
			// PLT version name string resource
			fromPLT += context.getResources().getString(2131034148);
		}
		String fromCDE = "CDE Tag: " + GlobalSettingsAgent.mCDEVersion;
		
		if(writeToUILog) {
				printUILog("","/*******************************************************************************/");
				printUILog("",fromPLT);
				printUILog("",fromUI);
				printUILog("",fromCDE);
				printUILog("","/*******************************************************************************/");
			
		} else {
				d("","/*******************************************************************************/");
				d("",fromPLT);
				d("",fromUI);
				d("",fromCDE);
				d("","/*******************************************************************************/");
				
		}
	}

}
