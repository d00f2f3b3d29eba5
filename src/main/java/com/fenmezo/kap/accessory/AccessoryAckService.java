/*
 * Turns incoming ack and notification intents into response strings and sends them back as local
 * broadcasts. onHandleIntent runs on the IntentService worker thread. Each branch reads enum
 * constant names from extras, hands them to the shared MessageHandler singleton and, when it
 * returns a string, wraps that string in an EPTT_INTENT_ACTION_FILTER intent under
 * ACCESSORY_REQUEST_KEY. Intents with no action or an unmatched action are dropped without a
 * reply.
 */
package com.fenmezo.kap.accessory;

import android.app.IntentService;
import android.content.Intent;

import com.fenmezo.kap.accesory.interfaces.EnumEventAck;
import com.fenmezo.kap.accesory.interfaces.EnumEventAckStatus;
import com.fenmezo.kap.accesory.interfaces.EnumEventRequests;
import com.fenmezo.kap.accesory.interfaces.IAccessoryConstants;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

/**
 * This service class is used to get incoming accessory messages from external app and handle it.
 */
public class AccessoryAckService extends IntentService 
{
    private final String logTag = "com.fenmezo.kap.accessory.AccessoryAckService";
    
    
    /**
     *  Constructor
     */
    public AccessoryAckService()
    {
        super("AccessoryAckService");
    }

    /*
     * (non-Javadoc)
     * @see android.app.IntentService#onHandleIntent(android.content.Intent)
     */
    protected void onHandleIntent( Intent intent )
    {
        String action = null;
    	if(intent == null)
        {
            return;
        }

        action = intent.getAction();

        if(action == null)
        {
            return;
        }
            
        /* 
         * Accesory have sent message 
         */
        if( action.equals( IAccessoryConstants.ACCESSORY_ACTION_ACK ) )
        {
            try
            {
            	String eventAck = intent.getStringExtra(IAccessoryConstants.ACCESSORY_ACTION_EVENT);
            	String eventAckStatus = intent.getStringExtra(IAccessoryConstants.ACCESSORY_ACTION_EVENT_STATUS);
                // valueOf needs each extra to be the exact constant name, such as
                // ENUM_EVENT_SUCCESS; an unknown name or a missing extra throws, goes to the catch
                // below, and nothing is broadcast.
                String response 	= 	MessageHandler.getMsgHandlerInstance().onSendAck(EnumEventAck.valueOf(eventAck),EnumEventAckStatus.valueOf(eventAckStatus));
                // A null response skips the broadcast entirely.
                if(response != null) {
                	Intent broadcastIntent = new Intent(IAccessoryConstants.EPTT_INTENT_ACTION_FILTER);
                	broadcastIntent.putExtra(IAccessoryConstants.ACCESSORY_REQUEST_KEY, response);
                	PocBroadcastManagerUtils.sendLocalBroadcast(getApplicationContext(), broadcastIntent);
                }
            }
            catch(Exception e)
            {
            	// Failures are only logged at debug level, and the sender gets no reply.
            	Logger.d(logTag, e.toString());
            } 
        }
        
        /* 
         * Fenmezo application have sent message
         */
        else if( action.equals( IAccessoryConstants.ACCESSORY_ACTION_NOTIFICATION ) )
        {
            try
            {
            	String eventRequest = intent.getStringExtra(IAccessoryConstants.ACCESSORY_ACTION_NOTIFICATION_TYPE);
                // Same flow as the ack branch, but a single extra is converted into a request enum
                // and passed to onSendRequest.
                String response 	= 	MessageHandler.getMsgHandlerInstance().onSendRequest(EnumEventRequests.valueOf(eventRequest));
                if(response != null) {
                	Intent broadcastIntent = new Intent(IAccessoryConstants.EPTT_INTENT_ACTION_FILTER);
                	broadcastIntent.putExtra(IAccessoryConstants.ACCESSORY_REQUEST_KEY, response);
                	PocBroadcastManagerUtils.sendLocalBroadcast(getApplicationContext(), broadcastIntent);
                }
            }
            catch(Exception e)
            {
            	Logger.d(logTag, e.toString());
            } 
        }
        
    }
    
    /*
     * (non-Javadoc)
     * @see android.app.Service#onDestroy()
     */
    public void onDestroy()
    {
        super.onDestroy();
        Logger.d(logTag, "------onDestroy()------");
        
    }
    
}
