/*
 * On a connectivity change broadcast, it walks each network that ConnectivityManager reports and
 * looks for a usable connected one: mobile on a device whose network type is not IMS, Wi-Fi when
 * the use-Wi-Fi setting is on, high-priority mobile, and type 11 only on an IMS device. On a match
 * it unregisters the listener service's receiver and sets the global settings' app context. It
 * then launches the activity for the inter-op donor radio client type, or starts the PTT service
 * if the IMSI has not changed, and stops the service. Setting continueChecking to false then ends
 * the loop, so the start path runs once per broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenmezo.api.EnumClientType;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.receivers.NetworkListenerService;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class NetworkChangeReceiver extends BroadcastReceiver {
	/**
	 * The listener service that is unregistered and stopped once a network is usable; its static
	 * helpers launchActivity, isImsiChanged and startPttService are all called with it.
	 */
	final NetworkListenerService service;
	
	public NetworkChangeReceiver(NetworkListenerService networkListenerService) {
		service = networkListenerService;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		try{
			String action = intent.getAction();
			// A broadcast without an action is ignored.
			if(action!=null){
				Logger.d("com.bravera.ttalk.receivers.NetworkListenerService", "-- Action = "+action );
				if(action.equals("android.net.conn.CONNECTIVITY_CHANGE")){
					boolean continueChecking = true;
					ConnectivityManager connectivity = 
							(ConnectivityManager) context.getSystemService("connectivity");
					// getAllNetworkInfo reports networks whether or not they are connected, so
					// each case tests the state itself.
					NetworkInfo[] networkinfo = connectivity.getAllNetworkInfo();
					for(int i=0;i<networkinfo.length;i++){
						Logger.d("com.bravera.ttalk.receivers.NetworkListenerService", "-- NetworkInfo.TYPE---------"+networkinfo[i].getType()	);
						Logger.d("com.bravera.ttalk.receivers.NetworkListenerService", "-- NetworkInfo.STATE---------"+networkinfo[i].getState()	);
						switch(networkinfo[i].getType()){
							case ConnectivityManager.TYPE_MOBILE :{
								NetworkInfo.State state = networkinfo[i].getState();
								Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",	"-- TYPE_MOBILE NetworkInfo.State---------"+state		);
								// On an IMS device a connected plain mobile network is passed
								// over, which leaves the type 11 case to trigger the start.
								if(!DeviceSpecificConfiguration.isNetworkTypeIms() && state == NetworkInfo.State.CONNECTED){
									try {
										// If unregistering throws, the start steps are skipped,
										// continueChecking stays true and the loop moves on to the
										// next network.
										service.unRegisterReceiver();
										try {
											GlobalSettingsAgent.getSingletonObject().setAppContext(service.getApplicationContext());
											// A donor radio client gets the activity and no
											// background start; any other client starts the PTT
											// service only when isImsiChanged is false, and when
											// the IMSI changed nothing starts but the service
											// still stops.
											if(GlobalSettingsAgent.getSingletonObject().getClientType()==
													EnumClientType. ENUM_INTER_OP_DONOR_RADIO ){
												NetworkListenerService.launchActivity(service);
											}else if(!NetworkListenerService.isImsiChanged(service)){
												NetworkListenerService.startPttService(service);
											}
											service.stopSelf();
											continueChecking = false;
										} catch (Exception e) {
											Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",e.toString());
											// A failure after unregistering still ends the loop,
											// so no other network is tried.
											continueChecking = false;
										}
										
									} catch (Exception e) {
										Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",e.toString());
										}
									}
								break;
								}							
							case ConnectivityManager.TYPE_WIFI:
								// Wi-Fi counts only when the global setting allows it; otherwise
								// the network is just logged and skipped.
								if(GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled()){
									NetworkInfo.State state = networkinfo[i].getState();
									Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",	"-- TYPE_WIFI NetworkInfo.State---------"+state		);
									if(state == NetworkInfo.State.CONNECTED){
										try {
											service.unRegisterReceiver();
											try {
												GlobalSettingsAgent.getSingletonObject().setAppContext(service.getApplicationContext());
											  if(GlobalSettingsAgent.getSingletonObject().getClientType()==
														EnumClientType. ENUM_INTER_OP_DONOR_RADIO ){
													Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
															"-- PRD Client So No Background Start---------"	);
													NetworkListenerService.launchActivity(service);
												}else{
													Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
															"-- Before Launch---------"	);
													if(!NetworkListenerService.isImsiChanged(service)){
														NetworkListenerService.startPttService(service);
													}
												}
												service.stopSelf();
												continueChecking = false;
											} catch (Exception e) {
												Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",e.toString());
												continueChecking = false;
											}
										} catch (Exception e) {
											Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",e.toString());
										}										
									}
								}
								else{
									Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
											"----------Use wifi Diabled-----"	);
								}
								break;
							// Unlike TYPE_MOBILE, high-priority mobile has no IMS check and
							// triggers on any device.
							case ConnectivityManager.TYPE_MOBILE_HIPRI:{
								NetworkInfo.State state = networkinfo[i].getState();
								Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",	"-- TYPE_MOBILE_HIPRI NetworkInfo.State---------"+state		);
								if(state == NetworkInfo.State.CONNECTED){
									
									try {
										service.unRegisterReceiver();
										try {
											GlobalSettingsAgent.getSingletonObject().setAppContext(service.getApplicationContext());
											if(GlobalSettingsAgent.getSingletonObject().getClientType()==
													EnumClientType. ENUM_INTER_OP_DONOR_RADIO ){
												NetworkListenerService.launchActivity(service);
											}else if(!NetworkListenerService.isImsiChanged(service)){
												NetworkListenerService.startPttService(service);
											}
											service.stopSelf();
											continueChecking = false;
										} catch (Exception e) {
											Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",e.toString());
											continueChecking = false;
										}
									} catch (Exception e) {
										Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",e.toString());
									}
								}
								
								break;
							}
							// mobile IMS network type
							case 11:{
								// The IMS flag is read before the state, and on a device that is
								// not IMS this case only logs.
								boolean isImsClient = DeviceSpecificConfiguration.isNetworkTypeIms();
								NetworkInfo.State state = networkinfo[i].getState();
								Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",	"-- TYPE_MOBILE_IMS NetworkInfo.State---------"+state		);
								if(isImsClient){
									if(state == NetworkInfo.State.CONNECTED){										
										try {
											service.unRegisterReceiver();
											try {
												GlobalSettingsAgent.getSingletonObject().setAppContext(service.getApplicationContext());
												if(GlobalSettingsAgent.getSingletonObject().getClientType()==
														EnumClientType. ENUM_INTER_OP_DONOR_RADIO ){
													NetworkListenerService.launchActivity(service);
												}else if(!NetworkListenerService.isImsiChanged(service)){
													NetworkListenerService.startPttService(service);
												}
												service.stopSelf();
												continueChecking = false;
											} catch (Exception e) {
												Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",e.toString());
												continueChecking = false;
											}
										} catch (Exception e) {
											Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",e.toString());
										}							
									}
								}								
								else{
									Logger.d("com.bravera.ttalk.receivers.NetworkListenerService",
									"----------- Not a IMS client do nothing on TYPE_MOBILE_IMS change ---------------------");
								}
								break;
								}	
						}
						// The check runs after each network, so the first qualifying entry in
						// getAllNetworkInfo's order wins when several are connected.
						if(!continueChecking){
							Logger.d("com.bravera.ttalk.receivers.NetworkListenerService","---- Breaking From Loop ---");
							break;
						}
					}
					Logger.d("com.bravera.ttalk.receivers.NetworkListenerService","---- After Loop -------");	
				}
			}
		}catch(Exception ex){
			// Any other exception is printed, and the broadcast is otherwise dropped.
			ex.printStackTrace();
		}
	}
}
