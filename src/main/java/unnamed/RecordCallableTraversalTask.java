/*
 * Runnable that records a callable-screen traversal on the IPocEngineManager registered under
 * ENUM_CDE_INTERFACE, then replies OK to the Cordova callback. A null manager only skips the
 * recording; the OK reply is sent either way.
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

public final class RecordCallableTraversalTask implements Runnable{
    public RecordCallableTraversalTask(GenericPlugin plugin, CallbackContext callback) {
        this.plugin=plugin;
        this.callback=callback;
    }
    final GenericPlugin plugin;
    final CallbackContext callback;
    @Override public final void run()
    {
        IPocEngineManager pocEngineMgr= ((IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(
                EnumAppInterface.ENUM_CDE_INTERFACE));
        if(pocEngineMgr!=null){
            pocEngineMgr.recordActivityTraversal(EnumTraversal.ENUM_CALLABLE_SCREEN_TRAVERSAL);
        }
        // The reply carries no payload, so the caller learns only that the task ran.
        callback.sendPluginResult( new PluginResult(Status.OK) );
    }
}
