package com.bravera.ttalk.interfaces;

import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumPresence;

/**
 * Success and failure of a set request both arrive through this one callback, told apart by the
 * error argument.
 */
public interface ISelfPresenceObserver {
	/**
     *  This will be invoked once the client has received the response for set self 
     *  presence user attempted.
     *  
     * @param presence Contains the information about the user presence 
     * @param error    Contains response error type.
     * @param isSelfpresence Contains whether it is self presence.
     */
    public void onSelfPresenceChanged(EnumPresence presence, EnumErrorType error, boolean isSelfpresence);
}
