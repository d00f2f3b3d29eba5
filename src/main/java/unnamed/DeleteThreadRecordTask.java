/*
 * Runnable that deletes one record from a call-history thread. It reads the first object of the
 * given JSONArray, takes its threadId and threadRecId strings, parses the latter to a long, and
 * passes both to ICallsManager.deleteThreadRecord. Each step that fails sends ERROR with
 * ENUM_FAILURE's integer and returns before the manager is reached; otherwise the manager's result
 * lands in the plugin's errorType and decides the reply.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.jsplugin.HistoryMgmtPlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteThreadRecordTask implements Runnable{
    public DeleteThreadRecordTask(HistoryMgmtPlugin plugin, JSONArray array, CallbackContext callback) {
        this.plugin=plugin;
        this.array=array;
        this.callback=callback;
    }
    final HistoryMgmtPlugin plugin;
    final JSONArray array;
    final CallbackContext callback;
    @Override public final void run()
    {
        String threadID = null ;
        String threadRecID = null ;
        long threadRecId1 = 0;
        JSONObject jarray = null;
        try {
            // Only index 0 is read: an empty array makes getJSONObject throw, and any further
            // elements are ignored.
            jarray = array.getJSONObject(0);
        } catch (JSONException e1) {
            e1.printStackTrace();
            callback.sendPluginResult(new PluginResult(Status.ERROR, EnumErrorType.ENUM_FAILURE.getInt()));
            return;
        }
        // Get the threadId
        try { threadID = jarray.getString("threadId");
        } catch (JSONException e) {  e.printStackTrace(); callback.sendPluginResult(new PluginResult(Status.ERROR, EnumErrorType.ENUM_FAILURE.getInt())); return; }
        try { threadRecID = jarray.getString("threadRecId");
        } catch (JSONException e) { e.printStackTrace(); callback.sendPluginResult(new PluginResult(Status.ERROR, EnumErrorType.ENUM_FAILURE.getInt())); return; }
        // threadRecId must be a decimal long, such as "42" becoming 42L; a non-numeric
        // value makes parseLong throw here.
        try { threadRecId1 = Long.parseLong(threadRecID);
        } catch (NumberFormatException e) { e.printStackTrace(); callback.sendPluginResult(new PluginResult(Status.ERROR, EnumErrorType.ENUM_FAILURE.getInt())); return; }
        ICallsManager histMgr = (ICallsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject( EnumAppInterface.ENUM_CALLS_INTERFACE );
        plugin.errorType = histMgr.deleteThreadRecord(threadID, threadRecId1);
        if(plugin.errorType == EnumErrorType.ENUM_SUCCESS)
        {
            // On success the whole input object, not just the two IDs, is returned as the OK
            // payload.
            callback.sendPluginResult( new PluginResult(Status.OK, jarray));
        }
        else
        {
            callback.sendPluginResult( new PluginResult(Status.ERROR, plugin.errorType.getInt()) );
        }
    }
}
