/*
 * Runnable that logs the request, records a tab traversal on the IPocEngineManager registered
 * under ENUM_CDE_INTERFACE and answers the Cordova callback with OK. If the factory returns null
 * for that interface, the traversal is skipped but OK is still sent, so the caller gets no signal
 * that nothing was recorded.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumTraversal;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.jsplugin.GenericPlugin;
import com.bravera.ttalk.util.Logger;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;

public final class PostCallKeepAliveTask implements Runnable{
    public PostCallKeepAliveTask(GenericPlugin plugin, CallbackContext callback) {
        this.plugin=plugin;
        this.callback=callback;
    }
    final GenericPlugin plugin;
    final CallbackContext callback;
    @Override public final void run()
    {
        Logger.d_call(Logger.caller_UI, Logger.plugin_PLT,Logger.UI_to_PLT, "CALLED POST_CALL_KEEP_ALIVE Plugin");
        Logger.d("com.fenmezo.jsplugin.GenericPlugin", "POST_CALL_KEEP_ALIVE Plugin");
        IPocEngineManager cdeMgr=(IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
        if(cdeMgr!=null){
            cdeMgr.recordActivityTraversal(EnumTraversal.ENUM_TAB_TRAVERSAL);
        }
        callback.sendPluginResult( new PluginResult(Status.OK) );
    }
}
