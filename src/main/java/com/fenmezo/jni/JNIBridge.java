/*
 * Connects a native layer with Android-side platform services in both directions. The static
 * methods act as entry points. getValueOf reads device, network and path values by integer key,
 * and other static methods send SMS, set and cancel alarms, drive Bluetooth connections and issue
 * transport or MOS requests. Platform and Bluetooth events arrive through the received* methods,
 * are translated to native event codes and leave through the native on* methods of the stored
 * instance. Both static fields are set by init: until it runs, getValueOf returns null, the
 * apiManager-based calls do nothing and incoming events are dropped.
 */
package com.fenmezo.jni;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.kap.accesory.interfaces.EnumEventRequests;
import com.fenmezo.kap.accesory.interfaces.ITransportManager;
import com.fenmezo.kap.accessory.KapAccessoryApiManager;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.NetworkInfoHolder;
import com.telralor.bluetooth.EnumMosEventRequests;
import com.telralor.bluetooth.MOSBluetoothServer;
import com.telralor.bluetooth.MOSEventsResponseHandler;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.UIEventStateMachine;

import java.util.Locale;

/**
 * Keeps no per-object state of its own. The object passed through init becomes the single target
 * of every forwarded native callback.
 */
public class JNIBridge {
	
	/**
	 * Set by init and cleared by cleanUpJniLayer. getValueOf, sendSMS, enable3G and
	 * onCDELogRollOver check it and do nothing once it is null. The audio and call-state methods
	 * use it without a check and catch the resulting exception.
	 */
	private static DroidApiManager     apiManager = null;
	/**
	 * Receives forwarded events. It is set only by init and not cleared anywhere in this class, so
	 * the last object initialized gets all callbacks.
	 */
	private static JNIBridge           instance   = null;
	private static String              cachedValue = null;
	
	/**
	 * Must run before any lookup or event forwarding. Calling it again on another object redirects
	 * later events to that object.
	 */
	public void init()
	{
		instance   = this;
		apiManager = DroidApiManager.getInstance();
	}
	
	/**
	 * Returns null while apiManager is unset. Otherwise it picks one getter per key and returns
	 * its text. Each case catches its own exception and logs it, so a failing getter never aborts
	 * the call.
	 */
	public static String getValueOf(int key)
	{
		if( apiManager == null )
			return null;

		Logger.d("com.fenmezo.jni.JNIBridge", "-------------------getValueOf Java ----------" +  key);
		Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Enter! -----");
		
		// Starts as an empty string. A key with no case (5, 17 to 22, 26 to 33, 36, 37, or
		// anything negative or above 49) therefore returns "". A getter that throws before
		// assignment also leaves "", except for key 23.
		String retValue = new String();
			

		switch (key)
		{
			case 0:
			{
				try 
				{
					retValue = apiManager.getIMEI();
					break;  
				} 
				catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 1:
			{
				try 
				{
					// When package request 4 is reported, the IMSI is not read at all and "" is
					// returned. A null IMSI is likewise turned into "" below, which only this key
					// does.
					if (DroidApiManager.getInstance().isPackageNameRequested(4))
						retValue = "";
					else
						retValue = apiManager.getIMSI();						
					if(retValue == null)
					{
						retValue = "";
					}
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}  
			
			case 2:
			{
				try 
				{
					retValue = apiManager.getMSISDN();
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			} 
			
			case 3:
			{
				try 
				{
					retValue = apiManager.getSoundProfile();
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 4:
			{
				try 
				{
					// Home network as four ";"-separated fields with the last two fixed to "0",
					// e.g. MCC 310 and MNC 260 give "310;260;0;0".
					retValue = apiManager.getHomeMCC() 
					            + ";" + apiManager.getHomeMNC() 
					            + ";" + "0" + ";" + "0";
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	  
			case 6:
			{
				try 
				{
					// Same four-field layout as key 4, but with the current network and its cell
					// location, e.g. "310;260;1234;56789".
					retValue = apiManager.getCurrentMCC() 
								+ ";" + apiManager.getCurrentMNC() 
								+ ";" + apiManager.getLAC() 
								+ ";" + apiManager.getCellID();
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}   
			case 7:
			{
				try 
				{
					retValue = DeviceSpecificConfiguration.getManufacturer();
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 8:
			{
				try 
				{
					retValue = DeviceSpecificConfiguration.getModel();
					break;
				} catch (Exception e) 
				{		
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 9:
			{
				try 
				{
					retValue = apiManager.getBuildNumber();
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 10:
			{
				try 
				{
					// Integer results are returned as decimal text, e.g. a maximum volume of 15
					// becomes "15".
					retValue = Integer.toString(apiManager.getStreamMaxVolume());
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			} 
	    
			case 11:
			{
				try 
				{
					retValue = Integer.toString(apiManager.isRoaming());
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 12:
			{				
				try
				{
					retValue = apiManager.getPrivateConfigPath();
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 13:
			{
				try 
				{
					retValue = apiManager.getPrivateFilesDirPath();
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 14:
			{
				try 
				{
					retValue = apiManager.getPrivateSecurityCertPath();
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 15:
			{
				try 
				{
					retValue = apiManager.getPrivateTonesPath();
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 16:
			{
				try 
				{
					retValue = apiManager.getLogFilesPath();
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 23:
			{
				try 
				{
					// Cleared first so that a throw from either address lookup returns null rather
					// than "".
					retValue = null ;
					// 34 requests the Wi-Fi address, 29 the cellular one
					if(GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() && apiManager.isWifiUp())
					{
						retValue = apiManager.getInitClientIpAddress(34);
					}
					else
					{
						retValue = apiManager.getInitClientIpAddress(29);
					}
						
					// Reached only when the chosen bearer gave no address. A fixed placeholder
					// line is then built, with the branch depending on the Wi-Fi setting and link
					// state.
					if (retValue == null) 
					{
						if (GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()) 
						{
						   if (apiManager.isWifiUp() == true) 
						   {
								retValue = "35;0.0.0.0;" + apiManager.getWifiSSID()
												   + ";35;0.0.0.0;" + apiManager.getWifiSSID() 
												   + ";2";
						   } 
						   else 
						   {
							   retValue = "28;0.0.0.0;;28;0.0.0.0;;" + Integer.toString(CellBearerType(DroidApiManager.getInstance().getNetworkType()));
						   }
						} 
						else 
						{
							// Taken whenever Wi-Fi use is disabled in settings, even if a Wi-Fi
							// link is up, matching the cellular lookup chosen above.
							retValue = "28;0.0.0.0;;28;0.0.0.0;;" + Integer.toString(CellBearerType(DroidApiManager.getInstance().getNetworkType()));
						}
					}
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 24:
			{
				try 
				{
					retValue = apiManager.getLocationInfo();
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
	    
			case 25:
			{
				try 
				{
					retValue = apiManager.getBuildVersion();
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}  

			} 
			case 34:
			{
				try 
				{
					retValue = apiManager.isUseWifiEnabled();
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}  
			}
			case 35:
			{
				try 
				{
					// Key 35 yields "" in every case.
					retValue = "";
					break; 
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}  
			}
			
			case 38:
			{
				try 
				{
					// Concatenating with "" turns the client type into its string form, whatever
					// type the getter returns.
					retValue = "" + apiManager.getClientType();
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 39:
			{
				try 
				{
					Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Fetching CLIENT_NETWORK_INFO_WIFI! -----");
					// The battery and wake-lock calls run before the network info is read. The
					// battery status value is not used here.
					DroidApiManager.getInstance().getBatteryStatus();
					DroidApiManager.getInstance().printWakeLockStatus();
					retValue = NetworkInfoHolder.getInstance().getWifiNetworkInfo();
				    break;
				} 
				catch (Exception e)
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}

			case 40:
			{
				try 
				{
					Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Fetching CLIENT_NETWORK_INFO_CELL! -----");
					DroidApiManager.getInstance().getBatteryStatus();
					DroidApiManager.getInstance().printWakeLockStatus();
					// Same sequence as key 39, but reading the cellular entry from the shared
					// NetworkInfoHolder.
					retValue = NetworkInfoHolder.getInstance().getCellularNetworkInfo();
				    break;
				} 
				catch (Exception e)
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 41:
			{
				try 
				{
					Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Fetching KEY_PLT_GET_CLIENT_BASEBAND! -----");
					retValue = DroidApiManager.getInstance().getBaseBandVersion();
					break;
				} 
				catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 42:
			{
				try 
				{
					Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Fetching KEY_DEVICE_APN_INFO! -----");
					// Returns "0" when the lite client is installed and "1" otherwise.
					if(DroidApiManager.getInstance().isLiteClientInstalled())
						retValue = "0";
					else
						retValue = "1";
					Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Fetching KEY_DEVICE_APN_INFO! -----" + retValue);
					break;
				}
				catch (Exception e)
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 43:
			{
				try
				{
					retValue = DroidApiManager.getInstance().getBuildVersion();
					Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Fetching KEY_PLT_GET_CLIENT_BUILD_VERSION! -----" + retValue);
					break;
				}
				catch (Exception e)
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 44:
			{
				try
				{
					// The audio settings in keys 44 to 46 are converted to text by string
					// concatenation.
					retValue = (""+ DeviceSpecificConfiguration.getAudioSource());
					Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Fetching KEY_AUDIO_SOURCE! -----" + retValue);
					break;
				}
				catch (Exception e)
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 45:
			{
				try
				{
					retValue = (""+ DeviceSpecificConfiguration.getAudioStreamType());
					Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Fetching KEY_AUDIO_STREAM_TYPE! -----" + retValue);
					break;
				}
				catch (Exception e)
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 46:
			{
				try
				{
					retValue = (""+ GlobalSettingsAgent.isLazyAudioResourceInitReqrd());
					Logger.d("com.fenmezo.jni.JNIBridge", "-----KEY_AUDIO_INIT_AT -----" + retValue);
					break;
				}
				catch (Exception e)
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}			
			
			case 47 :
			{
				try 
				{
					// Five ";"-separated fields: home MCC, MNC, SID, NID and service type, in that
					// order.
					retValue = apiManager.getHomeMCC() 
			            + ";" + apiManager.getHomeMNC() 
			            + ";" + apiManager.getHomeSID()
			            + ";" + apiManager.getHomeNID() 
			            + ";" + apiManager.getServiceType();
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			
			case 48 :
			{
				try 
				{
					// Reads the JVM default locale rather than apiManager and yields its language
					// code, e.g. "en".
					retValue = Locale.getDefault().getLanguage();					
					Logger.d("com.fenmezo.jni.JNIBridge", "-----KEY_DEVICE_DEFAULT_LOCAL -----" + retValue);
					break;
				} catch (Exception e) 
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
			case 49:
			{
				try
				{
					retValue = Integer.toString(DroidApiManager.getInstance().getAppVersionCode());
					Logger.d("com.fenmezo.jni.JNIBridge", "-----KEY_PLT_GET_APP_VERSION_ID -----" + retValue);
					break;
				}
				catch (Exception e)
				{
					Logger.e("com.fenmezo.jni.JNIBridge", e.toString());
					break;
				}
			}
		}

		// Except for key 1, a null from a getter is returned as null, not as "".
		Logger.d("com.fenmezo.jni.JNIBridge", "retValue = " + retValue);
		Logger.d("com.fenmezo.jni.JNIBridge", "----- getValueOf() >> Exist! -----");
		return retValue;
	}

	/**
	 * Does nothing when apiManager is unset. No result or error is reported back to the caller.
	 */
	public static void sendSMS(long seqNo, String sendTo, String msgString) 
	{
		Logger.d("com.fenmezo.jni.JNIBridge", "Entering SendSMS");

		if( apiManager != null )
		{
			apiManager.sendSMS( seqNo, sendTo, msgString );
		}
	}
	/**
	 * A null or empty address array returns before apiManager is consulted, so the manager always
	 * receives at least one entry.
	 */
	public static void enable3G(String []p_ip_addr) 
	{

                if (p_ip_addr == null){
                   Logger.d("com.fenmezo.jni.JNIBridge", "enable3G failed!!! IP Address Array is null;");
                   return;
                }
                if (p_ip_addr.length == 0){
                   Logger.d("com.fenmezo.jni.JNIBridge", "enable3G returned;IP Address is empty");
                   return;
                }

		Logger.d("com.fenmezo.jni.JNIBridge", "Enter enable3G");
		if( apiManager != null )
		{
			apiManager.enable3G(p_ip_addr);
		}
		Logger.d("com.fenmezo.jni.JNIBridge", "Exit enable3G");
	}
	/**
	 * Passes the sequence number unchanged to the native side, but only after init has stored an
	 * instance.
	 */
	public static void receivedAlarmEvent(long seqNum)
	{
		Logger.d("com.fenmezo.jni.JNIBridge", "JNIBridge --> receivedAlarmEvent: "+seqNum);
		
		if (instance != null) 
		{		
			instance.onReceiveAlarmEvent(seqNum);
		}
	}
	
	/**
	 * Maps incoming codes to native codes: 0 becomes 21, 1 becomes 22, 23 becomes 20, 37 becomes
	 * 32 and 38 becomes 33, while 17, 18, 30 and 31 pass through unchanged. Any other code is
	 * dropped.
	 */
	public static void receivedEvent(int event, long fd) 
	{
		try {
		Logger.d("com.fenmezo.jni.JNIBridge", "JNIBridge --> receivedEvent:Enter"+event+"\t"+fd); 
		if (instance != null) 
		{	
			Logger.i("com.fenmezo.jni.JNIBridge", "In onReceiveEvent()");
			// Translate platform event codes into the codes the native layer expects
			switch( event )
			{
				case 0:
				{
					instance.onReceiveEvent(21, fd);
					break;
				}
				case 1:
				{
					instance.onReceiveEvent(22, fd);
					break;
				}
				case 17:
				{
					instance.onReceiveEvent(17, fd);
					break;
				}
				case 18:
				{
					instance.onReceiveEvent(18, fd);
					break;
				}
				case 23:
				{
					instance.onReceiveEvent(20, fd);
					break;
				}
				case 30:
				{
					instance.onReceiveEvent(30, fd);
					break;
				}
				case 31:
				{
					instance.onReceiveEvent(31, fd);
				    break;
				}
				case 37:
				{
				    instance.onReceiveEvent(32, fd);
				    break;
				}
				case 38:
				{
				    instance.onReceiveEvent(33, fd);
				    break;
				}
				}
				}
			Logger.d("com.fenmezo.jni.JNIBridge", "JNIBridge --> receivedEvent:Exit "+event+"\t"+fd); 
		} 
		catch (Exception e) 
		{
			// Exceptions are printed and not rethrown, so the caller never sees a failure.
			e.printStackTrace();
		}

	}
	
	// Maps the telephony network type to the native bearer type; 8 means unspecified
	private synchronized static int CellBearerType(int netType) 
	{
		// Starts at 8, so type 0 and every unlisted type, such as 4, 7 or 11, return 8.
		int retBearerType = 8;
		Logger.d("com.fenmezo.jni.JNIBridge", "----- getCELL_BEARER_TYPE() >> type = " + netType);
		
		// Worked cases: type 1 gives 3, 2 gives 4, 3 gives 5, 13 gives 7, and each of the eight
		// types grouped below gives 6.
		switch (netType) 
		{
		case 0:
		{
			Logger.d("com.fenmezo.jni.JNIBridge", "----- getCELL_BEARER_TYPE() >> Invalid bearer type = 8");
			break;
		}
		case 1:
		{
			retBearerType = 3;
			break;
		}
		case 2:
		{
			retBearerType = 4;
			break;
		}
		case 3:
		{
			retBearerType = 5;
			break;
		}
		case 5:
		case 6:
		case 8:
		case 9:
		case 10:
		case 12:
		case 14:
		case 15:
		{
			retBearerType = 6;
			break;
		} 
		case 13:
		{
			retBearerType = 7;
			break;
		}

		default:
		{
			Logger.d("com.fenmezo.jni.JNIBridge", "----- getCELL_BEARER_TYPE() >> Final = 8");
		}
		}
		return retBearerType;
	}
	
	/**
	 * Synchronized on the class, so string events are handled one at a time. The nested
	 * CellBearerType call re-enters the same class lock, which Java monitors allow.
	 */
	public static synchronized void receivedEventString(int Event, String data, String arg) 
	{
		try {
		Logger.d("com.fenmezo.jni.JNIBridge", "JNIBridge --> receivedEventString: "+ Event+", data=" + data );
		if (instance != null) 
		{
			Logger.i("com.fenmezo.jni.JNIBridge", "In receivedEventString()");    
			 DroidApiManager droid = DroidApiManager.getInstance();
			 
			 // Translate platform event codes into the codes the native layer expects
			 switch( Event )
			 {
				case 12:
				{
					// Event 12 is forwarded as 19 with the data unchanged and an empty extra
					// string.
					instance.onReceiveEventString(19, data, "");
					break;
				}
				case 29:
				{
					String LTE_IP = null;
					
					// Mobile is registered to stay up when forced data is supported and the Wi-Fi
					// setting is still present. If not, it is registered only when the IMS
					// restriction flag equals 1.
					if(PoCMacro.forceDataSupported && !DeviceSpecificConfiguration.isUseWifiSettingRemoved())
					{
						DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
					}
					else
					{
				    	if(GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1)
				    	{
				    		DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
				    	}
				    	else
				    	{
					    	Logger.d("com.fenmezo.jni.JNIBridge","------ Do nothing on 7.8 INTERNET APN ----------");
				    	}
					}
					
					// The address is looked up for bearer 29 after the registration step,
					// whichever branch ran.
					LTE_IP = droid.getClientIpAddressForBearer(29);
					
					if (LTE_IP != null)
					{
	                    String net_info = LTE_IP + ";" + "0.0.0.0;"
	                    					+ CellBearerType(DroidApiManager.getInstance().getNetworkType());
	                    Logger.d("com.fenmezo.jni.JNIBridge","------ JNI_EVENT_MOBILE_NETWORK_UP ---"+net_info.toString());
	                    instance.onReceiveEventString(29,net_info,"");                  
					}
					else
					{                   
						// With no address, this sends the same code and string as event 28, then
						// may take a wake lock.
						instance.onReceiveEventString(28, "0.0.0.0;0.0.0.0;7", "");                  
						lockOnNetworkDown();
						Logger.d("com.fenmezo.jni.JNIBridge", "JNI_EVENT_MOBILE_NETWORK_UP_IP_NULL");
					}
					break;
				}
				case 28:
				{
				    Logger.d("com.fenmezo.jni.JNIBridge", "JNI_EVENT_MOBILE_NETWORK_DOWN");
				    // Here the wake lock is requested before the native call, whereas the
				    // null-address path above calls native first.
				    lockOnNetworkDown();
				    instance.onReceiveEventString(28, "0.0.0.0;0.0.0.0;7", "");
				    break;
				}
				case 34:
				{
					String Wifi_IP = null;
					String WIFI_SSID = null;
					// Unregistration runs on every Wi-Fi-up event, before and regardless of the
					// settings checks below.
					DroidApiManager.getInstance().unRegisterForKeeingMobileHighPriorUp();
					
					if(GlobalSettingsAgent.getSingletonObject().isImsRestrictionOn() == 1)
			    	{
			    		DroidApiManager.getInstance().unRegisterForKeeingMobileHighPriorUp();
			    	}
					else
					{
						if(PoCMacro.forceDataSupported && !DeviceSpecificConfiguration.isUseWifiSettingRemoved())
						{
							DroidApiManager.getInstance().unRegisterForKeeingMobileHighPriorUp();
						}
						else
						{
							Logger.d("com.fenmezo.jni.JNIBridge","------ Do nothing on 7.8 INTERNET APN ----------");
						}
					}

					Wifi_IP = droid.getClientIpAddressForBearer(34);
					// The SSID is read even when no address is found, but it is forwarded only on
					// success.
					WIFI_SSID = droid.getWifiSSID();
					if (Wifi_IP != null) 
					{
						Logger.d("com.fenmezo.jni.JNIBridge","---------WIFI IP from PLT---"+Wifi_IP.toString());
						
						String wifi_net_info = Wifi_IP + ";" + "0.0.0.0" + ";" + "2";  
						Logger.d("com.fenmezo.jni.JNIBridge","---------WIFI IP Formated to CDE type ----"+wifi_net_info.toString());
						instance.onReceiveEventString(27, wifi_net_info, WIFI_SSID);
					} 
					else 
					{
						instance.onReceiveEventString(26, "0.0.0.0;0.0.0.0;2", "");  
						Logger.d("com.fenmezo.jni.JNIBridge", "----------JNI_EVENT_WIFI_UP_IP_NULL");
					}

					break;
				}
				case 35:
				{
				    Logger.i("com.fenmezo.jni.JNIBridge", "JNI_EVENT_WIFI_DOWN");
					// Losing Wi-Fi always re-registers mobile to stay up, then sends the same code
					// and string as the Wi-Fi-up failure path.
					DroidApiManager.getInstance().registerForKeeingMobileHighPriorUp();
					instance.onReceiveEventString(26, "0.0.0.0;0.0.0.0;2", "");
					break;
				}
				
				default:
					break;
			 }
			 Logger.d("com.fenmezo.jni.JNIBridge", "------- Exiting receivedEventString---------");
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
		
	}
	
	/**
	 * Frees the native allocations first, then clears apiManager. After this, getValueOf returns
	 * null and the guarded calls do nothing, while instance keeps its value.
	 */
	public static void cleanUpJniLayer()
	{
		try 
		{
			if (instance != null) 
			{
				Logger.i("com.fenmezo.jni.JNIBridge", "In cleanUpJniLayer()");
				
				instance.cleanJniBridgeAllocs();
				apiManager = null;
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Only logs when the object is finalized. Nothing is released here.
	 */
	@Override
	public void finalize()
	{
		Logger.e("com.fenmezo.jni.JNIBridge", "Finalize");
	}
	
	/**
	 * If apiManager is null, the resulting exception is caught and printed. The same holds for
	 * unsetAudioInCall.
	 */
	public static void setAudioInCall()
	{
		try
		{
			Logger.e("com.fenmezo.jni.JNIBridge", "setAudioInCall()");
			apiManager.setAudioInCall();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void unsetAudioInCall()
	{
		try
		{
			Logger.e("com.fenmezo.jni.JNIBridge", "unsetAudioInCall()");
			apiManager.unsetAudioInCall();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false when the query fails or apiManager is unset. It locks this object, not the
	 * class lock used by the static synchronized methods.
	 */
	public synchronized boolean isDeviceOnCall()
	{
		boolean deviceState = false;
		
		try
		{
			 deviceState = apiManager.isDeviceOnCall();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return deviceState;
	}
	
	/**
	 * Implemented in native code bound at runtime. Calling one of these without a bound
	 * implementation throws UnsatisfiedLinkError.
	 */
	public native void onReceiveEvent(int NetAppsEvent_type, long fd);
	public native void onReceiveEventString(int NetAppsEvent_type, String data, String extra);
	public native void onReceiveAlarmEvent( long seqNum );
	public native void cleanJniBridgeAllocs();
	
	/**
	 * Forwards a log roll-over notice to apiManager, and does nothing when it is unset.
	 */
	public static void onCDELogRollOver ()
	{
		Logger.d("com.fenmezo.jni.JNIBridge", "--------- onCDELogRollOver() --------");
		
		if( apiManager != null )
		{
			apiManager.onLogRollOver();
		}
	}
	
	/**
	 * Request 1 starts the first-audio-packet handling and request 2 sends a talk-burst-end MOS
	 * request. Any other value is only logged.
	 */
	public static void sendRequest(int request)
	{		
		Logger.d("com.fenmezo.jni.JNIBridge", "----- sendRequest() >> request Type = " + request );
		
		// Both objects are fetched before the switch for every request, but only request 2 checks
		// its object for null.
		ITransportManager transportManagerInstance  = (ITransportManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_TRANSPORT_INTERFACE);
		MOSBluetoothServer bluetoothServer = MOSBluetoothServer.getSingletonInstance();
		
		switch(request)
		{
			case 1:
			{
				Logger.d("com.fenmezo.jni.JNIBridge", "----- sendRequest() >> request = 1");
				// The MOS handler is notified before the transport request is sent.
				MOSEventsResponseHandler.getInstance().handleMosFirstPacketReceived();
				transportManagerInstance.sendRequest(EnumEventRequests.ENUM_EVENT_FIRST_AUDIO_PACKET_REQ);
				break;
			}
			case 2:
			{
				Logger.d("com.fenmezo.jni.JNIBridge", "----- sendRequest() >> MOS request = 2");
				// The MOS request goes out only when the test-support setting equals 1 and a
				// Bluetooth server exists. Otherwise request 2 is silently ignored.
				if(GlobalSettingsAgent.getSingletonObject().IsMetricoTestSupportEnabled()==1 && bluetoothServer !=null)
				{
					bluetoothServer.onSendMosRequest(EnumMosEventRequests.TALK_BUSRT_END_REQ);
				}
				break;
			}
			default:
			{
				Logger.d("com.fenmezo.jni.JNIBridge", "----- sendRequest() >> Invalid request type is sent from native code");
				break;
			}
		}
	}

	/**
	 * Maps Bluetooth codes 1, 2 and 3 to native codes 36, 35 and 37. Other codes, and any event
	 * before init, are dropped.
	 */
	public static void receivedBtEvent(int btEvent, String argString, int argInt)
	{
		try
		{
			Logger.d("com.fenmezo.jni.JNIBridge","--------receivedBtEvent-EventType: "+btEvent+"----argString: "+argString+"----argInt: "+argInt);
			if (instance != null) 
			{	
				Logger.i("com.fenmezo.jni.JNIBridge", "In receivedBtEvent()");
				// Translate Bluetooth event codes into the codes the native layer expects
				switch( btEvent )
				{
					case 1:
					{
						// A null string is replaced before reaching native code: with the fixed
						// "12345" for code 1, and with "" for codes 2 and 3.
						if( argString != null )
							instance.onReceiveBtEvent(36, argString, argInt);
						else
							instance.onReceiveBtEvent(36, "12345", argInt);
						break;
					}
					case 2:
					{
						if( argString != null )
							instance.onReceiveBtEvent(35, argString, argInt);
						else
							instance.onReceiveBtEvent(35, "", argInt);
						break;
					}
					case 3:
					{
						if( argString != null )
							instance.onReceiveBtEvent(37, argString, argInt);
						else
							instance.onReceiveBtEvent(37, "", argInt);
						break;
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public static String initiateBtConnection(int mode)
	{
		// The handle string from the accessory manager is returned unchanged and identifies the
		// connection for sendKapBtMsg and releaseBtConnection.
		String btKapHandle = KapAccessoryApiManager.getInstance().initiateBtRfcommConnection(mode);
		Logger.d("com.fenmezo.jni.JNIBridge","-----initiateBtConnection()-Mode: "+mode+"-----Handle: "+btKapHandle);
		return btKapHandle;
	}
	
	public static void sendKapBtMsg(String btKapHandle, String msg, int msgLen)
	{
		Logger.d("com.fenmezo.jni.JNIBridge","-----sendKapBtMsg()-handle: "+btKapHandle+"-----msg: "+msg+"-----length: "+msgLen);
		// msgLen is passed on as given and is not checked against the string length here.
		KapAccessoryApiManager.getInstance().sendBtKapMasg(btKapHandle, msg, msgLen);
	}
	
	public static void releaseBtConnection(String btKapHandle)
	{
		Logger.d("com.fenmezo.jni.JNIBridge","-----releaseBtConnection()-handle: "+btKapHandle+"-----");
		// Releases the connection named by the handle from initiateBtConnection.
		KapAccessoryApiManager.getInstance().releaseBtRfcommConnection(btKapHandle);
	}
	
	public static void setAlarm(int seconds, long seqNum)
	{
		Logger.d("com.fenmezo.jni.JNIBridge", "Entering setAlarm: TimeInSecs = " + seconds + " ;Timer ID = " + seqNum);
		// Seconds are converted to milliseconds in int arithmetic, e.g. 30 becomes 30000. Values
		// above 2147483 wrap around.
		APIAgent.getInstance().setAlarm(seconds * 1000, seqNum);
		Logger.d("com.fenmezo.jni.JNIBridge", "Exiting setAlarm");
	}
	
	public static void cancelAlarm(long seqNum)
	{
		Logger.d("com.fenmezo.jni.JNIBridge", "Entering cancelAlarm: Timer ID = " + seqNum);
		// Cancels by sequence number alone. No record of pending alarms is kept in this class.
		APIAgent.getInstance().cancelCDEAlarm(seqNum);
		Logger.d("com.fenmezo.jni.JNIBridge", "Exiting cancelAlarm");
	}
	// Holds a partial wake lock for 25 seconds while the UI is in state 2 or 5
	private static void lockOnNetworkDown()
	{
		Logger.d("com.fenmezo.jni.JNIBridge", "Enter LockOnNetworkDown ");
		
		// The wake lock is requested only in UI states 2 and 5. In every other state this method
		// only logs.
		int state = UIEventStateMachine.getSingletonInstance().getState();
		
		if((state == 2) || (state == 5))
		{
			UIController.getSingletonObject().aquirePartialWakeLock(0,25000L);
		}
	}
	/**
	 * Receives the translated Bluetooth codes from receivedBtEvent.
	 */
	public native void onReceiveBtEvent(int BtEvent_type, String argString, int argInt);
}
