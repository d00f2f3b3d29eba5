/*
 * Builds and posts the app's status bar notifications through the platform NotificationManager,
 * with each kind under its own fixed notification id: 34 and 38 for self presence, 35 for alerts
 * and missed calls, and 421 for text messages. The two presence methods choose the same icon, text
 * and tap target for each presence state. They differ in the id they post under and in whether the
 * secondary display annunciator is also updated, and both cancel ids 34 and 38 first so only one
 * presence notification remains. Every show method cancels its own id before posting again, and
 * every method catches and logs exceptions instead of throwing them.
 */
package com.bravera.ttalk.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.fenmezo.api.EnumAlertType;
import com.fenmezo.api.EnumPresence;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;

/**
 * Shows the application's status bar notifications: self presence, received
 * alerts and text messages.
 */
public class AppNotificationMgr {

	/** Class Tag. */
	private static final String CLASS_TAG = "AppNotificationMgr";

	/**
	 * Show presence notification for API level 18 .
	 * 
	 * @param ktkShellCon
	 *            context of the application to show the notification.
	 * @param presence
	 *            presence state
	 * 
	 * @param isUserInitiated
	 *            whether the presence change was initiated by the user
	 *            (exit/logout).
	 */
	@SuppressWarnings("deprecation")
	public static void showPresenceNotificationForAPI18(Context ktkShellCon,
			EnumPresence presence, boolean isUserInitiated) {

		// presence is dereferenced here, before the try block, so a null presence throws a
		// NullPointerException to the caller instead of being caught and printed below.
		Logger.d(CLASS_TAG,
				"------showPresenceNotificationForAPI18:Setting Self Presence onSelfPresenceChanged to "
						+ presence.toString());
		Logger.d(CLASS_TAG,
				"------showPresenceNotificationForAPI18:IsUserInitited "
						+ isUserInitiated);
		try {
			// Both presence ids are cancelled before this method posts under 38, so a notification
			// left by showPresenceNotification under 34 does not stay beside the new one.
			NotificationManager notificationManager = (NotificationManager) ktkShellCon
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager
					.cancel(34);
			notificationManager
					.cancel(38);

			Notification notification = null;
			Intent startupIntent = null;
			String notificationContent = "";
			String tickerText = "";
			int icon;
			long when;
			String contentTitle;
			PendingIntent presenceIntent = null;
			// The three branches differ only in icon and text. Each builds the same launcher-style
			// intent for StartupActivity, so a tap opens the app the way the home screen would,
			// bringing its task forward if one exists.
			if (presence == EnumPresence.ENUM_PRESENCE_DND) {
				icon = 2130837511;
				notificationContent = ktkShellCon
						.getString(2131034114);
				tickerText = ktkShellCon
						.getString(2131034114);

				startupIntent = new Intent(ktkShellCon, StartupActivity.class);
				startupIntent.setAction(Intent.ACTION_MAIN);
				startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				startupIntent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
								Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				// Request code 0 with FLAG_UPDATE_CURRENT, on intents that match by component,
				// action and category, means all presence and alert notifications here share a
				// single PendingIntent.
				presenceIntent = PendingIntent.getActivity(ktkShellCon, 0,
						startupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			} else if (presence == EnumPresence.ENUM_PRESENCE_AVAILABLE) {
				icon = 2130837510;
				tickerText = ktkShellCon
						.getString(2131034115);
				notificationContent = ktkShellCon
						.getString(2131034115);

				startupIntent = new Intent(ktkShellCon, StartupActivity.class);

				startupIntent.setAction(Intent.ACTION_MAIN);
				startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				startupIntent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
								Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				presenceIntent = PendingIntent.getActivity(ktkShellCon, 0,
						startupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				// Any presence other than DND and AVAILABLE, offline included, takes this branch
				// and its icon.
				icon = 2130837512;

				// From API 23 (M) the offline text depends on two checks: whether the package is
				// exempt from battery optimization, and StartupActivity's blocking permission
				// flag. The resource string is shown only when both are true, and a fixed prompt
				// to open the app is shown otherwise. Example: exempt, but getApplicationActivity
				// returns null, gives isBlockingEnabled false, so the prompt is shown.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					PowerManager powerManager = (PowerManager) ktkShellCon
							.getSystemService(Context.POWER_SERVICE);
					// A missing PowerManager is treated as not exempt.
					boolean ignoreBatteryOptimization = (null != powerManager) ? powerManager
							.isIgnoringBatteryOptimizations(ktkShellCon
									.getPackageName()) : false;
					// When no application activity is registered the result is null and blocking
					// stays false.
					StartupActivity startupActivity = (StartupActivity) DroidApiManager
							.getInstance().getApplicationActivity();
					boolean isBlockingEnabled = false;
					if (null != startupActivity) {
						isBlockingEnabled = startupActivity
								.isBlockingPermissionEnabled();
					}

					if (ignoreBatteryOptimization && isBlockingEnabled) {

						notificationContent = ktkShellCon
								.getString(2131034113);
						tickerText = ktkShellCon
								.getString(2131034113);
					} else {
						notificationContent = "Attention needed. Touch to show application.";
						tickerText = "Attention needed. Touch to show application.";
					}

				} else {
					// Below API 23 neither check exists, so the resource string is always used.
					notificationContent = ktkShellCon
							.getString(2131034113);
					tickerText = ktkShellCon
							.getString(2131034113);
				}

				startupIntent = new Intent(ktkShellCon, StartupActivity.class);
				startupIntent.setAction(Intent.ACTION_MAIN);
				startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				startupIntent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
								Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				presenceIntent = PendingIntent.getActivity(ktkShellCon, 0,
						startupIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			}

			when = System.currentTimeMillis();
			// The title is the same for every presence state; only the icon and text vary.
			contentTitle = ktkShellCon
					.getString(2131034116);

			android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(
					ktkShellCon);
			builder.setSmallIcon(icon);
			builder.setTicker(tickerText);
			builder.setContentText(notificationContent);
			builder.setContentTitle(contentTitle);

			// Visibility is set only on API 21 and later, where VISIBILITY_PUBLIC shows the full
			// content on the lock screen.
			if (Build.VERSION.SDK_INT >= 21) {
				builder.setVisibility(Notification.VISIBILITY_PUBLIC);
			}
			builder.setWhen(when);
			// Only the default lights are requested, so a presence change makes no sound or
			// vibration.
			builder.setDefaults(Notification.DEFAULT_LIGHTS);
			builder.setContentIntent(presenceIntent);

			// An ongoing notification cannot be swiped away. AVAILABLE, DND and an offline state
			// the user did not cause stay pinned, while an offline state after exit or logout can
			// be dismissed. Any other presence matches neither test and keeps the builder's
			// default, which is not ongoing.
			if ((presence == EnumPresence.ENUM_PRESENCE_AVAILABLE)
					|| (presence == EnumPresence.ENUM_PRESENCE_DND)
					|| ((presence == EnumPresence.ENUM_PRESENCE_OFFLINE)
							&& !isUserInitiated)) {
				builder.setOngoing(true);
			} else if ((presence == EnumPresence.ENUM_PRESENCE_OFFLINE)
					&& (isUserInitiated)) {
				builder.setOngoing(false);
			}
			notification = builder.build();
			// Posted under id 38, the id this method also cancelled above, so repeated calls
			// replace one notification.
			notificationManager
					.notify(38,
							notification);

		} catch (Exception oException) {
			oException.printStackTrace();
		}

	}

	/**
	 * Show presence notification.
	 * 
	 * @param ktkShellCon
	 *            context of the application to show the notification.
	 * @param presence
	 *            presence state
	 * 
	 * @param isUserInitiated
	 *            whether the presence change was initiated by the user
	 *            (exit/logout).
	 * **/

	@SuppressWarnings("deprecation")
	public static void showPresenceNotification(Context ktkShellCon,
			EnumPresence presence, boolean isUserInitiated) {

		int icon;
		String tickerText = "";
		String notificationContent = "";
		long when;
		String contentTitle;
		Intent startupIntent = null;
		Notification notification = null;
		PendingIntent presenceIntent = null;

		// As in the API 18 variant, presence is read here outside the try, so null is not caught.
		Logger.d(CLASS_TAG, "------Setting Self Presence onSelfPresenceChanged to "
				+ presence.toString() + "isUserInitited is:" + isUserInitiated);

		try {
			NotificationManager notificationManager = (NotificationManager) ktkShellCon
					.getSystemService(Context.NOTIFICATION_SERVICE);

			/*
			 * cancel the previous notification so that it doesn't act as
			 * foreground services once again!
			 */

			notificationManager
					.cancel(34);
			notificationManager
					.cancel(38);

			// The branches mirror showPresenceNotificationForAPI18 exactly; a change to icons,
			// texts or the tap target must be made in both methods.
			switch (presence) {
			case ENUM_PRESENCE_DND:
				icon = 2130837511;
				notificationContent = ktkShellCon
						.getString(2131034114);
				tickerText = ktkShellCon
						.getString(2131034114);

				startupIntent = new Intent(ktkShellCon, StartupActivity.class);
				startupIntent.setAction(Intent.ACTION_MAIN);
				startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				startupIntent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
								Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				presenceIntent = PendingIntent.getActivity(ktkShellCon, 0,
						startupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				break;

			case ENUM_PRESENCE_AVAILABLE:
				icon = 2130837510;
				tickerText = ktkShellCon
						.getString(2131034115);
				notificationContent = ktkShellCon
						.getString(2131034115);
				startupIntent = new Intent(ktkShellCon, StartupActivity.class);
				startupIntent.setAction(Intent.ACTION_MAIN);
				startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				startupIntent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
								Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				presenceIntent = PendingIntent.getActivity(ktkShellCon, 0,
						startupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				break;

			// OFFLINE has no body of its own and falls through to default, so offline and every
			// unlisted presence share the same icon and text.
			case ENUM_PRESENCE_OFFLINE:

			default:
				icon = 2130837512;

				// Same API 23 choice between the resource string and the fixed prompt as in the
				// other presence method.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					PowerManager powerManager = (PowerManager) ktkShellCon
							.getSystemService(Context.POWER_SERVICE);
					boolean ignoreBatteryOptimization = (null != powerManager) ? powerManager
							.isIgnoringBatteryOptimizations(ktkShellCon
									.getPackageName()) : false;
					StartupActivity startupActivity = (StartupActivity) DroidApiManager
							.getInstance().getApplicationActivity();
					boolean isBlockingEnabled = false;
					if (null != startupActivity) {
						isBlockingEnabled = startupActivity
								.isBlockingPermissionEnabled();
					}

					if (ignoreBatteryOptimization && isBlockingEnabled) {

						notificationContent = ktkShellCon
								.getString(2131034113);
						tickerText = ktkShellCon
								.getString(2131034113);
					} else {
						notificationContent = "Attention needed. Touch to show application.";
						tickerText = "Attention needed. Touch to show application.";
					}

				} else {
					notificationContent = ktkShellCon
							.getString(2131034113);
					tickerText = ktkShellCon
							.getString(2131034113);
				}

				startupIntent = new Intent(ktkShellCon, StartupActivity.class);
				startupIntent.setAction(Intent.ACTION_MAIN);
				startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				startupIntent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
								Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				presenceIntent = PendingIntent.getActivity(ktkShellCon, 0,
						startupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				break;
			}

			when = System.currentTimeMillis();
			contentTitle = ktkShellCon
					.getString(2131034116);

			android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(
					ktkShellCon);
			builder.setSmallIcon(icon);
			builder.setTicker(tickerText);
			builder.setContentText(notificationContent);
			builder.setContentTitle(contentTitle);

			if (Build.VERSION.SDK_INT >= 21) {
				builder.setVisibility(Notification.VISIBILITY_PUBLIC);
			}
			builder.setWhen(when);
			builder.setDefaults(Notification.DEFAULT_LIGHTS);
			builder.setContentIntent(presenceIntent);

			// Same ongoing rule as the other presence method: only a user-initiated offline state
			// is dismissable.
			if ((presence == EnumPresence.ENUM_PRESENCE_AVAILABLE)
					|| (presence == EnumPresence.ENUM_PRESENCE_DND)
					|| ((presence == EnumPresence.ENUM_PRESENCE_OFFLINE)
							&& !isUserInitiated)) {
				builder.setOngoing(true);
			} else if ((presence == EnumPresence.ENUM_PRESENCE_OFFLINE)
					&& (isUserInitiated)) {
				builder.setOngoing(false);
			}
			notification = builder.build();

			// Posted under id 34, while showPresenceNotificationForAPI18 uses 38; both are
			// cancelled at the start of either method.
			notificationManager
					.notify(34,
							notification);
			// The secondary display is updated only after the notify call succeeds; an exception
			// above skips it.
			SecondaryDisplayNotificationManager.getInstance().showAnnunciatorIcon(presence);
		} catch (Exception oException) {
			oException.printStackTrace();
		}
	}

	/**
	 * Show an IPA alert RxTx or Missed Call notification in the status bar.
	 * 
	 * @param context
	 *            context of the application to show the notification.
	 * @param primaryTippleId
	 *            id of the alert sender.
	 * @param alertName
	 *            name of the alert sender shown in the notification.
	 * @param alertType
	 *            type of the alert.
	 * @param tickerOnly
	 *            whether the ticker is shown with high priority.
	 */

	public static void showIPANotification(Context context,
			String primaryTippleId, String alertName, EnumAlertType alertType,
			boolean tickerOnly) {

		// alertType is dereferenced outside the try, so a null alert type throws to the caller.
		Logger.d(CLASS_TAG,
				"------showIPANotification()  " + alertType.toString());
		try {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Cancelling id 35 first means a new alert replaces the previous one instead of
			// stacking.
			notificationManager
					.cancel(35);
			// number of pending incoming alerts
			int iNumPendingAlerts = PoCAlertQueue.getSingletonObject().size();

			// The content text is the same for every alert type; only the ticker and title change
			// below.
			String contentText = context
					.getString(2131034121)
					+ ": " + alertName;
			long when = System.currentTimeMillis();
			String tickerText1 = context
					.getString(2131034117)
					+ ": "
					+ alertName;
			String contentTitle = context
					.getString(2131034118);
			// The defaults above already hold the personal-alert values. Both missed-call types
			// switch the ticker and title to the missed-call strings, and any other type keeps the
			// defaults.
			if (alertType == EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT) {
				tickerText1 = context
						.getString(2131034117)
						+ ": " + alertName;
				contentTitle = context
						.getString(2131034118);
			} else if (alertType == EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED) {
				tickerText1 = context
						.getString(2131034119)
						+ ": " + alertName;
				contentTitle = context
						.getString(2131034120);

			} else if (alertType == EnumAlertType.ENUM_MISSED_CALL_ALERT) {
				tickerText1 = context
						.getString(2131034119)
						+ ": " + alertName;
				contentTitle = context
						.getString(2131034120);
			}

			// Same launcher-style tap target as the presence notifications, so it resolves to the
			// same shared PendingIntent.
			Intent startupIntent = new Intent(context, StartupActivity.class);
			startupIntent.setAction(Intent.ACTION_MAIN);
			startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			startupIntent
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

			PendingIntent contentIntent = PendingIntent.getActivity(context,
					0, startupIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(
					context);

			builder.setContentText(contentText);
			builder.setContentTitle(contentTitle);
			builder.setWhen(System.currentTimeMillis());
			builder.setSmallIcon(2130837509);
			// BigTextStyle lets the expanded notification show the full content text instead of
			// one truncated line.
			android.support.v4.app.NotificationCompat.BigTextStyle bigPicStyle = new android.support.v4.app.NotificationCompat.BigTextStyle();
			bigPicStyle.bigText(contentText);
			builder.setStyle(bigPicStyle);

			// With tickerOnly false the ticker is cleared and the priority stays at its default.
			// With tickerOnly true, high priority and a vibration pattern are added only on API 21
			// and later, and only while the app is not in the foreground.
			if (tickerOnly) {
				builder.setTicker(tickerText1);

				if ((Build.VERSION.SDK_INT >= 21)) {
					if (!APIAgent.getInstance().isPocAppOnForeground()) {
						// heads-up notification for API-level 21
						builder.setPriority(Notification.PRIORITY_HIGH);
						builder.setVibrate(new long[0]);
					}
				}
			} else {
				builder.setTicker(null);
			}
			builder.setSmallIcon(2130837509);
			builder.setTicker(tickerOnly ? tickerText1 : null);
			builder.setWhen(when);
			builder.setDefaults(Notification.DEFAULT_LIGHTS);
			// The badge number is the alert queue size read before the notification was built, so
			// it reflects the queue at call time.
			builder.setNumber(iNumPendingAlerts);
			builder.setSubText("");
			builder.setContentIntent(contentIntent);
			Notification notification = builder.build();

			notificationManager
					.notify(35,
							notification);

			// After posting, a full wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on. The
			// 20000 ms timeout releases it by itself after 20 seconds, so no code here has to
			// release it.
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
					| PowerManager.ACQUIRE_CAUSES_WAKEUP, AppNotificationMgr.class.getName());
			if (!wl.isHeld()) {
				wl.acquire(20000);
			}
		} catch (Exception oException) {
			oException.printStackTrace();
		}
	}

	/**
	 * Clear RxTx or Missed Call Alert notification in the status bar.
	 * 
	 * @param context
	 *            context of the application to clear the notification.
	 */
	public static void clearCallAlertNotification(Context context) {
		// This is the only method here that checks for a null context; it cancels id 35, the id
		// showIPANotification posts under.
		if (context != null) {
			try {
				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager
						.cancel(35);

				Logger.d(CLASS_TAG, "---- clearCallAlertNotification ---- Cleared -------");
			} catch (Exception oException) {
				oException.printStackTrace();
			}
		} else {
			Logger.d(CLASS_TAG, "--- clearCallAlertNotification --- Context is null ---");
		}
	}

	/**
	 * Clear all application notifications.
	 * 
	 * @param context
	 *            context of the application to clear the notification.
	 */
	public static void clearAllNotifications(Context context) {
		// A null context throws inside the try and is only printed, not rethrown.
		try {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Cancels the alert id and both presence ids; the text message id 421 is not cancelled
			// here.
			notificationManager
					.cancel(35);
			notificationManager
					.cancel(34);
			notificationManager
					.cancel(38);
			SecondaryDisplayNotificationManager.getInstance().clearAllNotifications();
		} catch (Exception oException) {
			oException.printStackTrace();
		}
	}

	/**
	 * Show sms notification.
	 * 
	 * @param context
	 *            context of the application to show the notification.
	 * @param displayName
	 *            name to be included in the notification message.
	 * 
	 * @param text
	 *            message text to be included in the notification message.
	 */
	public static void showSmsNotification(Context context, String displayName,
			String text) {
		try {
			// get the notification manager
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(ns);
			// remove possible previous notification
			mNotificationManager
					.cancel(421);
			// set up an intent that targets the messaging app.
			Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
			notificationIntent.setType("vnd.android-dir/mms-sms");
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			notificationIntent
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Flags 0 means an existing PendingIntent for an equal intent and request code is
			// reused as it is.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(
					context);
			builder.setContentText(text);
			builder.setContentTitle(displayName);
			builder.setWhen(System.currentTimeMillis());
			builder.setSmallIcon(android.R.drawable.ic_dialog_email);
			builder.setTicker(text);
			// Unlike the presence and alert notifications, this one disappears when tapped and
			// uses DEFAULT_ALL, so sound, vibration and lights follow the device defaults.
			builder.setAutoCancel(true);
			builder.setDefaults(Notification.DEFAULT_ALL);
			builder.setContentIntent(contentIntent);
			android.support.v4.app.NotificationCompat.BigTextStyle bigPicStyle = new android.support.v4.app.NotificationCompat.BigTextStyle();
			bigPicStyle.bigText(text);
			builder.setStyle(bigPicStyle);
			Notification notification = builder.build();
			// add the notification to the notification manager's list
			mNotificationManager
					.notify(421,
							notification);
		} catch (Exception x) {
			// Only the exception message is logged, without a stack trace.
			Logger.e(CLASS_TAG,
					"Error in showSmsNotification(): " + x.getMessage());
		}
	}
}
