/*
 * Timer task that finishes a forced sync. It pulls stored contacts and groups from their managers,
 * and the TGSc lists when the feature flag is set, and pushes each to the web view through
 * CdeLifeCycleCB callbacks. It then moves UI state 5 back to 2 and clears the controller's
 * force-sync flag. It also replays pending alerts, may arm the repeat alarm, and finally releases
 * the partial wake lock. pendingCollections is set to null at the end of run.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppEvent;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.contacts.ContactsManager;
import com.fenmezo.groups.GroupsManager;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.receivers.AlertRepeateReceiver;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.bravera.ttalk.util.UIEventStateMachine;

import java.util.TimerTask;

import org.json.JSONArray;

public final class SyncTimerTask extends TimerTask
{
    /**
     * Slot 0 holds the stored contacts and slot 1 the stored groups, from fetching until their
     * callback strings are built.
     */
    private JSONArray[] pendingCollections = null;
    final UIController uiController;
    /**
     * One-element holder for the TGSc lists, filled only when the TGSc feature is enabled.
     */
    JSONArray tgscLists[] = new JSONArray[1];

	public SyncTimerTask(UIController uiController)
	{
		this.uiController = uiController;
		pendingCollections = new JSONArray[2];
	}

	@Override
	public final void run()
	{
		Logger.d("com.bravera.ttalk.controller.UIController", "operationStatus: ENUM_OPERATION_FORCE_SYNC_END");
		DroidApiManager.getInstance().getApplicationActivity();

		// Activation failure returns before any flag is touched, so this run leaves the sync flags
		// and the wake lock unchanged.
		if (UIEventStateMachine.getSingletonInstance().getState() == UIEventStateMachine.STATE_ACTIVATION_FAILED)
		{
			Logger.d("com.bravera.ttalk.controller.UIController", "SyncTimerTask: UI state is STATE_ACTIVATION_FAILED so returning!");
			return;
		}
		
		// A pending sync end is consumed here. State 5 is set and the web view is told a forced
		// sync began, before any data is sent.
		if(UIController.hasSyncEndCome(uiController))
		{
			UIController.clearSyncEndCome(uiController);
			UIEventStateMachine.getSingletonInstance().setState(5);
			
			JavascriptInterface.getInstance().callJSFunction("javascript: CdeLifeCycleCB.forceSyncBeginCB()");
		}

		final ContactsManager contactsManagerRef = (ContactsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE);
		final GroupsManager groupsManagerRef = (GroupsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
		pendingCollections[0] = contactsManagerRef.getStoredContacts();
		pendingCollections[1] = groupsManagerRef.getStoredGroups();
		if(GlobalSettingsAgent.IS_TGSC_FEATURE_ENABLED)
		{
			IPocEngineManager cdeManagerRef = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);	
		    tgscLists[0] = cdeManagerRef.getAllTGScLists();
		}
		JavascriptInterface jsInterface = JavascriptInterface.getInstance();
		String jsCommand = "javascript: CdeLifeCycleCB.contactCollectionCB(" + pendingCollections[0] + ")";
		// Each slot is cleared right after its string is built, because the string already holds
		// the data.
		pendingCollections[0] = null;
		
		jsInterface.callJSFunction(jsCommand);
		Logger.i("com.bravera.ttalk.controller.UIController","Contact Synced");

		jsCommand = "javascript: CdeLifeCycleCB.groupCollectionCB(" + pendingCollections[1] + ")";
		pendingCollections[1] = null;
		
		jsInterface.callJSFunction(jsCommand);
		// The sync-ended callback goes out after contacts and groups but before the TGSc lists.
		jsInterface.callJSFunction("javascript: CdeLifeCycleCB.forceSyncEndedCB()");
		Logger.i("com.bravera.ttalk.controller.UIController","Groups Synced");
		//TGSc Lists
		if(GlobalSettingsAgent.IS_TGSC_FEATURE_ENABLED)
		{
		  jsCommand = "javascript: CdeLifeCycleCB.tgscCollectionCB(" + tgscLists[0] + ")";
		  jsInterface.callJSFunction(jsCommand);
		  Logger.i("com.bravera.ttalk.controller.UIController","TGSc Lists Synced");
		}	
		this.uiController.trackAppEvent(EnumAppEvent.ENUM_EVENT_APP_DATA_INIT);
		pendingCollections = null;

		// Only state 5 is moved back to 2; any other state is kept.
		if (UIEventStateMachine.getSingletonInstance().getState() == 5)
		{
			UIEventStateMachine.getSingletonInstance().setState(2);
		}

		if (UIController.isForceSyncInProgress(uiController))
		{
			UIController.clearForceSyncInProgress(uiController);
			uiController.displayPendingAlerts(true);

			// The repeat alarm is armed when alerts are queued and the repeat mode is 2, or the
			// mode is 1 with a non-zero repeat counter. For example, mode 1 with counter 0 arms
			// nothing.
			if ((PoCAlertQueue.getSingletonObject()).size() > 0
					&& ((GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode() == 2) || ((GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode() == 1) && (AlertRepeateReceiver.mRepeatCounter != 0))))
			{
				Logger.i("com.bravera.ttalk.controller.UIController", "-----Set repeatAlarm after ENUM_OPERATION_FORCE_SYNC_END");
				UIController.getSingletonObject().setRepeatingAlarm();

			}

		}

		// Reached on every path past the activation check, this ends the wake lock held during the
		// sync.
		UIController.releasePartialWakeLock(uiController);

	}//UIController - SyncTimerTask - run
}
