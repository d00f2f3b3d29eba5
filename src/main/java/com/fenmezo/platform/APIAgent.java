package com.fenmezo.platform;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.kn.jni.KN_APP_STATE;
import com.fenmezo.PocApplication;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.EnumCallType;
import com.fenmezo.api.EnumDeviceDensity;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.audio.VolumeController;
import com.test.network.MobileNetworkHandler;
import com.bravera.ttalk.dataholder.PoCAlert;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.receivers.AlarmReceiver;
import com.bravera.ttalk.receivers.ForceDataAlarmReceiver;
import com.bravera.ttalk.receivers.LocationUpdateAlarmReceiver;
import com.bravera.ttalk.receivers.WiredHeadsetplugReciever;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GetCustomValues;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.bravera.ttalk.util.SecondaryDisplayNotificationManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.APIAgentPhoneStateListener;
import unnamed.ReceivedEventStringRunnable;
import unnamed.Force3GUpTimer;
import unnamed.AirplaneModeReceiver;
import unnamed.ConnectivityChangeReceiver;
import unnamed.LogRolloverRunnable;
import unnamed.VoiceCallAudioStartThread;
import unnamed.VoiceCallAudioStopRunnable;
import unnamed.VoiceCallAudioStopWithFlagRunnable;
import unnamed.WifiRssiReceiver;
import unnamed.WiFiConnectivityReceiver;
import unnamed.AlertTonePlayerThread;
import unnamed.SystemEventReceiver;
import unnamed.GpsLocationListener;
import unnamed.NetworkLocationListener;
import unnamed.SmsDeliveryReceiver;
import unnamed.ImsNetworkStateReceiver;
import unnamed.MobileNetworkStateReceiver;
import unnamed.ApiAgentHandler;
import unnamed.StringEventSender;

/**
 * Platform agent for telephony, location, network, alarm and audio state. Only one agent exists
 * per process, reached through getInstance. cleanUpOnExit drops it, so the next getInstance builds
 * a new agent with fresh event threads. Static state such as ignoreFirstLocation, audioInCall,
 * wiredHeadsetConnected and the media player is not reset by that and carries over to the new
 * agent.
 */
@SuppressWarnings("deprecation")
/**
 * 
 * Platform agent giving access to telephony, location, network, alarm and audio state.
 */
public class APIAgent {
	/**
	 * 
	 * This field is the singleton instance of the class APIAgent
	 */
	private static APIAgent sInstance = null;
	/**
	 * Constant for returning 'unknown' value for Mobile Country Code.
	 */
	private static String unknownMccValue = "000";
	/**
	 * Constant for returning 'unknown' value for Location Area Code.
	 */
	private static String unknownLacValue = "0000";
	/**
	 * Constant for returning 'unknown' value for Cell Id.
	 */
	private static String unknownCellIdValue = "0000000";
	/**
	 * Constant for canonical representation of '0'.
	 */
	private static String zeroCode = "0";
	/**
	 * Constant for canonical representation of 'Zero' --- LAC & CELL ID.
	 */
	private static String zeroCellCode = "0";
	/**
	 * Constant for representing 'Not Available' string.
	 */
	private static String naValue = "NA";
	/**
	 * Constant for assigning SMS_DELIEVERED action to a constant.
	 */
	private static String smsDeliveredAction = "SMS_DELIVERED";
	/**
	 * Constant for assigning MSG_ID.
	 */
	private static String msgIdKey = "MSG_ID";
	/**
	 * Constant for assigning Silent Profile.
	 */
	private static String silentProfile = "Silent";
	/**
	 * Constant for assigning Normal Profile.
	 */
	private static String normalProfile = "Normal";
	/**
	 * Constant for assigning Vibrate Profile.
	 */
	private static String vibrateProfile = "Vibrate";
	/**
	 * Constant for assigning Custom Silent Profile.
	 */
	private static String customSilentProfile = "CustomSilent";
	/**
	 * This field is a mediaplayer obj to play Tones.
	 */
	private static MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * This field says whether the first cell location change is still to be ignored.
	 */
	private static boolean ignoreFirstLocation = true;
	/**
	 * Constant that says that SMS through RIL failed in HTC Devices.
	 */
	private static boolean htcSmsFailure = false;
	/**
	 * Constant that says that whether Wired Headset is connected or not.
	 */
	private static boolean wiredHeadsetConnected = false;
	/**
	 * Constant that gives state of Speaker.
	 */
	public static final int EAR_PIECE_STATE = 0;
	/**
	 * This field sets the Android application context.
	 */
	private Context context = null;
	/**
	 * Split Screen Display Specifics
	 */
	private static Activity activity = null;
	/**
	 * This field is the listener for Droid events
	 */
	private DroidEventListener eventListener = null;
	/**
	 * This field is used for listening to Telephony Manager.
	 */
	private TelephonyManager telephonyManager = null;
	/**
	 * Set once voice-call audio routing has been started by setAudioInCall or
	 * setAudioInCallAfterGSMCALL, and cleared by either unsetAudioInCall. The guards on it keep
	 * routing from being started or stopped twice in a row.
	 */
	private static boolean audioInCall = false;
	/**
	 * This field is used for listening to the application Handler.
	 */
	private Handler handler = null;
	/**
	 * This field is used for listening to the Location Manager.
	 */
	private LocationManager locationManager = null;
	/**
	 * This field is used for knowing the flag of first time connection of without networks
	 */
	private boolean firstNetUp = true;
	/**
	 * This field is used for knowing the high priority connection was still up.
	 */
	private boolean mobileHighPriorityUp = false;
	/**
	 * This field is used to know the state of wifi connectibity.
	 */
	private boolean wifiConnected = false;
	/**
	 * This field is used for knowing the current service state.
	 */
	private int serviceState = -1;
	/**
	 * This field is used for knowing whether Gps Loc is requested or not.
	 */
	private boolean gpsRequested = false;
	/**
	 * This field is used for knowing whether network Loc is requested or not.
	 */
	private boolean networkRequested = false;
	/**
	 * This field is used for storing the Gps latitude.
	 */
	private String gpsLatitude = null;
	/**
	 * This field is used for storing the Gps Longitude.
	 */
	private String gpsLongitude = null;
	/**
	 * This field is used for storing the Gps FixTime.
	 */
	private long gpsFixTime = 0;
	/**
	 * This field is used for storing the Network latitude.
	 */
	private String networkLatitude = null;
	/**
	 * This field is used for storing the Network Longitude.
	 */
	private String networkLongitude = null;
	/**
	 * This field is used for storing the Network FixTime.
	 */
	private long networkFixTime = 0;
	/**
	 * Debug flag.
	 */
	private final boolean debugFlag = false;

	/**
	 * This field defines is used for holding the latest Network type.
	 */
	private int currentNetworkType = 0;
	/**
	 * This field defines is used for holding the hours part of the TimeZone.
	 */
	private String tzHours = "0";
	/**
	 * This field is used for defining the constant for TimeZone Minutes.
	 */
	private String tzMinutes = "0";
	/**
	 * This field is used for providing the constant Number of Location Timout
	 * happens.
	 */
	private int locationCount = 0;
	/**
	 * This field is used for providing the constant Number of Network Timeout
	 * happens.
	 */
	private int networkCount = 0;
	/**
	 * This field is a Instance for WiFiManager.
	 */
	private WifiManager wifiManager = null;
	/**
	 * This field is a Instance for PowerManager.
	 */
	private PowerManager screenDimPowerManager = null;
	/**
	 * This field is a Instance for WifiLock.
	 */
	private WifiManager.WifiLock wifiLock = null;
	/**
	 * This field is a Instance for WakeLock.
	 */
	private PowerManager.WakeLock screenDimWakeLock = null;
	/**
	 * This field is a Instance for CDE PowerManager.
	 */
	private PowerManager cdePowerManager = null;
	/**
	 * This field is a Instance for CDE WakeLock.
	 */
	private PowerManager.WakeLock cdeWakeLock = null;
	/**
	 * This field defines the Idle Status of WakeLock.
	 */
	private final int idleState = 0;
	/**
	 * This field defines the Active Status of WakeLock.
	 */
	private final int activeState = 1;
	/**
	 * This field defines the TimeOut STate of WakeLock.
	 */
	private final int timeoutState = 2;
	/**
	 * This field is a TAG for logging the WakeLock Status.
	 */
	private final String driftTimerTag = "CDE-DRIFT-TIMER";

	/**
	 * This field is the location update interval from the server in milliseconds.
	 */
	private long serverTimerMillis;
	/**
	 * Platform messages are processed on this thread's looper, because handler is built on it in
	 * the constructor.
	 */
	private HandlerThread platformEventsThread;
	/**
	 * Location listeners are bound to this looper when it exists. restartLocationUpdates falls
	 * back to the handler's looper only if this field has been cleared.
	 */
	private HandlerThread locationEventsThread;

	/**
	 * Makes listen() run its registrations once per agent. Registering the same receivers again
	 * would add duplicate registrations.
	 */
	private boolean listening = false;
	/**
	 * This field is max value of CellId.
	 */
	private final int maxCellIdValue = 65535;

	private PhoneStateListener phoneStateListener = new APIAgentPhoneStateListener(this);
	private BroadcastReceiver platformReceiver = new SystemEventReceiver(this);
	/**
	 * This field is listener for GPS Location changes.
	 */
	private LocationListener gpsListener = new GpsLocationListener(this);
	/**
	 * This field is listener for Network Location changes.
	 */
	private final LocationListener networkListener = new NetworkLocationListener(this);
	/**
	 * This field is listener for delivery of SMS's.
	 */
	private BroadcastReceiver smsSentReceiver = new SmsDeliveryReceiver(this);
	/**
	 * Tracks whether mobileStateReceiver is currently registered, so
	 * registerMobileNetworkStateListenerInitial never registers it twice.
	 */
	private boolean mobileStateListenerRegistered = false;
	private BroadcastReceiver imsConnectivityReceiver = new ImsNetworkStateReceiver(this);
	private BroadcastReceiver connectivityReceiver = new MobileNetworkStateReceiver(this);
	/**
	 * Tracks whether the cellular network request or the force-data alarm is active, so register
	 * and unregister stay paired.
	 */
	private boolean highPriorityRegistered = false;
	private final CountDownTimer driftTimer = new Force3GUpTimer(this);
	private final BroadcastReceiver airplaneReceiver = new AirplaneModeReceiver(this);
	private final BroadcastReceiver mobileStateReceiver = new ConnectivityChangeReceiver(this);
	private final BroadcastReceiver rssiReceiver = new WifiRssiReceiver(this);
	private BroadcastReceiver networkChangeReceiver = new WiFiConnectivityReceiver(this);
	/**
	 * Set only on the API 21+ non-IMS path of registerForKeeingMobileHighPriorUp. The unregister
	 * path checks it for null before unregistering the callback.
	 */
	private LollipopNetworkCallback lollipopNetworkCallback = null;

	/**
	 * This method is an singleton instance return method for APIAgent
	 *
	 * @return :- returns the instance of APIAgent
	 */
	public static synchronized APIAgent getInstance() {
		// Created lazily under the class lock. Concurrent first callers therefore share one agent
		// and one pair of event threads.
		if (APIAgent.sInstance == null) {
			APIAgent.sInstance = new APIAgent();
		}
		return APIAgent.sInstance;
	}

	/**
	 * This method is a default constructor for APIAgent class
	 */
	private APIAgent() {
		platformEventsThread = new HandlerThread("platform_events_thread");
		platformEventsThread.start();
		locationEventsThread = new HandlerThread("location_events_thread");
		locationEventsThread.start();
		// HandlerThread.getLooper blocks until the started thread has prepared its looper. start()
		// must therefore come before the handler is built, or getLooper would return null.
		Looper looper = platformEventsThread.getLooper();
		handler = new ApiAgentHandler(this,looper);
	}

	/**
	 * Refreshes the cached LAC, PSC, TAC and cell id on every call. It raises an
	 * "mcc;mnc;lac;cellid" event on a new thread only when the network MCC/MNC pair differs from
	 * the stored pair. Any exception is logged and dropped, so a bad cell location never reaches
	 * the caller.
	 */
	public static void onCellLocationChanged(APIAgent instance, CellLocation location) {
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "onCellLocationChanged()");

			if (location != null) {

				NetworkInfoHolder nwInfoHolder = NetworkInfoHolder.getInstance();
				nwInfoHolder.setLAC(instance.getLAC());
				nwInfoHolder.setPSC(instance.getPSC());
				nwInfoHolder.setTAC(instance.getTAC());

				// Bearer codes 3 and 4 refresh CELL_ID, and codes 5 to 7 refresh CID. Any other
				// code leaves both untouched.
				switch (nwInfoHolder.getCELL_BEARER_TYPE()) {
					case 3:
					case 4:
					{
						nwInfoHolder.setCELL_ID(instance.getCellID());
					}
						break;
					case 5:
					case 6:
					case 7:
					{
						nwInfoHolder.setCID(instance.getCellID());
					}
						break;
					default:
						break;
				}

				// The first cell event in the process only seeds the stored MCC/MNC and raises
				// nothing. The flag is static, so a new agent created after cleanUpOnExit does not
				// repeat this.
				if (ignoreFirstLocation){
					ignoreFirstLocation = false;
					Logger.d("com.fenmezo.platform.APIAgent", "Ignore First Location Change");
					GlobalSettingsAgent.getSingletonObject().storeMCC(instance.getCurrentMCC());
					GlobalSettingsAgent.getSingletonObject().storeMNC(instance.getCurrentMNC());
					return;
				}
				// With fake roaming on, the stored MCC/MNC must keep their preference values, so
				// real cell changes are dropped here.
				if (GlobalSettingsAgent.getSingletonObject().isFakeRoamingSettingsEnabled()) {
					Logger.d("com.fenmezo.platform.APIAgent", "Ignoring Cell Location Change as Fake roaming is enabld");
					return;
				}

				String mcc = "";
				String mnc = "";

				if (location != null) {
					if (instance.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
						String networkOperatorStr = instance.telephonyManager.getNetworkOperator();
						Logger.d("com.fenmezo.platform.APIAgent", "Value from getNetworkOperator = " + networkOperatorStr);
						if (null != networkOperatorStr && !networkOperatorStr.isEmpty() &&
								networkOperatorStr.length() >= 3) {
							// The network operator string is MCC followed by MNC. For example
							// "310260" gives MCC "310" and MNC "260". A three-character string
							// leaves MNC empty.
							mcc = networkOperatorStr.substring(0, 3);
							try {
								mnc = networkOperatorStr.substring(3);
							} catch (IndexOutOfBoundsException e) {
								Logger.d("com.fenmezo.platform.APIAgent", "IndexOutOfBoundsException in getNetworkOperator = " + e.toString());
								if (instance.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
									int sysid = ((CdmaCellLocation) location).getSystemId();

									if (sysid != -1) {
										mnc = String.valueOf(sysid);
									} else {
										mnc = "";
									}

								}
							}
						} else {
							// With no operator string on a CDMA phone, the SID stands in as MNC
							// and the NID as MCC. A value of -1 means unknown and becomes "". The
							// cast assumes a CDMA phone always reports a CdmaCellLocation.
							if (instance.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
								int sysid = ((CdmaCellLocation) location).getSystemId();

								if (sysid != -1) {
									mnc = String.valueOf(sysid);
								} else {
									mnc = "";
								}

								int networkId = ((CdmaCellLocation) location).getNetworkId();

								if (networkId != -1) {
									mcc = String.valueOf(networkId);
								} else {
									mcc = "";
								}

								Logger.d("com.fenmezo.platform.APIAgent", "PHONE_TYPE_CDMA : SID NID values are = " + sysid, networkId);
							} else {
								mcc = "";
							}
						}
					} else {
						Logger.d("com.fenmezo.platform.APIAgent", "SIM_STATE_NOT_READY");
						mcc = "";
					}
					// Only a change in MCC or MNC updates the store and raises the event. A move
					// to another LAC or cell within the same network is not reported.
					if (GlobalSettingsAgent.getSingletonObject().getStoreMCC().equals(mcc) &&
							GlobalSettingsAgent.getSingletonObject().getStoreMNC().equals(mnc)) {
						Logger.d("com.fenmezo.platform.APIAgent", "Ignoring Cell Location Change as ther is no mcc/mnc change");
					} else {

						GlobalSettingsAgent.getSingletonObject().storeMCC(mcc);
						GlobalSettingsAgent.getSingletonObject().storeMNC(mnc);

						// Example payload: "310;260;1234;5678". LAC and cell id are read fresh, so
						// either may be "" when unavailable.
						String valueStr = mcc + ";" + mnc + ";" + instance.getLAC() + ";" + instance.getCellID();
						new Thread(new StringEventSender(instance, valueStr)).start();
					}
				}
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}
	}

	/**
	 * Same contract as onCellLocationChanged, but MCC/MNC come from the cell info list instead of
	 * the operator string. A null list returns before anything is touched, including the
	 * first-event flag.
	 */
	public static void onCellInfoChanged(APIAgent instance, List cellInfo) {

		try {
			Logger.d("com.fenmezo.platform.APIAgent", "----------------- onCellInfoChanged() ----------");

			if (cellInfo == null) {
				Logger.d("com.fenmezo.platform.APIAgent", "----------------- cellInfo null do nothing? ----------");
				return;
			}

			NetworkInfoHolder nwInfoHolder = NetworkInfoHolder.getInstance();
			nwInfoHolder.setLAC(instance.getLAC());
			nwInfoHolder.setPSC(instance.getPSC());
			nwInfoHolder.setTAC(instance.getTAC());

			switch (nwInfoHolder.getCELL_BEARER_TYPE()) {
				case 3:
				case 4:
					nwInfoHolder.setCELL_ID(instance.getCellID());
					break;
				case 5:
				case 6:
				case 7:
					nwInfoHolder.setCID(instance.getCellID());
					break;
				default:
					break;
			}
			if (ignoreFirstLocation){
				ignoreFirstLocation = false;
				Logger.d("com.fenmezo.platform.APIAgent", "Ignore First onCellInfoChanged Change");
				GlobalSettingsAgent.getSingletonObject().storeMCC(instance.getCurrentMCC());
				GlobalSettingsAgent.getSingletonObject().storeMNC(instance.getCurrentMNC());
				return;
			}
			if (GlobalSettingsAgent.getSingletonObject().isFakeRoamingSettingsEnabled()) {

				Logger.d("com.fenmezo.platform.APIAgent", "Ignoring Cell Location Change as Fake roaming is enabld");
				return;
			}

			String mcc = "";
			String mnc = "";

			if (cellInfo != null) {

				if (Build.VERSION.SDK_INT >= 17){
					// The first LTE, GSM or WCDMA entry wins and ends the loop. A CDMA entry sets
					// "000"/"000" but does not break, so a later LTE, GSM or WCDMA entry still
					// overrides it.
					for (CellInfo cnInfo : (List<CellInfo>) cellInfo) {
						if (cnInfo instanceof CellInfoLte) {
							Logger.d("com.fenmezo.platform.APIAgent", "-------- CellInfoLte ------- ");
							CellIdentityLte cellIdentityLte = ((CellInfoLte) cnInfo).getCellIdentity();
							// When the identity fields are unknown, the platform reports
							// Integer.MAX_VALUE. That number is then stored and compared as its
							// decimal text.
							int ltemcc = cellIdentityLte.getMcc();
							int ltemnc = cellIdentityLte.getMnc();
							mcc = String.valueOf(ltemcc);
							mnc = String.valueOf(ltemnc);
							break;
						} else if (cnInfo instanceof CellInfoGsm) {

							Logger.d("com.fenmezo.platform.APIAgent", "-------- CellInfoGsm ------- ");
							CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) cnInfo).getCellIdentity();
							int gsmcc = cellIdentityGsm.getMcc();
							int gsmnc = cellIdentityGsm.getMnc();
							mcc = String.valueOf(gsmcc);
							mnc = String.valueOf(gsmnc);
							break;
						} else if (cnInfo instanceof CellInfoWcdma) {
							Logger.d("com.fenmezo.platform.APIAgent", "-------- CellInfoWcdma ------- ");
							CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) cnInfo).getCellIdentity();
							int wcdmamcc = cellIdentityWcdma.getMcc();
							int wcdmanc = cellIdentityWcdma.getMnc();
							mcc = String.valueOf(wcdmamcc);
							mnc = String.valueOf(wcdmanc);
							break;
						} else if (cnInfo instanceof CellInfoCdma) {
							Logger.d("com.fenmezo.platform.APIAgent", "-------- CellInfoCdma ------- ");
							mcc = "000";
							mnc = "000";
						}
					}
				}
				else {
					// Below API 17 both codes stay "". That counts as a change unless the stored
					// pair is already empty.
					Logger.d("com.fenmezo.platform.APIAgent", "------- CellIdentityLte no APi avilable -----");
				}

				if (GlobalSettingsAgent.getSingletonObject().getStoreMCC().equals(mcc) &&
						GlobalSettingsAgent.getSingletonObject().getStoreMNC().equals(mnc)) {
					Logger.d("com.fenmezo.platform.APIAgent", "Ignoring Cell Location Change as ther is no mcc/mnc change");
				} else {

					GlobalSettingsAgent.getSingletonObject().storeMCC(mcc);
					GlobalSettingsAgent.getSingletonObject().storeMNC(mnc);

					String valueStr = mcc + ";" + mnc + ";" + instance.getLAC() + ";" + instance.getCellID();
					new Thread(new ReceivedEventStringRunnable(instance, valueStr)).start();
				}
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}

	}

	/**
	 * A partial wake lock is held for the whole body so the device cannot sleep between re-arming
	 * the alarm and registering listeners. It is released on both the normal path and the
	 * exception path. The update alarm is re-armed only for a non-zero elapsed time.
	 */
	public static void restartLocationUpdates(APIAgent instance, long locationAlarmTimeElapsed) {

		if (instance.context==null){
			Logger.d("com.fenmezo.platform.APIAgent", "Context is null, return without restartAlarm ");
			return;
		}
		PowerManager powerManager = (PowerManager) instance.context.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, APIAgent.class.getName());

		try {
			if (wakeLock != null) {
				wakeLock.acquire();
			}

			// first re-start the location quick update
			if (0 != locationAlarmTimeElapsed) {

				Logger.d("com.fenmezo.platform.APIAgent", "---------  locationAlarmTimeElapsed --- Restarted Location Update Timer :- " + locationAlarmTimeElapsed);
				instance.scheduleLocationAlarm(locationAlarmTimeElapsed);
			}
			if (instance.context != null){

				// second re-start the location listening
				instance.locationManager = (LocationManager) instance.context.getSystemService(Context.LOCATION_SERVICE);
				if(instance.locationManager != null) {

					boolean gpsStatus = false;
					boolean networkStatus = false;

					gpsStatus = instance.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
					networkStatus = instance.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

					if(gpsStatus) {
						Logger.d("com.fenmezo.platform.APIAgent", "--------- Gps Location Provider has Enabled :- ");
						try {

							// Updates arrive on the location thread's looper. The platform
							// handler's looper is used only when that thread reference has been
							// cleared.
							if(instance.locationEventsThread == null) {
								instance.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, instance.gpsListener, instance.handler.getLooper());
							}else {

								instance.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, instance.gpsListener, instance.locationEventsThread.getLooper());
							}
						} catch(IllegalArgumentException e) {
							Logger.d("com.fenmezo.platform.APIAgent", "IllegalArgumentException = " + e.toString());
						} catch(NullPointerException e) {
							Logger.d("com.fenmezo.platform.APIAgent", "NullPointerException = " + e.toString());
						} catch(SecurityException e) {
							Logger.d("com.fenmezo.platform.APIAgent", "NullPointerException = " + e.toString());
						}
					}else{
						Logger.d("com.fenmezo.platform.APIAgent", "--------- Gps Location Provider not Enabled :- ");
					}
					if(networkStatus) {
						Logger.d("com.fenmezo.platform.APIAgent", "--------- Network Location Provider has Enabled :- ");
						try {

							if(instance.locationEventsThread == null){
								instance.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, instance.networkListener,instance.handler.getLooper());
							}else {
								instance.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, instance.networkListener,instance.locationEventsThread.getLooper());
							}
						} catch(IllegalArgumentException e) {
							Logger.d("com.fenmezo.platform.APIAgent", "IllegalArgumentException = " + e.toString());
						} catch(NullPointerException e) {
							Logger.d("com.fenmezo.platform.APIAgent", "NullPointerException = " + e.toString());
						} catch(SecurityException e) {
							Logger.d("com.fenmezo.platform.APIAgent", "NullPointerException = " + e.toString());
						}
					} else {
						Logger.d("com.fenmezo.platform.APIAgent", "--------- Network Location Provider not Enabled :- ");
					}

					// A threshold alarm is armed 180000 ms (3 minutes) ahead, but only when at
					// least one provider was asked for updates. It differs from the update alarm
					// only by its action. That keeps the two apart, since both use request code 0
					// and the same receiver. Arming it again replaces the earlier one.
					if(gpsStatus || networkStatus) {
						Logger.d("com.fenmezo.platform.APIAgent", "----- setAlarmToCancelLocListner called timeInMillisecond :- for 3 minutes ");
						Intent intent = new Intent(instance.context, LocationUpdateAlarmReceiver.class);
						intent.setAction("location.update.alarm.threshold");
						AlarmManager am = (AlarmManager) instance.context.getSystemService(Context.ALARM_SERVICE);
						PendingIntent pendingIntent = PendingIntent.getBroadcast(instance.context, 0, intent, 0);
						// ELAPSED_REALTIME_WAKEUP counts time asleep and wakes the device.
						// setExactAndAllowWhileIdle also fires in idle mode from API 23. setExact
						// avoids the batching that makes set() inexact from API 19.
						if (Build.VERSION.SDK_INT >= 23) {
							Logger.d("com.fenmezo.platform.APIAgent", "----- setExactAndAllowWhileIdle to cancel Loc called timeInMillisecond :- for 3 minutes ");

							am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
									SystemClock.elapsedRealtime() + 180000L, pendingIntent);
						} else if (Build.VERSION.SDK_INT >= 19) {
							//SDK versions 19 and above
							am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 180000L, pendingIntent);
						} else {
							//For versions below 19
							am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 180000L, pendingIntent);
						}
					}
				}
			}
			if (wakeLock!=null){
				wakeLock.release();
			}
		}catch (Exception e){
			e.printStackTrace();
			if (wakeLock!=null){
				wakeLock.release();
			}
		}

	}

	/**
	 * This method is used to notify to CDE about Whether App lies in FG or BG.
	 *
	 * @param instance
	 * @param isFG
	 *            :- Contains Boolean status for App in FG or BG
	 */
	public static void updateNonCallAppState(APIAgent instance, boolean isFG) {
		// The agent reports foreground only when the caller says so and the global foreground flag
		// agrees. Every other case reports background.
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "UpdateNonCallAppStateToCDE() ScreenState : " + isFG);

			KN_APP_STATE appState = KN_APP_STATE.KN_APP_STATE_INVALID;

			if (isFG && (instance.isPocAppOnForeground())) {
				appState = KN_APP_STATE.KN_APP_NON_CALL_STATE_FOREGROUND;
			} else {
				appState = KN_APP_STATE.KN_APP_NON_CALL_STATE_BACKGROUND;
			}

			IPocEngineManager cdeIface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
					EnumAppInterface.ENUM_CDE_INTERFACE);
			if (cdeIface != null) {
				cdeIface.setCurrentAppState(appState);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Accessors used by the platform event handlers, listeners and receivers.
	 */

	public static int setAgentServiceState(APIAgent agent, int state) {
		// These static helpers give the handler, listener and receiver classes access to private
		// state. Each setter returns the value it stored.
		agent.serviceState = state;
		return state;
	}

	public static long setGpsFixTime(APIAgent agent, long time) {
		agent.gpsFixTime = time;
		return time;
	}

	public static MediaPlayer setMediaPlayer(MediaPlayer player) {
		APIAgent.mediaPlayer = player;
		return player;
	}

	public static Handler getHandler(APIAgent agent) {
		return agent.handler;
	}

	public static APIAgent getCurrentInstance() {
		return sInstance;
	}

	public static void formatCoordinatesFor(APIAgent agent, double latitude, double longitude, boolean isGps) {
		agent.formatCoordinates(latitude, longitude, isGps);
	}

	public static boolean setWifiConnected(APIAgent agent, boolean connected) {
		agent.wifiConnected = connected;
		return connected;
	}

	public static long setNetworkFixTime(APIAgent agent, long time) {
		agent.networkFixTime = time;
		return time;
	}

	public static DroidEventListener getEventListener(APIAgent agent) {
		return agent.eventListener;
	}

	public static String getMessageIdKey() {
		return msgIdKey;
	}

	public static boolean setMobileHighPriorityUp(APIAgent agent, boolean up) {
		agent.mobileHighPriorityUp = up;
		return up;
	}

	public static boolean isHtcSmsFailure() {
		return htcSmsFailure;
	}

	public static boolean isWifiConnected(APIAgent agent) {
		return agent.wifiConnected;
	}

	public static boolean setHtcSmsFailure() {
		htcSmsFailure = true;
		return true;
	}

	public static boolean isMobileHighPriorityUp(APIAgent agent) {
		return agent.mobileHighPriorityUp;
	}

	public static Context getAgentContext(APIAgent agent) {
		return agent.context;
	}

	public static MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public static int getAgentServiceState(APIAgent agent) {
		return agent.serviceState;
	}

	public static boolean isAudioInCall() {
		return audioInCall;
	}

	public static TelephonyManager getTelephonyManager(APIAgent agent) {
		return agent.telephonyManager;
	}

	public static boolean setGpsRequested(APIAgent agent) {
		agent.gpsRequested = true;
		return true;
	}

	public static int incrementLocationCount(APIAgent agent) {
		// Pre-increment, so the returned count already includes this timeout.
		return ++agent.locationCount;
	}

	public static boolean isGpsRequested(APIAgent agent) {
		return agent.gpsRequested;
	}

	public static LocationManager getLocationManager(APIAgent agent) {
		return agent.locationManager;
	}

	public static int getLocationCount(APIAgent agent) {
		return agent.locationCount;
	}

	public static int resetLocationCount(APIAgent agent) {
		agent.locationCount = 0;
		return 0;
	}

	public static LocationListener getGpsListener(APIAgent agent) {
		return agent.gpsListener;
	}

	public static LocationListener getNetworkListener(APIAgent agent) {
		return agent.networkListener;
	}

	public static boolean setNetworkRequested(APIAgent agent) {
		agent.networkRequested = true;
		return true;
	}

	public static int incrementNetworkCount(APIAgent agent) {
		return ++agent.networkCount;
	}

	public static boolean isNetworkRequested(APIAgent agent) {
		return agent.networkRequested;
	}

	public static int getNetworkCount(APIAgent agent) {
		return agent.networkCount;
	}

	public static int resetNetworkCount(APIAgent agent) {
		agent.networkCount = 0;
		return 0;
	}

	public static boolean isFirstNetUp(APIAgent agent) {
		return agent.firstNetUp;
	}

	public static long getServerTimerMillis(APIAgent agent) {
		return agent.serverTimerMillis;
	}

	public static void acquireWakeLockWithTimeout(APIAgent agent) {
		// Wake-lock state 2 releases any held CDE lock and re-acquires it with a 10 s timeout, so
		// it frees itself.
		agent.manageWakeLock(2);
	}

	public static CountDownTimer getDriftTimer(APIAgent agent) {
		return agent.driftTimer;
	}

	public static int getAgentWifiStrength(APIAgent agent) {
		return agent.getWifiStrength();
	}

	public static int getAgentWifiLinkSpeed(APIAgent agent) {
		return agent.getWifiLinkSpeed();
	}

	/**
	 * Sends message 6 in every case. arg1 is 1 only when the cached network type is LTE and the
	 * CDE interface reports the 3G bearer, and 0 otherwise. Nothing is sent once the handler has
	 * been cleared.
	 */
	public void changeDrxMode() {

		boolean isConnectedForVol = false;
		if (currentNetworkType == TelephonyManager.NETWORK_TYPE_LTE) {
			// Check for Mobile State Connected
			IPocEngineManager cdeIface = (IPocEngineManager) AppInterfaceFactory
					.getSingletonFactory().getInterfaceObject(
							EnumAppInterface.ENUM_CDE_INTERFACE);

			EnumBearerType mBearerType = EnumBearerType.ENUM_NETWORK_BEARER_INVALID;

			if (cdeIface != null) {
				mBearerType = cdeIface.getBearerType();
			}

			if (mBearerType == EnumBearerType.ENUM_NETWORK_BEARER_3G) {
				isConnectedForVol = true;
			}
		}

		if (isConnectedForVol) {
			if (handler != null) {
				Message msg = new Message();
				msg.what = 6;
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
		} else {
			if (handler != null) {
				Message msg = new Message();
				msg.what = 6;
				msg.arg1 = 0;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * This method is used for starting an Alarm for repeating Location updates.
	 *
	 * @param timeInMilliSecsFromServer
	 *            :- time in seconds for raising an alarm.
	 */
	public void startLocationUpdateAlarm(long timeInMilliSecsFromServer) {
		// The argument is in seconds despite its name. The alarm fires earlier than the server
		// interval: 120 s earlier for intervals of 180 s and up, two thirds earlier for 90 to 179
		// s, and one third earlier below 90 s.
		long mUserData = 0;
		// Any pending update alarm is removed first. The new schedule below then stands alone.
		cancelLocationUpdateAlarm();

		/*
		 * Calculate the next Start Time pattern
		 */
		serverTimerMillis = (timeInMilliSecsFromServer * 1000);

		// Worked values: 300 gives 180000 ms, and 180 gives 60000 ms. 100 gives 100000 - (200/3 =
		// 66)*1000 = 34000 ms, using integer division. 60 gives 60000 - 20000 = 40000 ms. A
		// negative input leaves the delay at 0, so the alarm fires at once.
		if (timeInMilliSecsFromServer >= 180) {
			mUserData = (timeInMilliSecsFromServer - 120) * 1000;
		} else if ((timeInMilliSecsFromServer >= 90) && (timeInMilliSecsFromServer <= 180)) {
			mUserData = ((timeInMilliSecsFromServer) * 1000) - ((2 * (timeInMilliSecsFromServer)) / 3)
					* 1000;
		} else if ((timeInMilliSecsFromServer >= 0) && (timeInMilliSecsFromServer <= 89)) {
			mUserData = ((timeInMilliSecsFromServer) * 1000) - ((1 * (timeInMilliSecsFromServer)) / 3)
					* 1000;
		}
		Logger.d("com.fenmezo.platform.APIAgent", "--------- startLocationUpdateAlarm ---  mUserData :- "
				+ mUserData + " -- timeInMilliSecsFromServer :-- " + serverTimerMillis);
		scheduleLocationAlarm(mUserData);
	}

	/**
	 * This method is used for cancelling the Location update Alarm.
	 */
	public void cancelLocationUpdateAlarm() {
		Logger.d("com.fenmezo.platform.APIAgent", "----- cancelLocationUpdateAlarm called ----");
		// Cancelling only works if this intent matches the scheduled one: same receiver, same
		// action, request code 0. Extras take no part in matching.
		Intent intent = new Intent(context, LocationUpdateAlarmReceiver.class);
		intent.setAction("location.update.alarm.receive");
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		am.cancel(pendingIntent);
	}
	/**
	 * This method is used for canceling  cancelLocationThresholdAlarm .
	 */

	public void cancelLocationThresholdAlarm() {
		Logger.d("com.fenmezo.platform.APIAgent", "----- cancelLocationThresholdAlarm called ----");
		// Must match the threshold alarm built in restartLocationUpdates exactly. Otherwise that
		// alarm is left armed.
		Intent intent = new Intent(context, LocationUpdateAlarmReceiver.class);
		intent.setAction("location.update.alarm.threshold");
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		am.cancel(pendingIntent);
	}
	/**
	 * This method is used for scheduling an Alarm.
	 *
	 * @param timeInMillisecond
	 *            :- time for which Alarm need to set.
	 */
	private void scheduleLocationAlarm(long timeInMillisecond) {

		Logger.d("com.fenmezo.platform.APIAgent", "----- setAlarm called timeInMillisecond :- " + timeInMillisecond);
		// Requires a context. Unlike restartLocationUpdates, this method has no null check.
		Intent intent = new Intent(context, LocationUpdateAlarmReceiver.class);
		intent.setAction("location.update.alarm.receive");
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

		if (Build.VERSION.SDK_INT >= 23) {
			Logger.d("com.fenmezo.platform.APIAgent", "----- setExactAndAllowWhileIdle called timeInMillisecond :- " + timeInMillisecond);
			am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timeInMillisecond, pendingIntent);
		} else if (Build.VERSION.SDK_INT >= 19) {
			//SDK versions 19 and above
			am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timeInMillisecond, pendingIntent);
		} else {
			//For versions below 19
			am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timeInMillisecond, pendingIntent);
		}
	}

	/**
	 * This method is used for notifying the producer Thread about Expiry of
	 * Location Timer
	 */
	public void onLocationTimerElapsed() {
		// Message 3 marks expiry of the location timer. Nothing is sent once the handler is
		// cleared.
		if (handler != null) {
			handler.sendEmptyMessage(3);
		}
	}

	/**
	 * This method is used to notify the producer thread about ForceData
	 * AlarmElapsed event.
	 */
	public void notifyOnForceDataAlarmElapsed() {
		Logger.d("com.fenmezo.platform.APIAgent", "Entering notifyOnForceDataAlarmElapsed");

		// Message 5 carries the force-data alarm expiry to the platform thread.
		if (handler != null) {
			Message msg = new Message();
			msg.what = 5;
			handler.sendMessage(msg);
		}

		Logger.d("com.fenmezo.platform.APIAgent", "Exiting notifyOnForceDataAlarmElapsed");
	}

	/**
	 * This method is used to start the ForceData Alarm.
	 *
	 * @param forceDataAlarmTime
	 *            :- time in milliseconds for which alarm need to get Schedule.
	 * @param is3GUpEnabled
	 *            :- true to start the IMS feature, false for HIPRI
	 */
	private void startForceDataAlarm(long forceDataAlarmTime, boolean is3GUpEnabled) {

		// Holds a partial wake lock while it arms a one-shot alarm and asks for the IMS or HIPRI
		// mobile feature. The finally block releases the lock on every exit, including the early
		// return from the catch.
		Logger.d("com.fenmezo.platform.APIAgent", "Entering startForceDataAlarm ");

		if (context==null){
			Logger.d("com.fenmezo.platform.APIAgent", "Context is null, return without starting Data alarm");
			return;
		}
		PowerManager powerManager = null;
		AlarmManager alarmManager = null;
		Intent intent = null;

		PendingIntent pendingIntent = null;
		PowerManager.WakeLock wakeLock = null;

		try {

			powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, APIAgent.class.getName());

			if (wakeLock != null) {
				wakeLock.acquire();
			}

			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			intent = new Intent(context, ForceDataAlarmReceiver.class);

			intent.setAction("com.bravera.ttalk.action.network_update_alarm_receive");

			// We want to start the network update alarm and do the network up again.
			pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

			alarmManager.cancel(pendingIntent);
			if (Build.VERSION.SDK_INT >= 19) {
				//SDK versions 19 and above
				alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
						+ forceDataAlarmTime, pendingIntent);
			} else {
				//For versions below 19
				alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
						+ forceDataAlarmTime, pendingIntent);
			}

			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			// The result of startUsingNetworkFeature is only logged. A refusal does not stop the
			// alarm that was just armed.
			if(is3GUpEnabled) {
				int result = connMgr.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableIMS");
				Logger.d("com.fenmezo.platform.APIAgent", "Exit startNw IMS sts = " + result);

			} else {

				int result = connMgr.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
				Logger.d("com.fenmezo.platform.APIAgent", "Exit startNw HIPRI sts = " + result);
			}
		} catch (Exception ex) {
			return;
		} finally {
			if (wakeLock != null) {
				wakeLock.release();
			}
		}
	}

	/**
	 * This method is used to fetch battery status.
	 */
	public void getBatteryStatus() {
		Logger.d("com.fenmezo.platform.APIAgent", "getBatteryStatus()");
		int batteryLevel = 0;

		IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// A null receiver reads the sticky battery broadcast without registering anything, so
		// nothing needs to be unregistered.
		Intent batteryStatus = context.registerReceiver(null, iFilter);
		if (batteryStatus != null) {
			// This is the raw level extra. Scale is not read, so the value is a percentage only
			// where the scale is 100.
			batteryLevel = batteryStatus.getIntExtra("level", 0);
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"BATTERY_LEVEL = " + batteryLevel);
		} else {
			Logger.d("com.fenmezo.platform.APIAgent", "getBatteryStatus() >> Sticky intent is null.");
		}
	}

	/**
	 * This method is used to set the Alarm with defined time.
	 *
	 * @param futureTime
	 *            :- defines time in milliseconds for which Alarm need to be
	 *            scheduled
	 * @param timerId
	 *            :- define the unique timer identifier to differentiate timer
	 *            events
	 */
	public void setAlarm(int futureTime, long timerId) {
		Logger.d("com.fenmezo.platform.APIAgent", "Entering setAlarmForCDE");

		// The CDE wake lock is taken before the alarm is armed and released after it (states 0
		// then 1). The device therefore cannot sleep in between.
		manageWakeLock(0);

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent(context, AlarmReceiver.class);
		/*
		 * Timer Statement
		 */
		intent.setAction("com.bravera.ttalk.action.cde_alarm_receiver" + timerId);

		intent.putExtra("timer_id", timerId);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		if (Build.VERSION.SDK_INT >= 23) {
			Logger.d("com.fenmezo.platform.APIAgent", "Entering setAlarmForCDE called setExactAndAllowWhileIdle");
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
					+ futureTime, pendingIntent);
		} else if (Build.VERSION.SDK_INT >= 19) {
			//SDK versions 19 and above
			alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+ futureTime, pendingIntent);
		} else {
			//For versions below 19
			alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+ futureTime, pendingIntent);
		}
		// Called only so the signal level is logged at each timer set. The returned value is
		// dropped.
		getCellularSignalStrength();
		manageWakeLock(1);

		Logger.d("com.fenmezo.platform.APIAgent", "Exiting setAlarmForCDE");
	}

	/**
	 * This method is used to set the Wake Lock Instance.
	 *
	 * @param wakeLockState
	 *            :- defines the wake status
	 */
	private void manageWakeLock(int wakeLockState) {
		// States: 0 acquires the CDE lock if not held, 1 releases it if held, and 2 releases it
		// and re-acquires it with a 10 s timeout. Any other value only logs.
		Logger.d("com.fenmezo.platform.APIAgent", "Entering manageWakeLock" + wakeLockState);
		// The power manager and lock are created on the first call that has a context. Without a
		// context the method returns and a later call tries again.
		if (cdePowerManager == null) {
			/*
			 * If the Application Context is null
			 */
			if (context == null) {
				Logger.d("com.fenmezo.platform.APIAgent", "Application Context is Null");
				return;
			}
			cdePowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

			Logger.d("com.fenmezo.platform.APIAgent", "Power Mgr Obj was Null");

			if (cdeWakeLock == null) {
				Logger.d("com.fenmezo.platform.APIAgent", "Wake Lock Obj was Null");

				cdeWakeLock = cdePowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, driftTimerTag);
			}
		}
		switch (wakeLockState) {
			case idleState:
				if (cdeWakeLock != null) {
					Logger.d("com.fenmezo.platform.APIAgent", "Is Wake Lock Held = " + cdeWakeLock.isHeld());

					// The isHeld checks keep the reference-counted lock at no more than one
					// outstanding acquire. A single release therefore always frees it.
					if (!cdeWakeLock.isHeld()) {
						cdeWakeLock.acquire();
					}
					Logger.d("com.fenmezo.platform.APIAgent", "Is Wake Lock Held = " + cdeWakeLock.isHeld());
				}
				break;
			case activeState:
				if (cdeWakeLock != null) {
					Logger.d("com.fenmezo.platform.APIAgent", "Is Wake Lock Held = " + cdeWakeLock.isHeld());

					if (cdeWakeLock.isHeld()) {
						cdeWakeLock.release();
					}

					Logger.d("com.fenmezo.platform.APIAgent", "Is Wake Lock Held = " + cdeWakeLock.isHeld());
				}
				break;
			case timeoutState:
				if (cdeWakeLock != null) {
					Logger.d("com.fenmezo.platform.APIAgent", "Is Wake Lock Held = " + cdeWakeLock.isHeld());

					if (cdeWakeLock.isHeld()) {
						cdeWakeLock.release();
					}

					// The timed acquire releases itself after 10000 ms, even if no state-1 call
					// follows.
					cdeWakeLock.acquire(10000);
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_OS,
							"Returned ACQUIRE_TIMEOUT_LOCK Status = " + cdeWakeLock.isHeld());
				}
				break;
			default:
				break;
		}
		Logger.d("com.fenmezo.platform.APIAgent", "Exiting manageWakeLock");
	}

	/**
	 * This method is used to printing Wake Lock Status.
	 */
	public void printWakeLockStatus() {
		Logger.d("com.fenmezo.platform.APIAgent", "printWakeLockStatus()");

		if (wifiLock != null) {
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"IS_WIFE_LOCK_FOR_WIFI_HELD = " + wifiLock.isHeld());
		} else {
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"IS_WIFE_LOCK_FOR_WIFI_HELD = false");
		}

		if (screenDimWakeLock != null) {
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"IS_SD_WAKE_LOCK_HELD = " + screenDimWakeLock.isHeld());
		} else {
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"IS_SD_WAKE_LOCK_HELD = false");
		}

		if (cdeWakeLock != null) {
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"IS_CDE_ALARM_MANAGER_WAKE_LOCK_HELD = " + cdeWakeLock.isHeld());
		} else {
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"IS_CDE_ALARM_MANAGER_WAKE_LOCK_HELD = false");
		}

		if (wifiLock != null) {
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"IS_WIFI_LOCK_HELD = " + wifiLock.isHeld());
		} else {
			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"IS_WIFI_LOCK_HELD = false");
		}
	}

	/**
	 * This method is used for notifying the producer thread at Alarm timer
	 * elapsed.
	 *
	 * @param timerId
	 *            :- event identifier through which the event is raised
	 */
	public void notifyOnAlarmTimerElapse(long timerId) {
		Logger.d("com.fenmezo.platform.APIAgent", "Entering notifyOnAlarmTimerElapse");
		// The power manager and lock are created on the first setAlarm or cancelCDEAlarm. If both
		// are still null, no CDE alarm was set in this process, so the firing is dropped.
		if ((cdePowerManager == null) && (cdeWakeLock == null)) {
			Logger.d("com.fenmezo.platform.APIAgent",
					"Looks to be alarm set in the previous session, ignore " + timerId);
			return;
		}
		if (handler != null) {
			Message msg = new Message();
			msg.what = 4;
			// The timer id travels as a boxed Long in obj.
			msg.obj = timerId;
			handler.sendMessage(msg);
		}

		Logger.d("com.fenmezo.platform.APIAgent", "Exiting notifyOnAlarmTimerElapse");
	}

	/**
	 * This method is used to cancel the CDE Alarm.
	 *
	 * @param timerId
	 *            :- unique timer identified for finding the timer through which
	 *            expiry event is raised.
	 */
	public void cancelCDEAlarm(long timerId) {
		Logger.d("com.fenmezo.platform.APIAgent", "Entering cancelCDEAlarm");

		// Releases the CDE wake lock before cancelling, even if the alarm has already fired.
		manageWakeLock(1);

		Intent intent = new Intent(context, AlarmReceiver.class);
		/*
		 * Timer Statement
		 */
		intent.setAction("com.bravera.ttalk.action.cde_alarm_receiver" + timerId);

		intent.putExtra("timer_id", timerId);
		// Must rebuild exactly the action used in setAlarm for this timer id. FLAG_CANCEL_CURRENT
		// also cancels the PendingIntent itself.
		PendingIntent intent1 = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(intent1);

		Logger.d("com.fenmezo.platform.APIAgent", "Exiting cancelCDEAlarm");
	}

	/**
	 * This method is used to cancel the ForceData Alarm.
	 */
	public void cancelForceDataAlarm() {
		Logger.d("com.fenmezo.platform.APIAgent", "Entering cancelCdeHeartBeatAlarm");
		// Uses the application-wide context field instead of this agent's context, so it does not
		// depend on setContext having run.
		Intent intent = new Intent(PocApplication.applicationContext, ForceDataAlarmReceiver.class);

		intent.setAction("com.bravera.ttalk.action.network_update_alarm_receive");
		PendingIntent intent1 = PendingIntent.getBroadcast(PocApplication.applicationContext, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		((AlarmManager) PocApplication.applicationContext.getSystemService(Context.ALARM_SERVICE)).cancel(intent1);

		Logger.d("com.fenmezo.platform.APIAgent", "Exiting cancelCdeHeartBeatAlarm");
	}

	/**
	 * This method is used to start the Next ForceData Alarm.
	 */
	public void resetForceDataAlarm() {
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "----- resetCdeHeartBeatAlarm Entry ----");
			// With force data on and IMS restriction off, the HIPRI alarm is re-armed at 50000 ms.
			// With IMS restriction on, the IMS alarm is re-armed at 30000 ms. Otherwise nothing is
			// armed.
			if((PoCMacro.forceDataSupported && !DeviceSpecificConfiguration.isUseWifiSettingRemoved()) && (GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() != 1)) {

				startForceDataAlarm(50000L, false);
			} else if(GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) {

				startForceDataAlarm(30000L, true);
			}
		} catch(Exception exp) {
			exp.printStackTrace();
		}
		Logger.d("com.fenmezo.platform.APIAgent", "----- resetCdeHeartBeatAlarm Exit ----");
	}

	/**
	 * This method is used to get the client service State.
	 *
	 * @return :- the last stored service state, -1 if none.
	 */
	public int getServiceState() {
		return serviceState;
	}

	/**
	 * This method is used to know whether the bootstrap client is installed
	 * alongside this client package.
	 *
	 * @return :- true if this is the lite client package and the bootstrap
	 *         client is installed
	 */
	public boolean isLiteClientInstalled() {
		// True only when this app has the specific package name compared below and the other
		// package named there is installed. Otherwise the result is false, including when context
		// is null.
		boolean isInstalled = false;
		String pkgName = null;
		if(context != null) {
			pkgName = context.getPackageName();
			if(pkgName.equals("com.verizon.pushtotalkplus")) {
				isInstalled = true;
				PackageManager manager = context.getPackageManager();
				try {
					manager.getPackageInfo("com.verizon.bootstrapclient", PackageManager.GET_ACTIVITIES);
				} catch(PackageManager.NameNotFoundException e) {
					// the bootstrap client is not installed
					isInstalled = false;
				}
			} else {
				Logger.d("com.fenmezo.platform.APIAgent",
						"----- Non lite client package so returning false -----");
			}
		}
		return isInstalled;
	}

	/**
	 * This method is used to get the Data State of the Phone.
	 *
	 * @return :- DATA_DISCONNECTED := 0,
	 * DATA_CONNECTING := 1,
	 * DATA_CONNECTED := 2,
	 * DATA_SUSPENDED:= 3 ;
	 */
	public int getDataState() {
		if (null != telephonyManager) {
			return telephonyManager.getDataState();
		}
		// -1 means no telephony manager yet, which is the case before listen() has run.
		return -1;
	}

	/**
	 * This method is used to get the stored version Number of the POC Client.
	 *
	 * @return :- return an Integer Value for Stored Version No
	 */
	public int getStoredVersionNumber() {
		int verNo = 0;
		if (null != context) {
			// Shared with setStoredVersionNumber. 0 means nothing has been stored yet, or there is
			// no context.
			SharedPreferences sharedPrefs = context.getSharedPreferences("LAUNCHED", 0);
			verNo = sharedPrefs.getInt("application.version.number", 0);
		}
		return verNo;
	}

	/**
	 * This method is used to store the version Number of the POC Client.
	 */
	public void setStoredVersionNumber() {
		if (null != context) {
			SharedPreferences sharedPrefs = context.getSharedPreferences("LAUNCHED", 0);
			// commit() writes synchronously, so the number is on disk when this returns.
			sharedPrefs.edit().putInt("application.version.number", getVersionNumber()).commit();
		}
	}

	/**
	 * This method is used to get the version Name of the POC Client.
	 *
	 * @return :- returns a string value for version Name
	 */
	public String getVersionName() {
		String versionName = "";
		try {
			if(context!=null){
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				versionName = packageInfo.versionName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * This method is used to get the version Number of the POC Client.
	 *
	 * @return :- returns a integer value for version Number
	 */
	public int getVersionNumber() {
		int versionNumber = 0;
		try {
			if(context!=null){
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				versionNumber = packageInfo.versionCode;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionNumber;
	}

	public void setFirstNetUp(boolean firstNetUp) {
		Logger.d("com.fenmezo.platform.APIAgent", "------------------- setFirstNetUp to -----------------" + firstNetUp);
		this.firstNetUp = firstNetUp;
	}

	public boolean isWifiIp(byte[] inetAdd) {
		try {
			WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
			int wifiIp = wifiInfo.getIpAddress();
			int address = Integer.reverseBytes(wifiIp);
			int ipCurrent = byteArrayToInt(inetAdd, 0);
			if (ipCurrent == wifiIp || ipCurrent == address)
				return true;
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}
		return false;
	}

	public static final int byteArrayToInt(byte[] b, int offset) {
		if (b == null || (b.length - offset) < 4)
			return -1;

		int b3 = b[offset + 3] & 0xFF;
		int b2 = b[offset + 2] & 0xFF;
		int b1 = b[offset + 1] & 0xFF;
		int b0 = b[offset] & 0xFF;

		// Big-endian packing. For example {10,0,0,1} gives 0x0A000001 = 167772161.
		int value = (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
		return value;
	}

	private static synchronized int mapBearerType(int collectorBearer) {
		// Default 8 covers an unknown type and every type not listed, such as 1xRTT.
		int ownBearer = 8;

		Logger.d("com.fenmezo.platform.APIAgent", "----- getCELL_BEARER_TYPE() >> type = "
				+ collectorBearer);

		// Mapping: GPRS gives 3, EDGE gives 4, UMTS gives 5, the HSPA/EVDO/eHRPD family gives 6
		// and LTE gives 7.
		switch (collectorBearer) {
			case TelephonyManager.NETWORK_TYPE_UNKNOWN: { // 0
				Logger.d("com.fenmezo.platform.APIAgent",
						"----- getCELL_BEARER_TYPE() >> Invalid bearer type = 8");
			}
			break;
			case TelephonyManager.NETWORK_TYPE_GPRS: { // 1
				ownBearer = 3;
			}
			break;
			case TelephonyManager.NETWORK_TYPE_EDGE: { // 2
				ownBearer = 4;
			}
			break;
			case TelephonyManager.NETWORK_TYPE_UMTS: { // 3
				ownBearer = 5;
			}
			break;
			case TelephonyManager.NETWORK_TYPE_HSDPA: // 8
			case TelephonyManager.NETWORK_TYPE_HSUPA: // 9
			case TelephonyManager.NETWORK_TYPE_HSPA: // 10
			case TelephonyManager.NETWORK_TYPE_EVDO_0: // 5
			case TelephonyManager.NETWORK_TYPE_EVDO_A: // 6
			case TelephonyManager.NETWORK_TYPE_EVDO_B: // 12
			case TelephonyManager.NETWORK_TYPE_EHRPD: // 14
			case TelephonyManager.NETWORK_TYPE_HSPAP: // 15
			{
				ownBearer = 6;
			}
			break;
			case TelephonyManager.NETWORK_TYPE_LTE: { // 13
				ownBearer = 7;
			}
			break;
			default: {
				Logger.d("com.fenmezo.platform.APIAgent",
						"----- getCELL_BEARER_TYPE() >> Final = 8");
			}
		}

		return ownBearer;
	}

	public String getInitClientIpAddress(int bearerType) {
		Logger.d("com.fenmezo.platform.APIAgent", "---------- getInitClientIpAddress bearerType : " + bearerType);
		Logger.d("com.fenmezo.platform.APIAgent", "------- getInitClientIpAddress isForceDataSupportToBeDisabled() : " + DeviceSpecificConfiguration.isForceDataSupportToBeDisabled());
		Logger.d("com.fenmezo.platform.APIAgent", "------- getInitClientIpAddress forceDataSupported : " + PoCMacro.forceDataSupported);
		// Below API 21, with force data enabled, the interfaces are scanned and the bearerType
		// argument is not consulted. Otherwise the argument chooses the mobile socket probe (29)
		// or the wifi scan (34).
		if (Build.VERSION.SDK_INT < 21 && !DeviceSpecificConfiguration.isForceDataSupportToBeDisabled()) {
			Logger.d("com.fenmezo.platform.APIAgent", "--------Android version < Lollipop getInitClientIpAddress Entry ------");
			try {
				boolean isWifiSettingIsEnable = GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled();
				Enumeration<NetworkInterface> intFaces = NetworkInterface.getNetworkInterfaces();
				while (intFaces.hasMoreElements()) {
					NetworkInterface ni = intFaces.nextElement();
					final Enumeration<InetAddress> addresses = ni.getInetAddresses();
					while (addresses.hasMoreElements()) {
						final InetAddress inetAddress = addresses.nextElement();

						final boolean isIP4Address = inetAddress instanceof Inet4Address;
						Logger.d("com.fenmezo.platform.APIAgent", "--------Interface is----"
								+ ni.getName().toString());

						// Only non-loopback IPv4 addresses are considered. IPv6 entries are
						// skipped here.
						if (!inetAddress.isLoopbackAddress() && isIP4Address) {
							// returns the WIFI IP as 34;IP;SSID;... or 35;0.0.0.0;SSID;... when no IP
							if (isWifiSettingIsEnable) {
								byte[] inetRaw = inetAddress.getAddress();
								Logger.d("com.fenmezo.platform.APIAgent", "-------- inetAddress ---" + new String(inetRaw));
								if (isWifiUp() && isWifiIp(inetAddress.getAddress())) {
									String hostAddress = inetAddress.getHostAddress();
									Logger.d("com.fenmezo.platform.APIAgent",
											"-------- Got WIFI IP ---" + hostAddress);
									if ((hostAddress != null) && (!hostAddress.equals(""))) {
										return "34;" + hostAddress + ";" + getWifiSSID() + ";34;0.0.0.0;" + getWifiSSID() + ";2";

									}
									else{
										return "35;0.0.0.0;" + getWifiSSID() + ";35;0.0.0.0;" + getWifiSSID() + ";2";
									}
								} else if (!isWifiUp()) {
									Logger.d("com.fenmezo.platform.APIAgent",
											"------ Use Wifi enbled but Wifi Down so try 3G IP -----");
									// With wifi down, an address is skipped unless mobile is
									// connected or IMS is up, the address is not the wifi one, and
									// the interface name passes the device check.
									if ((getMobileNetworkState() != NetworkInfo.State.CONNECTED && !isMobileIMSUp())
											|| isWifiIp(inetAddress.getAddress())
											|| !DeviceSpecificConfiguration.isValidInterfaceName(ni.getDisplayName())) {
										Logger.d("com.fenmezo.platform.APIAgent",
												"-----3G STATE may be Disconnected / May not be Proper 3G Ip Address-----");
										continue;
									}

									String hostAddress = inetAddress.getHostAddress();

									Logger.d("com.fenmezo.platform.APIAgent",
											"-------- Got Valid 3G IP INIT---" + hostAddress);
									if ((hostAddress != null) && (!hostAddress.equals(""))) {
										return "29;" + hostAddress
												+ ";;29;0.0.0.0;;" + mapBearerType(getNetworkType());
									}
									else {
										return "28;0.0.0.0;;28;0.0.0.0;;" + mapBearerType(getNetworkType());
									}
								}
							}
							else{
								// With use-wifi off, a mobile address is returned only while the
								// HIPRI connection is up.
								if (isMobileHighPriorityUP()) {
									//lets return the non-wifi IP.
									Logger.d("com.fenmezo.platform.APIAgent", "-------- High Prior UP---" + ni.getName().toString());

									if (!isWifiIp(inetAddress.getAddress()) && (DeviceSpecificConfiguration.isValidInterfaceName(ni.getDisplayName()))) {

										String hostAddress = inetAddress.getHostAddress();

										Logger.d("com.fenmezo.platform.APIAgent",
												"-------- Got Valid 3G IP INIT---" + hostAddress);
										if ((hostAddress != null) && (!hostAddress.equals(""))) {
											return "29;" + hostAddress + ";;29;0.0.0.0;;" + mapBearerType(getNetworkType());
										}
										else{
											return "28;0.0.0.0;;28;0.0.0.0;;" + mapBearerType(getNetworkType());
										}

									} else {
										Logger.d("com.fenmezo.platform.APIAgent",
												"-----Got Wifi IP so ignore an try for 3F IP-----");
									}
								} else {
									Logger.d("com.fenmezo.platform.APIAgent",
											"-----Use Wifi Disable and Mobile High Prior is Down,so no IP address-----");
								}//if high prio
							}
						}
						else {
							Logger.d("com.fenmezo.platform.APIAgent",
									"-------- Got LoopbackAddress / isIP6Address---");
						}

					}//end of inner while
				}// end of while loop
			}// End of try
			catch (Exception ex) {
				Logger.e("com.fenmezo.platform.APIAgent", ex.toString());
			}
		}
		else {
			Logger.d("com.fenmezo.platform.APIAgent", "--------Android version >= Lollipop getInitClientIpAddress Entry ------");
			// From API 21 only event codes 29 and 34 are handled. Any other value falls through to
			// null.
			if (bearerType == 29) {
				Logger.d("com.fenmezo.platform.APIAgent", "-------- getInitClientIpAddress bearerType EVENT_NETWORK_UP ---");
				DatagramSocket socket = null;
				try {
					String resolvedIPAddress = null;
					Logger.d("", "----------------getInitClientIpAddress using Socket ---------");

					if (isMobileHighPriorityUP() || getMobileNetworkState() == NetworkInfo.State.CONNECTED || isMobileIMSUp()) {
						Logger.d("", "----------------getClientIpAddressForBearer create socket to get V4 IP ---------");
						socket = new DatagramSocket();
						// Connecting a UDP socket sends no packet. It only makes the kernel choose
						// a route and a local address, which is then read back. If there is no
						// route, the connect throws and the catch returns null.
						socket.connect(new InetSocketAddress("1.1.1.1", 7123));
						// get IPV4 address
						InetAddress addr4 = socket.getLocalAddress();
						// A loopback local address means no usable route. In that case this
						// returns null, not the "28;..." form.
						if (addr4 != null && !isValidIp(addr4)) {
							socket.close();
							return null;
						}
						String v4Addr = addr4.toString();
						if (v4Addr != null && v4Addr.length() > 0) {
							// InetAddress.toString gives "/a.b.c.d" when no host name is attached,
							// so the leading slash is cut.
							resolvedIPAddress = v4Addr.substring(1);
						}
						Logger.d("", "----------------getInitClientIpAddress GOT Valid 3G V4 IP ---------" + v4Addr);
						socket.close();
					}
					if ((resolvedIPAddress != null) && (!resolvedIPAddress.equals(""))) {
						return "29;" + resolvedIPAddress + ";;29;0.0.0.0;;" + mapBearerType(getNetworkType());
					}
					else {
						return "28;0.0.0.0;;28;0.0.0.0;;" + mapBearerType(getNetworkType());
					}
				}
				catch (Exception e) {
					if (socket != null) {
						socket.close();
					}
					Logger.d("", "---------------- getClientIpAddressForBearer bad case,socket or other exception ---------"
							+ e.getMessage().toString());
					Logger.d("", "---------------- getClientIpAddressForBearer Take action on V4 LTE support ---------" + e.getMessage().toString());
					e.printStackTrace();
				}
			}
			else if (bearerType == 34) {
				Logger.d("com.fenmezo.platform.APIAgent", "-------- getInitClientIpAddress bearerType EVENT_WIFI_UP ---");
				try {
					boolean isWifiSettingIsEnable = GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled();
					Enumeration<NetworkInterface> intFaces = NetworkInterface.getNetworkInterfaces();
					while (intFaces.hasMoreElements()) {
						NetworkInterface ni = intFaces.nextElement();
						final Enumeration<InetAddress> addresses = ni.getInetAddresses();
						while (addresses.hasMoreElements()) {
							final InetAddress inetAddress = addresses.nextElement();

							final boolean isIP4Address = inetAddress instanceof Inet4Address;
							Logger.d("com.fenmezo.platform.APIAgent", "--------Interface is----"
									+ ni.getName().toString());

							if (!inetAddress.isLoopbackAddress() && isIP4Address) {
								// returns the WIFI IP as 34;IP;SSID;... or 35;0.0.0.0;SSID;... when no IP
								if (isWifiSettingIsEnable) {
									byte[] inetRaw = inetAddress.getAddress();
									Logger.d("com.fenmezo.platform.APIAgent", "-------- inetAddress ---" + new String(inetRaw));
									if (isWifiUp() && isWifiIp(inetAddress.getAddress())) {
										String hostAddress = inetAddress.getHostAddress();
										Logger.d("com.fenmezo.platform.APIAgent",
												"-------- Got WIFI IP ---" + hostAddress);
										if ((hostAddress != null) && (!hostAddress.equals(""))) {
											return "34;" + hostAddress + ";" + getWifiSSID() + ";34;0.0.0.0;" + getWifiSSID() + ";2";

										}
										else {
											return "35;0.0.0.0;" + getWifiSSID() + ";35;0.0.0.0;" + getWifiSSID() + ";2";
										}
									} else if (!isWifiUp()) {
										Logger.d("com.fenmezo.platform.APIAgent",
												"------ Use Wifi enbled but Wifi Down so try 3G IP -----");
									}
								}
								else {
									Logger.d("com.fenmezo.platform.APIAgent", "-------- Use Wifi is disabled so no WIFI IP -------");
								}
							}
							else {
								Logger.d("com.fenmezo.platform.APIAgent", "-------- Got LoopbackAddress / isIP6Address---");
							}

						}// end of inner while
					}// end of while loop
				}// End of try
				catch (Exception ex) {
					Logger.e("com.fenmezo.platform.APIAgent", ex.toString());
				}
			}
		}
		return null;
	}

	public String getWifiSSID() {
		// "" when wifi is not enabled, when the SSID is null, or when the lookup throws.
		String wifiSSID = "";
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			int wifiState = wifi.getWifiState();
			if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
				WifiInfo wifiInfo = wifi.getConnectionInfo();
				wifiSSID = wifiInfo.getSSID();
				if (wifiSSID == null) {
					wifiSSID = "";
				}
			}
			Logger.d("com.fenmezo.platform.APIAgent", "----- getWifiSSID() >> SSID : "
					+ wifiSSID);
		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent",
					"----- getWifiSSID() >> Error! in tetching SSID. "
							+ ex.getMessage());
			ex.printStackTrace();
		}
		return wifiSSID;
	}

	/**
	 * This method is used to get the current Network type of the Phone.
	 */
	public int getCurrentNetworkType() {
		Logger.d("com.fenmezo.platform.APIAgent", " CurrentNetworkType := "
						+ currentNetworkType);
		return currentNetworkType;
	}

	/**
	 * This method is used to state of the Bluetooth Headset Connected or not.
	 *
	 * @return :- true or false
	 */
	public boolean isBluetoothHeadsetConnected() {
		boolean bluetoothHeadsetConnected = false;

		try {
			// The headset state is read from preferences written by
			// setBluetoothHeadsetConnectionState, not from the Bluetooth stack. false means never
			// stored or unreadable.
			SharedPreferences sharedPrefs = DroidApiManager.getInstance().getApplicationContext()
					.getSharedPreferences("bluetoothcontrolkey", 0);
			bluetoothHeadsetConnected = sharedPrefs.getBoolean("android.bluetooth.headset.extra.STATE",
					false);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d("com.fenmezo.platform.APIAgent",
					"----- isBluetoothHeadsetConnected() >> Error! " + e);
		}

		return bluetoothHeadsetConnected;
	}

	/**
	 * This method is used to store the State of the Bluetooth Headset to prefs
	 *
	 * @param status
	 *            :- treu false for state of Bluetooth Headset
	 */
	public void setBluetoothHeadsetConnectionState(boolean status) {
		try {
			SharedPreferences sharedPrefs = DroidApiManager.getInstance().getApplicationContext()
					.getSharedPreferences("bluetoothcontrolkey", 0);
			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();

			sharedPrefsEditor.putBoolean("android.bluetooth.headset.extra.STATE", status);
			// commit() reports whether the write reached storage. A false result is only logged.
			if(sharedPrefsEditor.commit()){
				Logger.d("com.fenmezo.platform.APIAgent",
						"----- setBluetoothHeadsetConnectionState () >> BT state successfully added to Shared preference; State =  "
								+ status);
			}
			else{
				Logger.d("com.fenmezo.platform.APIAgent",
						"----- setBluetoothHeadsetConnectionState () >> Shared preference failed to add BT state -----");
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}
	}

	/**
	 * This method is used to store the BlueTooth A2DP connection state to prefs
	 *
	 * @param status
	 *            :- true/false for BT Connectivity
	 */
	public void setBluetoothA2DPConnectionState(boolean status) {

		try {
			SharedPreferences sharedPrefs = DroidApiManager.getInstance().getApplicationContext()
					.getSharedPreferences("bluetoothcontrolkey", 0);
			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();

			sharedPrefsEditor.putBoolean("bluetoothA2DPkey", status);
			if(sharedPrefsEditor.commit()){
				Logger.d("com.fenmezo.platform.APIAgent",
						"----- setBluetoothA2DPConnectionState() >> Bluetooth A2DP state successfully added to Shared preference -----");
			}
			else{
				Logger.d("com.fenmezo.platform.APIAgent",
						"----- setBluetoothA2DPConnectionState() >> Bluetooth A2DP Shared preference failed to add BT A2DP state -----");
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}

	}

	/**
	 * This method is used to get the State of the BlueTooth A2DP connection .
	 *
	 * @return :- true/ false for BT A2DP connection state.
	 */
	public boolean isBluetoothA2DPConnected() {
		boolean bluetoothA2DPConnected = false;

		try {
			SharedPreferences sharedPrefs = DroidApiManager.getInstance().getApplicationContext()
					.getSharedPreferences("bluetoothcontrolkey", 0);
			bluetoothA2DPConnected = sharedPrefs.getBoolean("bluetoothA2DPkey", false);
			Logger.d("com.fenmezo.platform.APIAgent",
					"----- isBluetoothA2DPConnected() >> Bluetooth A2DP state :"
							+ bluetoothA2DPConnected);
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}

		return bluetoothA2DPConnected;
	}

	/**
	 * This method is used to get the state of the WiredHeadset of the Phone.
	 *
	 * @return :- true or fasle
	 */
	public boolean isWiredHeadsetConnected() {
		return wiredHeadsetConnected;
	}

	/**
	 * This method is used to set the Wired Headset Plugged State.
	 *
	 * @param status
	 *            :- true or false for whether headset is plugged or not
	 */
	public void setWiredHeadsetPluggedState(boolean status) {
		// Static, so the plug state is shared across agents and survives cleanUpOnExit.
		APIAgent.wiredHeadsetConnected = status;
	}

	/**
	 * This method is used to Format the Co-Ordinates based on the GPS and
	 * Network Location update.
	 *
	 * @param Latitude
	 *            :- contains Location Latitude
	 * @param Longitude
	 *            :- contains Location Longitude
	 * @param flag
	 *            :- contains Boolean for Gps or Network
	 */
	private void formatCoordinates(double Latitude, double Longitude, boolean flag) {
		// Turns decimal degrees into "D:MM:SS.ssH", where H is N, S, E or W. For example, a
		// latitude rendered as "5:6:4.32" becomes "5:06:04.32N". flag true stores the result as
		// the GPS pair, false as the network pair.
		StringBuffer strBufLat = new StringBuffer();
		StringBuffer strBufLong = new StringBuffer();

		String strLat = Location.convert(Latitude, Location.FORMAT_SECONDS);
		String strLong = Location.convert(Longitude, Location.FORMAT_SECONDS);

		// Location.convert formats seconds with the default locale, so the separator it used has
		// to be looked up from that locale.
		char decimalSep = new DecimalFormatSymbols(Locale.getDefault()).getDecimalSeparator();

		Logger.d("com.fenmezo.platform.APIAgent", "Co-Ordinates :-  strLat = " + Latitude + ";" + strLat
				+ " strLong = " + Longitude + ";" + strLong + " Seperator = " + decimalSep);

		strBufLat.append(strLat);
		strBufLong.append(strLong);

		// Step 1 :-
		/*
		 * Try Removing the '-' (negative sign if present)
		 */
		int negativeSignIndex = strBufLat.indexOf("-");
		// Only a leading minus is removed. The sign is carried by the hemisphere letter appended
		// at the end.
		if (negativeSignIndex != -1) {
			if (negativeSignIndex == 0) {
				strBufLat.deleteCharAt(negativeSignIndex);
			}
		}

		negativeSignIndex = strBufLong.indexOf("-");
		if (negativeSignIndex != -1) {
			if (negativeSignIndex == 0) {
				strBufLong.deleteCharAt(negativeSignIndex);
			}
		}
		// Step 2 :-
		/*
		 * Keep at most two digits after the decimal sep
		 */
		int lastIndex = strBufLat.indexOf("" + decimalSep);

		// Keeps at most two digits after the separator. For example "12:20:44.44404" has 6
		// characters from the separator to the end, so it is cut to "12:20:44.44".
		if (lastIndex != -1) {
			lastIndex = strBufLat.length() - lastIndex;
			if (lastIndex >= 3) {
				lastIndex = strBufLat.indexOf("" + decimalSep);
				lastIndex = lastIndex + 3;
				strBufLat.delete(lastIndex, strBufLat.length());
			}
		}

		lastIndex = strBufLong.indexOf("" + decimalSep);

		if (lastIndex != -1) {
			lastIndex = strBufLong.length() - lastIndex;
			if (lastIndex >= 3) {
				lastIndex = strBufLong.indexOf("" + decimalSep);
				lastIndex = lastIndex + 3;
				strBufLong.delete(lastIndex, strBufLong.length());
			}
		}

		// Step 3 :-
		/*
		 * Pad 0 after last colon if only one digit is before the decimal sep.
		 */
		int lastColIndex = strBufLat.lastIndexOf(":");
		if (lastColIndex != -1) {
			int decimalIndex = strBufLat.indexOf("" + decimalSep, lastColIndex);
			if (decimalIndex != -1) {
				int colDiff = decimalIndex - lastColIndex;
				// colDiff 2 means one seconds digit before the separator, as in ":4.32", which is
				// padded to ":04.32". Seconds without a fractional part are never padded.
				if (colDiff <= 2) {
					strBufLat.insert(lastColIndex + 1, "0");
				}
			}
		}

		lastColIndex = strBufLong.lastIndexOf(":");
		if (lastColIndex != -1) {
			int decimalIndex = strBufLong.indexOf("" + decimalSep, lastColIndex);
			if (decimalIndex != -1) {
				int colDiff = decimalIndex - lastColIndex;
				if (colDiff <= 2) {
					strBufLong.insert(lastColIndex + 1, "0");
				}
			}
		}

		// Step 4 :-
		/*
		 * Pad 0 after first colon if only one digit is between the colons.
		 */
		int firstIndexCol = strBufLat.indexOf(":");
		lastColIndex = strBufLat.lastIndexOf(":");

		if ((lastColIndex != -1) && (firstIndexCol != -1)) {
			int colDiff = lastColIndex - firstIndexCol;
			// colDiff 2 means a single minutes digit between the colons, as in "5:6:", which is
			// padded to "5:06:". The degrees field is never padded.
			if (colDiff <= 2) {
				strBufLat.insert(firstIndexCol + 1, "0");
			}
		}

		firstIndexCol = strBufLong.indexOf(":");
		lastColIndex = strBufLong.lastIndexOf(":");

		if ((lastColIndex != -1) && (firstIndexCol != -1)) {
			int colDiff = lastColIndex - firstIndexCol;
			if (colDiff <= 2) {
				strBufLong.insert(firstIndexCol + 1, "0");
			}
		}

		char gpsPeriodStr = '.';

		// The output always uses '.', whatever the locale. Only the first separator is replaced.
		if (decimalSep != gpsPeriodStr) {
			int sepIndex = strBufLat.indexOf("" + decimalSep);
			if (sepIndex != -1) {
				strBufLat.replace(sepIndex, sepIndex + 1, ".");
			}
			sepIndex = strBufLong.indexOf("" + decimalSep);
			if (sepIndex != -1) {
				strBufLong.replace(sepIndex, sepIndex + 1, ".");
			}
		}

		// Zero latitude counts as N and zero longitude as E.
		if (Latitude < 0) {
			strBufLat.append("S");
		} else {
			strBufLat.append("N");
		}
		if (Longitude < 0) {
			strBufLong.append("W");
		} else {
			strBufLong.append("E");
		}

		if (flag) {
			gpsLatitude = strBufLat.toString();
			gpsLongitude = strBufLong.toString();

			Logger.d("com.fenmezo.platform.APIAgent", "--------- Gps CO-Ordinates :-  strLat = " + gpsLatitude
					+ " strLong = " + gpsLongitude);
		} else {
			networkLatitude = strBufLat.toString();
			networkLongitude = strBufLong.toString();
			Logger.d("com.fenmezo.platform.APIAgent", "--------- Network CO-Ordinates:-  strLat = " + networkLatitude
					+ " strLong = " + networkLongitude);
		}
	}

	/**
	 * This method is used to unregister/ stop listening to Mobile State (High
	 * Prior) UP.
	 */
	public void unregisterMobileNetworkStateListenerInitial() {
		try {
			if(mobileStateReceiver != null) {
				// The flag is cleared before unregistering, so a failed unregister still allows a
				// later re-register. Unregistering a receiver that is not registered throws
				// IllegalArgumentException, which the catch absorbs.
				Logger.d("com.fenmezo.platform.APIAgent", "---- unregisterMobileNetworkStateListenerInitial ----- ");
				mobileStateListenerRegistered = false;
				context.unregisterReceiver(mobileStateReceiver);
			}
		} catch(Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}
	}

	/**
	 * This method is used to register for listening to Mobile State (High
	 * Prior).
	 */
	public void registerMobileNetworkStateListenerInitial() {
		try {
			// The flag prevents a second registration of the same receiver, which would deliver
			// each broadcast twice.
			if((mobileStateReceiver != null) && (!mobileStateListenerRegistered)) {
				Logger.d("com.fenmezo.platform.APIAgent", "---- mMobileNetworkStateListenerInitial ----- ");
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				mobileStateListenerRegistered = true;
				context.registerReceiver(mobileStateReceiver, intentFilter);
			}
		} catch(Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}
	}

	/**
	 *
	 * This method is used for setting the application Context
	 *
	 * @param context
	 *            :- holds the Context of POC Application
	 */
	public synchronized void setContext(Context context) {
		this.context = context;
	}

	/**
	 * This method is used for registering the global Event Listener for Droid
	 * Events
	 *
	 * @param eventListener
	 *            :- contains Event Listener object
	 */
	public synchronized void setEventListener(DroidEventListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * This method is used for listening to the Phone State and platform broadcasts.
	 */
	public void listen() {
		Logger.d("com.fenmezo.platform.APIAgent", "listen = " + listening);
		// Requires setContext first. telephonyManager is assigned only here, so getIMEI, getIMSI,
		// getMSISDN and getNetworkType, which skip the null check, need listen() to have run.
		if (!listening) {
			listening = true;
			telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			// Service state, cell location, call state and data connection changes reach the
			// listener. Signal strength and cell info are not requested.
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_SERVICE_STATE
							| PhoneStateListener.LISTEN_CELL_LOCATION
							| PhoneStateListener.LISTEN_CALL_STATE
							| PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);

			try {
				if (context != null) {
					// Vendor-specific quick-boot power-off and the standard shutdown action are
					// both registered, so every power-off path reaches platformReceiver.
					IntentFilter htcPowerOffIntentFilter = new IntentFilter(
							"com.htc.intent.action.QUICKBOOT_POWEROFF");
					context.registerReceiver(platformReceiver, htcPowerOffIntentFilter);
					IntentFilter powerOffIntentFilter = new IntentFilter(
							"android.intent.action.QUICKBOOT_POWEROFF");
					context.registerReceiver(platformReceiver, powerOffIntentFilter);

					IntentFilter shutDownIntentFilter = new IntentFilter(
							"android.intent.action.ACTION_SHUTDOWN");
					context.registerReceiver(platformReceiver, shutDownIntentFilter);

					IntentFilter intentFilter1 = new IntentFilter(Intent.ACTION_BATTERY_LOW);
					context.registerReceiver(platformReceiver, intentFilter1);
					IntentFilter intentFilter2 = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
					context.registerReceiver(platformReceiver, intentFilter2);

					IntentFilter intentFilter3 = new IntentFilter(Intent.ACTION_CAMERA_BUTTON);
					context.registerReceiver(platformReceiver, intentFilter3);
					IntentFilter intentFilter4 = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
					context.registerReceiver(platformReceiver, intentFilter4);

					WiredHeadsetplugReciever wiredHeadsetplugReciever = WiredHeadsetplugReciever
							.getInstance();
					IntentFilter wiredHeadsetplugState = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
					context.registerReceiver(wiredHeadsetplugReciever, wiredHeadsetplugState);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// The action must match the intent built in sendSMS, or sent-status broadcasts never
			// arrive.
			context.registerReceiver(smsSentReceiver, new IntentFilter("com.bravera.ttalk.action.sms_sent"));

			context.registerReceiver(rssiReceiver,
					new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));

			// Also this receiver for IMS connectivity changes
			IntentFilter mobileIntentFilter = new IntentFilter();
			mobileIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			// Only one of the two connectivity receivers is registered, chosen by the device's IMS
			// setting.
			if (DeviceSpecificConfiguration.isNetworkTypeIms()) {
				context.registerReceiver(imsConnectivityReceiver, mobileIntentFilter);
			}
			else {
				context.registerReceiver(connectivityReceiver, mobileIntentFilter);
			}

			// Also register this receiver for airplane mode changes
			IntentFilter airplaneFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			context.registerReceiver(airplaneReceiver, airplaneFilter);

			// Registered with the same connectivity filter, so this receiver sees every change
			// that the IMS or mobile receiver sees.
			context.registerReceiver(networkChangeReceiver, mobileIntentFilter);
		}
	}

	/**
	 * This method is used to unregister from Broadcast Receiver.
	 */
	public void unregisterFromBroadcasts() {
		// One unregisterReceiver call removes a receiver from every filter it was registered with,
		// so platformReceiver needs only one call. The first unregister that throws ends the
		// method through the catch, and the receivers after it stay registered. Fields are nulled
		// so a second call skips them; the last three receivers are not, so a second call ends
		// there in the catch.
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "--- unregisterFromBroadcasts ---");
			if (context != null) {
				if (telephonyManager != null) {
					telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
				}

				if (platformReceiver != null) {
					context.unregisterReceiver(platformReceiver);
				}
				platformReceiver = null;
				if (smsSentReceiver != null) {
					context.unregisterReceiver(smsSentReceiver);
				}

				smsSentReceiver = null;

				if (!DeviceSpecificConfiguration.isNetworkTypeIms()) {
					if (connectivityReceiver != null) {
						context.unregisterReceiver(connectivityReceiver);
					}
					connectivityReceiver = null;
				}
				if (DeviceSpecificConfiguration.isNetworkTypeIms()) {
					if (imsConnectivityReceiver != null) {
						context.unregisterReceiver(imsConnectivityReceiver);
					}
					imsConnectivityReceiver = null;
				}

				if (networkChangeReceiver != null) {
					context.unregisterReceiver(networkChangeReceiver);
					networkChangeReceiver = null;
				}
				context.unregisterReceiver(rssiReceiver);
				context.unregisterReceiver(airplaneReceiver);
				context.unregisterReceiver(WiredHeadsetplugReciever.getInstance());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unregister Location Listeners.
	 */
	public void unRegisterLocationListner() {
		// Needs locationManager. Before any location request it is null, and the resulting
		// exception is caught and printed.
		try {
			if (gpsListener != null) {
				locationManager.removeUpdates(gpsListener);
			}
			if (networkListener != null) {
				locationManager.removeUpdates(networkListener);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * This method is used for cleaning up the resources and unRegistering
	 * receivers.
	 */
	public void cleanUpOnExit() {
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "--- cleanUpOnExit ---");
			// Telephony listening is stopped and receivers are unregistered while the context is
			// still set. Nulling the context first would make those calls fail.
			if (telephonyManager != null) {
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			}
			unregisterFromBroadcasts();
			stopLocationListening();
			if (locationEventsThread != null) {
				locationEventsThread.quit();
			}
			if (platformEventsThread != null) {
				platformEventsThread.quit();
			}
			// Clearing the singleton makes the next getInstance build a new agent with its own
			// event threads.
			sInstance = null;
			telephonyManager = null;
			platformReceiver = null;
			phoneStateListener = null;
			gpsListener = null;
			locationManager = null;
			context = null;
			smsSentReceiver = null;
			eventListener = null;
			handler = null;
			locationEventsThread = null;
			platformEventsThread = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used for returning the IMEI of the GSM based Phones.
	 *
	 */
	public String getIMEI() {
		String imei = telephonyManager.getDeviceId();
		// A missing device id yields a new random number on every call. A caller that needs a
		// stable id must keep the first result.
		if ((imei == null) || imei.equals("")) {
			// Generate a random number in the range 1 .. 2^48 - 1
			long largestNumber = Math.round(Math.pow(2, 48));
			long imeiRandomNumber = (long) ((largestNumber - 1L) * Math.random());
			imeiRandomNumber = imeiRandomNumber + 1;
			imei = String.valueOf(imeiRandomNumber);
		}
		return imei;
	}

	/**
	 * This method is used for returning the IMSI (unique for CDMA and SIM based
	 * Phones) of the GSM based Phones.
	 */
	public String getIMSI() {
		return telephonyManager.getSubscriberId();
	}

	/**
	 * This method is used for returning the Language set on Phone.
	 *
	 */
	public String getLanguage() {
		Locale locale = Locale.getDefault();
		// "000" is returned only if there is no default locale.
		String language = unknownMccValue;
		if (locale != null) {
			language = locale.getDisplayLanguage();
		}
		return language;
	}

	/**
	 * This method is used for returning the MSISDN of the GSM based Phones.
	 *
	 */
	public String getMSISDN() {
		return telephonyManager.getLine1Number();
	}

	/**
	 * This method is used for returning the SoundProfile for the device.
	 *
	 */
	public String getSoundProfile() {
		try {
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int ringerMode = audioManager.getRingerMode();
			if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
				return normalProfile;
			} else if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
				return silentProfile;
			} else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
				return vibrateProfile;
			} else if (ringerMode == 3) { // custom silent ringer mode
				return customSilentProfile;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "error";
	}

	/**
	 * This method is used for returning MNC of the home network for roaming
	 * case.
	 *
	 */
	public String getHomeMNC() {
		// The MNC is the SIM operator after its first three characters. For example "310260" gives
		// "260", and "310" gives "". A shorter string throws inside the try and "000" stays. With
		// fake cross-carrier on, the preference value is used, defaulting to "".
		String homeMNC = unknownMccValue;
		if (GlobalSettingsAgent.getSingletonObject().isFakeCrossCarrierSettingsEnabled()) {

			if (null != context) {
				SharedPreferences sharedPrefs = context.getSharedPreferences("SECRET", 0);
				if (null != sharedPrefs) {
					homeMNC = sharedPrefs.getString("home.mnc", "");
				}
			}
		} else {
			try {
				if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
					String homeMNCStr = telephonyManager.getSimOperator();
					if (homeMNCStr != null) {
						homeMNC = homeMNCStr.substring(0, 3);
						homeMNC = homeMNCStr.substring(3);
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return homeMNC;
	}

	/**
	 * This method is used for returning MCC of the home network for roaming
	 * case. "000" specifies it could not be resolved. Default case.
	 */
	public String getHomeMCC() {
		// The MCC is the first three characters of the SIM operator. "000" remains when the SIM is
		// not ready, the operator is null, or it is too short.
		String homeMCC = unknownMccValue;
		if (GlobalSettingsAgent.getSingletonObject().isFakeCrossCarrierSettingsEnabled()) {

			if (null != context) {
				SharedPreferences sharedPrefs = context.getSharedPreferences("SECRET", 0);
				if (null != sharedPrefs) {
					homeMCC = sharedPrefs.getString("home.mcc", "");
				}
			}
		} else {
			try {
				if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
					String homeMCCStr = telephonyManager.getSimOperator();
					if (homeMCCStr != null) {
						homeMCC = homeMCCStr.substring(0, 3);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return homeMCC;
	}

	/**
	 * This method is used for returning the current MNC of the located network
	 * for roaming case. "" specifies it could not be resolved.
	 */
	public String getCurrentMNC() {
		// The stored MNC wins once it is non-empty, so later calls do not read telephony again.
		// The cell change handlers keep it current. After that come the fake-roaming preference,
		// then the network operator, then the CDMA SID. Every path except the stored-value one
		// writes its result back to the store.
		String currentMnc = "";
		try {

			if (null != GlobalSettingsAgent.getSingletonObject().getStoreMNC()
					&& !GlobalSettingsAgent.getSingletonObject().getStoreMNC().equals("")) {
				currentMnc = GlobalSettingsAgent.getSingletonObject().getStoreMNC();
				Logger.d("com.fenmezo.platform.APIAgent",
						"getCurrentMNC() : MNC from Global Variables = " + currentMnc);
			} else if (GlobalSettingsAgent.getSingletonObject().isFakeRoamingSettingsEnabled()) {

				if (null != context) {
					SharedPreferences sharedPrefs = context.getSharedPreferences("SECRET", 0);
					if (null != sharedPrefs) {
						currentMnc = sharedPrefs.getString("mnc", "");
					}
					GlobalSettingsAgent.getSingletonObject().storeMNC(currentMnc);
				}

				Logger.d("com.fenmezo.platform.APIAgent", "getCurrentMNC() : MNC from Preference = "
						+ currentMnc);
			} else {
				if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {

					String currentMNCStr = telephonyManager.getNetworkOperator();

					if ((null != currentMNCStr) && (!currentMNCStr.isEmpty())
							&& (currentMNCStr.length() >= 4)) {

						currentMnc = currentMNCStr.substring(0, 3);
						currentMnc = currentMNCStr.substring(3);
						Logger.d("com.fenmezo.platform.APIAgent",
								"getCurrentMNC() : SIM_STATE_READY = " + currentMnc);
						GlobalSettingsAgent.getSingletonObject().storeMNC(currentMnc);
					} else if (getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {

						CellLocation cellLocation = telephonyManager.getCellLocation();

						if (cellLocation != null) {
							int sysid = ((CdmaCellLocation) cellLocation).getSystemId();

							if (sysid != -1) {
								currentMnc = String.valueOf(sysid);
							} else {
								currentMnc = "";
							}
							Logger.d("com.fenmezo.platform.APIAgent",
									"getCurrentMNC() : PHONE_TYPE_CDMA = " + currentMnc);
							GlobalSettingsAgent.getSingletonObject().storeMNC(currentMnc);
						}
					}

				} else {
					Logger.d("com.fenmezo.platform.APIAgent",
							"getCurrentMNC() >> SIM_STATE_NOT_READY = " + currentMnc);
					// Storing "" while the SIM is not ready empties the cache, so the next call
					// reads telephony again.
					GlobalSettingsAgent.getSingletonObject().storeMNC(currentMnc);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// for CDMA the system id is used as MNC and the network id as MCC
		return currentMnc;
	}

	/**
	 * This method is used to get the Cellular Signal strength.
	 */
	public int getCellularSignalStrength() {
		// 99 is the unknown ASU value. It is returned below API 17, with no cell info list, or
		// when no LTE, GSM or WCDMA entry exists.
		int signalStrength = 99;

		try {
			if (Build.VERSION.SDK_INT >= 17) {
				List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();

				if (null == cellInfoList) {
					Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
							"CELLULAR SIGNAL STRENGTH = 99");
					return 99;
				}

				// The first LTE, GSM or WCDMA entry in list order is used.
				for (CellInfo cellInfo : cellInfoList) {

					if (cellInfo instanceof CellInfoLte) {

						Logger.d("com.fenmezo.platform.APIAgent",
								"cellularSignalStrength() >> CellInfoLte");
						signalStrength = ((CellInfoLte) cellInfo).getCellSignalStrength().getAsuLevel();
						break;

					} else if (cellInfo instanceof CellInfoGsm) {

						Logger.d("com.fenmezo.platform.APIAgent",
								"cellularSignalStrength() >> CellInfoGsm");
						signalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength().getAsuLevel();
						break;

					} else if (cellInfo instanceof CellInfoWcdma) {

						Logger.d("com.fenmezo.platform.APIAgent",
								"cellularSignalStrength() >> CellInfoWcdma");
						signalStrength = ((CellInfoWcdma) cellInfo).getCellSignalStrength().getAsuLevel();
						break;
					}
				}

				Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
						"CELLULAR SIGNAL STRENGTH = " + signalStrength);
				return signalStrength;

			}

		} catch (Exception e) {

			e.printStackTrace();

			Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
					"CELLULAR SIGNAL STRENGTH = " + signalStrength);
			return signalStrength;
		}
		Logger.d_call(Logger.caller_PLT, "com.fenmezo.platform.APIAgent", Logger.PLT,
				"CELLULAR SIGNAL STRENGTH = 99");
		return 99;
	}

	/**
	 * This method is used for returning the current MCC of the located network
	 * for roaming case.
	 */
	public String getCurrentMCC() {
		// Same order of precedence and write-back as getCurrentMNC. Here three characters of
		// operator string are enough, and the CDMA NID is used as MCC.
		String currentMcc = "";
		try {
			if (null != GlobalSettingsAgent.getSingletonObject().getStoreMCC()
					&& !GlobalSettingsAgent.getSingletonObject().getStoreMCC().equals("")) {
				currentMcc = GlobalSettingsAgent.getSingletonObject().getStoreMCC();
				Logger.d("com.fenmezo.platform.APIAgent",
						"getCurrentMCC() : MCC from globals = " + currentMcc);
			} else if (GlobalSettingsAgent.getSingletonObject().isFakeRoamingSettingsEnabled()) {

				if (null != context) {
					SharedPreferences sharedPrefs = context.getSharedPreferences("SECRET", 0);
					if (null != sharedPrefs) {
						currentMcc = sharedPrefs.getString("mcc", "");
					}
					GlobalSettingsAgent.getSingletonObject().storeMCC(currentMcc);
				}
			} else {
				if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {

					String currentMCCStr = telephonyManager.getNetworkOperator();

					if ((null != currentMCCStr) && (!currentMCCStr.isEmpty())
							&& (currentMCCStr.length() >= 3)) {

						currentMcc = currentMCCStr.substring(0, 3);
						Logger.d("com.fenmezo.platform.APIAgent",
								"getCurrentMCC(): SIM_STATE_READY = " + currentMcc);
						GlobalSettingsAgent.getSingletonObject().storeMCC(currentMcc);
					} else if (getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {

						CellLocation cellLocation = telephonyManager.getCellLocation();

						if (cellLocation != null) {
							int networkId = ((CdmaCellLocation) cellLocation).getNetworkId();

							if (networkId != -1) {
								currentMcc = String.valueOf(networkId);
							} else {
								currentMcc = "";
							}
							Logger.d("com.fenmezo.platform.APIAgent",
									"getCurrentMCC(): PHONE_TYPE_CDMA = " + currentMcc);
							GlobalSettingsAgent.getSingletonObject().storeMCC(currentMcc);
						}
					}
				} else {
					Logger.d("com.fenmezo.platform.APIAgent",
							"getCurrentMNC() : SIM_STATE_NOT_READY = " + currentMcc);
					GlobalSettingsAgent.getSingletonObject().storeMCC(currentMcc);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentMcc;
	}

	/**
	 * This method is used for returning the current LAC of the located network
	 * for roaming case.
	 */
	public String getLAC() {
		// The CDMA NID serves as LAC. For GSM-type locations, only -1 and values above 65535 are
		// dropped, giving "". Any failure, including a cast of an unexpected location type, also
		// gives "".
		String lac = "";
		try {
			if (getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				CellLocation cellLocation = telephonyManager.getCellLocation();
				if (cellLocation != null) {
					int networkId = ((CdmaCellLocation) cellLocation).getNetworkId();
					if (networkId == -1) {
						lac = "";
					} else {
						lac = "" + networkId;
					}
				} else {
					lac = "";
				}
				Logger.d("com.fenmezo.platform.APIAgent", "getLAC: PHONE_TYPE_CDMA " + " LAC = " + lac);
			} else {
				CellLocation cellLocation = telephonyManager.getCellLocation();
				if (cellLocation != null) {
					int lacFromLocation = ((GsmCellLocation) cellLocation).getLac();
					if ((lacFromLocation != -1) && (lacFromLocation <= 65535)) {
						lac = "" + lacFromLocation;
					} else {
						lac = "";
					}
				} else {
					lac = "";
				}
				Logger.d("com.fenmezo.platform.APIAgent", "getLAC: PHONE_TYPE other than CDMA " + " LAC = " + lac);
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return lac;
	}

	/**
	 * This method is used for returning the current CELL ID of the located
	 * network for roaming case.
	 */
	public String getCellID() {
		// For CDMA the base station id is used. Otherwise a value is read only when the telephony
		// phone type is GSM. A cid of -1 or above 65535 gives "", so larger cell ids are not
		// reported.
		String cellId = "";
		int cid = 0;
		try {
			if (getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				CellLocation cellLocation = telephonyManager.getCellLocation();
				if (cellLocation != null) {
					int baseStationId = ((CdmaCellLocation) cellLocation).getBaseStationId();
					if (baseStationId == -1) {
						cellId = "";
					} else {
						cellId = "" + baseStationId;
					}
				} else {
					cellId = "";
				}
				Logger.d("com.fenmezo.platform.APIAgent", "getCellID: PHONE_TYPE_CDMA " + " CELL_ID = " + cellId);
			} else {
				CellLocation cellLocation = telephonyManager.getCellLocation();
				if ((cellLocation != null) && (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)) {
					cid = ((GsmCellLocation) cellLocation).getCid();
					if ((cid != -1) && (cid <= 65535)) {
						cellId = "" + cid;
					} else {
						cellId = "";
					}
				} else {
					cellId = "";
				}
				Logger.d("com.fenmezo.platform.APIAgent", "getCellID: PHONE_TYPE_GSM " + " CELL_ID = " + cellId);
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return cellId;
	}

	/**
	 * This method is used for returning the current CI of the located network
	 * for LTE.
	 */
	public String getCI() {
		String ciId = "";
		// The loop does not stop at the first match, so the last LTE entry in the list supplies
		// CI. "" means no LTE entry, no list, or API below 17.
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "----- getCI() -----");
			if (Build.VERSION.SDK_INT >= 17){

				List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();

				if (null == cellInfoList) {

					Logger.d("com.fenmezo.platform.APIAgent", "----- getCI() >> CellInfoList is NULL; Aborting ----");
					return "";
				}

				for (CellInfo cellInfo : cellInfoList) {

					if (cellInfo instanceof CellInfoLte) {

						CellIdentityLte cellIdentityLte = ((CellInfoLte) cellInfo).getCellIdentity();
						int ci  =  cellIdentityLte.getCi();
						ciId = String.valueOf(ci);

						if (null == ciId) {
							ciId = "";
						}
						Logger.d("com.fenmezo.platform.APIAgent",
								"----- getCI() >> CellInfoLte = " + ciId + "-----");
					}
				}
			}
			else {
				Logger.d("com.fenmezo.platform.APIAgent", "----- getCI() >> CellIdentityLte no APi avilable -----");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d("com.fenmezo.platform.APIAgent", "----- getCI() >> Error in getting CI -----");
		}
		Logger.d("com.fenmezo.platform.APIAgent", "----- getCI() >> CI = " + ciId + "-----");
		return ciId;
	}

	/**
	 * This method is used for returning the current TAC of the located network
	 * for LTE.
	 */
	public String getTAC() {
		String tacId = "";
		// Like getCI, the last LTE entry wins. "" means none was found.
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "----- getTAC() -----");
			if (Build.VERSION.SDK_INT >= 17)	{

				List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();

				if (null == cellInfoList) {

					Logger.d("com.fenmezo.platform.APIAgent", "----- getTAC() >> CellInfoList is NULL; Aborting ----");
					return tacId;
				}

				for (CellInfo cellInfo : cellInfoList) {

					if (cellInfo instanceof CellInfoLte)	{

						Logger.d("com.fenmezo.platform.APIAgent", "-------------- CellInfoLte -----------");
						tacId = "" +String.valueOf(((CellInfoLte)cellInfo).getCellIdentity().getTac());
					}
				}
			}
			else {
					Logger.d("com.fenmezo.platform.APIAgent", "----- getTAC() >> CellIdentityLte no APi avilable -----");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d("com.fenmezo.platform.APIAgent", "----- getTAC() >> Error in getting Tac-----");
		}
		return tacId;
	}
	/**
	 * This method is used for returning the current PSC of the located network
	 * for GSM devices.
	 */
	public String getPSC() {

		// "" for CDMA phones, for a missing location and for PSC -1.
		String psc = "";
		try {
			if (getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				return psc;
			} else {
				Logger.d("com.fenmezo.platform.APIAgent", "--------------GSM or DATA or Wifi only Device -----------");
				CellLocation cellLocation = telephonyManager.getCellLocation();
				if (cellLocation != null) {
					int pscObj = ((GsmCellLocation) cellLocation).getPsc();
					if (pscObj == -1) {
						return "";
					} else {
						return "" + pscObj;
					}
				}
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return "";
	}

	/**
	 * This method is used for returning the current Phone type of the located
	 * device.
	 */
	public int getPhoneType() {
		if ("".equalsIgnoreCase("UA400")||
				"".equalsIgnoreCase("dkb") ||
				"".equalsIgnoreCase("FZ-X1")) {
			return TelephonyManager.PHONE_TYPE_NONE;
		}

		return telephonyManager.getPhoneType();
	}

	/**
	 * This method is used to return Model for the device.
	 */
	public String getModel() {
		return Build.MODEL;
	}

	/**
	 * This method is used to return the Build Number of the Device.
	 */
	public String getBuildNumber() {
		String buildNo = null;

		try {
			// For example "Android/9". null only if building the string throws.
			buildNo = "Android/" + Build.VERSION.RELEASE;
			Logger.d("com.fenmezo.platform.APIAgent", "--------------getBuildNumber-----------" + buildNo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buildNo;
	}

	/**
	 * This method is used to get the CDE Version.
	 */
	public String getAppCdeVersion() {
		try {
			IPocEngineManager cdeIface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
					.getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			if (cdeIface != null) {
				return cdeIface.getEngineVersion();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * This method is used to get the ClientType.
	 */
	public int getClientType(){
		// The client type is a fixed 0.
		return 0;
	}

	/**
	 * This method is used to get the POC Application Platform Version
	 * PlugIn
	 */
	public String getAppPlatformVersion() {
		// null when there is no context or the resource lookup throws.
		try {
			if (null != context) {
				// application version string resource
				return context.getResources().getString(2131034148);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * This method is used to get the Current Network Type.
	 */
	public int getNetworkType() {
		// Needs listen() to have run. telephonyManager is not null-checked here.
		return telephonyManager.getNetworkType();
	}

	/**
	 * This method is used to start the Location update Timer
	 *
	 * @param timeInMillisecond
	 *            :- holds time for which Alarm need to be scheduled
	 */
	public void startLocationUpdateTimer(long timeInMillisecond) {
		try {
			if (handler != null) {
				Message msg = new Message();
				// Message 1 carries the delay in milliseconds as a boxed Long in obj.
				msg.obj = timeInMillisecond;
				msg.what = 1;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to stop the Location update Timer, as we has got the
	 * location.
	 */
	public void stopLocationUpdateTimer() {
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "--------- stopLocationUpdateTimer :- ");
			if (handler != null) {
				// Message 2 asks the platform thread to stop the location timer.
				handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to request the location update as early as possible
	 * before the APP ask for Latitude and Longitude after receiving the
	 * SetMobileLocation Request.
	 */
	public void requestInitialLocationUpdate() {
		// Listeners are bound to the main looper here, with 0 ms and 0 m minimums, so every fix is
		// delivered. They stay registered until stopLocationListening or unRegisterLocationListner
		// removes them.
		if (context != null) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			if (locationManager != null) {

				boolean gpsStatus = false;
				boolean networkStatus = false;

				gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				networkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

				if (gpsStatus) {
					Logger.d("com.fenmezo.platform.APIAgent", "--------- Gps Location Provider has Enabled :- ");
					try {
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, context.getMainLooper());
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					}
				} else {
					Logger.d("com.fenmezo.platform.APIAgent",
							"--------- Gps Location Provider not Enabled :- ");
				}
				if (networkStatus) {
					Logger.d("com.fenmezo.platform.APIAgent",
							"--------- Network Location Provider has Enabled :- ");
					try {
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener, context.getMainLooper());
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					}
				} else {
					Logger.d("com.fenmezo.platform.APIAgent",
							"--------- Network Location Provider not Enabled :- ");
				}
			}
		}
	}

	/**
	 * This method is used to form the Time Stamp from the passed time in milli
	 * seconds.
	 *
	 * @param timeInMilliSec
	 *            :- holds the time in milliseconds
	 * @return :- return a String holding buffer of TimeStamp
	 */
	@SuppressWarnings("deprecation")
	public String getFormattedTimeStamp(long timeInMilliSec) {
		// Output is yyMMddHHmmss in the default zone, followed by sign, hours and minutes of the
		// UTC offset, such as "+0530": 17 characters in all. null if anything throws.
		String formattedTimeStamp = null;

		try {

			// Must run before the digits are appended. Besides returning the sign, it refreshes
			// tzHours and tzMinutes, which are read at the end.
			String timeZone = getTimeZone(timeInMilliSec);

			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timeInMilliSec);

			StringBuffer buffer = new StringBuffer();
			int lastCount = 0;

			// substring(2) keeps the last two digits of a four-digit year.
			buffer.append(("" + cal.get(Calendar.YEAR)).substring(2));

			lastCount = (cal.get(Calendar.MONTH)) + 1;
			if (lastCount < 10) {
				buffer.append("0" + lastCount);
			} else {
				buffer.append(lastCount);
			}

			lastCount = cal.get(Calendar.DATE);
			if (lastCount < 10) {
				buffer.append("0" + lastCount);
			} else {
				buffer.append(lastCount);
			}

			lastCount = cal.get(Calendar.HOUR_OF_DAY);
			if (lastCount < 10) {
				buffer.append("0" + lastCount);
			} else {
				buffer.append(lastCount);
			}

			lastCount = cal.get(Calendar.MINUTE);
			if (lastCount < 10) {
				buffer.append("0" + lastCount);
			} else {
				buffer.append(lastCount);
			}

			lastCount = cal.get(Calendar.SECOND);
			if (lastCount < 10) {
				buffer.append("0" + lastCount);
			} else {
				buffer.append(lastCount);
			}

			buffer.append(timeZone+ tzHours+ tzMinutes);

			Logger.d("com.fenmezo.platform.APIAgent", "--------- formattedTimeStamp ------- " + buffer.toString());

			formattedTimeStamp = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return formattedTimeStamp;
	}

	/**
	 * This method is used to form the TimeZone, Based on GMT offset and whether
	 * Daylight Savings is ON or not
	 *
	 * @param timeInMilliSec
	 *            :- holds the time in milliseconds
	 * @return :- return a String holding + or - based on GMT Offset
	 */
	public String getTimeZone(long timeInMilliSec) {
		// Returns the sign and, as a side effect, sets tzHours and tzMinutes to two digits each.
		// With no context it returns "+" and leaves both fields as the previous call set them, "0"
		// and "0" at first.
		String tzSign = "+";

		try {
			Configuration config = new Configuration();

			TimeZone timeZone = null;
			Locale locale = null;
			Calendar cal = null;
			Date currentDate = null;

			if (null == context) {
				return tzSign;
			}

			// The configured locale only selects the Calendar instance. The zone is still the
			// default zone.
			Settings.System.getConfiguration(context.getContentResolver(), config);
			locale = config.locale;
			if (locale == null) {
				cal = Calendar.getInstance();
			} else {
				cal = Calendar.getInstance(locale);
			}

			timeZone = cal.getTimeZone();
			if (timeZone != null) {
				currentDate = new Date(timeInMilliSec);

				TimeZone timeZoneObj = TimeZone.getTimeZone(timeZone.getID());
				Logger.d("com.fenmezo.platform.APIAgent", "--------isDayLight----------"
						+ timeZoneObj.inDaylightTime(currentDate));

				// getOffset at that instant includes daylight saving. For example +19800000 ms
				// gives 5 h 30 min, and -12600000 ms gives 3 h 30 min with sign "-".
				int offset = timeZoneObj.getOffset(timeInMilliSec);
				int absOffset = Math.abs(offset);
				int hrs = absOffset / (60 * 60 * 1000);

				// A zero offset is written with "-", giving "-0000".
				if (offset <= 0) {
					tzSign = "-";
				} else {
					tzSign = "+";
				}

				tzHours = "" + hrs;
				if (hrs < 10) {
					tzHours = "0" + hrs;
				}

				int min = (absOffset / (60 * 1000)) % 60;
				tzMinutes = "" + min;
				if (min < 10) {
					tzMinutes = "0" + min;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tzSign;
	}

	/**
	 * This method is used to fetch the best location available by retrieving
	 * the last known location. Priority is given to GPS then followed by
	 * Network location.
	 *
	 * @return string containing the location Info.
	 */
	public String getLocationInfo() {
		// Returns "timestamp;latitude;longitude;CELLID;MCC;MNC;LAC", with NA for every unknown
		// field. After a listener has delivered a fix, that cached fix is used. Otherwise last
		// known locations are polled, which blocks the caller.
		boolean gotGPSCoordinates = false;

		String MCC = "";
		String MNC = "";
		String LAC = "";
		String CELLID = "";
		StringBuffer buffer = new StringBuffer();

		String latitudeStr = naValue;
		String longitudeStr = naValue;

		String timeStamp2 = naValue;

		boolean gpsProviderEnabled = false;
		boolean networkProviderEnabled = false;

		try {
			MCC = getCurrentMCC();
			MNC = getCurrentMNC();
			LAC = getLAC();
			CELLID = getCellID();

			// "000" and "" both count as unknown for MCC and MNC. LAC also treats "0000" and "0"
			// as unknown, and CELLID "0000000" and "0".
			if (MCC.equals(unknownMccValue) || MCC.equals("")) {
				MCC = naValue;
			}

			if (MNC.equals(unknownMccValue) || MNC.equals("")) {
				MNC = naValue;
			}

			if (LAC.equals(unknownMccValue) || LAC.equals(unknownLacValue) || LAC.equals("")
					|| LAC.equals(zeroCode)) {
				LAC = naValue;
			}

			if (CELLID.equals(unknownMccValue) || CELLID.equals(unknownCellIdValue) || CELLID.equals("")
					|| CELLID.equals(zeroCellCode)) {
				CELLID = naValue;
			}

			// Coordinates come from the last fix the GPS listener formatted. If the provider is
			// now disabled they show NA. If no fix time was ever stored, the timestamp is built
			// from 0 ms.
			if (gpsRequested) {
				if (locationManager == null) {
					locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				}
				if (locationManager != null) {
					gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
					Logger.d("com.fenmezo.platform.APIAgent",
							"--------- Location Providers State :- " + gpsProviderEnabled);
				}

				if (gpsProviderEnabled && (gpsLatitude != null)) {
					latitudeStr = gpsLatitude;
				}

				if (gpsProviderEnabled && (gpsLongitude != null)) {
					longitudeStr = gpsLongitude;
				}
				timeStamp2 = getFormattedTimeStamp(gpsFixTime);

				// timestamp;latitude;longitude;CELLID;MCC;MNC;LAC
				buffer.append(timeStamp2 + ";" + latitudeStr + ";" + longitudeStr + ";" + CELLID
						+ ";" + MCC + ";" + MNC + ";" + LAC);
				Logger.d("com.fenmezo.platform.APIAgent",
						"--------- Gps Location Has Found :- " + buffer.toString());
			} else if (networkRequested) {
				if (locationManager == null) {
					locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				}
				if (locationManager != null) {
					networkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
					Logger.d("com.fenmezo.platform.APIAgent",
							"--------- Location Providers State :- " + networkProviderEnabled);
				}

				if (networkProviderEnabled && (networkLatitude != null)) {
					latitudeStr = networkLatitude;
				}
				if (networkProviderEnabled && (networkLongitude != null)) {
					longitudeStr = networkLongitude;
				}
				timeStamp2 = getFormattedTimeStamp(networkFixTime);

				// timestamp;latitude;longitude;CELLID;MCC;MNC;LAC
				buffer.append(timeStamp2 + ";" + latitudeStr + ";" + longitudeStr + ";" + CELLID
						+ ";" + MCC + ";" + MNC + ";" + LAC);
				Logger.d("com.fenmezo.platform.APIAgent",
						"--------- Network Location Has Found :- " + buffer.toString());
			} else {
				if (locationManager == null) {
					locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				}
				if (locationManager != null) {
					gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
					networkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

					int retryCount = 0;
					// Up to 3 rounds, each sleeping 300 ms per enabled provider, so the call can
					// block for about 1.8 s.
					while (!gotGPSCoordinates && (retryCount != 3)) {
						++retryCount;
						// First Check for GPS Location Provider
						if (gpsProviderEnabled) {
							if (buffer.toString().length() > 0) {
								buffer.delete(0, buffer.length());
							}
							try {
								// The listener is registered again on every round. Updates go to
								// the main looper, not the location thread.
								locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
										gpsListener, context.getMainLooper());
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							}

							try {
								Thread.sleep(300);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							// A last known location can be old. The timestamp then shows that
							// fix's own time, not the current time.
							Location oneTimeGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (oneTimeGpsLocation != null) {
								double locationLat = oneTimeGpsLocation.getLatitude();
								double locationLng = oneTimeGpsLocation.getLongitude();
								long fixTime = oneTimeGpsLocation.getTime();

								formatCoordinates(locationLat, locationLng, true);

								gotGPSCoordinates = true;
								if (gpsProviderEnabled && (gpsLatitude != null)) {
									// latitude from the GPS
									latitudeStr = gpsLatitude;
								}

								if (gpsProviderEnabled && (gpsLongitude != null)) {
									// longitude from GPS
									longitudeStr = gpsLongitude;
								}

								timeStamp2 = getFormattedTimeStamp(fixTime);

								Logger.d("com.fenmezo.platform.APIAgent",
										"--------- GPS_PROVIDER hasAccuracy :- "
												+ oneTimeGpsLocation.hasAccuracy());
							} else {
								timeStamp2 = getFormattedTimeStamp(System.currentTimeMillis());
								Logger.d("com.fenmezo.platform.APIAgent", "--------- GPS_PROVIDER Null :- ");
							}

							// timestamp;latitude;longitude;CELLID;MCC;MNC;LAC
							buffer.append(timeStamp2 + ";" + latitudeStr + ";" + longitudeStr
									+ ";" + CELLID + ";" + MCC + ";" + MNC + ";" + LAC);
						}

						// Next Check for Network Location Provider
						if (networkProviderEnabled && !gotGPSCoordinates) {
							if (buffer.toString().length() > 0) {
								buffer.delete(0, buffer.length());
							}
							locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
									networkListener, context.getMainLooper());
							try {
								Thread.sleep(300);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							Location oneTimeNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
							if (oneTimeNetworkLocation != null) {
								double locationLat = oneTimeNetworkLocation.getLatitude();
								double locationLng = oneTimeNetworkLocation.getLongitude();
								long fixTime = oneTimeNetworkLocation.getTime();

								formatCoordinates(locationLat, locationLng, false);

								gotGPSCoordinates = true;
								if (networkProviderEnabled && (networkLatitude != null)) {
									latitudeStr = networkLatitude;
								}

								if (networkProviderEnabled && (networkLongitude != null)) {
									longitudeStr = networkLongitude;
								}

								timeStamp2 = getFormattedTimeStamp(fixTime);

								Logger.d("com.fenmezo.platform.APIAgent",
										"--------- NETWORK_PROVIDER hasAccuracy :- "
												+ oneTimeNetworkLocation.hasAccuracy());
							} else {
								timeStamp2 = getFormattedTimeStamp(System.currentTimeMillis());
							}

							// timestamp;latitude;longitude;CELLID;MCC;MNC;LAC
							buffer.append(timeStamp2 + ";" + latitudeStr + ";" + longitudeStr
									+ ";" + CELLID + ";" + MCC + ";" + MNC + ";" + LAC);
						} else {
							Logger.d("com.fenmezo.platform.APIAgent",
									"--------- Network Provider Not Enabled Or Gps Location Found :- ");
							if (buffer.toString().length() > 0) {
								buffer.delete(0, buffer.length());
							}
							timeStamp2 = getFormattedTimeStamp(System.currentTimeMillis());

							buffer.append(timeStamp2 + ";" + latitudeStr + ";" + longitudeStr
									+ ";" + CELLID + ";" + MCC + ";" + MNC + ";" + LAC);
						}
					}

					Logger.d("com.fenmezo.platform.APIAgent",
							"--------- Received recent Location Co-Ordinates :- " + buffer.toString());
				}
			}

			// The request flags and timeout counters are cleared after every call, so the next
			// call starts from the polling path unless a listener sets a flag again.
			gpsRequested = false;
			networkRequested = false;

			locationCount = 0;
			networkCount = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}

	/**
	 * This method is used to get the max Volume of the voice call stream.
	 */
	public int getStreamMaxVolume() {
		try {
			// Maximum index of the voice-call stream. 0 when the lookup fails.
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			if (audioManager != null) {
				int maxValue = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
				return maxValue;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * This method is used to check whether the Mobile Client is on Network
	 * Roaming or not.
	 */
	public int isRoaming() {
		// Reported as an int, 1 for roaming and 0 otherwise. 0 also when there is no telephony
		// manager yet.
		if (telephonyManager != null) {
			if (telephonyManager.isNetworkRoaming()) {
				return 1;
			}
		}

		return 0;
	}

	/**
	 * This method is used to get the active Network.
	 */
	public boolean isNetworkUp() {
		// If the lookup throws, including for a missing context, the network is reported as up.
		NetworkInfo activeNetwork = null;
		ConnectivityManager connectivityManager = null;
		try {

			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetwork = connectivityManager.getActiveNetworkInfo();

			if ((activeNetwork != null) && activeNetwork.isConnected()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}

		return true;
	}

	/**
	 * This method is used to find WIFI is UP or DOWN
	 */
	public boolean isWifiUp() {
		// false with no context, no wifi NetworkInfo or any exception.
		try {
			if (context != null) {
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (wifiInfo.isConnected()) {
					Logger.d("com.fenmezo.platform.APIAgent", "-------- wifi is up-----");
					return true;
				}
			}

		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}
		Logger.d("com.fenmezo.platform.APIAgent", "-------- wifi not up -----");
		return false;
	}

	/**
	 * This method is used know the current state of MOBILE state
	 * ==Connection or Disconnected
	 */
	public boolean isMobileNetworkStateConnected() {

		try {
			// false when TYPE_MOBILE is in any state but CONNECTED, or the lookup throws.
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			Logger.d("com.fenmezo.platform.APIAgent", "--------- TYPE_MOBILE_HIPRI: state = "
					+ connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() + " --------");

			if (mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}

		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}

		return false;
	}

	/**
	 * This method is used know the current state of MOBILE state
	 * ==Connection or Disconnected
	 */
	synchronized public NetworkInfo.State getMobileNetworkState() {
		// UNKNOWN is returned when the lookup fails, so callers comparing with CONNECTED treat
		// that as down.
		NetworkInfo.State mobileState = NetworkInfo.State.UNKNOWN;

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			Logger.d("com.fenmezo.platform.APIAgent", "--------- TYPE_MOBILE: state = "
					+ mobileInfo.getState() + " --------");
			mobileState = mobileInfo.getState();
		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}

		return mobileState;
	}

	/**
	 * This method is used to turn-ON and OFF the speaker of the Phone.
	 *
	 * @param state
	 *            :- true or false for turn on and turn off speaker
	 * @return :- true or false for success and failure of the operation
	 */
	public boolean setSpeakerState(boolean state) {
		boolean speakerState = true;

		try {
			// On failure this returns the opposite of the requested state, telling the caller the
			// switch did not happen.
			speakerState = PocCallAudioRoutingUtils.getInstance(
					sInstance.getMyContext()).setSpeakerphoneEnabled(state);
		} catch (Exception e) {
			// Revers the state of speakerState in case of exceptions
			e.printStackTrace();
			speakerState = !state;
		}
		return speakerState;
	}

	public void enableHeadset(boolean state) {
		PocCallAudioRoutingUtils.getInstance(context).enableHeadset(state);
	}

	/**
	 * This method is used to MUTE and UNMUTE the microphone of the Phone.
	 *
	 * @param state
	 *            :- true or false for turn on and turn off MICRO Phone
	 */
	public void setMicroPhoneState(boolean state) {
		try {
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			if (audioManager != null) {
				audioManager.setMicrophoneMute(state);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to know the State of the Bluetooth ON or OFF
	 *
	 * @return :- true For ON and false for OFF
	 */
	public boolean getBluetoothState() {
		// Reports whether SCO audio is on, not whether the Bluetooth adapter is powered.
		boolean isBTOn = false;
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (audioManager != null) {
			isBTOn = audioManager.isBluetoothScoOn();
		}
		return isBTOn;
	}

	/**
	 * This method is used to send SMS SERVICE through the RIL Interface.
	 *
	 * @param messageId
	 *            :- contains the MSG_ID for identifying the SMS
	 * @param destinationAddr
	 *            :- contains the destination address where the SMS need to be
	 *            send
	 * @param message
	 *            :- contains the message which need to be send to destination.
	 */
	public void sendSMS(long messageId, String destinationAddr, String message) {

		PendingIntent pendingIntent = null;
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "MessageId: " + messageId);
			Logger.d("com.fenmezo.platform.APIAgent", "destinationAddr: " + destinationAddr);
			Logger.d("com.fenmezo.platform.APIAgent", "message: " + message);

			Intent deliveryIntent = new Intent("com.bravera.ttalk.action.sms_sent");
			Bundle dataObject = new Bundle();
			dataObject.putLong(msgIdKey, messageId);
			dataObject.putBoolean("com.bravera.ttalk.action.sms_sent", true);
			deliveryIntent.putExtras(dataObject);

			// FLAG_UPDATE_CURRENT replaces the extras of any outstanding intent. If two activation
			// messages are in flight, both sent reports carry the latest MSG_ID.
			pendingIntent = PendingIntent.getBroadcast(context, 0, deliveryIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// For activation messages, the message id and the current IMSI are saved before
			// sending, so the sent receiver can relate its report to them.
			if((message != null) && message.contains("ACTIVATE")) {
				GlobalSettingsAgent.SMS_MESSAGE_ID = messageId;
				SharedPreferences preferences;
				preferences = context.getSharedPreferences("imsi", 0);
				String activationInProgress = preferences.getString("imsi","");
				Logger.d("com.fenmezo.platform.APIAgent", "IMSI from Local Prefs = "+activationInProgress);
				if(null != preferences) {
					preferences.edit().putString("imsi", getIMSI()).commit();
				}

			} else {
				// sent status is only reported for activation messages
				pendingIntent = null;
			}
			SmsManager smsMgr = SmsManager.getDefault();
			// No delivery PendingIntent is passed, so only the sent status is ever reported.
			smsMgr.sendTextMessage(destinationAddr, null, message, pendingIntent, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * This method is used for init vibrator (Haptic feedback).
	 *
	 */
	public void vibrateDevice(int mtiVibrateApi_durationMillisec) {
		// On devices that need it, a partial wake lock with a 2000 ms timeout keeps the CPU up
		// during vibration and frees itself.
		if ( DeviceSpecificConfiguration.isPartialWakeLockRequiredDuringVibrate() ) {
			Logger.d("com.fenmezo.platform.APIAgent", "--------- vibrateDevice acquired PARTIAL_WAKE_LOCK for 2 secs ---------");
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, APIAgent.class.getName());
			if (wakeLock != null) {
				wakeLock.acquire(2000);
			}
		}
		Vibrator mtiVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		mtiVibrator.vibrate(mtiVibrateApi_durationMillisec);
	}

	/**
	 * This method is used for reset tone playing
	 *
	 */
	public static void resetTonePlay() {
		try {
			// Static, and reaches routing through sInstance, so it needs a live agent with a
			// context.
			mediaPlayer.reset();
			PocCallAudioRoutingUtils.getInstance(sInstance.context).resetAudioRouting();
			Logger.d("com.fenmezo.platform.APIAgent", "---Reset Tone Play-------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to play the relevant tone throught mediaplayer
	 *
	 * @param toneId
	 *            :- defines the toneId that defines which tone to be played
	 */
	public void playTone(long toneId, boolean shouldVibrate) {
		try {
			Logger.d(this.getClass().getName(), "---Playing Tone-------" + toneId);

			// Vibration needs the caller's request and the vibrate setting, and is skipped during
			// a GSM call.
			if (shouldVibrate && GlobalSettingsAgent.getSingletonObject().shouldAlertVibrate()
					&& !POCMisc.getInstance().isDeviceOnGSMCall()) {
				try {
					vibrateDevice(1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The tone plays on its own thread, so this call returns at once. It is skipped during
			// a GSM call.
			if (shouldPlayTone() && !POCMisc.getInstance().isDeviceOnGSMCall()) {
				try {
					AlertTonePlayerThread alertTonePlayerThread = new AlertTonePlayerThread(this, toneId);
					alertTonePlayerThread.start();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to return the current CallState.
	 *
	 * @return : - CALL_STATE_IDLE := 0 CALL_STATE_RINGING := 1 CALL_STATE_OFFHOOK := 2
	 */
	public int getCallState() {
		if (null != telephonyManager) {
			return telephonyManager.getCallState();
		}
		// 0 (idle) before listen() has set the telephony manager.
		return 0;
	}

	/**
	 * This method is used to check whether to play the tone or not.
	 *
	 * @return :- true if a bluetooth or wired headset is connected with audible
	 *         alerts enabled, else the alert audio play setting
	 */
	private static boolean shouldPlayTone() {
		// A connected Bluetooth or wired headset with audible alerts enabled always plays.
		// Otherwise the alert-audio setting decides. If the lookup throws, the tone plays.
		boolean shouldPlayAudio = true;
		try {
			EnumBluetoothHeadsetState bluetoothHeadsetState = DroidApiManager.getInstance()
					.getBluetoothHeadsetState();
			EnumWiredHeadsetState wiredHeadsetState = DroidApiManager.getInstance().getWiredHeadsetState();

			if ((bluetoothHeadsetState.equals(EnumBluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED))
					&& GlobalSettingsAgent.getSingletonObject().isAudibleAlertEnabled()) {
				shouldPlayAudio = true;
			} else if ((wiredHeadsetState.equals(EnumWiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED))
					&& GlobalSettingsAgent.getSingletonObject().isAudibleAlertEnabled()) {
				shouldPlayAudio = true;
			} else {
				shouldPlayAudio = GlobalSettingsAgent.getSingletonObject().shouldAlertAudioPlay();
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}
		return shouldPlayAudio;
	}

	/**
	 * This method is used to return the context.
	 *
	 * @return :- return back the global POC contect.
	 */
	public Context getMyContext() {
		return context;
	}

	/**
	 * This method is used for gettign the IP Addr for the Network UP Event and
	 * (not based on bearerType)
	 *
	 * @param domainNames
	 * @return :- return String Array of IP Address
	 */
	public static String[] getIPAddressArr(String[] domainNames) {
		// Resolves each name and returns all addresses as text. Duplicates are kept and resolution
		// order is preserved. null only for a null input or an unexpected exception. An empty
		// array means nothing resolved.
		if (domainNames == null) {
			return null;
		}

		Logger.d("com.fenmezo.platform.APIAgent", "getIPAddressArr() Before Size = " + domainNames.length);
		ArrayList <String> ipAddrStringCollector = new ArrayList < String > ();
		String ipAddress = null;
		String[] dnsArray = null;

		try {
			for (String dns : domainNames) {
				Logger.d("com.fenmezo.platform.APIAgent", "Domain Name : " + dns);

				// null, empty and the literal text "null" are skipped without a lookup.
				if (dns == null) {
					Logger.d("com.fenmezo.platform.APIAgent", "Domain Name is Null");
					continue;
				} else if (dns.length() == 0) {
					Logger.d("com.fenmezo.platform.APIAgent", "Domain Name Length is Zero");
					continue;
				} else if (dns.equals("null")) {
					Logger.d("com.fenmezo.platform.APIAgent", "Domain Name is  string: 'null'");
					continue;
				} else if (dns.equals("")) {
					Logger.d("com.fenmezo.platform.APIAgent", "Domain Name is empty");
					continue;
				}

				InetAddress[] hostInetAddress = null;

				try {
					hostInetAddress = InetAddress.getAllByName(dns);
					Logger.d("com.fenmezo.platform.APIAgent", "Domain Name Resolved: " + dns);
				} catch (UnknownHostException e) {
					Logger.d("com.fenmezo.platform.APIAgent", "Domain Name Not Resolved: " + dns);

					boolean shouldRetry = true;
					int retryCount = 0;
					// A failed name is retried up to 50 times, 300 ms apart, so one name can block
					// for about 15 s. This must not run on a thread that has to stay responsive.
					while (shouldRetry && (retryCount != 50)) {
						++retryCount;
						try {
							Thread.sleep(300);
							hostInetAddress = InetAddress.getAllByName(dns);
							Logger.d("com.fenmezo.platform.APIAgent", "Domain Name Resolved Inside Retry Catch: "
									+ dns);
							shouldRetry = false;
							if (null != hostInetAddress) {
								Logger.d("com.fenmezo.platform.APIAgent", "hostInetAddress = "
										+ hostInetAddress.length);
							} else {
								Logger.d("com.fenmezo.platform.APIAgent", "hostInetAddress Null ");
							}
						} catch (UnknownHostException ex) {
							Logger.d("com.fenmezo.platform.APIAgent",
									"Domain Name Not Resolved Inside Retry Catch: " + ex.toString());
						}
					}
				}
				// Loop over the resolved IP's and add to the array
				if (hostInetAddress != null && hostInetAddress.length > 0) {
					for (int ipCount = 0; ipCount < hostInetAddress.length; ++ipCount) {
						ipAddress = hostInetAddress[ipCount].toString();
						if (ipAddress.contains("/")) {
							// InetAddress.toString gives "host/addr". Only the part after the
							// slash is kept.
							ipAddress = ipAddress.substring(ipAddress.indexOf('/') + 1, ipAddress.length());
						}
						if (null != ipAddress) {
							ipAddrStringCollector.add(ipAddress);
						}
						Logger.d("com.fenmezo.platform.APIAgent", "Resolved Address = " + ipAddress);
					}
				}
			} // End of dnsArray[] For Each Loop
			// Capture current values from array list to the Array object.
			dnsArray = (String[]) ipAddrStringCollector.toArray(new String[ipAddrStringCollector.size()]);
			Logger.d("com.fenmezo.platform.APIAgent", "getIPAddressArr() after Size = " + dnsArray.length);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return dnsArray;
	}

	/**
	 * This method is used to add the given IP addresses to the mobile routing table
	 *
	 * @param ipAddresses
	 *            :- holds the IP Addresses, optionally with port
	 */
	protected void enable3G(String[] ipAddresses) {
		// Below API 21, or with IMS restriction on, the given addresses are added to the mobile
		// routing table. That happens only when force data or IMS applies, and wifi is either not
		// in use or down.
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "Enter enable3G");
			if (Build.VERSION.SDK_INT >= 21 && GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() != 1) {
				Logger.d("com.fenmezo.platform.APIAgent", "---------For non IMS device,s No routing table for Lollipop and above");
			} else {
				if (PoCMacro.forceDataSupported && !DeviceSpecificConfiguration.isUseWifiSettingRemoved() ||
						GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) {

					if (!GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() ||
							(GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() && !DroidApiManager.getInstance().isWifiUp())) {
						if (ipAddresses == null) {
							Logger.d("com.fenmezo.platform.APIAgent", "ipAddress Array null");
							return;
						}

						if (ipAddresses.length == 0) {
							Logger.d("com.fenmezo.platform.APIAgent", "ipAddress Array is 0");
							return;
						}

						if (context == null) {
							Logger.d("com.fenmezo.platform.APIAgent", "Application Context is null");
							return;
						}

						Logger.d("com.fenmezo.platform.APIAgent", " Number of IP Address = " + ipAddresses.length);
						String ipAddress = null;
						String[] ipAddressArrWithoutPort = new String[ipAddresses.length];
						int ipCount = 0;
						while (ipCount < ipAddresses.length) {
							ipAddress = ipAddresses[ipCount];
							if (!(ipAddress.contains("["))
									&& ipAddress.contains(".")) {
								// Remove the port of an IPV4 address
								if (ipAddress.contains(":")) {
									int portIndex = -1;
									portIndex = ipAddress.indexOf(":");
									ipAddress = ipAddress.substring(0, portIndex);

								}
							} else if (ipAddress.contains("]:")) {
								// Remove the port of a bracketed IPV6 address
								int portIndex = -1;
								portIndex = ipAddress.indexOf("]");

								ipAddress = ipAddress.substring(0, portIndex + 1);

							}
							ipAddressArrWithoutPort[ipCount] = ipAddress;
							Logger.d("com.fenmezo.platform.APIAgent", "ipAddress With Out Port Number: " + ipAddress);
							ipCount++;

						}
						IPocEngineManager cdeIface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
								EnumAppInterface.ENUM_CDE_INTERFACE);
						if (cdeIface != null) {
							String[] ipAddrArray = ipAddressArrWithoutPort;
							if (ipAddrArray.length == 0) {
								Logger.d("com.fenmezo.platform.APIAgent", "-------- ipAddrArray length is 0 -------");
								return;
							}
							MobileNetworkHandler.getInstance().addNewIpAddressesToRoutingTable(ipAddrArray,context.getApplicationContext());
						}
					}
				} else {
					Logger.d("com.fenmezo.platform.APIAgent", "------- 7.8 internet ,Do nothing for examplecarrier as use wifi is not applicable-------");
				}
				Logger.d("com.fenmezo.platform.APIAgent", "Exit enable3G");
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}
	}

	/**
	 * This method is used to check whether a GSM call is active
	 *
	 * @return
	 */
	public static synchronized boolean isDeviceOnCall() {
		// Any state other than idle counts as on call, including ringing. Without a live agent or
		// context the exception is caught and false is returned.
		boolean isGSMCallActive = false;
		try {
			TelephonyManager telMngr = (TelephonyManager) sInstance.getMyContext()
					.getSystemService(Context.TELEPHONY_SERVICE);

			if (telMngr.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
				isGSMCallActive = true;
				Logger.d("com.fenmezo.platform.APIAgent", "GSM call is active, isDeviceOnCall() = true");
			} else {
				Logger.d("com.fenmezo.platform.APIAgent", "GSM call is NOT active, isDeviceOnCall() = false");
			}
		} catch (Exception e) {
			Logger.d("com.fenmezo.platform.APIAgent", e);
		}
		return isGSMCallActive;
	}

	/**
	 * This method is used to make the audio for enable Speaker or Blue Tooth or
	 * Wired Head Set
	 */
	public static void setAudioInCall() {
		Logger.d("com.fenmezo.platform.APIAgent", "----- setAudioInCall() ---");
		// Tone playback is reset and volumes are applied even when routing is not started below.
		resetTonePlay();
		VolumeController.getInstance(sInstance.getContext()).setStreamNativeVolumelevel();
		VolumeController.getInstance(sInstance.getMyContext()).updateVolumeStream();
		// Routing is not started twice. It is also never started while a GSM call holds the audio.
		if (audioInCall || isDeviceOnCall()) {
			Logger.d("com.fenmezo.platform.APIAgent",
					"--- setAudioInCall() >> Aborting operation ---");
		} else {
			GlobalSettingsAgent.IS_setAudioInCall_CALLED = true;
			PocCallAudioRoutingUtils.getInstance(sInstance.getMyContext()).startVoiceCallAudioRouting(
					false);
			APIAgent.audioInCall = true;
		}
	}
	/**
	 * This method is used to start the auto log publisher when a log roll over
	 * happens and the publisher is enabled.
	 */
	public void onLogRollOver() {

		try {
			// Metric test support set to 1 stops publishing. Otherwise only auto-publish state 2
			// starts the publisher thread.
			if (GlobalSettingsAgent.getSingletonObject().IsMetricoTestSupportEnabled() == 1) {

				Logger.d("com.fenmezo.platform.APIAgent",
						"------------Log Roll Over Aborted: MOS SCORE FLAG ENABLED-------");
			}
			else {
				if (GlobalSettingsAgent.getSingletonObject().getAutoLogPublishState() == 2) {
					Thread logRolloverThread = new Thread(new LogRolloverRunnable(this));
					logRolloverThread.start();
				} else {
					Logger.d("com.fenmezo.platform.APIAgent",
							"---------Auto Log rollover Publisher Disabled---------");
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * This method is used to make the audio for enable Speaker or Blue Tooth or
	 * Wired Head Set
	 */
	public static synchronized void setAudioInCallAfterGSMCALL() {
		Logger.d("com.fenmezo.platform.APIAgent", "----- setAudioInCallAfterGSMCALL() ---");
		VolumeController.getInstance(sInstance.getContext()).setStreamNativeVolumelevel();
		VolumeController.getInstance(sInstance.getMyContext()).updateVolumeStream();
		// The flag is set before the routing thread starts, so a concurrent unsetAudioInCall can
		// stop routing even if the thread has not yet run.
		audioInCall = true;
		try {
			new VoiceCallAudioStartThread().start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used unset the Audio for enable Speaker or Blue Tooth or
	 * Wired Head Set
	 */
	public static synchronized void unsetAudioInCall() {
		Logger.d("com.fenmezo.platform.APIAgent", "--- unsetAudioInCall() -----");
		// A no-op unless routing was started, so stray calls do not stop audio that belongs to
		// someone else.
		if (!audioInCall) {
			Logger.d("com.fenmezo.platform.APIAgent",
					"--- unsetAudioInCall() >> mIsSetAudioMode = false: return without calling  stopVoiceCallAudioRouting()-----");
		} else {
			GlobalSettingsAgent.IS_setAudioInCall_CALLED = false;
			try {
				new Thread(new VoiceCallAudioStopRunnable()).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			APIAgent.audioInCall = false;
			VolumeController.getInstance(sInstance.getContext()).resetVolumeLevel();
		}
	}

	/**
	 * This method is used unset the Audio for enable Speaker or Blue Tooth or
	 * Wired Head Set
	 */
	public static synchronized void unsetAudioInCall(boolean isGsmCallInterrupted) {

		try {
			Logger.d("com.fenmezo.platform.APIAgent", "----- unsetAudioInCall(isGSMCallActive) -----");
			// Same guard as the plain variant. The flag is passed on to the stop thread.
			if (!audioInCall) {
				Logger.d(
						"com.fenmezo.platform.APIAgent",
						"--- unsetAudioInCall(isGSMCallActive) >> mIsSetAudioMode = false: returning without calling  stopVoiceCallAudioRouting()-----");
			} else {
				GlobalSettingsAgent.IS_setAudioInCall_CALLED = false;
				try {
					new Thread(new VoiceCallAudioStopWithFlagRunnable(isGsmCallInterrupted)).start();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				VolumeController.getInstance(sInstance.getContext()).resetVolumeLevel();
				APIAgent.audioInCall = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * This method is used for getting the sub-path from where ptt config files
	 * are read
	 *
	 * @return Sub path from where ptt config files are to be picked up
	 */
	public String getPrivateConfigPath() {
		// The config, files, cert, tones and log paths all resolve to the same storage path.
		return getStoragePath();
	}

	/**
	 * This method is used for getting the sub-path from where ptt file dir files
	 * are read
	 *
	 * @return Sub path from where ptt config files are to be picked up
	 */
	public String getPrivateFilesDirPath() {
		return getStoragePath();
	}

	/**
	 * This method is used for getting the sub-path from where ptt cert files are read
	 *
	 * @return Sub path from where ptt cert files are to be picked up
	 */
	public String getPrivateSecurityCertPath() {
		return getStoragePath();
	}


	/**
	 * This method is used for getting the sub-path from where a tones files are read
	 * @return Sub path from where tones files are to be picked up
	 */
	public String getPrivateTonesPath(){
		return getStoragePath();
	}

	/**
	 * This method is used for getting the absolute-path of the location where logs would be written
	 * @return String : Absolute path for writing logs
	 * */
	public String getLogFilesPath(){
		return getStoragePath();
	}

	/**
	 * This method is used for getting the sub-path from where relevant files are to
	 * be picked up. For eg config files
	 * @return Sub path from where relevant files are to be picked up
	 */
	public String getStoragePath( )	{

		String storagePath = null;
		// With custom value 3 equal to 0, the app's private files directory is used, with a
		// trailing slash. Otherwise custom string 4 is used, and a null result falls back to the
		// fixed path.
		if(GetCustomValues.getInstance().getIntDefaultValue(3, context)==0){
			storagePath =  context.getFilesDir().getAbsolutePath() + "/";

		}
		else
			storagePath = GetCustomValues.getInstance().getStrDefaultValue(4 , context);
		//if the path is null return default path
		if(storagePath == null) {
			storagePath = "/sdcard/ptt/";
		}
		return   storagePath;

	}

	public void resetHtcSmsFailureFlag(){
		htcSmsFailure = false;
	}

	/**
	 * This method is used to know the current state of MOBILE_HIPRI state
	 * ==Connection or Disconnected
	 */
	public boolean isMobileHighPriorityUP() {
		NetworkInfo.State mobileState = NetworkInfo.State.DISCONNECTED;

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// false when HIPRI is not connected, when its NetworkInfo is missing, or when the
			// lookup throws.
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);

			mobileState = mobileInfo.getState();
			Logger.d("com.fenmezo.platform.APIAgent", "--------- Network HIPRI State --------" + mobileState);

			if (mobileState == NetworkInfo.State.CONNECTED) {
				return true;
			}

		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}

		return false;
	}

	/**
	 * This method is used know the current state of MOBILE IMS state
	 * ==Connection or Disconnected
	 */
	public boolean isMobileIMSUp() {
		NetworkInfo.State mobileState = NetworkInfo.State.DISCONNECTED;

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Network type 11 is queried directly. A missing NetworkInfo throws inside the try and
			// gives false.
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(11);
			mobileState = mobileInfo.getState();

			Logger.d("com.fenmezo.platform.APIAgent", "--------- Network MOBILE IMS State --------" + mobileState);

			if (mobileState == NetworkInfo.State.CONNECTED) {
				return true;
			}

		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}

		return false;
	}

	/**
	 * This method is used know the current state of MOBILE state
	 * ==Connection or Disconnected
	 */
	public boolean isMobileDataUP() {
		NetworkInfo.State mobileState = NetworkInfo.State.DISCONNECTED;

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			mobileState = mobileInfo.getState();
			Logger.d("com.fenmezo.platform.APIAgent", "--------- Network TYPE_MOBILE State --------" + mobileState);

			if (mobileState == NetworkInfo.State.CONNECTED) {
				return true;
			}

		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}

		return false;
	}


	public int getIntDefaultValue( int mtiCustomApi_IntProperty){
		int retVal = -1;
		// -1 is a sentinel returned unchanged without a lookup.
		if(mtiCustomApi_IntProperty != -1) {
			retVal = GetCustomValues.getInstance().getIntDefaultValue( mtiCustomApi_IntProperty, context);
		}
		return retVal;
	}


	/**
	 * The method returns the package name of another installed POC application,
	 * else returns null.
	 *
	 */
	public String getPreInstalledPocPkgName() {
		String pkgName = null;

		// Returns the first installed package, in package manager order, that is on the fixed list
		// and differs from this app. null when none is found or the listing fails.
		try {
			String currentPkgName = context.getPackageName();

			List<PackageInfo> pkgInfoList = context.getPackageManager().getInstalledPackages(0);
			for (PackageInfo pkgInfo : pkgInfoList) {
				if (pkgInfo.packageName != null &&
					!pkgInfo.packageName.equals("") &&
					currentPkgName != null &&
					!currentPkgName.equals("") &&
					(pkgInfo.packageName.equals("com.fenmezo.poc") ||
					pkgInfo.packageName.equals("com.fenmezo.att.poc") ||
					pkgInfo.packageName.equals("com.bell.ptt")) &&
					!pkgInfo.packageName.equals(currentPkgName)) {
					pkgName = pkgInfo.packageName;
					Logger.d("com.fenmezo.platform.APIAgent", "------------POC app with package name [" + pkgName + "] already installed----------");
					return pkgName;
				}
			}
		} catch (Exception e) {
			Logger.e("com.fenmezo.platform.APIAgent", "-------Error! while fetching previously installed POC app------", e);
		}
		Logger.d("com.fenmezo.platform.APIAgent", "------------No previously installed POC app----------");
		return pkgName;
	}

	/**
	 * This method is used to say whether current POC App state in FG or BG.
	 *
	 */

	public boolean isPocAppOnForeground()
	{
		Logger.d("com.fenmezo.platform.APIAgent",
				new StringBuilder( "-----isPocAppOnForeground(): IS_POC_APP_IN_FOREGROUND -----" ).append(
						"" + GlobalSettingsAgent.IS_POC_APP_IN_FOREGROUND ).toString());
		return GlobalSettingsAgent.IS_POC_APP_IN_FOREGROUND;
	}

	/**
	 * This method is used to get the Client Ip addr  based on bearer type for IPV6
	 * param bearerType int
	 * @return String Array with the V4 entry at position 0 and the V6 entry at position 1
	 */
	public String[] getIPV6AddressForBearer(int bearerType) {
		// Slot 0 holds the IPv4 entry and slot 1 the IPv6 entry, each as "code;address;ssid" or
		// "code;address;". Either slot stays null when nothing qualifies. Other bearer values
		// return both slots null.
		String[] ipv6And4AddrArr = new String[2];
		if (bearerType == 34) {
			try {
				boolean isWifiSettingIsEnable = GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled();
				Enumeration<NetworkInterface> intFaces = NetworkInterface.getNetworkInterfaces();

				while (intFaces.hasMoreElements()) {
					NetworkInterface ni = (NetworkInterface) intFaces.nextElement();
					Enumeration<InetAddress> addresses = ni.getInetAddresses();

					while (addresses.hasMoreElements()) {
						InetAddress inetAddress = (InetAddress) addresses.nextElement();
						boolean isIP4Address = inetAddress instanceof Inet4Address;
						boolean isIP6Address = inetAddress instanceof Inet6Address;
						Logger.d("com.fenmezo.platform.APIAgent", "----------isIP4Address---------" + isIP4Address + "---isIP6Address--" + isIP6Address +
						"--isLoop --" + inetAddress.isLoopbackAddress() + "---LinkLocal?" + inetAddress.isLinkLocalAddress() + "---NI getName()" + ni.getName());

						// return inet4
						if (!inetAddress.isLoopbackAddress() && isIP4Address) {
							byte[] inetRaw = inetAddress.getAddress();
							Logger.d("com.fenmezo.platform.APIAgent", "-------- inetAddress ---" + new String(inetRaw));
							// An IPv4 entry is written only while wifi is connected and the
							// address is the wifi one. A later match overwrites an earlier one.
							if (isWifiUp() && isWifiIp(inetAddress.getAddress())) {
								String hostAddress = inetAddress.getHostAddress();
								Logger.d("com.fenmezo.platform.APIAgent", "-------- Got WIFI IP ---" + hostAddress);
								if ((hostAddress != null) && (!hostAddress.equals(""))) {
									// With the fake-LTE option on, wifi addresses are labelled 29
									// instead of 34.
									if (!AppEngOptionMgr.getInstance().isFakeLteEnabled()) {
										ipv6And4AddrArr[0] = "34;" + hostAddress + ";" + getWifiSSID();
									} else {
										ipv6And4AddrArr[0] = "29;" + hostAddress + ";" + getWifiSSID();
									}
								} else {
									ipv6And4AddrArr[0] = "35;0.0.0.0;" + getWifiSSID();
								}
							}
						} else if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && isIP6Address) {
							if (isWifiSettingIsEnable) {
								byte[] inetRaw = inetAddress.getAddress();
								Logger.d("com.fenmezo.platform.APIAgent", "-------- inetAddress ---" + new String(inetRaw));
								if (isWifiUp()) {
									// Only EUI-64 style addresses on an interface named like wlan
									// are taken as the wifi IPv6 address.
									if (isMacDerivedIpv6(inetAddress) && ni.getName().contains("wlan")) {
										String hostAddress = inetAddress.getHostAddress();
										// Relies on the "%scope" suffix that link addresses carry.
										// Without it, substring throws and the outer catch ends
										// the scan, keeping what is already filled.
										String cleanedAddr = hostAddress.substring(0, hostAddress.indexOf("%"));
										Logger.d("com.fenmezo.platform.APIAgent", "-------- Got WIFI IP ---" + cleanedAddr);
										if ((cleanedAddr != null) && (!cleanedAddr.equals(""))) {
											if (!AppEngOptionMgr.getInstance().isFakeLteEnabled())
											{
												ipv6And4AddrArr[1] = "34;" + cleanedAddr + ";" + getWifiSSID();
											}
											else {
												ipv6And4AddrArr[1] = "29;" + cleanedAddr + ";" + getWifiSSID();
											}
										} else {
											ipv6And4AddrArr[1] = "35;0.0.0.0;" + getWifiSSID();
										}
									}
								}
							}
						} else {
							Logger.d("com.fenmezo.platform.APIAgent", "-------- Got LoopbackAddress / isLinkLocalAddress ---");
						}
					}
				}
			} catch (Exception ex) {
				Logger.e("com.fenmezo.platform.APIAgent", ex.toString());
			}
		} else if (bearerType == 29) {
			DatagramSocket socket = null;
			try {
				String v6Addr = null;
				Logger.d("", "----------------getIPV6AddressForBearer  bearerType LTE ---------");

				// Each UDP connect only makes the kernel choose a local address, and no packet is
				// sent. The IPv6 probe runs first, so a device with no IPv6 route throws here and
				// the IPv4 slot stays null too.
				socket = new DatagramSocket();
				//connect to IPV6 addr
				socket.connect(new InetSocketAddress("1::1", 6321));
				boolean v6Address = true;

				InetAddress addr6 = socket.getLocalAddress();

				// A link-local, loopback or EUI-64 local address gives a null IPv6 slot.
				if (addr6 != null && !isValidIp(addr6)) {
					ipv6And4AddrArr[1] = null;
					v6Address = false;
				}
				if (v6Address) {
					v6Addr = addr6.toString();
					if (v6Addr != null && v6Addr.length() > 0) {
						ipv6And4AddrArr[1] = v6Addr.substring(1);
						ipv6And4AddrArr[1] = "29;" + ipv6And4AddrArr[1] + ";";
					}
				}

				Logger.d("", "----------------V6 IP ---------" + v6Addr);
				// closing previous connection
				socket.close();
				// A new socket is used for the IPv4 probe, because a connected UDP socket cannot
				// be pointed at a second address family.
				socket = new DatagramSocket();
				socket.connect(new InetSocketAddress("1.1.1.1", 6123));
				// get IPV4 address
				InetAddress addr4 = socket.getLocalAddress();
				if (addr4 != null && !isValidIp(addr4)) {
					socket.close();
				} else {
					String v4Addr = addr4.toString();
					socket.close();
					if (v4Addr != null && v4Addr.length() > 0) {
						ipv6And4AddrArr[0] = v4Addr.substring(1);
						ipv6And4AddrArr[0] = "29;" + ipv6And4AddrArr[0] + ";";
					}
					Logger.d("", "----------------V4 IP ---------" + v4Addr);
				}
			} catch (Exception e) {
				if (socket != null) {
					socket.close();
				}
				Logger.d("", "---------------- bad case,socket or other exception ---------" + e.getMessage().toString());
				Logger.d("", "---------------- Take action on V4 LTE support ---------" + e.getMessage().toString());
				e.printStackTrace();
			}
		}

		return ipv6And4AddrArr;
	}

	/**
	 * This method is used to get the IP addr on network up for IPV6
	 * param bearerType int
	 * @return String Array with the V4 IP at position 0 and the V6 IP at position 1
	 */
	public String[] getIPv6AddressOnNetworkUp(int bearerType) {

		// Same slots as getIPV6AddressForBearer, but with bare addresses and no code or SSID.
		String[] ipv6And4AddrArr = new String[2];
		if (bearerType == 34) {
			try {
					Logger.d("com.fenmezo.platform.APIAgent", "----------getClientIpAddressForBearer---------" + bearerType);
					Enumeration<NetworkInterface> intFaces = NetworkInterface.getNetworkInterfaces();

					while (intFaces.hasMoreElements()) {
						NetworkInterface ni = (NetworkInterface) intFaces.nextElement();
						Enumeration<InetAddress> addresses = ni.getInetAddresses();

						while (addresses.hasMoreElements()) {
							InetAddress inetAddress = (InetAddress) addresses.nextElement();
							boolean isIP4Address = inetAddress instanceof Inet4Address;
							boolean isIP6Address = inetAddress instanceof Inet6Address;
							Logger.d("com.fenmezo.platform.APIAgent", "----------isIP4Address---------" + isIP4Address + "---isIP6Address--" + isIP6Address +
							"--isLoop --" + inetAddress.isLoopbackAddress() + "---LinkLocal?" + inetAddress.isLinkLocalAddress() + "---NI getName()" + ni.getName());

							// return inet4
							if (!inetAddress.isLoopbackAddress() && isIP4Address) {
								if (bearerType == 34) {
									if (isWifiIp(inetAddress.getAddress())) {
										String hostAddress = inetAddress.getHostAddress();
										Logger.d("com.fenmezo.platform.APIAgent", "-------- Got WIFI IP ---" + hostAddress);
										ipv6And4AddrArr[0] = hostAddress;
									}
								}
							} else if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && isIP6Address) {
								if (bearerType == 34) {
									if (isMacDerivedIpv6(inetAddress) && ni.getName().contains("wlan")) {
										String hostAddress = inetAddress.getHostAddress();
										String cleanedAddr = hostAddress.substring(0, hostAddress.indexOf("%"));
										Logger.d("com.fenmezo.platform.APIAgent", "-------- Got WIFI IP ---" + cleanedAddr);
										ipv6And4AddrArr[1] = cleanedAddr;
									}
								}
							} else {
								Logger.d("com.fenmezo.platform.APIAgent", "-------- Got LoopbackAddress / isLinkLocalAddress---");
							}
						}
					}
			} catch (Exception ex) {
				Logger.e("com.fenmezo.platform.APIAgent", ex.toString());
			}
		} else if (bearerType == 29) {
			DatagramSocket socket = null;
			try {
				String v6Addr = null;
				Logger.d("", "----------------getIPv6AddressOnNetworkUp ---------");
				socket = new DatagramSocket();
				//connect to IPV6 addr
				socket.connect(new InetSocketAddress("1::1", 7321));
				boolean v6Address = true;

				InetAddress addr6 = socket.getLocalAddress();

				if (addr6 != null && !isValidIp(addr6)) {
					ipv6And4AddrArr[1] = null;
					v6Address = false;
				}
				if (v6Address) {
					v6Addr = addr6.toString();
					if (v6Addr != null && v6Addr.length() > 0) {
						ipv6And4AddrArr[1] = v6Addr.substring(1);
					}
				}

				Logger.d("", "----------------V6 IP ---------" + v6Addr);
				// closing previous connection
				socket.close();
				socket = new DatagramSocket();
				socket.connect(new InetSocketAddress("1.1.1.1", 7123));
				// get IPV4 address
				InetAddress addr4 = socket.getLocalAddress();
				if (addr4 != null && !isValidIp(addr4)) {
					socket.close();
				} else {
					String v4Addr = addr4.toString();
					if (v4Addr != null && v4Addr.length() > 0) {
						ipv6And4AddrArr[0] = v4Addr.substring(1);
					}
					Logger.d("", "----------------V4 IP ---------" + v4Addr);
					socket.close();
				}
			} catch (Exception e) {
				if (socket != null) {
					socket.close();
				}
				Logger.d("", "---------------- getIPv6AddressOnNetworkUp bad case,socket or other exception ---------" + e.getMessage().toString());
				Logger.d("", "---------------- getIPv6AddressOnNetworkUp Take action on V4 LTE support ---------" + e.getMessage().toString());
				e.printStackTrace();
			}
		}
		return ipv6And4AddrArr;
	}

	/**
	 * Returns the IPv4 address when both probes succeed, because it is assigned last. If the IPv6
	 * probe throws, only IPv4 is tried. null when that fails too.
	 */
	public String getActiveIp() {
		String ipAddr = null;// unknown
		DatagramSocket socket = null;
		try {

			Logger.d("", "----------------getActiveIp ---------");
			socket = new DatagramSocket();
			//connect to IPV6 addr
			socket.connect(new InetSocketAddress("1::1", 5000));
			// get IPV6 Address
			String v6Addr = socket.getLocalAddress().toString();
			if (v6Addr != null && v6Addr.length() > 0)
				ipAddr = v6Addr.substring(1);
			else
				ipAddr = null;
			Logger.d("", "----------------V6 IP ---------" + v6Addr);
			socket.close();
			socket = new DatagramSocket();
			socket.connect(new InetSocketAddress("1.1.1.1", 5002));
			// get IPV4 address
			String v4Addr = socket.getLocalAddress().toString();
			if (v4Addr != null && v4Addr.length() > 0)
				ipAddr = v4Addr.substring(1);
			Logger.d("", "----------------V4 IP ---------" + v4Addr);
			socket.close();
		} catch (Exception e) {
			if (socket != null) {
				socket.close();
			}
			Logger.d("", "----------------May be wifi v4 router trying v4 ip ---------");
			try {
				socket = new DatagramSocket();
				socket.connect(new InetSocketAddress("1.1.1.1", 5002));
				// get IPV4 address
				String v4Addr = socket.getLocalAddress().toString();
				if (v4Addr != null && v4Addr.length() > 0) {
					ipAddr = v4Addr.substring(1);
				}
				Logger.d("", "----------------V4 IP ---------" + v4Addr);
				socket.close();
				e.printStackTrace();
			} catch (Exception e1) {
				if (socket != null) {
					socket.close();
				}
				Logger.d("", "----------------getActiveIp failed ---------");
				ipAddr = null;
			}
		}
		return ipAddr;
	}

	/**
	 * IPv4 is rejected only for loopback. IPv6 is rejected for link-local, loopback or EUI-64
	 * derived addresses. An unexpected exception counts as valid.
	 */
	private static boolean isValidIp(InetAddress inetAddressTocheck) {
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "------ isValidIp  ------");
			boolean isIP4Address = inetAddressTocheck instanceof Inet4Address;
			boolean isIP6Address = inetAddressTocheck instanceof Inet6Address;
			boolean isIpv6MacDerivedAddr = false;
			if (isIP6Address)
				isIpv6MacDerivedAddr = isMacDerivedIpv6(inetAddressTocheck);

			boolean isLoopBack = inetAddressTocheck.isLoopbackAddress();
			boolean isLinkLocalAddress = inetAddressTocheck.isLinkLocalAddress();
			Logger.d("com.fenmezo.platform.APIAgent", "----------isIP4Address---------" + isIP4Address + "---isIP6Address--" + isIP6Address +
			"--isLoop --" + isLoopBack + "---LinkLocal?" + isLinkLocalAddress + "---isMacderived --" + isIpv6MacDerivedAddr + "---IP is ---" + inetAddressTocheck.toString());

			if (isIP4Address && isLoopBack) {
				Logger.d("com.fenmezo.platform.APIAgent", "------isIP4Address isLoopbackAddress() ------");
				return false;
			} else if (isIP6Address && (isLinkLocalAddress || isLoopBack || isIpv6MacDerivedAddr)) {
				Logger.d("com.fenmezo.platform.APIAgent", "------isIP6Address isLoopbackAddress()/isLinkLocalAddress/MAC derived WIFI ------");
				return false;
			} else
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public String[] getClientIpAddressForBearerIPV6(int bearerType) {
		// With use-wifi on and wifi up, the wifi scan is used whatever bearerType says. With IMS
		// restriction on, only slot 1 is filled, from the application's IMS local address.
		// Otherwise the given bearer decides.
		if (null == context) {
			return null;
		}
		if (GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() && isWifiUp()) {
			return getIPV6AddressForBearer(34) ;
		} else if (GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) {
			String[] ipv6And4Arr = {null,null};
			ipv6And4Arr[1] = ((PocApplication) context.getApplicationContext()).getIMSLocalIP();
			return ipv6And4Arr ;
		}
		else {
			return getIPV6AddressForBearer(bearerType);
		}
	}

	/**
	 * The caller must pass an IPv6 address, because of the cast. EUI-64 addresses carry 0xFF 0xFE
	 * at bytes 11 and 12, which are -1 and -2 as signed bytes. For example ...0211:22ff:fe33:4455
	 * matches. Addresses whose first byte is 0xFD (-3) are never counted.
	 */
	private static boolean isMacDerivedIpv6(InetAddress inetAddressTocheck) {
		boolean isIpv6MacDerivedAddr = false;
		if (null != inetAddressTocheck) {

			byte[] adr = ((Inet6Address) inetAddressTocheck).getAddress();
			if ((adr[11] == -1) && adr[12] == -2) // IPV6 MAC Dervied is with FF:FE at the above	positions.
			{
				if (adr[0] == -3) // first byte is fd (unique local prefix), it is ignored
				{
					Logger.d("com.fenmezo.platform.APIAgent", "-------- fd Address ignored----");
				} else {
					isIpv6MacDerivedAddr = true;
				}
			}
		}
		return isIpv6MacDerivedAddr;
	}

	/**
	 * This method is used to get the Client Ip addr  based on bearer type
	 */
	public String getClientIpAddressForBearer(int bearerType) {
		// Returns a bare address or null. Below API 21 with force data enabled, the interfaces are
		// scanned for both codes. From API 21, code 29 uses the UDP probe and code 34 scans for
		// the wifi address. Other codes always give null.
		String resolvedIPAddress = null;
		Logger.d("com.fenmezo.platform.APIAgent", "------- getClientIpAddressForBearer isForceDataSupportToBeDisabled() : " + DeviceSpecificConfiguration.isForceDataSupportToBeDisabled());
		Logger.d("com.fenmezo.platform.APIAgent", "------- getClientIpAddressForBearer forceDataSupported : " + PoCMacro.forceDataSupported);
		if (Build.VERSION.SDK_INT < 21 && !DeviceSpecificConfiguration.isForceDataSupportToBeDisabled()) {

			try {
				Logger.d("com.fenmezo.platform.APIAgent", "----------Android version is below Android Lollipop getClientIpAddressForBearer---------" + bearerType);
				Enumeration<NetworkInterface> intFaces = NetworkInterface.getNetworkInterfaces();

				while (intFaces.hasMoreElements()) {
					NetworkInterface ni = (NetworkInterface) intFaces.nextElement();
					Enumeration<InetAddress> addresses = ni.getInetAddresses();

					while (addresses.hasMoreElements()) {
						InetAddress inetAddress = (InetAddress) addresses.nextElement();
						boolean isIP4Address = inetAddress instanceof Inet4Address;
						Logger.d("com.fenmezo.platform.APIAgent", "--------Interface is----"+ ni.getName().toString());

						if (!inetAddress.isLoopbackAddress() && isIP4Address) {
							if (bearerType == 34) {
								if (DeviceSpecificConfiguration.isDeviceModelAlcatel4033X())
									return getWifiIP();
								if (isWifiIp(inetAddress.getAddress())) {
									String hostAddress = inetAddress.getHostAddress();
									Logger.d("com.fenmezo.platform.APIAgent", "-------- Got WIFI IP ---" + hostAddress);
									return hostAddress;
								}
							} else if (bearerType == 29) {
								// Mobile counts only while HIPRI, TYPE_MOBILE or IMS is up. The
								// address must not be the wifi one, and the interface name must
								// pass the device check.
								if ((isMobileHighPriorityUP() || getMobileNetworkState() == NetworkInfo.State.CONNECTED || isMobileIMSUp()) &&
								!isWifiIp(inetAddress.getAddress()) && (DeviceSpecificConfiguration.isValidInterfaceName(ni.getDisplayName()))) {
									String hostAddress = inetAddress.getHostAddress();
									Logger.d("com.fenmezo.platform.APIAgent", "-------- Got Valid 3G IP---" + hostAddress);
									return hostAddress;
								}
							}
						} else {
							Logger.d("com.fenmezo.platform.APIAgent", "-------- Got LoopbackAddress / isIP6Address---");
						}

					}
				}
			} catch (Exception ex) {
				Logger.e("com.fenmezo.platform.APIAgent", ex.toString());
			}
		} else {
			// From Lollipop the mobile IP is read from a socket on EVENT_NETWORK_UP
			if (bearerType == 29) {
				DatagramSocket socket = null;
				try {
					Logger.d("", "----------------Android version is above or equal Android Lollipop getClientIpAddressForBearer --------- " + bearerType);
					// only check for V4 address.
					if (isMobileHighPriorityUP() || getMobileNetworkState() == NetworkInfo.State.CONNECTED || isMobileIMSUp()) {
						String v4IPStr = null;
						Logger.d("", "----------------getClientIpAddressForBearer create socket to get V4 IP ---------");
						socket = new DatagramSocket();
						socket.connect(new InetSocketAddress("1.1.1.1", 7123));
						// get IPV4 address
						InetAddress addr4 = socket.getLocalAddress();
						if (addr4 != null && !isValidIp(addr4)) {
							socket.close();
							return resolvedIPAddress;
						}
						String v4Addr = addr4.toString();
						if (v4Addr != null && v4Addr.length() > 0) {
							v4IPStr = v4Addr.substring(1);
							resolvedIPAddress = v4IPStr;
						}
						Logger.d("", "----------------getClientIpAddressForBearer GOT Valid 3G V4 IP ---------" + v4Addr);
						socket.close();
					}
				} catch (Exception e) {
					if (socket != null) {
						socket.close();
					}
					Logger.d("", "---------------- getClientIpAddressForBearer bad case,socket or other exception ---------" + e.getMessage().toString());
					Logger.d("", "---------------- getClientIpAddressForBearer Take action on V4 LTE support ---------" + e.getMessage().toString());
					e.printStackTrace();
				}
			} else if (bearerType == 34) {
				try {
					Logger.d("com.fenmezo.platform.APIAgent", "----------Android version is above or equal Android Lollipop getClientIpAddressForBearer---------" + bearerType);
					Enumeration<NetworkInterface> intFaces = NetworkInterface.getNetworkInterfaces();

					while (intFaces.hasMoreElements()) {
						NetworkInterface ni = intFaces.nextElement();
						Enumeration<InetAddress> addresses = ni.getInetAddresses();

						while (addresses.hasMoreElements()) {
							InetAddress inetAddress = addresses.nextElement();
							boolean isIP4Address = inetAddress instanceof Inet4Address;
							Logger.d("com.fenmezo.platform.APIAgent", "--------Interface is----"
									+ ni.getName().toString());
							if (!inetAddress.isLoopbackAddress() && isIP4Address) {
								if (bearerType == 34) {
									if (DeviceSpecificConfiguration.isDeviceModelAlcatel4033X())
										return getWifiIP();
									if (isWifiIp(inetAddress.getAddress())) {
										String hostAddress = inetAddress.getHostAddress();
										Logger.d("com.fenmezo.platform.APIAgent", "-------- Got WIFI IP ---" + hostAddress);
										return hostAddress;
									}
								}
							} else {
								Logger.d("com.fenmezo.platform.APIAgent", "-------- Got LoopbackAddress / isIP6Address---");
							}

						}
					}
				} catch (Exception ex) {
					Logger.e("com.fenmezo.platform.APIAgent", ex.toString());
				}
			}
		}

		return resolvedIPAddress;
	}

	/**
	 * This method is used to register for listening to Mobile State (High
	 * Prior).
	 */
	public void registerForKeeingMobileHighPriorUp() {

		// Runs only when force data or IMS restriction applies, and once until unregistered. From
		// API 21 without IMS restriction, a cellular internet network is requested through a
		// callback. Otherwise the force-data alarm path is used.
		Logger.d("com.fenmezo.platform.APIAgent", "-------------Called registerForKeeingMobileHighPriorUp()--------" + highPriorityRegistered);
		if ((PoCMacro.forceDataSupported && !DeviceSpecificConfiguration.isUseWifiSettingRemoved()) ||
				GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) {
			if (highPriorityRegistered == false) {
				if (Build.VERSION.SDK_INT >= 21 && GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() != 1) {

					ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkRequest.Builder builder = new NetworkRequest.Builder();
					builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
					builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
					NetworkRequest request = builder.build();
					lollipopNetworkCallback = new LollipopNetworkCallback();
					try {
						connectivityManager.requestNetwork(request, lollipopNetworkCallback);
						highPriorityRegistered = true;
					} catch (SecurityException e) {
						Logger.d("com.fenmezo.platform.APIAgent", e.getMessage());
						// The flag stays false after a SecurityException, so a later call tries
						// again.
						highPriorityRegistered = false;
					}
				} else {
					resetForceDataAlarm();
					highPriorityRegistered = true;
				}
			} else {
				Logger.d("com.fenmezo.platform.APIAgent", "registerForKeeingMobileHighPriorUp ------------registerForKeeingMobileHighPriorUp Already Registered / Non touch device----------");
			}
		} else {
			Logger.d("com.fenmezo.platform.APIAgent", "--------ForceData feature not supported --------");
		}
	}

	/**
	 * This method is used to unregister/ stop listening to Mobile State (High
	 * Prior) UP.
	 */
	public void unRegisterForKeeingMobileHighPriorUp() {
		// Undoes whichever path registration used. The flag is cleared only after the undo, so a
		// failure leaves it set and the call can be repeated.
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "--------------ismakeMobileHighPriorityUpCalled--" + highPriorityRegistered);
			if ((PoCMacro.forceDataSupported && !DeviceSpecificConfiguration.isUseWifiSettingRemoved()) ||
					GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) {

				if (highPriorityRegistered == true) {
					if (Build.VERSION.SDK_INT >= 21 && GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() != 1) {
						ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
						if (null != lollipopNetworkCallback) {
							connectivityManager.unregisterNetworkCallback(lollipopNetworkCallback);
						}
						// Passing null clears any network the process was bound to.
						Logger.d("com.fenmezo.platform.APIAgent", "--------------unRegisterForKeeingMobileHighPriorUp setProcessDefaultNetwork--"+ ConnectivityManager.setProcessDefaultNetwork(null));
						highPriorityRegistered = false;
					} else {

						cancelForceDataAlarm();
						ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
						// Stops HIPRI or IMS, matching the feature that startForceDataAlarm asked
						// for.
						if (PoCMacro.forceDataSupported && GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() != 1) {
							final int resultHIPRI = connectivityManager.stopUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
							Logger.d("com.fenmezo.platform.APIAgent", "---------------- stopUsingNetworkFeature HIPRI ----" + resultHIPRI);
						} else if (GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1) {
							final int resultIMS = connectivityManager.stopUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableIMS");
							Logger.d("com.fenmezo.platform.APIAgent", "---------------- stopUsingNetworkFeature IMS ----" + resultIMS);
						}
						highPriorityRegistered = false;
					}
				}
			} else {
				Logger.d("com.fenmezo.platform.APIAgent", "--------ForceData feature not supported --------");
			}
		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", ex);
		}
	}

	/**
	 * This method is used to know whether WIFI use is enabled within the App.
	 *
	 * @return :- "1" if WIFI use is enabled, else "0"
	 */
	public String isUseWifiEnabled() {
		// Returned as the text "1" or "0", not a boolean.
		if(GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()){
			return "1";
		}
		return "0";
	}

	/**
	 * This field says whether the wifi lock is held.
	 */
	private boolean wifiLockHeld = false;

	/**
	 * This method is used to acquire a wifi lock so that wifi stays active.
	 */
	public void aquireWifiLock() {
		try {
			// The flag prevents creating and acquiring a second lock. A new lock object is created
			// on each acquire, so release acts on the latest one.
			if(!wifiLockHeld) {
				int lockType = WifiManager.WIFI_MODE_FULL;

				// The high-performance wifi mode is used from Gingerbread on. Earlier releases
				// keep full mode.
				if (isCompatible(Build.VERSION_CODES.GINGERBREAD))
				{
					lockType = WifiManager.WIFI_MODE_FULL_HIGH_PERF;
				}
				wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

				wifiLock = wifiManager.createWifiLock(lockType, "POCWifiLock");

				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_OS,
						"Called aquiredWiFiWakeLock() " + wifiLockHeld);
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
						"WiFi Wake Lock Status Before acquiring = " + wifiLock.isHeld());

				if ((wifiLock != null) && !wifiLock.isHeld()) {
					wifiLock.acquire();
				}
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
						"returned aquiredWiFiWakeLock() with status WIFI LOCK = " + wifiLock.isHeld());
				wifiLockHeld = true;
			}else{
				Logger.d("com.fenmezo.platform.APIAgent", "----------------Lock already Aquired---------------");
			}
		} catch (Exception ex) {
			// A failure clears the flag so a later call can try again.
			wifiLockHeld = false;
			ex.printStackTrace();
		}
	}

	/**
	 * This method is used to release the wifi lock.
	 *
	 */
	public void releaseWifiLock() {
		try {
			if (wifiLock != null) {
				Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
						"WiFi Wake Lock Status before releasing = " + wifiLock.isHeld());
				// The flag, not only isHeld, decides whether a release is due. A lock already
				// released elsewhere is just marked released.
				if(wifiLockHeld) {
					if ((wifiLock != null) && wifiLock.isHeld()) {
						wifiLock.release();
					}
					Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.OS_to_PLT,
							"returned releaseWiFiWakeLock() with status = " + wifiLock.isHeld());
					wifiLockHeld = false;
				}else{
					Logger.d("com.fenmezo.platform.APIAgent", "----------------Lock already Released---------------");
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Check if the device SDK is at least the given API level
	 * @param apiLevel
	 * @return
	 */
	public static boolean isCompatible(int apiLevel) {
		return Build.VERSION.SDK_INT >= apiLevel;
	}

	/**
	 * This method is to enable or disable the Mobile data connection through
	 * the hidden connectivity service method.
	 *
	 * @param enable
	 */
	public void setMobileDataEnabled(boolean enable) {
		// Calls the hidden setMobileDataEnabled on the connectivity service through reflection.
		// Each reflective failure is printed and the data state is left unchanged.
		ConnectivityManager cm;
		try {
			cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			Class cmClass = Class.forName(cm.getClass().getName());
			Field cmField = cmClass.getDeclaredField("mService");
			cmField.setAccessible(true);
			Object iCm = cmField.get(cm);
			Class iCmClass = Class.forName(iCm.getClass().getName());

			Method setMobileDataEnabledMethod = iCmClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			setMobileDataEnabledMethod.setAccessible(true);
			setMobileDataEnabledMethod.invoke(iCm, enable);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to acquire the SCREEN_DIM_WAKE_LOCK, after setting
	 * the music stream to its max volume.
	 */
	public void aquireScreenDimWakeLock() {
		try {
			screenDimPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			screenDimWakeLock = screenDimPowerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
					"POC_SCREEN_DIM_WAKE_LOCK");

			AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

			Logger.d("com.fenmezo.platform.APIAgent", "-------------- Music Volume is ------"
					+ mgr.getStreamVolume(AudioManager.STREAM_MUSIC) + "---Natative Max is --"
					+ mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

			// The music stream is raised to its maximum with flags 0, so no volume UI is shown,
			// before the screen-dim lock is taken.
			mgr.setStreamVolume(AudioManager.STREAM_MUSIC,
					mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

			Logger.d("com.fenmezo.platform.APIAgent", "--------------Now the Music volume is-----"
					+ mgr.getStreamVolume(AudioManager.STREAM_MUSIC));
			if ((screenDimWakeLock != null) && !screenDimWakeLock.isHeld()) {
				screenDimWakeLock.acquire();
				Logger.d("com.fenmezo.platform.APIAgent",
						"---------------- SCREEN_DIM_WAKE_LOCK lock Aquired for PDR Client---------------");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d("com.fenmezo.platform.APIAgent", "aquireScreenDimWakeLock Exception");
		}
	}

	/**
	 * This method is used to get the context.
	 *
	 * @return :- return a reference to context
	 */
	public synchronized Context getContext() {
		return context;
	}

	public void setActivity(Activity context) {
		// Static, so the activity is shared by every agent and outlives cleanUpOnExit.
		activity = context;
	}

	public Activity getActivity() {

		return activity;
	}

	public String getAppVersion() {
		if(context!=null){
			// application version name string resource
			String appVersion = context.getResources().getString(2131034147);
			return appVersion;
		}else{
			return "";
		}

	}

	public int getDeviceSDK() {
		return Build.VERSION.SDK_INT;
	}

	public EnumDeviceDensity getDeviceScreenDensity() {

		Logger.d("com.fenmezo.platform.APIAgent", "getDeviceScreenDensity() called");
		EnumDeviceDensity deviceDensity = EnumDeviceDensity.ENUM_DENSITY_UNKOWN;
		try {
			if(context!=null){
				int densityDpi = context.getResources().getDisplayMetrics().densityDpi;

				// Only the exact densities 120, 160, 240 and 320 are mapped. Any other value, such
				// as 480, stays unknown.
				switch (densityDpi) {
					case 120:
						deviceDensity = EnumDeviceDensity.ENUM_DENSITY_LOW;
						Logger.d("com.fenmezo.platform.APIAgent", "Density enum is ENUM_DENSITY_LOW");
						break;
					case 160:
						deviceDensity = EnumDeviceDensity.ENUM_DENSITY_MEDIUM;
						Logger.d("com.fenmezo.platform.APIAgent", "Density enum is ENUM_DENSITY_MEDIUM");
						break;
					case 240:
						deviceDensity = EnumDeviceDensity.ENUM_DENSITY_HIGH;
						Logger.d("com.fenmezo.platform.APIAgent", "Density enum is ENUM_DENSITY_HIGH");
						break;
					case 320:
						deviceDensity = EnumDeviceDensity.ENUM_DENSITY_XHIGH;
						Logger.d("com.fenmezo.platform.APIAgent", "Density enum is ENUM_DENSITY_XHIGH");
						break;
					default:
						break;
				}
			}
		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", "Error in getDeviceScreenDensity() : " + ex );
		}

		return deviceDensity;
	}

	public void stopLocationListening() {
		// Listeners are removed but locationManager is kept, so a later request can reuse it.
		if (locationManager != null) {
			if (gpsListener != null) {
				locationManager.removeUpdates(gpsListener);
			}
			if (networkListener != null) {
				locationManager.removeUpdates(networkListener);
			}
		}
	}

	public String getTutorialUrl() {
		try {
			if(context!=null){
				// online help url string resource
				return context.getResources().getString(2131034144);
			}

		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent", "Error in getTutorialUrl() : " + ex );
		}
		return null;

	}

	/**
	 * This is where we put all the rules for a valid POC App IP.
	 * @return
	 */
	public boolean pocAppHasValidNetwork() {

		/*
		 * If the user has selected to use-wifi and its up , then its perfect.
		 */
		if (GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() && isWifiUp()) {
			return true;
		}
		/*
		 * if the user has chosen not to use wifi, then the check if the relevant n/w
		 * is up
		 */
		else if (!GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()) {
			// With use-wifi off, only HIPRI or IMS counts as a valid network. Plain mobile data
			// alone does not.
			if (isMobileHighPriorityUP() || isMobileIMSUp()) {
				return true;
			}
		}
		/*
		 * If the user chosen to use wifi, but wifi is down, then check for the mobile
		 * network, if its up its good.
		 */
		else if (GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() && !isWifiUp()
				&& isMobileDataUP()) {
			// With use-wifi on and wifi down, plain mobile data is enough.
			return true;
		}
		return false;
	}

	/**
	 * This method is used to get the wifi link speed.
	 */
	private int getWifiLinkSpeed() {
		// 0 when wifi is not enabled, when there is no BSSID (not associated), or on any error.
		int linkSpeed = 0;
		try {
			Logger.d("com.fenmezo.platform.APIAgent", "----- getWifiLinkSpeed() -----");
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			int wifiState = wifi.getWifiState();

			if (wifiState == WifiManager.WIFI_STATE_ENABLED) {

				WifiInfo wifiInfo = wifi.getConnectionInfo();

				if ((wifiInfo != null) && (wifiInfo.getBSSID() != null)) {
					linkSpeed = wifiInfo.getLinkSpeed();
				}
			}
			Logger.d("com.fenmezo.platform.APIAgent", "----- getWifiLinkSpeed() = " + linkSpeed
					+ "-----");

		} catch (Exception ex) {
			linkSpeed = 0;
			Logger.d("com.fenmezo.platform.APIAgent",
					"-----getWifiLinkSpeed() >> unable to get wifi link speed ---"
							+ ex.getMessage());
		}
		return linkSpeed;
	}

	/**
	 * This method is used to get the wifi signal strength in ASU.
	 */
	private int getWifiStrength() {
		int percentage = 0;

		try {
			Logger.d("com.fenmezo.platform.APIAgent", "----- getWifiStrength() -----");
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			int wifiState = wifi.getWifiState();

			if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
				WifiInfo wifiInfo = wifi.getConnectionInfo();

				if ((wifiInfo != null) && (wifiInfo.getBSSID() != null)) {
					// map the RSSI to an ASU value
					percentage = wifiInfo.getRssi();
					// The RSSI is mapped onto the ASU scale with integer division. For example -65
					// dBm gives (-65 + 113) / 2 = 24, and -113 gives 0.
					percentage = (percentage + 113) / 2;
				}
			}
			Logger.d(
					"com.fenmezo.platform.APIAgent",
					"----- getWifiStrength() >> Wifi signal strength in ASU = "
							+ percentage + " -----");

		} catch (Exception ex) {
			percentage = 0;
			Logger.d("com.fenmezo.platform.APIAgent",
					"----- getWifiStrength() >> unable to get wifi signal ---");
		}
		return percentage;
	}

	/**
	 * This method is used to get the BAse Band Version of the POC Client Interface
	 *
	 */
	public String getBaseBandVersion() {
		String baseBandVer = "";
		try {
			// Some devices report the baseband through the software version property. Below API 13
			// the hidden SystemProperties is read by reflection. Otherwise Build.getRadioVersion
			// is used. "" on failure.
			if(DeviceSpecificConfiguration.isBaseBandSameAsSWVersion()) {
				Class<?> c = this.context.getClassLoader().loadClass("android.os.SystemProperties");

				//Find the static get method of the hidden class and invoke it.
				Method method = c.getMethod("get", new Class[] { String.class });
				baseBandVer = (String) method.invoke(c,new Object[] { new String( "ro.build.swversion")});
				Logger.d("com.fenmezo.platform.APIAgent", "--------------getBaseBandVersion()" + baseBandVer);
			} else if (getDeviceSDK() < 13) {
				//Use reflection to invoke the hidden method.
				Class<?> c = this.context.getClassLoader().loadClass("android.os.SystemProperties");

				Method m = c.getMethod("get", new Class[] { String.class });
				baseBandVer = (String) m.invoke(c,new Object[] { new String( "gsm.version.baseband")});
			}
			else {
				baseBandVer = android.os.Build.getRadioVersion();
			}
		} catch (Exception ex) {
			Logger.d("com.fenmezo.platform.APIAgent",
					"-------------- Failed in getting BaseBandVersion" + ex.getMessage());
		}
		return baseBandVer;
	}

	/**
	 * This method helps to choose particular brand of application activation
	 *
	 */
	public int checkActivationMode() {
		// Both branches return 1. The cast still requires the context to be the application
		// object.
		if(((PocApplication)context).isVerizonPackage()){
			return 1;
		}
		// default activation mode is 1
		return 1;
	}

	/**
	 * This method helps to choose particular brand of application
	 *
	 * @param brandType as int
	 * @return true is as expected
	 */
	public boolean isPackageNameRequested(int brandType){
		boolean selectedBrand = true;
		String packageName = null;

		// Codes 1 to 5 each name one fixed package. The result is true only when that package is
		// this app's. Any other code gives false.
		switch (brandType) {
			case 1:
				packageName = "com.bell.ptt";
				selectedBrand =  packageName.equals(context.getPackageName());
				break;
			case 2:
				packageName = "com.att.eptt";
				selectedBrand =  packageName.equals(context.getPackageName());
				break;
			case 3:
				packageName = "com.verizon.pushtotalkplus";
				selectedBrand =  packageName.equals(context.getPackageName());
				break;
			case 4:
				packageName = "com.ptt.bravo";
				selectedBrand =  packageName.equals(context.getPackageName());
				break;
			case 5:
				packageName = "com.telefonica.ptt";
				selectedBrand =  packageName.equals(context.getPackageName());
				break;
			default:
				selectedBrand = false;
				break;
		}
		Logger.d("com.fenmezo.platform.APIAgent", "----- isPackageNameRequested()-----" + " " + selectedBrand);
		return selectedBrand;
	}

	/**
	 * This method is used to get the wifi IP from the WifiManager.
	 */
	private String getWifiIP() {
		WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

		int wifiIp = wifiInfo.getIpAddress();
		Logger.d("com.fenmezo.platform.APIAgent",
				"---getWifiIP()-----int version of IP Address from WifiManager :" + wifiIp);

		String ipAddressHostStr;
		byte[] wifiIpRaw = BigInteger.valueOf(Integer.reverseBytes(wifiIp)).toByteArray();

		try {
			InetAddress inetAddress = InetAddress.getByAddress(wifiIpRaw);
			ipAddressHostStr = inetAddress.getHostAddress();
			Logger.d("com.fenmezo.platform.APIAgent", "---getWifiIP()-----String version of Wifi IP is :"
					+ ipAddressHostStr);
		} catch (UnknownHostException ex) {
			Logger.d("com.fenmezo.platform.APIAgent",
					"---getWifiIP()-----Unable to get host address.");
			ipAddressHostStr = null;
		}
		return ipAddressHostStr;
	}

	public String getSDcardStoragePath() {
		String storagePath = null;
		// The fixed path is used only when the external storage path comes back empty.
		storagePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
		Logger.d("com.fenmezo.platform.APIAgent", "---SDCARD Storage Path"
				+ android.os.Environment.getExternalStorageDirectory().getPath());
		if (storagePath == null || storagePath.equals("")) {
			storagePath = "/sdcard/PTT/";
		}
		return storagePath;
	}

	/**
	 * This method is used for returning SID of the home network for roaming case.
	 *
	 */
	public String getHomeSID() {
		// "000" when nothing applies. With fake cross-carrier on, the preference value is used,
		// defaulting to "". A CDMA SID of -1 is returned as the text "-1", not filtered the way
		// getCurrentMNC filters it.
		String homeSID = unknownMccValue;
		if (GlobalSettingsAgent.getSingletonObject().isFakeCrossCarrierSettingsEnabled()) {

			if (null != context) {
				SharedPreferences sharedPrefs = context.getSharedPreferences("SECRET", 0);
				if (null != sharedPrefs) {
					homeSID = sharedPrefs.getString("home.sid", "");
				}
			}
		} else {
			if (getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				Logger.d("com.fenmezo.platform.APIAgent", "--------------CDMA Device -----------");
				CellLocation cellLocation = telephonyManager.getCellLocation();
				if (cellLocation != null) {
					int sysId = ((CdmaCellLocation) cellLocation).getSystemId();
					homeSID = String.valueOf(sysId);
				}
			}
		}
		return homeSID;
	}

	/**
	 * This method is used for returning NID of the home network for roaming case.
	 *
	 */
	public String getHomeNID() {
		// Same rules as getHomeSID, with the CDMA NID instead of the SID.
		String homeNID = unknownMccValue;
		if (GlobalSettingsAgent.getSingletonObject().isFakeCrossCarrierSettingsEnabled()) {

			if (null != context) {
				SharedPreferences sharedPrefs = context.getSharedPreferences("SECRET", 0);
				if (null != sharedPrefs) {
					homeNID = sharedPrefs.getString("home.nid", "");
				}
			}
		} else {
			if (getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				Logger.d("com.fenmezo.platform.APIAgent", "--------------CDMA Device -----------");
				CellLocation cellLocation = telephonyManager.getCellLocation();
				if (cellLocation != null) {
					int networkId = ((CdmaCellLocation) cellLocation).getNetworkId();
					homeNID = String.valueOf(networkId);
				}
			}
		}
		return homeNID;
	}

	public String getServiceType() {
		// "3" when the device configuration reports no phone type, and "0" otherwise. With fake
		// cross-carrier on, the preference value is used. null when that path has no context.
		String smc = null;

		if (GlobalSettingsAgent.getSingletonObject().isFakeCrossCarrierSettingsEnabled()) {
			if (null != context) {
				SharedPreferences sharedPrefs = context.getSharedPreferences("SECRET", 0);
				if (null != sharedPrefs) {
					smc = sharedPrefs.getString("device_Type", "");
				}
			}
		} else {
			if (DeviceSpecificConfiguration.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
				smc = "3";
			} else {
				smc = "0";
			}
		}
		return smc;
	}

	/**
	 * Retrieves the Pending alerts from Alert Queue and send them to Subdisplay.
	 * This method is used to notify the sub-lcd about the pending alerts with
	 * respect to the following condition: 1. It will check whether there are any
	 * pending alerts or not. 2. Check for Alerts are enabled for the alert type
	 * from Settings Screen 3. If any pending alerts found then set the data to be
	 * sent to sub-display.
	 */

	public void notifyAlertIfExistsToSubLcd() {

		Logger.d("com.fenmezo.platform.APIAgent", " Pending Alert Notifying to sub-lcd ");
		// Only the first queued alert is considered. If notifications are disabled for its type,
		// the method returns without touching the sub-display.
		PoCAlert pendingAlert = PoCAlertQueue.getSingletonObject().getFirstElement();
		if (null != pendingAlert) {

			switch (pendingAlert.getType()) {
				/*
				 * Instant Personal Alerts
				 */
				case ENUM_INSTANT_PERSONAL_ALERT:
					if (GlobalSettingsAgent.getSingletonObject().isIPANotificationEnabled(getContext())) {
						SecondaryDisplayNotificationManager.getInstance().setCallType("PTT Alert");
					} else {
						return;
					}

					break;

				/*
				 * Missed PTT Alerts
				 */
				case ENUM_CALL_ALERT_TYPE_MISSED:
					if (GlobalSettingsAgent.getSingletonObject().isMissedCallNotificationEnabled(
							getContext())) {
						SecondaryDisplayNotificationManager.getInstance().setCallType("Missed PTT");
					} else {
						return;
					}
					break;

				default:
					break;
			}
			/*
			 * Set the Display Name for the Alerts
			 */
			SecondaryDisplayNotificationManager.getInstance().setDisplyName(pendingAlert.getName());

			// Ad hoc group calls show a fixed group name in place of the alert's own name.
			if (pendingAlert.getCallType() == EnumCallType.ENUM_ADHOC_GROUP_CALL) {
				SecondaryDisplayNotificationManager.getInstance().setDisplyName("Quick Group");
			}
			/*
			 * Set the Talker Name for the Alerts
			 */
			SecondaryDisplayNotificationManager.getInstance().setTalkerName("");
			// notify sub-display about the pending alerts.
			if (SecondaryDisplayNotificationManager.getInstance().notifySubLcdDisplay(2) >= 0) {
				GlobalSettingsAgent.IS_ALERT_POSTED = true;
			}
		}
	}

	public void informAppStateToCDE(boolean isForeground) {
		if (handler != null) {
			Message msg = new Message();
			// Message 16 carries the app state in arg1: 1 for foreground, 0 for background.
			msg.what = 16;
			if (isForeground) {
				msg.arg1 = 1;
			} else {
				msg.arg1 = 0;
			}
			handler.sendMessage(msg);
		}
	}

	public int getAppVersionCode() {
		int versionCode = 0;
		if(context!=null){
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				versionCode = packageInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		return versionCode;
	}
}
