package com.bravera.ttalk.util;

import android.content.Context;

import com.fenmezo.api.EnumAlertType;
import com.fenmezo.api.EnumCallType;
import com.bravera.ttalk.dataholder.PoCAlert;
import com.bravera.ttalk.interfaces.IPocAlertReceiver;

import java.util.Vector;

/**
 * Any Alerts (Personal/Emergency/Remotekill/Priority/MissedCall) is added to
 * the AlertsQueue to handle the Alerts Sequentially. This follows Thread safe
 * Implementation.
 *
 */

public class PoCAlertQueue  implements IPocAlertReceiver{

    /**
     * This interface would be implemented by the class which is observing the Personal/Missed Call alerts.
     * Onced registered using PoCAlertQueue.getSingletonObject().setAlertObserver(instance) , any new alerts will be notified on this 
     * interface. The parameter in the receivedAlert() can be used to determine the type of alert. 
     */
    public interface IAlertObserver {

    	/*Callback which gets triggered on any new personal alert*/
    	public void receivedAlert(EnumAlertType type);
    }

    /**
     * Instance Variable of this class
     */
    private static PoCAlertQueue instance = null;

    /**
     * Variable definition for Personal Alerts queue
     */
    private Vector alertQueue = null;

    /**
     * Context of the application
     */
    private Context appContext = null;

    /**
     * Interface reference to the AlertObserver.
     */
    private IAlertObserver alertObserver = null;

    /**
     * Constructor for the PoCAlertQueue Class. Initializes the Queue
     */
    private PoCAlertQueue() {
        // The newest alert is always kept at the end of this Vector, and index 0 holds the oldest.
        alertQueue = new Vector();
    }

    /**
     * Method to get the single instance of this class Synchronized this method
     * is to make sure only one thread can get the instance of this class
     */
    public synchronized static PoCAlertQueue getSingletonObject() {
        // The instance is created on first use. The method is synchronized on the class, so
        // concurrent first calls still produce a single instance.
        if (instance == null) {
            instance = new PoCAlertQueue();
        }
        return instance;
    }
    
    
    
    /**
     * This method is to register the Alert Observer..
     * The observer is notified whenever a new alert is received.
     */
    public synchronized void setAlertObserver(IAlertObserver alertObserver){
     	 this.alertObserver = alertObserver;
    }
    
    
    /**
     * Method to set the app context
     * 
     * @param context
     *            Context of the application
     */
    public synchronized void setAppContext(Context context) {
        this.appContext = context;
    }

    /**
     * Called when a user receives an Alert
     */
    @Override
    public synchronized void onReceive(String userId,
                                       String userTelUri, String userDisplayName,
                                       EnumAlertType eAlertType,
                                       EnumCallType callType) {

        PoCAlert alertData = null;
        boolean existInQueue = false;
        Logger.d("PoCAlertQueue","entering onReceive");
        try {
            if ( alertQueue != null) {
                // The alert takes whatever context setAppContext last stored, which is null if it
                // was never called.
                alertData = new PoCAlert(userId, userTelUri,
                        userDisplayName, eAlertType, callType, appContext);
                Logger.d("PoCAlertQueue","mPersonalAlertsQueue size :: " + alertQueue.size());
                
                // At most one existing entry is replaced. The break stops the scan right after
                // remove() shifts the later indices down.
                for (int loopIndex = 0; loopIndex < alertQueue.size(); loopIndex++) {
                    
                    PoCAlert tempAlertData = (PoCAlert) alertQueue
                            .get(loopIndex);
                    if (tempAlertData != null) {
                        
                        String tempUserTelUri = tempAlertData.getTelUri();
                        EnumAlertType tempAlerType = tempAlertData.getType();
                        // A stored null tel URI never matches, and a null incoming userTelUri
                        // never equals anything. Alerts with a null tel URI are therefore always
                        // appended.
                        if (tempUserTelUri != null
                                && tempUserTelUri.equals(userTelUri)
                                && tempAlerType == eAlertType) {
                      
                        	Logger.d("PoCAlertQueue","Matches telUri of entry in vector and data received, telUri :: " + userTelUri);                        	
                            existInQueue = true;
                            // A matching entry with the same tel URI and type is dropped and the
                            // new alert is appended. The repeat alert becomes the newest instead
                            // of staying in its old position.
                            alertQueue.remove(loopIndex);
                            alertQueue.add(alertData);
                            break;
                        }
                    }
                }
                
                if (!existInQueue) {
                    alertQueue.add(alertData);
                }
                

                // Each call adds at most one entry, so one removal keeps the queue at ten or
                // fewer. For example, ten entries plus a new distinct alert gives eleven, and the
                // oldest is then dropped. A replaced duplicate leaves the size unchanged.
                if (alertQueue.size() > 10) {
                    alertQueue.remove(0);
                }

                //Invoke the alert Observer if registered..
                if(alertObserver != null){
                	// The observer is notified even when an existing entry was only replaced. The
                	// call runs while this object's monitor is held.
                	alertObserver.receivedAlert(eAlertType);
                }
            }

	        Logger.d("PoCAlertQueue","exiting onReceive");
        }catch(Exception e){
        	// Exceptions are printed and swallowed, so callers never see a failure.
        	e.printStackTrace();
        }
    }

    /**
     * Removes the most recently added alert from the queue
     */
    public synchronized void popFront() {
        try {
            // This removes the last element, which is the newest alert, not index 0. Calling it on
            // an empty queue does nothing.
            if (this.alertQueue != null) {

                int count = this.alertQueue.size();
                if (count > 0) {
                    this.alertQueue.remove(count - 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
 
        }
    }

    /**
     * Returns the most recently added alert, or null if the queue is empty.
     */
    public synchronized PoCAlert getFirstElement() {
    	try{
    		if(alertQueue == null){
    			return null;
    		}
    		
        	int count = alertQueue.size();
            if (count > 0) {
                // This returns the same newest entry that refreshIpaNotification displays.
                return (PoCAlert) this.alertQueue.elementAt(count-1);
            }
    		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
         return null;
    }
    
    /**
     * This method gives the size of the alert queue
     * 
     * @return
     */
    public int size(){
    	return alertQueue != null? alertQueue.size() : 0;
    }
    
    /**
     * Refreshes the call alert notification based on the most recently
     * added alert. Clears the notification when the queue is empty.
     * 
     */
    public synchronized void refreshIpaNotification() {
        try {
	        if (this.alertQueue != null) {
	        	int size = alertQueue.size();
	        	// When the queue is empty, any existing notification is cleared and nothing new is
	        	// shown.
	        	if(size == 0){
	        		//Cancel any old alerts..
	        		AppNotificationMgr.clearCallAlertNotification(this.appContext);
	        	}else{
	        		//Get the top Alert
	        		
	        		PoCAlert alertData = (PoCAlert) this.alertQueue.elementAt(size-1);
	        		
	        		//Cancel any old alerts..
	        		AppNotificationMgr.clearCallAlertNotification(this.appContext);
	        		
		            // Null names and tel URIs become empty strings before they are shown.
		            String userName = alertData.getName();
		            if (userName == null) {
		                userName = "";
		            }
		            String userTel = alertData.getTelUri();
		            if (userTel == null) {
		                userTel = "";
		            }
	
		            

			        // Non-missed alerts show the stored name. Missed alerts for pre-arranged group
			        // calls use the display name instead, when it is not null.
			        if (alertData.getType() != EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED
			                && alertData.getType() != EnumAlertType.ENUM_MISSED_CALL_ALERT) {
	            		AppNotificationMgr.showIPANotification(this.appContext, userTel,
	            				userName, alertData.getType(), false);
			        } else {
			            if (alertData.getCallType() == EnumCallType.ENUM_PRE_ARRANGED_GROUP_CALL) {
			                if (alertData.getDisplayName() != null) {
			                    userName = alertData.getDisplayName();
			                }
			            }
			            AppNotificationMgr.showIPANotification(this.appContext, userTel,
		            			userName, alertData.getType(), false);
			        }
	        	}
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }
    }

    /**
     * Clears Queued IPA/Callalert Entries.
     */
    public synchronized void clearIPAQueue() {

        if (alertQueue != null) {
            alertQueue.clear();
        }

        Logger.d("PoCAlertQueue", "-------------mPersonalAlertsQueue.clear()-----Size --- "
                + alertQueue.size());
    }


    /**
     * This uses the same replace-or-append rule as onReceive, but it does not trim the queue to
     * ten and does not notify the observer.
     */
    public synchronized void onReceiveOfAlertButNoReciever(String userId,
            String userTelUri, String userDisplayName,
            EnumAlertType eAlertType,
            EnumCallType callType){
		       
		 
		 PoCAlert alertData = null;
        boolean existInQueue = false;
        try {
            if ( alertQueue != null) {
                alertData = new PoCAlert(userId, userTelUri,
                        userDisplayName, eAlertType, callType, appContext);
                for (int loopIndex = 0; loopIndex < alertQueue.size(); loopIndex++) {
                    
                    PoCAlert tempAlertData = (PoCAlert) alertQueue
                            .get(loopIndex);
                    if (tempAlertData != null) {
                        
                        String tempUserTelUri = tempAlertData.getTelUri();
                        EnumAlertType tempAlerType = tempAlertData.getType();
                        if (tempUserTelUri != null
                                && tempUserTelUri.equals(userTelUri)
                                && tempAlerType == eAlertType) {
                      
                        	Logger.d("PoCAlertQueue","Matches telUri of entry in vector and data received, telUri :: " + userTelUri);                        	
                            existInQueue = true;
                            alertQueue.remove(loopIndex);
                            alertQueue.add(alertData);
                            break;
                        }
                    }
                }
                
                if (!existInQueue) {
                    alertQueue.add(alertData);
                }
             }
        }catch(Exception e){
        	e.printStackTrace();
        }
    	
    }
}
