/*
 * Delayed success report for a sent SMS: the thread sleeps ten seconds, then sends event code 17
 * with the message id to the agent's event listener, reached through the owning
 * SmsDeliveryReceiver.
 */
package unnamed;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

final class SmsSuccessRetryThread extends Thread{
	
	final long messageId;
    final SmsDeliveryReceiver mApiReceiver;
    
    SmsSuccessRetryThread(SmsDeliveryReceiver receiver, long id) {
    	mApiReceiver=receiver;
		messageId=id;
	}

	@Override
    final public void run() {
        try {
            Logger.d("com.fenmezo.platform.APIAgent", "Sms Success... sleep for 10 sec...");
            sleep(10000); // Sleeping for 10 secs
            APIAgent.getEventListener(mApiReceiver.apiAgent).onReceiveEvent(17, messageId);
        } catch (final Exception e) {
            e.printStackTrace();
        }          
    }
}
