/*
 * Turns connectivity-change broadcasts into numbered events for the agent's event listener. It
 * reads the state of every network the ConnectivityManager reports instead of the one named in the
 * intent. Wi-Fi entries are acted on only when the use-Wi-Fi setting is on, and IMS entries only
 * when Wi-Fi is not both up and enabled. When the agent reports its first network up, a local
 * first-time-network-up broadcast is sent before the event.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

public final class ImsNetworkStateReceiver extends BroadcastReceiver
{
  final APIAgent agent;

  public ImsNetworkStateReceiver(APIAgent agent)
  {
    this.agent = agent;
  }

  @Override
  public final void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
  {
    try
    {
      // Read once per broadcast, so every entry in the loop sees the same setting.
      boolean bool = GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled();
      if (paramAnonymousIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
      {
        ConnectivityManager localConnectivityManager = (ConnectivityManager)paramAnonymousContext.getSystemService("connectivity");
        NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
        // Each matching entry fires its own event, so one broadcast can raise several: with
        // use-Wi-Fi on, Wi-Fi connected and the agent not yet reporting Wi-Fi up, the Wi-Fi entry
        // sends 34 and a connected IMS entry sends 6.
        for (int i = 0; i < arrayOfNetworkInfo.length; i++) {
          switch (arrayOfNetworkInfo[i].getType())
          {
          default: 
            break;
          // Type 1 is ConnectivityManager.TYPE_WIFI.
          case 1: 
            NetworkInfo.State localState1 = arrayOfNetworkInfo[i].getState();
            NetworkInfo.DetailedState localDetailedState1 = arrayOfNetworkInfo[i].getDetailedState();
            Logger.d("com.fenmezo.platform.APIAgent", "mMobileIMSNetworkStateListener: TYPE_WIFI_STATE = " + localState1.name() + " ;TYPE_WIFI_DETAILED_STATE = " + localDetailedState1.name() + " isConnected = " + arrayOfNetworkInfo[i].isConnected());
            if (bool)
            {
              if (localState1 == NetworkInfo.State.CONNECTED)
              {
                Logger.d("com.fenmezo.platform.APIAgent", "mMobileIMSNetworkStateListener: mIsFirstTime is = " + APIAgent.isFirstNetUp(this.agent));
                // On the first network up, the broadcast goes out only if the agent context is
                // non-null, and 34 is sent either way; later connections call
                // unRegisterForKeeingMobileHighPriorUp before sending 34.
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
                this.agent.unRegisterForKeeingMobileHighPriorUp();
                APIAgent.getEventListener(this.agent).onReceiveEvent(34, -1L);
                break;
              }
              // A Wi-Fi entry that is not connected sends 7 when AppEngOptionMgr reports fake LTE
              // enabled, and 35 otherwise.
              if (AppEngOptionMgr.getInstance().isFakeLteEnabled())
              {
                APIAgent.getEventListener(this.agent).onReceiveEvent(7, -1L);
                break;
              }
              APIAgent.getEventListener(this.agent).onReceiveEvent(35, -1L);

              break;
            }
            Logger.d("com.fenmezo.platform.APIAgent", "--------- Use Wifi Disabled ,So ignoring Wifi Events---------");

            break;
          // Type 11 is ConnectivityManager.TYPE_MOBILE_IMS.
          case 11: 
            NetworkInfo.State localState2 = arrayOfNetworkInfo[i].getState();
            NetworkInfo.DetailedState localDetailedState2 = arrayOfNetworkInfo[i].getDetailedState();
            Logger.d("com.fenmezo.platform.APIAgent", "mMobileIMSNetworkStateListener: TYPE_MOBILE_IMS = " + localState2.name() + " ;TYPE_MOBILE_IMS = " + localDetailedState2.name() + " isConnected = " + arrayOfNetworkInfo[i].isConnected());
            
            // The condition reduces to: act unless Wi-Fi is up and use-Wi-Fi is on. For example,
            // Wi-Fi up with the setting off still lets the IMS entry through.
            if ((!this.agent.isWifiUp()) || (!bool) || ((bool) && (!this.agent.isWifiUp())))
            {

              if (localState2 == NetworkInfo.State.CONNECTED)
              {
                Logger.d("com.fenmezo.platform.APIAgent", "mMobileIMSNetworkStateListener: mIsFirstTime is = " + APIAgent.isFirstNetUp(this.agent));
                if (APIAgent.isFirstNetUp(this.agent))
                {
                  if (APIAgent.getAgentContext(this.agent) != null)
                  {
                    Logger.d("com.fenmezo.platform.APIAgent", "First Time Network Up Broadcast");
                    Intent localIntent2 = new Intent();
                    localIntent2.setAction("com.bravera.ttalk.action.first_time_network_up");
                    PocBroadcastManagerUtils.sendLocalBroadcast(APIAgent.getAgentContext(this.agent), localIntent2);
                  }
                  // A connected IMS entry sends 6 whether or not this is the first network up;
                  // only the broadcast depends on that.
                  APIAgent.getEventListener(this.agent).onReceiveEvent(6, -1L);
                  break;
                }
                APIAgent.getEventListener(this.agent).onReceiveEvent(6, -1L);
                
                break;
              }
              // A disconnected IMS entry sends 7 only when fake LTE is off; with it on, nothing is
              // sent.
              if (!AppEngOptionMgr.getInstance().isFakeLteEnabled()) {
                APIAgent.getEventListener(this.agent).onReceiveEvent(7, -1L);
              }
            }
            break;
          }
        }
        Logger.d("com.fenmezo.platform.APIAgent", "---- After Loop -------");
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
