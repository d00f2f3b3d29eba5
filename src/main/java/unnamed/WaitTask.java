/*
 * Timer task that runs when the presence wait ends, and acts only in UI state 2. It sends stored
 * contacts and the buffered presence batch to the web view, then clears the controller's presence
 * buffers. On the first run after the data session becomes ready, it schedules the sync-end task
 * if a sync end is pending and updates keyguard and avatar settings. It then releases the wake
 * lock unless a sync end is pending. If the state is still 2, it shows the default screen, wires
 * up the alert queue, replays pending alerts and may arm the repeat alarm.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.contacts.ContactsManager;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.receivers.AlertRepeateReceiver;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.bravera.ttalk.util.UIEventStateMachine;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***** Timer task that shows the default screen once the presence wait is over ******/
public final class WaitTask extends TimerTask
{
	final UIController uiController;

	private WaitTask(final UIController uiController)
	{
		super();
		this.uiController = uiController;
	}

	/**
	 * The byte argument is ignored; it only makes the private constructor reachable.
	 */
	public WaitTask(final UIController uiController, final byte unused)
	{
		this(uiController);
	}

	@Override
	public final void run()
	{
		Logger.d("com.bravera.ttalk.controller.UIController", "-----WaitTask expired ---------");

		// Every step, including releasing the wake lock, needs state 2 when the timer fires; any
		// other state only logs.
		if (UIEventStateMachine.getSingletonInstance().getState() == 2)
		{
			UIController.setWaitTaskInProgress(uiController, true);
			DroidApiManager.getInstance().getApplicationActivity();

			final ContactsManager mContactsManagerRef = (ContactsManager) AppInterfaceFactory.getSingletonFactory()
					.getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE);
			storedContacts = mContactsManagerRef.getStoredContacts();
			GlobalSettingsAgent.IS_PRESENCE_UPDATE_WAIT_OVER = true;
			JavascriptInterface.getInstance().callJSFunction("javascript: CdeLifeCycleCB.contactCollectionCB(" + storedContacts + ")");
			storedContacts = null;

			// The real-presence array is attached to the pending presence object, which is then
			// appended to the presence array so it goes out with the batch below.
			if (UIController.getPresObject(uiController) != null)
			{
				try
				{
					UIController.getPresObject(uiController).put("realPresence", UIController.getRealPresArray(uiController));
					UIController.getPresArray(uiController).put(UIController.getPresObject(uiController));

				} catch (JSONException e2)
				{
					// A JSON failure skips the append, but the rest of the batch is still sent.
					e2.printStackTrace();
				}
			}// end if getPresenceObject is NOT null

			// The in-progress flag is cleared only inside this block, so it stays set when no
			// presence array is buffered.
			if (UIController.getPresArray(uiController) != null)
			{

				Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "CALLED CONTACT_UPDATE_PRESENCE_RES");

				final String jsCommand = "javascript: ContactMgrCB.updateContactPresence(" + UIController.getPresArray(uiController) + ")";
				Logger.d("com.bravera.ttalk.controller.UIController",
						"AFTER CONTACT_UPDATE_PRESENCE_RES presenceJsonArray length= " + UIController.getPresArray(uiController).length());
				Logger.d("com.bravera.ttalk.controller.UIController",
						"AFTER CONTACT_UPDATE_PRESENCE_RES presenceJsonArray ToString()= " + UIController.getPresArray(uiController).toString());

				JavascriptInterface.getInstance().callJSFunction(jsCommand);
				// All three buffers are cleared after sending, so the same presence is not sent
				// twice.
				UIController.clearPresArray(uiController);
				UIController.clearPresObject(uiController);
				UIController.clearRealPresArray(uiController);

				UIController.setWaitTaskInProgress(uiController, false);

			}

			// This block runs once, because marking the data session ready makes later expiries
			// skip it.
			if (!UIController.isDataSessionReady(uiController))
			{
				UIController.setDataSessionReady(uiController);

				// Start your sync timer in case of sync end
				Logger.d("com.bravera.ttalk.controller.UIController", "If there is a Pending Sync End, Start the sync timer " + UIController.hasSyncEndCome(uiController));

				// A sync end that arrived before the session was ready is handed to a new
				// SyncTimerTask 2000 ms from now. It runs under a partial wake lock that the task
				// itself releases.
				if (UIController.hasSyncEndCome(uiController))
				{
					uiController.aquirePartialWakeLock(1, 0);

					// Any existing timer and task are cancelled and dropped first, so only the new
					// task stays scheduled on the controller.
					if (UIController.getSyncEndTimer(uiController) != null)
					{
						UIController.getSyncEndTimer(uiController).cancel();
						UIController.setSyncEndTimer(uiController, null);
					}

					if (UIController.getSyncEndTask(uiController) != null)
					{
						UIController.getSyncEndTask(uiController).cancel();
						UIController.setSyncEndTask(uiController, null);
					}

					UIController.setSyncEndTimer(uiController, new Timer());
					UIController.setSyncEndTask(uiController, new SyncTimerTask(uiController));
					UIController.getSyncEndTimer(uiController).schedule(UIController.getSyncEndTask(uiController), 2000L);
				}

				KeyGaurdManager.getInstance().setAppState(false);

				// check if icon has been already changed
				if (!GlobalSettingsAgent.getSingletonObject().isAvatarDesignChanged())
				{
					// Both settings change only while the avatar design is not yet marked changed,
					// so a later run finds the flag set and leaves them alone.
					GlobalSettingsAgent.getSingletonObject().setAvatarDesignChanged(true);
					GlobalSettingsAgent.getSingletonObject().setDoImageColorUpgrade(false);
				}
			}

			// Registration-success flags are cleared on every state-2 expiry, whether or not the
			// session block ran.
			UIController.clearAllRegSuccess(uiController);

			// Release the wake lock now unless a sync end is pending
			if (!UIController.hasSyncEndCome(uiController))
			{
				// When a sync end is pending, the wake lock is left for SyncTimerTask to release.
				UIController.releasePartialWakeLock(uiController);
			}

			// State is read again here. If it has left state 2 meanwhile, no default screen or
			// alert setup happens.
			if ((UIEventStateMachine.getSingletonInstance().getState() == 2))
			{

				try
				{
					final String SHOW_DEFAULT_SCREEN = "javascript: CdeLifeCycleCB.callToDefaultScreen(";
					String jsCommand;
					JSONObject jsonObject = new JSONObject();
					// The first run with the tutorial not yet shown passes isFirstTimeActivation
					// true and marks the tutorial shown, so later runs pass false. Example:
					// callToDefaultScreen({"isFirstTimeActivation":true}).
					if (!GlobalSettingsAgent.getSingletonObject().isTutorialShown())
					{
						// Setting the object as first time activation
						jsonObject.put("isFirstTimeActivation", true);
						GlobalSettingsAgent.getSingletonObject().setTutorialShown(true);
					} else
					{
						jsonObject.put("isFirstTimeActivation", false);
					}
					jsCommand = SHOW_DEFAULT_SCREEN + jsonObject + ")";
					JavascriptInterface.getInstance().callJSFunction(jsCommand);
				} catch (JSONException e)
				{
					Logger.e("com.bravera.ttalk.controller.UIController", "JSONException", e);
				}

				// The alert queue gets its context and observer before its receiver is registered
				// and pending alerts are shown.
				final PoCAlertQueue mPocAlertQueueRef = PoCAlertQueue.getSingletonObject();
				mPocAlertQueueRef.setAppContext(UIController.getContext(uiController));
				mPocAlertQueueRef.setAlertObserver(UIController.getAlertObserver(uiController));
				UIController.getSingletonObject().registerAlertReceiver(mPocAlertQueueRef);

				uiController.displayPendingAlerts(true);

				if ((PoCAlertQueue.getSingletonObject()).size() > 0)
				{

					// The notification is refreshed only when alerts remain queued. The alarm is
					// then armed for repeat mode 2, or for mode 1 with a non-zero repeat counter.
					PoCAlertQueue.getSingletonObject().refreshIpaNotification();
					if ((PoCAlertQueue.getSingletonObject()).size() > 0
							&& ((GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode() == 2) || ((GlobalSettingsAgent.getSingletonObject().getAlertRepeatMode() == 1) && (AlertRepeateReceiver.mRepeatCounter != 0))))
					{
						UIController.getSingletonObject().setRepeatingAlarm();
					}

				}
			}

			else
				Logger.d("com.bravera.ttalk.controller.UIController", "Platform State is not logged-in, so not calling ShowDefaultScreen");
		}

		else
			Logger.d("com.bravera.ttalk.controller.UIController", "PLT State is not logged-in, so not calling ShowDefaultScreen");
	}

	/**
	 * Holds the stored contacts only while the callback string is built, then is reset to null.
	 */
	private JSONArray storedContacts = null;
}
