/*
 * Adds each id from a JSON array of objects to the favorites store as a group. It then answers the
 * Cordova callback once, with an OK result built from the ids that were added and the ids that
 * were not. The favorites manager is fetched from the app-wide interface factory at run time, so
 * only the request inputs are stored and the work can run off the caller's thread.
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
import org.json.JSONArray;
import org.json.JSONException;

public final class AddFavoriteGroupsRunnable
  implements Runnable
{
  final FavouriteMgmtPlugin favouritePlugin;
  /**
   * Each element is expected to be an object carrying a string "id", for example {"id":"g1"}.
   */
  final JSONArray idArray;
  final CallbackContext callbackContext;
  
  public AddFavoriteGroupsRunnable(FavouriteMgmtPlugin paramFavouriteMgmtPlugin, JSONArray paramJSONArray, CallbackContext paramCallbackContext)
  {
    this.favouritePlugin = paramFavouriteMgmtPlugin;
    this.idArray = paramJSONArray;
    this.callbackContext = paramCallbackContext;
  }
  
  @Override
  public final void run()
  {
    FavoritesManager localFavoritesManager = (FavoritesManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_FAVORITES_INTERFACE);
    Vector localVector1 = new Vector();
    Vector localVector2 = new Vector();
    String str = null;
    EnumErrorType localEnumErrorType = EnumErrorType.ENUM_FAILURE;
    // Entries are processed in array order; an empty array still yields a single OK result with
    // two empty lists.
    for (int i = 0; i < this.idArray.length(); i++) {
      try
      {
        str = this.idArray.getJSONObject(i).getString("id");
      }
      catch (JSONException localJSONException)
      {
        // An element that is not an object, or lacks "id", is skipped silently and is reported in
        // neither list.
        localJSONException.printStackTrace();
        continue;
      }
      localEnumErrorType = localFavoritesManager.addFavorite(str, IFavoritesManager.EnumFavType.EnumFavIsGroup);
      // Every status other than ENUM_SUCCESS puts the id in the failure list.
      if (localEnumErrorType == EnumErrorType.ENUM_SUCCESS)
      {
        Logger.d("com.fenmezo.jsplugin.FavouriteMgmtPlugin", "Add Favorite Group ENUM_SUCCESS - Teluri = " + str);
        localVector1.add(str);
      }
      else
      {
        Logger.d("com.fenmezo.jsplugin.FavouriteMgmtPlugin", "Add Favorite Group ENUM_FAILURE - Teluri = " + str);
        localVector2.add(str);
      }
    }
    // Added ids go first and failed ids second.
    JSONArray localJSONArray = JSONObjectData.getFavoriteJsonArray(localVector1, localVector2);
    this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, localJSONArray));
  }
}
