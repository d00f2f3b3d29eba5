package com.bravera.ttalk.interfaces;

import com.fenmezo.api.EnumAlertType;
import com.fenmezo.api.EnumCallType;

/**
 * The sender comes as fromId and fromName; the alert text and its EnumAlertType are separate
 * arguments.
 */
public interface IPocAlertReceiver {
	
	/**
     *  This will be invoked on receiving an alert from other lines.
     *  
     * @param alert
     * @param callType
     */
    public void onReceive(String fromId, String fromName, String alert,
    		EnumAlertType alertType, EnumCallType callType);


}
