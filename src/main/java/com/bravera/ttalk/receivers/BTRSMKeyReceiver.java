/*
 * Turns vendor-specific Bluetooth headset "TALK" events into push-to-talk press and release calls
 * on the app's JavaScript layer. onReceive reads a command and a value from the event arguments. A
 * press while the app is in the background launches StartupActivity and records a hard-key press
 * instead of calling the script. Every other press or release goes through handleCallFloor, which
 * builds a JSON payload and a "javascript:" call string and hands it to JavascriptInterface.
 */
package com.bravera.ttalk.receivers;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTRSMKeyReceiver extends BroadcastReceiver
{
  int lastState = -1;
  public static final String PTT_TALK_DOWN_INTENT  = "android.intent.action.PTT.down";
  public static final String PTT_TALK_UP_INTENT  = "android.intent.action.PTT.up";
  public static final String SOSBUTTONINTENT = "android.intent.action.SOS_BUTTON";
  @Override
  public void onReceive(Context context, Intent intent)
  {
   
    if(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT.equals(intent.getAction())){
     
      Bundle bundle = intent.getExtras();
      // Index 0 of the argument array is read as the command string and index 1 as an Integer
      // value.
      Object[] args = (Object[])bundle.get(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_ARGS);
      String command = (String)args[0];
      Integer value = (Integer)args[1];
      if(command.equals("TALK")){
        
        // The lock state is read once here and passed to both the press and the release path.
        boolean isdevicelocked = isDeviceLocked(context);
        // A value of 1 is treated as the key going down; any other value is treated as a release.
        if(value.intValue() == 1){
          
          if(DroidApiManager.getInstance().isPocAppOnForeground() != true){
            Logger.d("BluetoothDKPTTReceiver", "-----------------Application in Backgroud Launching the app-------------");
            Intent intent1 = new Intent(context, StartupActivity.class);
            intent1.setAction(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is required because this is not an activity context.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // On models whose name contains "RG500" an extra "flag_activity" is added: 1 when the
            // keyguard is locked, 21 otherwise. The keyguard is queried again here rather than
            // reusing isdevicelocked.
            if(android.os.Build.MODEL.contains("RG500"))
            {
                if(isDeviceLocked(context))
                    intent1.putExtra("flag_activity", 1);
                else
                    intent1.putExtra("flag_activity", 21);
            }
            context.getApplicationContext().startActivity(intent1);    
            POCMisc.getInstance().setPTTHardKeyPress(true);
            // This early return also skips abortBroadcast below, so on the launch path the
            // broadcast is not aborted.
            return ;
           
          }
          handleCallFloor(true, isdevicelocked);
        }
        else{
            handleCallFloor(false, isdevicelocked);
        }
      }
    }
    // Reached for every other path, including non-TALK commands and other actions, so this
    // receiver aborts those ordered broadcasts too.
    abortBroadcast();  
  }
  private static boolean isDeviceLocked(Context context)
  {
    // Looks up the keyguard service by its string name and reports whether the lock screen is
    // currently shown.
    android.app.KeyguardManager keyguardmanager = (android.app.KeyguardManager)context.getSystemService("keyguard");
    boolean flag = keyguardmanager.isKeyguardLocked();
    Logger.d("BluetoothDKPTTReceiver", "----------------isDeviceLock ::---------------"+ flag);
    return flag;
  }
  
  /**
   * flag selects press (true) or release (false), and flag1 is the screen-lock state sent to the
   * script. For a press with the screen locked, the call string has the form javascript:
   * PlatformSpec.pttKeyPressed([{"isPhoneScreenLocked":true,"accessoryType":3}]), though the order
   * of the keys may differ.
   */
  private static void handleCallFloor(boolean flag, boolean flag1)
  {
      try
      {
          Logger.d("BluetoothDKPTTReceiver", "----------Inside handleCallFloor()------");
          String as;
          JSONArray jsonarray = null;
          try
          {
              jsonarray = new JSONArray();
              JSONObject jsonobject = new JSONObject();
              jsonobject.put("isPhoneScreenLocked", flag1);
              jsonobject.put("accessoryType", 3);
              jsonarray.put(jsonobject);
          }
          catch(JSONException jsonexception)
          {
              // jsonarray already exists when a put fails, so the call still goes out with
              // whatever array was built, at worst "[]".
              jsonexception.printStackTrace();
          }
          if(flag){
            
              Logger.d_call(Logger.caller_PLT, 
                  Logger.plugin_PLT, 
                  Logger.PLT_to_UI, 
                  "CALLED acquireFloor"); 
              as = (new StringBuilder()).append("javascript: PlatformSpec.pttKeyPressed(").append(jsonarray).append(")").toString(); 
          }
          else{
              Logger.d_call(Logger.caller_PLT, 
                  Logger.plugin_PLT, 
                  Logger.PLT_to_UI, 
                  "CALLED releaseFloor"); 
              as = (new StringBuilder()).append("javascript: PlatformSpec.pttKeyReleased(").append(jsonarray).append(")").toString();
          }
          JavascriptInterface.getInstance().callJSFunction(as);
      }
      catch(Exception exception)
      {
          // Any failure, including one from callJSFunction, is only logged, and the key event is
          // dropped.
          Logger.d("BluetoothDKPTTReceiver", exception);
      }
  }
}
