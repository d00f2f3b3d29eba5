/*
 * Runnable that deletes one call-history thread, named by threadId, through the ICallsManager from
 * the singleton AppInterfaceFactory and answers the Cordova callback. The manager's result is
 * written to the plugin's errorType before it is checked.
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

public final class DeleteCallHistoryThreadTask implements Runnable{
    public DeleteCallHistoryThreadTask(HistoryMgmtPlugin plugin, String threadId, CallbackContext callback) {
        this.plugin=plugin;
        this.threadId=threadId;
        this.callback=callback;
    }
    final HistoryMgmtPlugin plugin;
    final String threadId;
    final CallbackContext callback;
    @Override public final void run()
    {
        ICallsManager  histMgr=(ICallsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject( EnumAppInterface.ENUM_CALLS_INTERFACE);
        plugin.errorType = histMgr.deleteCallHistoryThread(threadId);
        if(plugin.errorType == EnumErrorType.ENUM_SUCCESS)
        {
            // On success the same threadId is echoed back as the OK payload, so the caller
            // receives which thread was removed.
            callback.sendPluginResult( new PluginResult(Status.OK,threadId));
        }
        else
        {
            // Failure sends the error enum's integer form as the ERROR payload.
            callback.sendPluginResult( new PluginResult(Status.ERROR, plugin.errorType.getInt()) );
        }
    }
}
