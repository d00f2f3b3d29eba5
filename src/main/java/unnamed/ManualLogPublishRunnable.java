/*
 * Starts AutoLogPublisherIntentService with the action "manual_log_publish" and the message body
 * as an extra, using the application context taken from the manager.
 */
package unnamed;

import android.content.Intent;

import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;

public final class ManualLogPublishRunnable implements Runnable {
	final AppEngOptionMgr manager;
	final String messageBody;
	
	public ManualLogPublishRunnable(AppEngOptionMgr mgr,String bodytext) {
		manager = mgr;
		messageBody = bodytext;
	}

	@Override
	public final void run() {
    	String messageBody = this.messageBody;
    	// A null or empty body becomes a fixed placeholder so the service always gets some text;
    	// the local variable shadows the field, so the field itself is never changed.
    	if (messageBody == null || messageBody.equals("")) {
    		messageBody = "No message Body!";
    	}      	
	    // The application context is used both to build the intent and to start the service.
	    Intent publishIntent = new Intent(AppEngOptionMgr.getContext(manager).getApplicationContext(), AutoLogPublisherIntentService.class);
	    publishIntent.setAction("manual_log_publish");
	    publishIntent.putExtra("log_publish.massege_body", messageBody);
	    AppEngOptionMgr.getContext(manager).getApplicationContext().startService(publishIntent);	
	}

}
