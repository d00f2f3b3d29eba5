/*
 * Removes each contact id from a JSON array from the favorites store. It then answers the Cordova
 * callback once, with an OK result built from the ids removed and the ids that could not be
 * removed. The favorites manager is looked up from the app-wide factory when run, not when
 * constructed.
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

public final class RemoveFavoriteContactsRunnable
  implements Runnable
{
  final FavouriteMgmtPlugin favouritePlugin;
  /**
   * Each element is expected to be an object with a string "id" field, for example {"id":"abc"}.
   */
  final JSONArray idArray;
  final CallbackContext callbackContext;
  
  public RemoveFavoriteContactsRunnable(FavouriteMgmtPlugin paramFavouriteMgmtPlugin, JSONArray paramJSONArray, CallbackContext paramCallbackContext)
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
    for (int i = 0; i < this.idArray.length(); i++) {
      try
      {
        str = this.idArray.getJSONObject(i).getString("id");
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
        // Unlike the add path, a malformed entry counts as a failure and is reported by the string
        // form of the raw element. For example, the object {"name":"a"} is reported as its JSON
        // text, and a plain string element "abc" as abc.
        str = String.valueOf(this.idArray.opt(i));
        localVector2.add(str);
        continue;
      }
      localEnumErrorType = localFavoritesManager.removeFavorite(str, IFavoritesManager.EnumFavType.EnumFavIsContact);
      // Every status other than ENUM_SUCCESS puts the id in the failure list.
      if (localEnumErrorType == EnumErrorType.ENUM_SUCCESS)
      {
        Logger.d("com.fenmezo.jsplugin.FavouriteMgmtPlugin", "Remove Favorite Contact ENUM_SUCCESS - Teluri = " + str);
        localVector1.add(str);
      }
      else
      {
        Logger.d("com.fenmezo.jsplugin.FavouriteMgmtPlugin", "Remove Favorite Contact ENUM_FAILURE - Teluri = " + str);
        localVector2.add(str);
      }
    }
    // Removed ids go first and failures second; an empty input array gives two empty lists.
    JSONArray localJSONArray = JSONObjectData.getFavoriteJsonArray(localVector1, localVector2);
    this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, localJSONArray));
  }
}
