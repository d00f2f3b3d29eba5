/*
 * Runnable that deletes the whole call history through the ICallsManager taken from the singleton
 * AppInterfaceFactory, then answers the Cordova callback. The manager's result is first stored in
 * the plugin's errorType field, which the other history tasks here also write.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.ICallsManager;
import com.fenmezo.jsplugin.HistoryMgmtPlugin;
import com.bravera.ttalk.util.SecondaryDisplayNotificationManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;

public final class DeleteCallHistoryTask implements Runnable{
    public DeleteCallHistoryTask(HistoryMgmtPlugin plugin, CallbackContext callback) {
        this.plugin=plugin;
        this.callback=callback;
    }
    final HistoryMgmtPlugin plugin;
    final CallbackContext callback;
    @Override public final void run()
    {
        ICallsManager histMgr=(ICallsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject( EnumAppInterface.ENUM_CALLS_INTERFACE);
        plugin.errorType = histMgr.deleteCallHistory();
        // Only on success does the secondary display get told to clear its history data, after OK
        // has been sent; on failure the error enum's integer from getInt goes back as the ERROR
        // payload instead.
        if(plugin.errorType == EnumErrorType.ENUM_SUCCESS)
        { 
            callback.sendPluginResult( new PluginResult(Status.OK) );
            SecondaryDisplayNotificationManager.getInstance().clearHistoryData();
        }
        else
        {
            callback.sendPluginResult( new PluginResult(Status.ERROR, plugin.errorType.getInt()) );
        }
    }
}
