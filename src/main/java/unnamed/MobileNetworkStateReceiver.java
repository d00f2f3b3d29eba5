/*
 * Turns connectivity-change broadcasts into numbered events for the agent's event listener, using
 * one of two rule sets: one when force data is supported and the use-Wi-Fi setting is still
 * present on the device, the other in every remaining case. Both read the type of the changed
 * network from the intent, walk every network the ConnectivityManager reports, and mostly act only
 * on entries whose type matches that change type. Broadly, Wi-Fi coming up gives event 34 and
 * going down 35, while mobile coming up gives 6 and going down 7, with the exceptions noted at
 * each case. The first network up also triggers a local first-time-network-up broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

public final class MobileNetworkStateReceiver extends BroadcastReceiver
{
  final APIAgent agent;

  public MobileNetworkStateReceiver(APIAgent agent)
  {
    this.agent = agent;
  }

  @Override
  public final void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
  {
    try
    {
      // This branch is the force-data rule set.
      if ((PoCMacro.forceDataSupported) && (!DeviceSpecificConfiguration.isUseWifiSettingRemoved())) {
        if (paramAnonymousIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
        {
          Logger.d("com.fenmezo.platform.APIAgent", "------- mMobileNetworkStateListener Entry----------");
          boolean bool = GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled();
          int i;
          // Below API 17 the type comes from the networkInfo parcelable; from 17 on it comes from
          // the networkType int extra, which gives -1 when absent, so none of the comparisons with
          // 0, 1 or 5 match.
          if (Build.VERSION.SDK_INT < 17) {
            i = ((NetworkInfo)paramAnonymousIntent.getParcelableExtra("networkInfo")).getType();
          } else {
            i = paramAnonymousIntent.getIntExtra("networkType", -1);
          }
          Logger.d("com.fenmezo.platform.APIAgent", "------- changeNetworkEventType is  -------:" + i);
          ConnectivityManager localConnectivityManager = (ConnectivityManager)paramAnonymousContext.getSystemService("connectivity");
          NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
          // The loop checks every network, not only the one that changed; the change type i
          // decides which entries act.
          for (int j = 0; j < arrayOfNetworkInfo.length; j++) {
            switch (arrayOfNetworkInfo[j].getType())
            {
            // Types 0, 1 and 5 are ConnectivityManager's TYPE_MOBILE, TYPE_WIFI and
            // TYPE_MOBILE_HIPRI; every other type is ignored.
            case 2: 
            case 3: 
            case 4: 
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: 
            default: 
              break;
            case 1: 
              // Wi-Fi entries act only when use-Wi-Fi is on and the change itself was a Wi-Fi
              // change.
              if ((!bool) || (i != 1))
              {
                Logger.d("com.fenmezo.platform.APIAgent", "--------- Use Wifi Disabled ,So ignoring Wifi Events or Change type is not TYPE_WIFI---------");

                break;
              }
              Logger.d("com.fenmezo.platform.APIAgent", "------- mMobileNetworkStateListener: CONNECTIVITY_CHANGE;Type = TYPE_WIFI ----");
              if (arrayOfNetworkInfo[j].getState() == NetworkInfo.State.CONNECTED)
              {
                Logger.d("com.fenmezo.platform.APIAgent", "---------- TYPE_WIFI State.CONNECTED --------- ");
                // Event 34 goes out on every connection; the first network up only adds the local
                // broadcast, which also needs a non-null agent context.
                if (APIAgent.isFirstNetUp(this.agent))
                {
                  if (APIAgent.getAgentContext(this.agent) != null)
                  {
                    Logger.d("com.fenmezo.platform.APIAgent", "--- First Time Network Up Broadcast ----");
                    Intent localIntent1 = new Intent();
                    localIntent1.setAction("com.bravera.ttalk.action.first_time_network_up");
                    PocBroadcastManagerUtils.sendLocalBroadcast(APIAgent.getAgentContext(this.agent), localIntent1);
                  }
                  APIAgent.getEventListener(this.agent).onReceiveEvent(34, -1L);
                  break;
                }
                APIAgent.getEventListener(this.agent).onReceiveEvent(34, -1L);
                
                break;
              }
              Logger.d("com.fenmezo.platform.APIAgent", "---------- TYPE_WIFI State.DISCONNECTED --------- ");
              // Any state other than CONNECTED, including CONNECTING, counts as down and sends 35.
              APIAgent.getEventListener(this.agent).onReceiveEvent(35, -1L);

              break;
            case 0: 
              NetworkInfo.State localState = arrayOfNetworkInfo[j].getState();
              // A mobile entry sends 6 only when the change was a mobile change, the entry is
              // connected and the agent reports the high-priority mobile network up; otherwise
              // nothing is sent, even on disconnection.
              if ((i == 0) && 
                (localState == NetworkInfo.State.CONNECTED))
              {
                Logger.d("com.fenmezo.platform.APIAgent", "---------TYPE_MOBILE --- State.CONNECTED ------ Checking for HIPRI-------");
                if (this.agent.isMobileHighPriorityUP())
                {
                  APIAgent.getEventListener(this.agent).onReceiveEvent(6, -1L);
                }
              }
              break;

            case 5: 
              // The condition reduces to: skip unless the change type is 5 and Wi-Fi is not both
              // up and enabled. For example, change type 5 with Wi-Fi down passes, while change
              // type 5 with Wi-Fi up and use-Wi-Fi on is skipped.
              if (((this.agent.isWifiUp()) && (bool) && ((!bool) || (this.agent.isWifiUp()))) || (i != 5))
              {
                Logger.d("com.fenmezo.platform.APIAgent", "---------- Change type is not ConnectivityManager.TYPE_MOBILE_HIPRI / not Wifi channel use case --------");
                break;
              }
              Logger.d("com.fenmezo.platform.APIAgent", "------- mMobileNetworkStateListener: CONNECTIVITY_CHANGE;Type = TYPE_MOBILE_HIPRI ----");
              if (arrayOfNetworkInfo[j].getState() == NetworkInfo.State.CONNECTED)
              {
                Logger.d("com.fenmezo.platform.APIAgent", "---------- State.CONNECTED --------- mIsFirstTime State is " + APIAgent.isFirstNetUp(this.agent));
                
                if (APIAgent.isFirstNetUp(this.agent))
                {
                  if (APIAgent.getAgentContext(this.agent) != null)
                  {
                    Logger.d("com.fenmezo.platform.APIAgent", "--- First Time Network Up Broadcast ----");
                    Intent localIntent2 = new Intent();
                    localIntent2.setAction("com.bravera.ttalk.action.first_time_network_up");
                    PocBroadcastManagerUtils.sendLocalBroadcast(APIAgent.getAgentContext(this.agent), localIntent2);
                  }
                  // A connected high-priority mobile entry sends 6 whether or not this is the
                  // first network up; the first time, the broadcast goes out before it.
                  APIAgent.getEventListener(this.agent).onReceiveEvent(6, -1L);
                }
                else
                {
                  Logger.d("com.fenmezo.platform.APIAgent", "---------- Not First Time ---------");
                  APIAgent.getEventListener(this.agent).onReceiveEvent(6, -1L);
                }
                
              }
              else
              {
                Logger.d("com.fenmezo.platform.APIAgent", "------- State.DISCONNECTED--------");
                // On API 21 and above, a high-priority disconnect is not reported while the agent
                // says mobile data is up; below 21, or with mobile data down, 7 is sent.
                if ((Build.VERSION.SDK_INT >= 21) && (this.agent.isMobileDataUP()))
                {
                  Logger.d("com.fenmezo.platform.APIAgent", "----------Fake :- Android L :- Mobile hipri network down will not be honored if mobile data is up ---------");
                }
                else
                {
                  Logger.d("com.fenmezo.platform.APIAgent", "---------- State.DISCONNECTED--------");
                  APIAgent.getEventListener(this.agent).onReceiveEvent(7, -1L);
                }
              }
              break;
            }
          }
          Logger.d("com.fenmezo.platform.APIAgent", "---- After Loop -------");
        }
      } else if (paramAnonymousIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
      {
        Logger.d("com.fenmezo.platform.APIAgent", "------- mMobileNetworkStateListener Entry----------");
        int k;
        // For example, on API 23 an intent with networkType 1 and a CONNECTED Wi-Fi entry sends
        // 34, plus the broadcast when the agent reports its first network up.
        if (Build.VERSION.SDK_INT < 17) {
          k = ((NetworkInfo)paramAnonymousIntent.getParcelableExtra("networkInfo")).getType();
        } else {
          k = paramAnonymousIntent.getIntExtra("networkType", -1);
        }
        Logger.d("com.fenmezo.platform.APIAgent", "------- changeNetworkEventType is  -------:" + k);
        ConnectivityManager localConnectivityManager = (ConnectivityManager)paramAnonymousContext.getSystemService("connectivity");
        NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
        for (int m = 0; m < arrayOfNetworkInfo.length; m++) {
          switch (arrayOfNetworkInfo[m].getType())
          {
          // A high-priority mobile entry is examined for every change type, but it reports only
          // when it is connected, the change type is 5, Wi-Fi is up and the API level is 21 or
          // above; it then reports Wi-Fi up with 34, and every other outcome only logs.
          case 5: 
            Logger.d("com.fenmezo.platform.APIAgent", "------- mMobileNetworkStateListener: CONNECTIVITY_CHANGE;Type = TYPE_MOBILE_HIPRI ----");
            if (arrayOfNetworkInfo[m].getState() == NetworkInfo.State.CONNECTED)
            {
              Logger.d("com.fenmezo.platform.APIAgent", "----------TYPE_MOBILE_HIPRI State.CONNECTED --------- ");
              if ((this.agent.isWifiUp()) && (k == 5) && (Build.VERSION.SDK_INT >= 21))
              {
                Logger.d("com.fenmezo.platform.APIAgent", "----------TYPE_MOBILE_HIPRI State.CONNECTED...Giving wi-fi up --------- ");

                APIAgent.getEventListener(this.agent).onReceiveEvent(34, -1L);
              }
              else
              {
                Logger.d("com.fenmezo.platform.APIAgent", "-------TYPE_MOBILE_HIPRI State.wi-fi down --------");
              }
            }
            else
            {
              Logger.d("com.fenmezo.platform.APIAgent", "-------TYPE_MOBILE_HIPRI State.DISCONNECTED--------");
            }
            break;
          case 1: 
            // Wi-Fi entries act only on a Wi-Fi change; connected sends 34, preceded by the
            // broadcast when this is the first network up.
            if (k == 1)
            {
              NetworkInfo.State localState3 = arrayOfNetworkInfo[m].getState();
              NetworkInfo.DetailedState localDetailedState3 = arrayOfNetworkInfo[m].getDetailedState();
              Logger.d("com.fenmezo.platform.APIAgent", "mMobileNetworkStateListener: TYPE_WIFI_STATE = " + localState3.name() + " ;TYPE_WIFI_DETAILED_STATE = " + localDetailedState3.name() + " isConnected = " + arrayOfNetworkInfo[m].isConnected());
              if (localState3 == NetworkInfo.State.CONNECTED)
              {
                if (APIAgent.isFirstNetUp(this.agent))
                {
                  if (APIAgent.getAgentContext(this.agent) != null)
                  {
                    Logger.d("com.fenmezo.platform.APIAgent", "--- First Time Network Up Broadcast ----");
                    Intent localIntent3 = new Intent();
                    localIntent3.setAction("com.bravera.ttalk.action.first_time_network_up");
                    PocBroadcastManagerUtils.sendLocalBroadcast(APIAgent.getAgentContext(this.agent), localIntent3);
                  }
                  APIAgent.getEventListener(this.agent).onReceiveEvent(34, -1L);
                  
                  break;
                }
                  APIAgent.getEventListener(this.agent).onReceiveEvent(34, -1L);

              }
              else if (AppEngOptionMgr.getInstance().isFakeLteEnabled())
              {
                APIAgent.getEventListener(this.agent).onReceiveEvent(7, -1L);
              }
              else
              {
                APIAgent.getEventListener(this.agent).onReceiveEvent(35, -1L);
              }
            }
            else
            {
              Logger.d("TAG", " ----------------  Change type is not TYPE_WIFI -----");
            }
            break;
          case 0: 
            // Mobile entries act only on a mobile change: connected sends 6, and not connected
            // sends 7 unless fake LTE is enabled, in which case nothing is sent.
            if (k == 0)
            {
              NetworkInfo.State localState4 = arrayOfNetworkInfo[m].getState();
              NetworkInfo.DetailedState localDetailedState4 = arrayOfNetworkInfo[m].getDetailedState();
              Logger.d("com.fenmezo.platform.APIAgent", "mMobileNetworkStateListener: TYPE_MOBILE_STATE = " + localState4.name() + " ;TYPE_MOBILE_DETAILED_STATE = " + localDetailedState4.name() + " isConnected = " + arrayOfNetworkInfo[m].isConnected());
              if (localState4 == NetworkInfo.State.CONNECTED)
              {
                if (APIAgent.isFirstNetUp(this.agent))
                {
                  if (APIAgent.getAgentContext(this.agent) != null)
                  {
                    Logger.d("com.fenmezo.platform.APIAgent", "--- First Time Network Up Broadcast ----");
                    Intent localIntent4 = new Intent();
                    localIntent4.setAction("com.bravera.ttalk.action.first_time_network_up");
                    PocBroadcastManagerUtils.sendLocalBroadcast(APIAgent.getAgentContext(this.agent), localIntent4);
                  }
                  APIAgent.getEventListener(this.agent).onReceiveEvent(6, -1L);
                }
                else
                {
                  APIAgent.getEventListener(this.agent).onReceiveEvent(6, -1L);

                }
              }
              else if (!AppEngOptionMgr.getInstance().isFakeLteEnabled())
              {
                APIAgent.getEventListener(this.agent).onReceiveEvent(7, -1L);
              }
            }
            else
            {
              Logger.d("TAG", " ----------------  Change type is not TYPE_MOBILE / Phone type is NONE -----");
            }
            break;
          }
        }
        Logger.d("com.fenmezo.platform.APIAgent", "---- After Loop -------");
      }
    }
    catch (Exception localException)
    {
      // Any exception, such as a missing networkInfo extra below API 17, is printed and stops
      // processing of the remaining entries.
      localException.printStackTrace();
    }
  }
}
