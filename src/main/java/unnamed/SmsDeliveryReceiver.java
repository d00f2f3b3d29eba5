/*
 * Receives the app's own sms_sent broadcast and reports the result only for the SMS whose id
 * matches GlobalSettingsAgent.SMS_MESSAGE_ID. The message id travels in the intent extras under
 * the agent's message id key. The broadcast result code picks the follow-up: a success thread that
 * reports after ten seconds, a failure retry, or a one-time retry for unknown errors. Each
 * follow-up runs on its own thread, away from the receiver callback.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class SmsDeliveryReceiver extends BroadcastReceiver{
	
	/**
	 * Read by SmsSuccessRetryThread to reach the agent's event listener.
	 */
	final  APIAgent apiAgent;
	
	public SmsDeliveryReceiver (APIAgent agent) {
		this.apiAgent = agent;
	}

	@Override
    public final void onReceive( final Context context, final Intent intent ) {

        try {
        	final String action = intent.getAction();
        	if (!(action.equals("com.bravera.ttalk.action.sms_sent"))) {
        		Logger.d("com.fenmezo.platform.APIAgent", "mSmsDeliveryListener: Invalid action received. action = " + action);
        	} else {
        	    final Bundle extras = intent.getExtras();
        	    final long itemMessageId = extras.getLong(APIAgent.getMessageIdKey());
        	    final boolean isSentIntent= extras.getBoolean("com.bravera.ttalk.action.sms_sent", false);
        	    // The broadcast's result code, not an intent extra, decides the outcome below.
        	    final int resultCode = getResultCode();
        	    Logger.d("com.fenmezo.platform.APIAgent", "mSmsDeliveryListener: msgId: " + itemMessageId);
        	    Logger.d("com.fenmezo.platform.APIAgent", "mSmsDeliveryListener: isSentIntent: " + isSentIntent);
        	    Logger.d("com.fenmezo.platform.APIAgent", "mSmsDeliveryListener: getResultCode: " + resultCode);
        	    // A stored id of zero never matches, so when no id is set nothing is reported,
        	    // even for a message whose id is 0.
        	    if ((GlobalSettingsAgent.SMS_MESSAGE_ID != 0)
                        && (GlobalSettingsAgent.SMS_MESSAGE_ID == itemMessageId)) {
                    Logger.d("com.fenmezo.platform.APIAgent", "mSmsDeliveryListener: Sending SMS Delivery status to CDE as Msg ids Matching : " + resultCode);
                    switch(resultCode) {
                    case Activity.RESULT_OK:
                        // The SMS was sent from the client.
                        // Wait for 10 sec before reporting the success event.
                    	final SmsSuccessRetryThread smsSuccessRetryThread =  new SmsSuccessRetryThread(this, itemMessageId);
                        smsSuccessRetryThread.start();
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                    // Generic failure, no service, null PDU, radio off and a result code of 0 all
                    // lead to the same retry, which starts only when an event listener is
                    // registered.
                    case 0:
                        // The generic failure cause the retry.
                        if (APIAgent.getEventListener(apiAgent) != null) {
                            final SmsFailureRetry smsfailedRetry =  new SmsFailureRetry(this, itemMessageId);
                            smsfailedRetry.start();
                        }
                        break;
                    default:
                        // Any other code retries once: the first such result sets the APIAgent
                        // flag, and while that flag is set, later unknown codes start nothing.
                        if (!APIAgent.isHtcSmsFailure()) {
                            //This is to indicate that a retry fail has been tried already
                            APIAgent.setHtcSmsFailure();
                            if (APIAgent.getEventListener(apiAgent) != null) {
                            	final SmsDefaultErrorRetry defRetry =  new SmsDefaultErrorRetry(this, itemMessageId);
                            	defRetry.start();
                            }
                        }
                        break;
                    }
                } else {
                    Logger.d("com.fenmezo.platform.APIAgent", "mSmsDeliveryListener: Not Sending SMS Delivery status to CDE as Msg ids Mismatch: ");
                } 
        	}
        } catch (final Exception e) {
            e.printStackTrace();
        }
	}
	
	
}
