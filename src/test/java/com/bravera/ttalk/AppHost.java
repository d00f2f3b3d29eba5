package com.bravera.ttalk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.PTTApplicationService;
import com.fenmezo.platform.DroidApiManager;

import org.apache.cordova.CordovaBridge;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Plays Android and the user around the app under Robolectric: launches the launcher activity as
 * Android does, answers the permission prompt and the battery and settings screens as a user who
 * allows them, binds the service, and plays the page through Cordova's own bridge. What the Java
 * side sends the page (javascript: calls) and the plugins' results are kept in {@link #page}.
 */
public class AppHost {
	public static final String PAGE = "file:///android_asset/www/index.html";
	public final List<String> page = new CopyOnWriteArrayList<>();
	public StartupActivity activity;
	private ActivityController<StartupActivity> controller;
	private CordovaBridge bridge;
	private int secret;
	private int callbackId;

	/** Sets up the device as a phone with a SIM and a data connection. */
	public AppHost() {
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setLine1Number("+12125550100");
		shadowOf(tm).setSubscriberId("310150123456789");
		shadowOf(tm).setSimOperator("310150");
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		mobileData(true);
		PTTApplicationService service = Robolectric.buildService(PTTApplicationService.class).create().get();
		Intent bind = new Intent(app, PTTApplicationService.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(app, PTTApplicationService.class), service.onBind(bind));
	}

	/** The mobile data connection (with its high-priority route) comes up or goes down, as the device reports it. */
	public void mobileData(boolean up) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE_HIPRI, ConnectivityManager.TYPE_MOBILE}) {
			NetworkInfo mobile = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
					type, TelephonyManager.NETWORK_TYPE_LTE, true, state);
			shadowOf(cm).setNetworkInfo(type, mobile);
			shadowOf(cm).setActiveNetworkInfo(up ? mobile : null);
		}
	}

	/** Launches StartupActivity and plays the user through the permission prompt and the battery and settings screens. */
	public AppHost launch() {
		Application app = RuntimeEnvironment.getApplication();
		controller = Robolectric.buildActivity(StartupActivity.class).setup();
		activity = controller.get();
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		shadowOf(app).grantPermissions(asked);
		int[] granted = new int[asked.length];
		activity.onRequestPermissionsResult(1, asked, granted);
		// the battery optimisation screen, then the write-settings screen: the user allows each
		shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
				.setIgnoringBatteryOptimizations(app.getPackageName(), true);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		idle();
		recordPage();
		return this;
	}

	/** Keeps each javascript: call the app makes on the page, and answers the page's getUITagsVersion as the page does. */
	private void recordPage() {
		final CordovaWebView view = JavascriptInterface.getCordovaWebView(JavascriptInterface.getInstance());
		CordovaWebView recorder = (CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {CordovaWebView.class}, (proxy, method, args) -> {
					if (method.getName().equals("loadUrl")) {
						page.add(String.valueOf(args[0]).replaceFirst("^javascript: ?", ""));
					}
					return method.invoke(view, args);
				});
		JavascriptInterface.getInstance().setCordovaInstance(recorder);
		try {
			Field f = SystemWebViewEngine.class.getDeclaredField("bridge");
			f.setAccessible(true);
			bridge = (CordovaBridge) f.get(view.getEngine());
			// the page's cordova.js opens the bridge in polling mode
			secret = Integer.parseInt(bridge.promptOnJsPrompt(PAGE, "", "gap_init:0"));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The page calls a plugin action through Cordova's bridge; its result lands in {@link #page}. */
	public void call(String service, String action, String argsJson) {
		String id = service + (++callbackId);
		JavascriptInterface.getCordovaWebView(JavascriptInterface.getInstance()).getPluginManager().exec(service, action, id, argsJson);
		idle();
	}

	/** Lets the main thread's clock run on a little, runs what waits on it, and moves the page's results into {@link #page}. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		if (bridge != null) {
			try {
				String messages = bridge.jsRetrieveJsMessages(secret, false);
				if (messages != null && !messages.isEmpty()) {
					page.add("result " + messages);
				}
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits (up to 10 s) until the page has received something that matches. */
	public String await(Predicate<String> what) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle();
			for (String s : page) {
				if (what.test(s)) {
					return s;
				}
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("the page never received it; it received: " + page + "\nthe app logged: " + log());
	}

	public String await(String prefix) {
		return await(s -> s.startsWith(prefix));
	}

	/** The app's own log file. */
	public static String log() {
		File log = new File(DroidApiManager.getInstance().getStoragePath(), "poc_plt_logs.txt");
		try {
			return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "no log at " + log + ": " + e;
		}
	}

	/** The page's start calls, as the page makes them once Cordova is ready. */
	public void start() {
		call("LifeCyclePlugin", "domInitialized", "[]");
		call("LifeCyclePlugin", "initializeApp", "[]");
	}

	/** Launches the app and plays the user through the start and the activation, up to the default screen. */
	public AppHost loggedIn() {
		launch();
		start();
		await("CdeLifeCycleCB.activationPromptCB");
		call("LifeCyclePlugin", "activateService", "[]");
		await("CdeLifeCycleCB.callToDefaultScreen");
		return this;
	}

	/** One network (ConnectivityManager.TYPE_*) comes up or goes down, and Android broadcasts the change. */
	public void network(int type, boolean up) {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, type));
		idle();
	}

	/** Wi-Fi joins the access point "office" with this machine's own address, or leaves it; Android broadcasts the change. */
	public void wifi(boolean up) {
		WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (up && a instanceof Inet4Address && !a.isLoopbackAddress()) {
						shadowOf(info).setInetAddress(a);
						shadowOf(info).setSSID("office");
					}
				}
			}
		} catch (SocketException e) {
			throw new AssertionError(e);
		}
		shadowOf(wm).setConnectionInfo(info);
		network(ConnectivityManager.TYPE_WIFI, up);
	}

	/** Waits (up to 10 s) until the page has received, after its first {@code from} entries, something that starts with prefix. */
	public String awaitAfter(int from, String prefix) {
		return await(s -> s.startsWith(prefix) && page.subList(from, page.size()).contains(s));
	}

	/** The earliest alarm the app has set whose broadcast goes to the given receiver (with the given action, unless null), or null. */
	public ShadowAlarmManager.ScheduledAlarm alarm(Class<?> receiver, String action) {
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm first = null;
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
			Intent i = a.operation == null ? null : shadowOf(a.operation).getSavedIntent();
			if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(receiver.getName())
					&& (action == null || action.equals(i.getAction())) && (first == null || a.triggerAtTime < first.triggerAtTime)) {
				first = a;
			}
		}
		return first;
	}

	public ShadowAlarmManager.ScheduledAlarm alarm(Class<?> receiver) {
		return alarm(receiver, null);
	}

	/** Android fires that alarm of the app, and the broadcast is delivered. */
	public void fireAlarm(Class<?> receiver, String action) {
		ShadowAlarmManager.ScheduledAlarm a = alarm(receiver, action);
		if (a == null) {
			throw new AssertionError("no alarm set for " + receiver.getSimpleName() + " " + action + "\nthe app logged: " + log());
		}
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		shadowOf(am).fireAlarm(a);
		idle();
	}

	public void fireAlarm(Class<?> receiver) {
		fireAlarm(receiver, null);
	}

	/** Android hands the running launcher activity (single task) a new intent. */
	public void newIntent(Intent intent) {
		controller.newIntent(intent);
		idle();
	}

	/** The device's configuration changes (a flip closes, the screen turns), as Android applies it to the running activity. */
	public void configurationChange(Configuration config) {
		controller.configurationChange(config);
		idle();
	}
}
