package com.att.sublcd.api;

import android.app.Notification;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the flip phone's own sub-display manager (the small outer screen), a device these
 * machines lack. PocApplication finds it by the name in SubLCDConstants and
 * SecondaryDisplayNotificationManager calls it by reflection: only those calls are here. It draws
 * each notification's views and keeps what the sub display shows, so that a run can read it.
 */
public class SubLcdManager {
	/** The texts each shown notification displays, in order, by notification code. */
	public final Map<Integer, List<String>> shown = new ConcurrentHashMap<>();
	/** The small icon of each annunciator tray notification, by notification code. */
	public final Map<Integer, Integer> icons = new ConcurrentHashMap<>();
	/** Whether the sub display is lit. */
	public volatile boolean awake;
	private final Context context;

	public SubLcdManager(Context context) {
		this.context = context;
	}

	public int notify(int code, Notification notification) {
		List<String> texts = new ArrayList<>();
		texts(notification.contentView.apply(context, new FrameLayout(context)), texts);
		shown.put(code, texts);
		return 0;
	}

	/** A list on the sub display: its title, then its lines. */
	public int notify(int code, ArrayList lines, String title) {
		List<String> texts = new ArrayList<>();
		texts.add(title);
		for (Object line : lines) {
			texts.add(String.valueOf(line));
		}
		shown.put(code, texts);
		return 0;
	}

	public int cancel(int code) {
		return shown.remove(code) == null ? -1 : 0;
	}

	public int cancelAll() {
		shown.clear();
		return 0;
	}

	public int wakeUpSecDisplay(boolean state) {
		awake = state;
		return 0;
	}

	public int notifyIconToAnnunciatorTray(int code, Notification notification) {
		icons.put(code, notification.icon);
		return 0;
	}

	public int cancelAnnunciatorIconFromTray(int code) {
		return icons.remove(code) == null ? -1 : 0;
	}

	private static void texts(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(String.valueOf(((TextView) view).getText()));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
