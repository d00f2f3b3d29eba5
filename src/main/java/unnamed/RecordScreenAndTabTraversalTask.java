/*
 * Runnable that records two traversals, callable screen first and then tab, on the
 * IPocEngineManager registered under ENUM_CDE_INTERFACE, then replies OK to the Cordova callback.
 * It combines what RecordCallableTraversalTask and PostCallKeepAliveTask each record alone. A null
 * manager skips both recordings, yet OK is still sent.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumTraversal;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.jsplugin.GenericPlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;

public final class RecordScreenAndTabTraversalTask implements Runnable{
    public RecordScreenAndTabTraversalTask(GenericPlugin plugin, CallbackContext callback) {
        this.plugin=plugin;
        this.callback=callback;
    }
    final GenericPlugin plugin;
    final CallbackContext callback;
    @Override public final void run()
    {
        IPocEngineManager pocEngineMgr= ((IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
                .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE));
        if(pocEngineMgr!=null){
            pocEngineMgr.recordActivityTraversal(EnumTraversal.ENUM_CALLABLE_SCREEN_TRAVERSAL);
            pocEngineMgr.recordActivityTraversal(EnumTraversal.ENUM_TAB_TRAVERSAL);
        }
        callback.sendPluginResult( new PluginResult(Status.OK) );
    }
}
