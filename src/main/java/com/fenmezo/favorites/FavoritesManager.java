/*
 * Adds and removes favorite contacts and groups by calling the native favorites API through
 * generated bindings, then turns the native error code into an EnumErrorType result. Callers get
 * one shared instance, created on first use, from the synchronized accessor. Each add or remove
 * call allocates a native error holder and passes it into the native call. It then reads the
 * status back, logs before and after the call, and maps the status to a result. Null ids and any
 * exception thrown along the way both end in ENUM_FAILURE.
 */
package com.fenmezo.favorites;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_FAVORITE_TYPE;
import com.kn.jni.KN_FavoriteEntry;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.ICollection;
import com.fenmezo.api.interfaces.IFavoritesManager;
import com.bravera.ttalk.util.Logger;

public class FavoritesManager implements IFavoritesManager {
    public static final String CONTACT_GROUP_ID = "11111111111";
    private static FavoritesManager instance = null;

    private FavoritesManager() {
    }

    /**
     * Synchronized so that the null check and the creation happen as one step, and concurrent
     * first callers cannot build two instances.
     */
    public static synchronized FavoritesManager getSingletonObject() {
        if (instance == null) {
            instance = new FavoritesManager();
        }
        return instance;
    }

    public ICollection getFavoritesContacts() {
        return null;
    }

    public ICollection getFavoritesGroups() {
        return null;
    }

    /**
     * Possible results are ENUM_SUCCESS, one of the two limit-reached values, or ENUM_FAILURE for
     * a null id, any other native code, or an exception.
     */
    public EnumErrorType addFavorite(String id, IFavoritesManager.EnumFavType type) {
        try {
            if (id == null) {
                return EnumErrorType.ENUM_FAILURE;
            }

            KN_FavoriteEntry entry = new KN_FavoriteEntry();
            entry.setEntryId(id);

            // Any type other than EnumFavIsContact, including a null type, is stored as a group
            // favorite.
            if (type == IFavoritesManager.EnumFavType.EnumFavIsContact) {
                entry.setEntryType(KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_CONTACT);
            } else {
                entry.setEntryType(KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_GROUP);
            }

            // The native call writes its status into this holder rather than returning it, so the
            // holder must exist before the call and is read back right after it.
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            
            Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE, "CALLED addFavorite");
            CdeApi.KN_AddToFavorites(entry, error);
            int errorCode = CdeApi.get_enum_KN_ERROR (error);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED addFavorite" + "--> errorCode:" + errorCode);
            
            Logger.e(FavoritesManager.class.getName(), "KN_AddToFavorites; Error code: " + errorCode + " " + id + " "  + id.length());
            
            // If converting the integer code throws, the catch below turns that into ENUM_FAILURE.
            // For example, KN_MAX_FAVORITE_GROUP_REACHED becomes ENUM_MAX_FAVORITE_GROUP_REACHED,
            // while any unlisted code falls through to the final return.
            KN_ERROR errorRet = KN_ERROR.swigToEnum(errorCode);
            if (errorRet == KN_ERROR.KN_SUCCESS) {
                return EnumErrorType.ENUM_SUCCESS;
            } else {
                if (errorRet == KN_ERROR.KN_MAX_FAVORITE_CONTACT_REACHED ) {
                    return EnumErrorType.ENUM_MAX_FAVORITE_CONTACT_REACHED;
                } else if (errorRet == KN_ERROR.KN_MAX_FAVORITE_GROUP_REACHED) {
                    return EnumErrorType.ENUM_MAX_FAVORITE_GROUP_REACHED;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return EnumErrorType.ENUM_FAILURE;
    }

    /**
     * Only the id is sent to the native call; the type argument plays no part in removal. Every
     * non-success code, with no limit cases, maps to ENUM_FAILURE.
     */
    public EnumErrorType removeFavorite(String id, IFavoritesManager.EnumFavType type) {
        try {
            if (id == null) {
                return EnumErrorType.ENUM_FAILURE;
            }

            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_CDE,  "CALLED removeFavorite");
            CdeApi.KN_RemoveFromFavorites(id, error);
            int errorCode = CdeApi.get_enum_KN_ERROR (error);
            Logger.e(FavoritesManager.class.getName(), "KN_RemoveFromFavorites; Error code: " + errorCode);
            Logger.d_call(Logger.caller_PLT, Logger.plugin_CDE, Logger.CDE_to_PLT, "RETURNED removeFavorite" + "--> errorCode:" + errorCode);
            
            KN_ERROR errorRet = KN_ERROR.swigToEnum(errorCode);
            if (errorRet == KN_ERROR.KN_SUCCESS) {
                return EnumErrorType.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return EnumErrorType.ENUM_FAILURE;
    }
   
}
