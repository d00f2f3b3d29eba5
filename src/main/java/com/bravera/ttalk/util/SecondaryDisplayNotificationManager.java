/*
 * Shows call details, error text, busy and history lists, and a presence icon on a secondary
 * display by building Android notifications and passing them to the display manager object in
 * PocApplication.mSubLCDObj through reflection. Callers first store the text in the singleton's
 * fields (call type, caller, talker, error message, history list), then call a posting method,
 * which reads those fields back. Each reflective helper looks up a method by name and parameter
 * types on PocApplication.mSubLCD, invokes it, and returns its int result, or -1 if the object is
 * null or a caught reflection exception occurs. Fixed codes 1 to 6 tag each posting so the same
 * code can cancel it later. GlobalSettingsAgent flags record whether an alert or history is
 * currently posted.
 */
package com.bravera.ttalk.util;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.fenmezo.PocApplication;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>
 * Manages notification events for secondary display to show the information on trail lcd
 * </p>
 *
 */
public class SecondaryDisplayNotificationManager {

	/** The instance. */
	private static SecondaryDisplayNotificationManager instance = null;

	/** The ctext. */
	@SuppressWarnings("unused")
	private Context	ctext;

	/** The sub lcd notification status. */
	private int submcdNotificationStatus;

	/** The notify sublcd display. */
	private final int notifySublcdDisplay = 1;

	/** The notify history sublcd. */
	private final int notifyHistorySublcd = 3;

	/** The annun bar sublcd. */
	private final int annunBarSublcd = 4;

	/** The busy sublcd. */
	private final int busySublcd = 5;

	/** The clear notification. */
	private final int clearNotification = 2;

	/** The annunciator icon code. */
	private final int annunciatorIconCode = 6;

	/** The error msg. */
	private String errorMsg;

	/** The log. */
	private final String log		= "SecondaryDisplayNotificationManager";
	/** The history data list to be posted. */
	private ArrayList historyData=null;

	/** Variables is used to store call information and used for Notification. */
	private String displayName, callType, talkerName;

	/**
	 * Method to set context.
	 */
	public void setContext(final Context context) {
		// The passed context is not stored; the application context from DroidApiManager is kept
		// instead.
		this.ctext = DroidApiManager.getInstance().getApplicationContext();

	}

	/**
	 * Method to get context.
	 */
	public synchronized Context getContext() {
		// Looks up the application context on every call rather than reading the ctext field.
		return DroidApiManager.getInstance().getApplicationContext();

	}

	public String getDisplyName() {
		return displayName;
	}

	public void setDisplyName(String displayName) {
		this.displayName = displayName;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getTalkerName() {
		return talkerName;
	}

	public void setTalkerName(String talkerName) {
		this.talkerName = talkerName;
	}

	/**
	 * returns the single tone instance
	 *
	 * @return the secondary display notification manager
	 */
	public static SecondaryDisplayNotificationManager getInstance() {
		// Created lazily on the first call, and every later call returns that same object, so the
		// stored text fields and history list are shared by all callers.
		if (instance == null) {
			instance = new SecondaryDisplayNotificationManager();
		}
		return instance;
	}
	
	

	/**
	 * @return the historyData
	 */
	public ArrayList getHistoryData() {
		return historyData;
	}

	/**
	 * @param historyData the historyData to set
	 */
	public void setHistoryData(ArrayList historyData) {
		this.historyData = historyData;
	}

	/**
	 * Method to set the error message.
	 */
	public void setErrorMsg(final String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * Returns the error message.
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * Returns notification status.
	 */
	public int getSubLcdNotificationStatus() {
		// Holds the last code that notifySubLcdDisplay handled without throwing, whether or not
		// the display accepted it.
		return submcdNotificationStatus;
	}

	/**
	 * Method to set notification status.
	 */
	public void setSubLcdNotificationStatus(final int notificationStatus) {
		this.submcdNotificationStatus = notificationStatus;
	}

	/**
	 * Method to notify sub lcd display.
	 *
	 * @param notifyCode
	 *            as input
	 * @return int as the output
	 */
	public int notifySubLcdDisplay(final int notifyCode) {
		// Stays -1 when the code matches no case, for example 6, or when an exception is thrown.
		int notificationStatus = -1;
		try {

			// The three text views are filled from the stored fields, so set them before calling;
			// a stale value from an earlier posting shows up otherwise.
			final  RemoteViews mContentView = new RemoteViews(getContext().getPackageName(),
					R.layout.custom_subdisplay_notification);

			mContentView.setTextViewText(R.id.callType, getCallType());
			mContentView.setTextViewText(R.id.callCaller, getDisplyName());
			mContentView.setTextViewText(
					R.id.callTalker, getTalkerName());

			final Notification.Builder builder = new Notification.Builder(
					getContext());
			// This one notification is built before the switch and reused by codes 1, 2, 3 and 5;
			// only code 4 builds its own.
			final Notification notification = builder
					.setContent(mContentView).build();

			switch (notifyCode) {

			case notifySublcdDisplay:
				notificationStatus = postNotification(notifyCode,
								notification);
				// Only a normal call posting (code 1) also asks the display to wake up.
				wakeUpSecDisplay(true);
				break;
			case notifyHistorySublcd:
				notificationStatus = postNotification(notifyCode,
								notification);
				break;
			case clearNotification:
				notificationStatus = postNotification(notifyCode,
								notification);
				break;
			// Code 4 ignores the call fields and shows the stored error message in a separate
			// layout, using the resource ids exactly as written.
			case annunBarSublcd: {
				// error message layout
				final RemoteViews errorView = new RemoteViews(getContext().getPackageName(),
						2130903044);
				errorView.setTextViewText(2131296261, getErrorMsg());
				notificationStatus = postNotification(notifyCode,
								builder.setContent(errorView).build());
				break;
			}
			case busySublcd:
				notificationStatus = postNotification(notifyCode,notification);
				break;

			}
			// Recorded even for codes that matched no case, so the status can read 6 while nothing
			// was posted.
			setSubLcdNotificationStatus(notifyCode);
		} catch (final Exception exp) {
			// Any failure here is only logged; the method then returns -1 and the stored status is
			// left unchanged.
			Logger.e(log, exp.toString());
			exp.printStackTrace();
		}

		return notificationStatus;
	}

	/**
	 * Collects the "name" value of each array entry in array order, with no sorting; an entry
	 * without a name throws JSONException, which is printed, and that entry is skipped. For
	 * example [{"name":"A"},{"id":2},{"name":"B"}] gives ["A","B"].
	 */
	public void sortedHistoryData(JSONArray histroyObj) {
		ArrayList contactList = new ArrayList();
		// Empties the previous list in place before the new list replaces it, so a list that a
		// caller passed to setHistoryData earlier becomes empty too.
		clearHistoryData();
		for (int i = 0; i < histroyObj.length(); i++) {
			try {
				contactList.add(histroyObj.getJSONObject(i).getString("name"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		setHistoryData(contactList);

	}

	/**
	 * Displays the history on the sub-LCD as a list instead of individual
	 * history records
	 *
	 */

	public void postHistoryNotification() {
		// A null list posts nothing; a non-empty list goes to the display's list method under code
		// 3; an empty list falls back to a single "No History" notification, also under code 3.
		Logger.d(log, "..Sorted Histort data.." + getHistoryData());
		if (getHistoryData() != null) {
			if (getHistoryData().size() > 0) {
				int status = historyListNotification(notifyHistorySublcd,
						getHistoryData(), "PTT History");
				Logger.d(log, "History Notification SUB-LCD status " + status);
			} else {
				setCallType("");
				setDisplyName("No History");
				setTalkerName("");
				notifySubLcdDisplay(notifyHistorySublcd);
			}
		}
	}

	public void cancelHistoryNotification() {
		// 3 is the same code that postHistoryNotification uses, so this removes whichever history
		// form was posted.
		cancelNotification(3);
	}

	/**
	 * Method to cancel notification.
	 *
	 * @param notifyCode
	 *            as input
	 */
	public void cancelSubLcdNotification(final int notifyCode) {
		// Code 3 has no case here, so it leaves the status at -1 but still resets the history flag
		// and the text fields below.
		int status = -1;
		Logger.d(log, "cancel sublcd notification called with notification "
				+ notifyCode);
		switch (notifyCode) {
		case notifySublcdDisplay:
			status = cancelNotification(notifySublcdDisplay);
			// Puts the display back to sleep only for code 1, the same code that woke it.
			wakeUpSecDisplay(false);
			break;
		case annunBarSublcd:
			status = cancelNotification(annunBarSublcd);
			break;
		case busySublcd:
			status = cancelNotification(busySublcd);
			break;
		case clearNotification:
			status = cancelNotification(clearNotification);
			break;

		}
		// Reset for every code, so the next handleSubLcdNotitification call can post history
		// again.
		GlobalSettingsAgent.IS_HISTORY_POSTED = false;

		Logger.d(log, "....cancel Notification Api returns..." + status);
		// Cleared so a later posting does not pick up this call's text.
		setCallType("");
		setDisplyName("");
		setTalkerName("");
	}

	/**
	 * To clear all the posted sub-Lcd notifications.
	 *
	 */
	public void clearAllNotifications() {
		// Stays -1 when there is no display manager object, because cancelAllNotifications then
		// skips the call.
		int cancelStatus = -1;
		cancelStatus = cancelAllNotifications();
		wakeUpSecDisplay(false);
		// The display is put to sleep either way, but the alert flag is cleared only when
		// cancelAll reports a status of 0 or more.
		if (cancelStatus >= 0) {
			GlobalSettingsAgent.IS_ALERT_POSTED = false;
		}
	}

	/**
	 * To clear history data.
	 *
	 */

	public void clearHistoryData() {
		// Clears the same list object in place and keeps the reference.
		if (historyData != null)
			historyData.clear();
	}

	/**
	 * Show busy notification sub lcd.
	 */
	public void showBusyNotification() {
		// 5 is busySublcd; only the caller text carries "PTT Busy", and the other two fields are
		// blanked.
		setCallType("");
		setDisplyName("PTT Busy");
		setTalkerName("");
		notifySubLcdDisplay(5);

	}
	@SuppressWarnings("unchecked")
	public int postNotification(int notifyCode, Notification noti) {
		Logger.d(log, "Entering into postNotification method");
		int status = -1;
		try {
			// Every reflective helper in this class follows this pattern: find the method by name
			// and exact parameter types, invoke it on mSubLCDObj, and unbox its Integer result.
			if (PocApplication.mSubLCDObj != null) {
				// getDeclaredMethod finds only methods declared directly on that class, public or
				// not, and throws NoSuchMethodException instead of returning null.
				Method contentTypes = PocApplication.mSubLCD.getDeclaredMethod(
						"notify", new Class[] { int.class, Notification.class });
				if (contentTypes != null) {
					status = (Integer) contentTypes.invoke(
							PocApplication.mSubLCDObj, new Object[] {
									notifyCode, noti });
				} else {
					Logger.d(log, "couldn't able to find postNotification method");
				}
			} else {
				Logger.e(log, "couldn't able to find subLCDManager class");
			}
		} catch (NoSuchMethodException e) {
			Logger.e(log, "NoSuchMethodException = " + e.toString());
		} catch (IllegalAccessException e) {
			Logger.e(log, "IllegalAccessException = " + e.toString());
		} catch (IllegalArgumentException e) {
			Logger.e(log, "IllegalArgumentException = " + e.toString());
		} catch (InvocationTargetException e) {
			Logger.e(log, "InvocationTargetException = " + e.toString());
		}
		Logger.d(log, "Exiting from  postNotification method with API status : "
				+ status);
		return status;
	}

	@SuppressWarnings("unchecked")
	public int historyListNotification(int notifyCode,
			ArrayList historyString, String title) {
		Logger.d(log, "Entering into historyListNotification method");
		int status = -1;
		try {
			if (PocApplication.mSubLCDObj != null) {
				Method contentTypes = PocApplication.mSubLCD.getDeclaredMethod(
						"notify", new Class[] { int.class, ArrayList.class,
								String.class });
				if (contentTypes != null) {
					status = (Integer) contentTypes.invoke(
							PocApplication.mSubLCDObj, new Object[] {
									notifyCode, historyString, title });
				} else {
					Logger.d(log, "couldn't able to find historyListNotification method");
				}
			} else {
				Logger.e(log, "couldn't able to find subLCDManager class");
			}
		} catch (NoSuchMethodException e) {
			Logger.e(log, "NoSuchMethodException = " + e.toString());
		} catch (IllegalAccessException e) {
			Logger.e(log, "IllegalAccessException = " + e.toString());
		} catch (IllegalArgumentException e) {
			Logger.e(log, "IllegalArgumentException = " + e.toString());
		} catch (InvocationTargetException e) {
			Logger.e(log, "InvocationTargetException = " + e.toString());
		}
		Logger.d(log,
				"Exiting from historyListNotification method with API status : "
						+ status);
		return status;

	}

	@SuppressWarnings("unchecked")
	public int cancelNotification(int notifyCode) {
		Logger.d(log, "Entering into cancel Notification method");
		int status = -1;
		try {
			if (PocApplication.mSubLCDObj != null) {
				// Removes the posting that was made under the same code.
				Method contentTypes = PocApplication.mSubLCD.getDeclaredMethod(
						"cancel", new Class[] { int.class });
				if (contentTypes != null) {
					status = (Integer) contentTypes.invoke(
							PocApplication.mSubLCDObj,
							new Object[] { notifyCode });
				} else {
					Logger.d(log, "couldn't able to find cancel method");
				}
			} else {
				Logger.e(log, "couldn't able to find subLCDManager Object");
			}
		} catch (NoSuchMethodException e) {
			Logger.e(log, "NoSuchMethodException = " + e.toString());
		} catch (IllegalAccessException e) {
			Logger.e(log, "IllegalAccessException = " + e.toString());
		} catch (IllegalArgumentException e) {
			Logger.e(log, "IllegalArgumentException = " + e.toString());
		} catch (InvocationTargetException e) {
			Logger.e(log, "InvocationTargetException = " + e.toString());
		}
		Logger.d(log,
				"Exiting from cancel Notification method with API status : "
						+ status);
		return status;

	}

	@SuppressWarnings("unchecked")
	public int cancelAnnunciatorIconFromTray(int notificationCode) {
		int status = -1;
		try {
			Logger.d(log,
					"Entering into cancelAnnunciatorIconFromTray method");
			if (PocApplication.mSubLCDObj != null) {
				// Removes the icon posted by showAnnunciatorBarIcon; the code has to match the one
				// used there (6 in this class).
				Method contentTypes = PocApplication.mSubLCD.getDeclaredMethod(
						"cancelAnnunciatorIconFromTray",
						new Class[] { int.class });
				if (contentTypes != null) {
					status = (Integer) contentTypes.invoke(
							PocApplication.mSubLCDObj,
							new Object[] { notificationCode });
				} else {
					Logger.d(log, "couldn't able to find cancelAnnunciatorIconFromTray method");
				}
			} else {
				Logger.e(log, "couldn't able to find subLCDManager class");
			}
		} catch (NoSuchMethodException e) {
			Logger.e(log, "NoSuchMethodException = " + e.toString());
		} catch (IllegalAccessException e) {
			Logger.e(log, "IllegalAccessException = " + e.toString());
		} catch (IllegalArgumentException e) {
			Logger.e(log, "IllegalArgumentException = " + e.toString());
		} catch (InvocationTargetException e) {
			Logger.e(log, "InvocationTargetException = " + e.toString());
		}
		Logger.d(log,
				"Exiting from cancelAnnunciatorIconFromTray method with API status : "
						+ status);
		return status;
	}

	@SuppressWarnings("unchecked")
	public int cancelAllNotifications() {
		Logger.d(log, "Entering into cancelAll method");
		int status = -1;
		try {
			// Unlike the other helpers, a null manager object here is not logged; the method just
			// returns -1.
			if (PocApplication.mSubLCDObj != null) {
				Method contentTypes = PocApplication.mSubLCD.getDeclaredMethod(
						"cancelAll", new Class[] {});
				if (contentTypes != null) {
					status = (Integer) contentTypes.invoke(
							PocApplication.mSubLCDObj, new Object[] {});
				} else {
					Logger.d(log, "couldn't able to find cancelAll method");
				}

			}
		} catch (NoSuchMethodException e) {
			Logger.e(log, "NoSuchMethodException = " + e.toString());
		} catch (IllegalAccessException e) {
			Logger.e(log, "IllegalAccessException = " + e.toString());
		} catch (IllegalArgumentException e) {
			Logger.e(log, "IllegalArgumentException = " + e.toString());
		} catch (InvocationTargetException e) {
			Logger.e(log, "InvocationTargetException = " + e.toString());
		}
		Logger.d(log, "Exiting from cancelAll method with API status : "
				+ status);
		return status;
	}

	@SuppressWarnings("unchecked")
	public int wakeUpSecDisplay(boolean state) {
		Logger.d(log, "Entering into wakeUpSecDisplay method");
		int status = -1;
		try {
			if (PocApplication.mSubLCDObj != null) {
				// The boolean is boxed into the argument array, and the lookup uses boolean.class
				// to match the primitive parameter.
				Method contentTypes = PocApplication.mSubLCD.getDeclaredMethod(
						"wakeUpSecDisplay", new Class[] { boolean.class });
				if (contentTypes != null) {
					status = (Integer) contentTypes.invoke(
							PocApplication.mSubLCDObj,
							new Object[] { state });
				} else {
					Logger.d(log, "couldn't able to find wakeUpSecDisplay method");
				}
			} else {
				Logger.e(log, "couldn't able to find subLCDManager class");
			}
		} catch (NoSuchMethodException e) {
			Logger.e(log, "NoSuchMethodException = " + e.toString());
		} catch (IllegalAccessException e) {
			Logger.e(log, "IllegalAccessException = " + e.toString());
		} catch (IllegalArgumentException e) {
			Logger.e(log, "IllegalArgumentException = " + e.toString());
		} catch (InvocationTargetException e) {
			Logger.e(log, "InvocationTargetException = " + e.toString());
		}
		Logger.d(log, "Exiting form wakeUpSecDisplay method with API status : "
				+ status);
		return status;

	}

	@SuppressWarnings("unchecked")
	public int showAnnunciatorBarIcon(int notificationCode, Notification noti) {
		Logger.d(log,
				"Entering into notifyIconToAnnunciatorTray method");
		int status = -1;
		try {
			if (PocApplication.mSubLCDObj != null) {
				// Posts the notification's icon to the display's annunciator tray rather than its
				// main area.
				Method contentTypes = PocApplication.mSubLCD.getDeclaredMethod(
						"notifyIconToAnnunciatorTray", new Class[] {
								int.class, Notification.class });
				if (contentTypes != null) {
					status = (Integer) contentTypes.invoke(
							PocApplication.mSubLCDObj, new Object[] {
									notificationCode, noti });
				} else {
					Logger.d(log, "couldn't able to find notifyIconToAnnunciatorTray method");
				}
			} else {
				Logger.e(log, "couldn't able to find subLCDManager class");
			}
		} catch (NoSuchMethodException e) {
			Logger.e(log, "NoSuchMethodException = " + e.toString());
		} catch (IllegalAccessException e) {
			Logger.e(log, "IllegalAccessException = " + e.toString());
		} catch (IllegalArgumentException e) {
			Logger.e(log, "IllegalArgumentException = " + e.toString());
		} catch (InvocationTargetException e) {
			Logger.e(log, "InvocationTargetException = " + e.toString());
		}
		Logger.d(log,
				"Exiting from notifyIconToAnnunciatorTray method with API status : "
						+ status);
		return status;
	}

	/**
	 * Method to show icon to annunciator bar of sub-LCD screen.
	 */

	public void showAnnunciatorIcon(EnumPresence eCurrentPresence) {
		// A null argument falls back to the engine's own presence; if the engine interface is also
		// missing, the icon below falls to away.
		EnumPresence presenceStatus = eCurrentPresence;
		if (eCurrentPresence == null) {
			Logger.d(log, "...presence got null checking with CDE...");
			IPocEngineManager objIPocEngineManager = (IPocEngineManager) AppInterfaceFactory
					.getSingletonFactory().getInterfaceObject(
							EnumAppInterface.ENUM_CDE_INTERFACE);
			if (objIPocEngineManager != null) {
				presenceStatus = objIPocEngineManager.getSelfPresence();
			}
		}
		// Pending alerts take priority over the presence icon for available and DND, for example
		// DND with 2 queued alerts shows alert_red_img and with 0 shows busy_img. Any other
		// presence shows away_img whatever the alert count.
		int alertSize = PoCAlertQueue.getSingletonObject().size();
		Notification.Builder builder = new Notification.Builder(getContext());
		Logger.d(log, "...Presence of the PTT APP posting to Sub-LCD..."
				+ presenceStatus);

		if (presenceStatus == null) {
			builder.setSmallIcon(R.drawable.away_img);
		} else switch (presenceStatus) {

		case ENUM_PRESENCE_AVAILABLE:
			if(alertSize>0){
				builder.setSmallIcon(R.drawable.alert_red_img);
			}else{
				builder.setSmallIcon(R.drawable.average_img);
			}
			
			break;
		case ENUM_PRESENCE_DND:
			if(alertSize>0){
				builder.setSmallIcon(R.drawable.alert_red_img);
			}else{
				builder.setSmallIcon(R.drawable.busy_img);
			}
			break;
		default:
			builder.setSmallIcon(R.drawable.away_img);
			break;
		}
		Notification noti = builder.build();
		// Posted under code 6, so each call replaces the previous icon and cancelAnnunciatorIcon
		// can remove it.
		showAnnunciatorBarIcon(annunciatorIconCode, noti);
	}

	/**
	 * Method to cancel the annunciator icon of sub-LCD screen.
	 */

	public void cancelAnnunciatorIcon() {
		Logger.d(log, "...Clearing sub-LCD annunciator icon...");
		// Uses code 6, the same code showAnnunciatorIcon posts under.
		cancelAnnunciatorIconFromTray(annunciatorIconCode);
	}

	/**
	 * Handle sub lcd notitification.
	 *
	 * @return alert posting status
	 */
	public boolean handleSubLcdNotitification() {
		boolean alertPosted = false;
		// Despite its name, this is the count of queued alerts, not history entries.
		int historyListSize = PoCAlertQueue.getSingletonObject().size();
		// Nothing is posted during an active call. Otherwise queued alerts win over history, and
		// if an alert is already posted neither is posted and false is returned.
		if (!GlobalSettingsAgent.IS_PTT_CALL_ACTIVE) {
			if (historyListSize > 0 && !GlobalSettingsAgent.IS_ALERT_POSTED) {
				APIAgent.getInstance().notifyAlertIfExistsToSubLcd();
				// True means an alert posting was requested; setting IS_ALERT_POSTED is left to
				// the code that does the posting.
				alertPosted = true;
			}

			else if (!GlobalSettingsAgent.IS_ALERT_POSTED) {
				postHistoryNotification();
			}
		}
		return alertPosted;
	}

}
