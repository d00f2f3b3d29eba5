/*
 * Runnable that speaks the object's str value through the plugin's TextToSpeech, but only when
 * touch exploration is enabled in the system AccessibilityManager.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.accessibility.AccessibilityManager;

import com.fenmezo.jsplugin.GroupMgmtPlugin;
import com.fenmezo.platform.DroidApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpeakIfAccessibilityTask implements Runnable{
    public SpeakIfAccessibilityTask(GroupMgmtPlugin plugin, JSONObject object) {
        this.plugin=plugin;
        this.object=object;
    }
    final GroupMgmtPlugin plugin;
    final JSONObject object;
    @Override public final void run()
    {
        Context context =  DroidApiManager.getInstance().getApplicationContext();
        AccessibilityManager am = (AccessibilityManager)DroidApiManager.getInstance().getApplicationContext().getSystemService(context.ACCESSIBILITY_SERVICE);
        am.isEnabled();
        if(am.isTouchExplorationEnabled())
        {
            try
            {
                // Waits 100 ms before reading and queuing the text; QUEUE_ADD appends to whatever
                // is already being spoken instead of interrupting it. A missing str or an
                // interrupted sleep is printed and nothing is spoken.
                Thread.sleep(100);
                String text = object.getString("str");
                GroupMgmtPlugin.getTextToSpeech(plugin).speak(text,TextToSpeech.QUEUE_ADD, null);

            } 
            catch (JSONException ex) {ex.printStackTrace();} 
            catch (InterruptedException ex) {ex.printStackTrace();}
        }
    }
}
