/*
 * Completes app start-up once the network first comes up. On the matching broadcast it clears the
 * platform's first-net-up state, unregisters the activity's first-network-up receiver, and reads
 * screen density, activation state and the Wi-Fi setting. Those values go into a one-element JSON
 * array that is passed to the page's onAppInitSuccessCB through the JavaScript bridge. Other
 * actions are only logged, and any exception ends the handling with a log entry.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FirstNetUpReceiver extends BroadcastReceiver
{
    final StartupActivity activity;

    public FirstNetUpReceiver(StartupActivity startupactivity)
    {
        super();
        this.activity = startupactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        try
        {
            String s = intent.getAction();
            if (s != null)
            {
                Logger.d("com.bravera.ttalk.StartupActivity", (new StringBuilder("---- action = ")).append(s).toString());
                if (s.equals("com.bravera.ttalk.action.first_time_network_up"))
                {
                    // Clearing the first-net-up state and unregistering this receiver make the
                    // step below run once for this registration.
                    DroidApiManager.getInstance().setFirstNetUp(false);
                    PocBroadcastManagerUtils.unRegisterLocalBroadcastReceiver(activity.getApplicationContext(), StartupActivity.getFirstNetworkUpReceiver(activity));
                    int i = DroidApiManager.getInstance().getDeviceScreenDensity().getInt();
                    boolean flag = GlobalSettingsAgent.getSingletonObject().isClientActivated();
                    boolean flag1 = GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled();
                    Logger.d("com.bravera.ttalk.StartupActivity", (new StringBuilder(" Density = ")).append(i).append(" ; isActivated = ").append(flag).append(" isUseWifiEnabled ").append(flag1).toString());
                    // The array is assigned before any put can throw. If a put fails, the
                    // exception is only printed and the still-empty array is sent below as [].
                    JSONArray jsonarray = null;
                    try
                    {
                        jsonarray = new JSONArray();
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("density", i);
                        jsonobject.put("isActivated", flag);
                        jsonobject.put("usewifienabled", flag1);
                        jsonarray.put(jsonobject);
                        Logger.d("com.bravera.ttalk.StartupActivity", (new StringBuilder(" JSON array data = ")).append(jsonarray).toString());
                    }
                    catch (JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                    }
                    Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI, "CALLED onAppInitSuccessCB");
                    // Example: with density 320, activation true and Wi-Fi use false, the call
                    // becomes javascript:
                    // CdeLifeCycleCB.onAppInitSuccessCB([{"density":320,"isActivated":true,"usewifienabled":false}]).
                    String s1 = (new StringBuilder("javascript: CdeLifeCycleCB.onAppInitSuccessCB(")).append(jsonarray).append(")").toString();
                    JavascriptInterface.getInstance().callJSFunction(s1);
                }
            }
        }
        catch (Exception exception)
        {
            Logger.d("com.bravera.ttalk.StartupActivity", exception);
        }
    }
}
