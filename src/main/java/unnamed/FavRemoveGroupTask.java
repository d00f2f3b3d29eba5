/*
 * Runnable that removes a batch of group favorites. For each element of the favorites array it
 * reads the id string, asks the FavoritesManager from the singleton AppInterfaceFactory to remove
 * it as a group favorite, and sorts the id into a success or a failure list. Both lists go to
 * JSONObjectData.getFavoriteJsonArray, and that array is sent with status OK, so per-item failures
 * travel in the payload rather than as an ERROR status.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IFavoritesManager;
import com.fenmezo.favorites.FavoritesManager;
import com.fenmezo.jsplugin.FavouriteMgmtPlugin;
import com.bravera.ttalk.util.JSONObjectData;
import com.bravera.ttalk.util.Logger;

import java.util.Vector;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavRemoveGroupTask implements Runnable{
    public FavRemoveGroupTask(FavouriteMgmtPlugin plugin, JSONArray favorites, CallbackContext callback) {
        this.plugin=plugin;
        this.favorites=favorites; this.callback=callback;
    }
    final FavouriteMgmtPlugin plugin;
    final JSONArray favorites; final CallbackContext callback;
    @Override public final void run()
    {
        String teluri = null;
        FavoritesManager cdefavmgr = (FavoritesManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject( EnumAppInterface.ENUM_FAVORITES_INTERFACE);
        Vector<String> success_list = new Vector<String>();
        Vector<String> failed_list = new Vector<String>();
        EnumErrorType errortype = EnumErrorType.ENUM_FAILURE;
        for(int i=0;i<favorites.length();i++)
        {
            JSONObject tempjso = null ;
            // An element that is not an object or lacks id is skipped after its stack trace is
            // printed, and it appears in neither list.
            try 
            {  tempjso = favorites.getJSONObject(i); teluri = tempjso .getString("id");} 
            catch (JSONException e) { e.printStackTrace(); continue;}
            errortype = cdefavmgr .removeFavorite(teluri, IFavoritesManager.EnumFavType.EnumFavIsGroup);
    
            // Only ENUM_SUCCESS counts as success; every other error type puts the id in
            // failed_list. For example, ids A and B with B rejected give success_list [A] and
            // failed_list [B].
            if(errortype == EnumErrorType.ENUM_SUCCESS)
            {
                Logger.d("com.fenmezo.jsplugin.FavouriteMgmtPlugin", "Remove Favorite Group ENUM_SUCCESS - Teluri = "+ teluri);
                success_list.add(teluri);
            }
            else 
            {
                Logger.d("com.fenmezo.jsplugin.FavouriteMgmtPlugin", "Remove Favorite Group ENUM_FAILURE - Teluri = "+teluri);
                failed_list.add(teluri);
            }
        }
        JSONArray responseArray = JSONObjectData.getFavoriteJsonArray(success_list, failed_list);
        callback.sendPluginResult( new PluginResult(Status.OK ,responseArray) );
    }
}
