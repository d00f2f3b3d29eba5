/*
 * Top-level engine control. It registers the IEngineObserver that receives callbacks and drives
 * the app lifecycle through appInit, appLogin, appStart, appStop and appShutdown. It exposes self
 * identity, presence, subscription, carrier, bearer and configuration values, and reports TGSc
 * configuration and lists as JSON. Most commands return an EnumErrorType, while getEngineState and
 * setAutoLoginState return plain ints.
 */
package com.fenmezo.api.interfaces;

import com.kn.jni.KN_APP_STATE;
import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumAvailabilityStatus;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.EnumCarrierType;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.api.EnumConfigType;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.EnumSubscriptionStatus;
import com.fenmezo.api.EnumSubscriptionType;
import com.fenmezo.api.EnumTraversal;
import com.bravera.ttalk.interfaces.EnumFavoriteType;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IPocEngineManager 
{
	/**
	 * Takes the IEngineObserver implementation that the IEngineObserver callbacks are delivered
	 * to.
	 */
	public abstract void setEngineObserver(IEngineObserver engineObserver);
	
	public abstract EnumErrorType startEngine();
	
    public abstract int getEngineState();
	
    public abstract String getSelfName();
    
    public abstract EnumErrorType setSelfName(String userName);
    
    public abstract EnumPresence getSelfPresence();
    
    /**
     * The argument is an EnumAvailabilityStatus, while getSelfPresence returns an EnumPresence.
     */
    public abstract EnumErrorType setSelfPresence(EnumAvailabilityStatus eForcePresence);
    
	public abstract String[] getCDEDialPlan();
    
    public abstract void reLogin();
    
    public abstract String getSelfMobileNumber();
    
    public abstract EnumClientType getClientType();
    
    public abstract boolean getSelfNameBlockingStatus();
    
    public abstract int getCountryCode();
    
    public abstract String getFormattedPhoneNumber(String rawphoneNumber);
    
    /**
     * Returns an int array rather than a single limit.
     */
    public abstract int[] getMaxContactsCount();
    
    /**
     * This uses EnumFavoriteType from another package, not IFavoritesManager.EnumFavType.
     */
    public abstract int getMaxFavoriteCount(EnumFavoriteType eFavoriteType);
    
    /**
     * The group limit depends on the EnumSubscriptionType passed in. getSelfSubscription gives the
     * caller's own type.
     */
    public abstract int getMaxGroupsCount(EnumSubscriptionType eSubscriptionType);
    
    public abstract EnumSubscriptionType getSelfSubscription();
    
    public abstract EnumCarrierType getCarrierType();
    
    /**
     * The active feature set comes back as a long.
     */
    public abstract long getActiveFeatureSet();
    
    public abstract EnumBearerType getBearerType();
    
    /**
     * Returns a plain int for whichever EnumConfigType is asked for.
     */
    public abstract int getConfigInfo(EnumConfigType eConfigType);
    
    public abstract EnumErrorType setActivationKey(String activationKey);
    
    public abstract void recordActivityTraversal(EnumTraversal activityTraversal);
    
    public abstract void tabScreenTraversal(int screenNumber);
    
    /**
     * Takes the app state as a KN_APP_STATE from the com.kn.jni package.
     */
    public abstract EnumErrorType setCurrentAppState(KN_APP_STATE currentState); 

    public abstract EnumErrorType activateService();
    
    public abstract void trackAppEvent(EnumAppEvent eAppEvent);
    
    public abstract void sendSettingsInfo(JSONArray settingsJsonArray);
    
    /**
     * Returns an int rather than the EnumErrorType that most other setters return.
     */
    public abstract int setAutoLoginState(boolean state);
    
    public abstract String getEngineVersion();
    
    /**
     * Reports status as an EnumSubscriptionStatus, not an EnumErrorType.
     */
    public abstract EnumSubscriptionStatus checkSubscriptionStatus();
    
    public abstract EnumErrorType appLogin();
    
    public abstract EnumErrorType appStart();
    
    public abstract EnumErrorType appStop();
    
    public abstract EnumErrorType appInit();
    
    public abstract EnumErrorType appShutdown();

	public abstract JSONObject getTGScConfigInfo();

	public abstract JSONArray getAllTGScLists();

	public abstract String getTUSMSAddress();
}
