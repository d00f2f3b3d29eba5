/*
 * Application subclass that sets up process-wide services once at startup and then gives the rest
 * of the app reflective access to optional, device-specific APIs. onCreate installs crash
 * reporting with a custom sender and loads native libraries with a fallback path. Depending on
 * device model and package name, it also looks up a sub-display manager and two external API
 * classes. changeDRX, removeRoutes, getIMSLocalIP and requestRouteToHostAddress use the classes
 * and IMS instance stored in fields, so they only do real work after onCreate found them. The
 * reflective failures they anticipate are logged and swallowed, and callers get false, null or a
 * no-op instead of an exception.
 */
package com.fenmezo;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.interfaces.IConstants;
import com.bravera.ttalk.interfaces.SubLCDConstants;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.NativeLoader;
import com.bravera.ttalk.util.logger.CustomEmailIntentSender;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.annotation.ReportsCrashes;

/**
 * The listed fields limit what each crash report carries; delivery goes through the sender that
 * onCreate installs, since formUri is left empty.
 */
@ReportsCrashes(
                formUri = "",
                customReportContent = {
                                ReportField.APP_VERSION_CODE,
                                ReportField.ANDROID_VERSION,
                                ReportField.PHONE_MODEL,
                                ReportField.CUSTOM_DATA,
                                ReportField.STACK_TRACE,
                                ReportField.LOGCAT,
                                ReportField.FILE_PATH,
                }, forceCloseDialogAfterToast = true)
// Needed for the crash reporting to work
public class PocApplication extends Application {
	// Raw set that is null until onCreate replaces it with an empty HashSet; getSequence hands out
	// this same instance, so every caller shares and mutates one set.
	private Set sequence;
	// Static so other classes can reach the sub-display manager without the Application instance;
	// both this and mSubLCDObj stay null unless onCreate runs on the matching model and reflection
	// succeeds, so readers must null-check.
	public static Class  mSubLCD =  null;
	public static Object mSubLCDObj = null;
	// Static copy of the application context, assigned in onCreate; it is null for any code that
	// runs before that.
	public static Context applicationContext = null;
        private final String  verizonPackageName = "com.verizon.pushtotalkplus";
        // Set to true as soon as the shared library name is seen, before the class lookups, so it
        // can be true even when those lookups then fail.
        private boolean verizonLibraryExist = false;
        // drxClass, imsClass and imsObject are filled only by onCreate, and only when the package
        // matches and the shared library is listed; imsObject can stay null even with imsClass set
        // if its constructor fails.
        private Class drxClass = null;
        private Class imsClass = null;
        private Object imsObject = null;

        public Set getSequence() { return this.sequence; }

        public boolean isVerizonLibraryExist() {
            return verizonLibraryExist;
        }

        public Class getDRXClass() {
            return drxClass;
        }

        public Class getIMSClass() {
            return imsClass;
        }

        // Same package-name comparison that the other methods repeat inline to gate the reflective
        // calls.
        public boolean isVerizonPackage()
        {
            if(getPackageName().equals(verizonPackageName))
               return true;
            else
               return false;
        }
        @Override
        public void onCreate() {
                super.onCreate();

                // Devices whose model contains AXD10 skip crash reporting entirely, so no custom
                // sender is installed there.
                if (Build.MODEL.contains("AXD10")) {
                    // Do nothing
                } else {
                    ACRA.init(this);

                    CustomEmailIntentSender yourSender = new CustomEmailIntentSender(this.getApplicationContext());

                    // ACRA.init runs first so that the error reporter exists when the custom
                    // sender is attached to it.
                    ACRA.getErrorReporter().setReportSender(yourSender);
                    Log.d("PocApplication","------------------Crash Reporting tool activated---------------");
                }
                // Assigned before the native libraries load, so the static context is set even if
                // a later step in onCreate throws.
                applicationContext = getApplicationContext();

            // Load "libwolfssl" and "cdeAndroidPort" with System.loadLibrary first;
            // if that fails, fall back to loading them through NativeLoader.
            try {
                Logger.d("com.bravera.ttalk.PocApplication","--------------- fips supported so loading the library libwolfssl ------------------ ");
                System.loadLibrary("wolfssl");
            } catch(UnsatisfiedLinkError e) {
                Logger.d("com.bravera.ttalk.PocApplication","-Could not able to load libwolfssl throwing exception 2nd loading mechanism starts now-------- "+e.toString());
                try {
                    // Only UnsatisfiedLinkError is caught from the fallback; any other throwable
                    // from it leaves onCreate.
                    NativeLoader.initSSLNativeLibs(this.getApplicationContext());
                } catch(UnsatisfiedLinkError e1) {
                    Logger.d("com.bravera.ttalk.PocApplication","-Could not able to load cdeAndroidPort throwing exception 2nd loading mechanism starts now-------- "+e1.toString());
                }
            }

            try {
		// Unlike the wolfssl block, the fallback call in this catch has no try of its own, so an
		// UnsatisfiedLinkError raised by initCDENativeLibs propagates out of onCreate.
		System.loadLibrary("cdeAndroidPort");
            }catch(UnsatisfiedLinkError e) {
                Logger.d("com.bravera.ttalk.PocApplication","-Could not able to load cdeAndroidPort throwing exception 2nd loading mechanism starts now-------- "+e.toString());
                NativeLoader.initCDENativeLibs(this.getApplicationContext());

            }

                sequence = new HashSet();

                // The flip phone's sub display: its manager is the phone's own, reached by reflection.
                if (Build.MODEL.contains(IConstants.DEVICE_MODEL_KYOCERA_NON_TOUCH_DURA_XE)) {
                    try {
                        mSubLCD = Class.forName(SubLCDConstants.SUBLCDMANAGER_CLASS);
                        // Needs a constructor taking a Context; on any failure the error is
                        // logged, mSubLCDObj stays null, and mSubLCD may still hold the class if
                        // only the constructor step failed.
                        mSubLCDObj = mSubLCD.getDeclaredConstructor(Context.class).newInstance(getApplicationContext());
                    } catch (Exception e) {
                        Logger.d("com.bravera.ttalk.PocApplication", "couldn't able to find subLCDManager class = " +e.toString());
                    }
                }

                // Everything below runs only when the running package equals verizonPackageName;
                // other packages never set the DRX and IMS fields.
                if(getPackageName().equals(verizonPackageName))
                {
                    String[] sharedLibraryNames = {};
                    sharedLibraryNames = getPackageManager().getSystemSharedLibraryNames();

                    // Scans the system shared libraries and stops at the first exact name match
                    // through the break below.
                    for (String name : sharedLibraryNames) {
                        try{
                            if (name.equals("com.verizon.ptt.api")) {
                                Log.d("com.bravera.ttalk.PocApplication", "Verizon Library found");
                                verizonLibraryExist = true;

                                // Both lookups must succeed; if either throws
                                // ClassNotFoundException, the catch below ends onCreate, which can
                                // leave drxClass set while imsClass stays null.
                                drxClass = Class.forName("com.verizon.ptt.api.DRX");
                                imsClass = Class.forName("com.verizon.ptt.api.IMS");

                                if(imsClass != null)
                                {
                                	try {
                                        Class[] paramTypes = {Context.class};
	                                    // Builds the IMS instance with the application context and
	                                    // keeps it for the later route and IP methods; each
	                                    // reflective failure is logged and leaves imsObject null.
	                                    Constructor ctor = imsClass.getDeclaredConstructor(paramTypes);
	                                    Object[] args = {getApplicationContext()};
                                        imsObject =  ctor.newInstance(args);
                                        Logger.d("com.bravera.ttalk.PocApplication", "Success");
                                    } catch (NoSuchMethodException nsme) {
                                        Logger.d("com.bravera.ttalk.PocApplication", "NoSuchMethodException = " +nsme.toString());
                                    } catch (InstantiationException ie) {
                                        Logger.d("com.bravera.ttalk.PocApplication", "InstantiationException = " +ie.toString());
                                    } catch (IllegalAccessException iae) {
                                        Logger.d("com.bravera.ttalk.PocApplication", "IllegalAccessException = " +iae.toString());
                                    } catch (IllegalArgumentException iae1) {
                                        Logger.d("com.bravera.ttalk.PocApplication", "IllegalArgumentException = " +iae1.toString());
                                    } catch (InvocationTargetException ite) {
                                        Logger.d("com.bravera.ttalk.PocApplication", "InvocationTargetException = " +ite.toString());
                                    }
                                }
                                break;
                            }
                        }catch (ClassNotFoundException cnfe) {
	                            Logger.d("com.bravera.ttalk.PocApplication", "ClassNotFoundException() = " +cnfe.toString());
	                            // This loop is the last step of onCreate, so returning here only
	                            // ends the scan early and skips nothing else.
	                            return;
                        }
                    }
                }
        }

        // Returns the boolean produced by the external changeDRX call, or false when the package
        // or lite-client check fails, drxClass is missing, or a caught reflection error occurs;
        // mode is passed through unchanged, so changeDRX(1) invokes changeDRX(1) on a new DRX
        // object.
        public boolean changeDRX(int mode)
        {
            Logger.d("com.bravera.ttalk.PocApplication", "Entering changeDRX() Mode is : "+mode);

            // Starts as boxed false so every failure path returns false; the final cast expects
            // the invoked method to return a boolean.
            Object result = false;

            // Both conditions are required: the package must match and DroidApiManager must report
            // the lite client installed, otherwise nothing is invoked.
            if(! getPackageName().equals(verizonPackageName) || ! DroidApiManager.getInstance().isLiteClientInstalled() )
            {
              Logger.d("com.bravera.ttalk.PocApplication", "Non Supported Package trying  to use DRX Cycles Or Internet APN Enabled, So Not Supported: "+mode);
              return false;
            }
            try {
                if(drxClass != null)
                {
                    // A fresh instance is created through the no-arg constructor on every call, so
                    // no DRX state is kept between calls.
                    Object drxObj = drxClass.newInstance();
                    Method drxMethod = drxClass.getDeclaredMethod("changeDRX", int.class);
                    if(drxMethod != null)
                    {
                        Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_EXTLIB,"Called ChangeDRX(mode) " + mode );
                        result = drxMethod.invoke(drxObj,mode);
                        Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.EXTLIB_to_PLT,"Returned ChangeDRX() with Result = " + result );
                    }
                    else
                    {
                        Logger.d("com.bravera.ttalk.PocApplication", "couldn't able to find changeDRX() method");
                    }
                }
                else
                {
                    Logger.d("com.bravera.ttalk.PocApplication", "couldn't able to find DRX class");
                }
            } catch (NoSuchMethodException nsme) {
                Logger.d("com.bravera.ttalk.PocApplication", "NoSuchMethodException = " +nsme.toString());
            } catch (IllegalAccessException iae) {
                Logger.d("com.bravera.ttalk.PocApplication", "IllegalAccessException() = " +iae.toString());
            } catch (InstantiationException ie) {
                 Logger.d("com.bravera.ttalk.PocApplication", "InstantiationException() = " +ie.toString());
            } catch (InvocationTargetException ite) {
                 Logger.d("com.bravera.ttalk.PocApplication", "InvocationTargetException() = " +ite.getTargetException().getMessage());
            }

            Logger.d("com.bravera.ttalk.PocApplication", "Exiting changeDRX() method");
            return (boolean)result;
        }

        // Invokes removeRouteToHostAddress on the stored IMS instance with a null address; it does
        // nothing beyond logging when the package differs or onCreate did not build the IMS
        // object.
        public void removeRoutes()
        {
            Logger.d("com.bravera.ttalk.PocApplication", "Entering removeRoutes() : ");

            if(getPackageName().equals(verizonPackageName))
            {
                try {
                    if(imsClass != null && imsObject != null)
                    {
                        Method removeRoutesMethod = imsClass.getDeclaredMethod("removeRouteToHostAddress",InetAddress.class);
                        if(removeRoutesMethod != null)
                        {
                            Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_EXTLIB,"Called removeRouteToHostAddress()" );
                            // The cast makes the null one InetAddress argument; a bare null would
                            // be taken by the varargs invoke as a null argument array instead.
                            Object result = removeRoutesMethod.invoke(imsObject,(InetAddress) null);
                            Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.EXTLIB_to_PLT,"Returned removeRouteToHostAddress() with Result = " + result );
                        }
                        else
                        {
                            Logger.d("com.bravera.ttalk.PocApplication", "Couldn't find removeRouteToHostAddress() method");
                        }
                    }
                    else
                    {
                        Logger.d("com.bravera.ttalk.PocApplication", "Couldn't find IMS class");
                    }
                } catch (NoSuchMethodException nsme) {
                        Logger.d("com.bravera.ttalk.PocApplication", "NoSuchMethodException = " +nsme.toString());
                } catch (IllegalAccessException iae) {
                        Logger.d("com.bravera.ttalk.PocApplication", "IllegalAccessException() = " +iae.toString());
                } catch (InvocationTargetException ite) {
                         Logger.d("com.bravera.ttalk.PocApplication", "InvocationTargetException() = " +ite.getTargetException().getMessage());
                }

            }
            else
            {
                 Logger.d("com.bravera.ttalk.PocApplication", "Non Supported Package trying  to use IMS API, Not Supported: ");
            }
        }

        // Returns the IMS local address as text, or null when the package differs, IMS is
        // unavailable, the call returns null, or a caught reflection error occurs.
        public String getIMSLocalIP()
        {
            String strAddress = null;

            if(getPackageName().equals(verizonPackageName))
            {
                try {
                    if(imsClass != null && imsObject != null)
                    {
                        Method getIpMethod = imsClass.getDeclaredMethod("getIMSLocalIP");
                        if(getIpMethod != null)
                        {
                            Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_EXTLIB,"Called getIMSLocalIP()");
                            Object result = getIpMethod.invoke(imsObject);
                            if(null == result)
                            {
                               Logger.d("com.bravera.ttalk.PocApplication","Invoke getIMSLocalIP Function Returned Null");
                               return strAddress;
                            }
                            // The invoked method's result must be an InetAddress; any other type
                            // would fail this cast, and ClassCastException is not among the caught
                            // exceptions.
                            InetAddress address = (InetAddress)result;
                            if(address.getHostAddress() != null)
                            {
                                StringBuffer buf= new StringBuffer(address.getHostAddress());
                                if(buf.charAt(0) == '/')
                                {
                                	buf.deleteCharAt(0);
                                }
                                strAddress = buf.toString();
                                Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.EXTLIB_to_PLT,"Returned getIMSLocalIP() with Result = " + strAddress );
                            }
                        }
                        else
                        {
                             Logger.d("com.bravera.ttalk.PocApplication", "Couldn't find getIMSLocalIP() method");
                        }
                    }
                    else
                    {
                        Logger.d("com.bravera.ttalk.PocApplication", "Couldn't find IMS class");
                    }
                } catch (NoSuchMethodException nsme) {
                        Logger.d("com.bravera.ttalk.PocApplication", "NoSuchMethodException = " +nsme.toString());
                } catch (IllegalAccessException iae) {
                        Logger.d("com.bravera.ttalk.PocApplication", "IllegalAccessException() = " +iae.toString());
                } catch (InvocationTargetException ite) {
                         Logger.d("com.bravera.ttalk.PocApplication", "InvocationTargetException() = " +ite.getTargetException().getMessage());
                }
            }
            else
            {
                Logger.d("com.bravera.ttalk.PocApplication", "Non Supported Package trying  to use IMS API, Not Supported: ");
            }

            return strAddress;
        }

        // Returns false only when the package differs or addresses is null; otherwise it returns
        // true whatever happens per address, including for an empty array, where nothing is
        // invoked.
        public boolean requestRouteToHostAddress(String[] addresses)
        {
            boolean result = true;


            if(getPackageName().equals(verizonPackageName)  && addresses!= null)
            {
                try {
                    if(imsClass != null && imsObject != null)
                    {
                        Method requestRouteMethod = imsClass.getDeclaredMethod("requestRouteToHostAddress", InetAddress.class);

                        if(requestRouteMethod != null)
                        {
                            int addressLength = addresses.length;
                            // Each entry is resolved and routed in turn, so earlier addresses are
                            // already requested when a later one fails.
                            InetAddress inetaddress[] = new InetAddress[addressLength];
                            for(int i=0;i<addressLength;i++)
                            {
                                try {
                                    inetaddress[i] = InetAddress.getByName(addresses[i]);
                                    Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_EXTLIB,"Called requestRouteToHostAddress()" + "--"  + inetaddress[i].toString());
                                    Object subResult = requestRouteMethod.invoke(imsObject,inetaddress[i]);
                                    Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.EXTLIB_to_PLT,"Returned requestRouteToHostAddress() with Result = " + subResult );
                                } catch (UnknownHostException e) {
                                    Logger.d("com.bravera.ttalk.PocApplication", "UnknownHostException = " +e.toString());
                                }
                            }
                        }
                        else
                        {
                             Logger.d("com.bravera.ttalk.PocApplication", "Couldn't find removeRouteToHostAddress() method");
                        }
                    }
                    else
                    {
                        Logger.d("com.bravera.ttalk.PocApplication", "Couldn't find IMS class");
                    }
                }catch(Exception e){
                	Logger.d("com.bravera.ttalk.PocApplication", "Exception = " +e.toString());
                }
            }
            else
            {
                 result = false;
                 Logger.d("com.bravera.ttalk.PocApplication", "Non Supported Package trying  to use IMS API, Not Supported Or Address may be Null");
            }
            return result;
        }

        @Override
        public void onLowMemory() {
        	// super runs first so the framework's own handling is kept; the override only adds a
        	// log line.
        	super.onLowMemory();
        	Logger.d("com.bravera.ttalk.PocApplication", "onLowMemory() = ");
        }

        @Override
        public void onTrimMemory(int level) {
        	super.onTrimMemory(level);
        	// The level passed in by the system is logged as received; no memory is released here.
        	Logger.d("com.bravera.ttalk.PocApplication", "onTrimMemory() = " + level);
        }
}
