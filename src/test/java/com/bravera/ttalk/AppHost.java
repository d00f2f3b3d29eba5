package com.bravera.ttalk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.PTTApplicationService;
import com.fenmezo.platform.DroidApiManager;
import com.kn.jni.CdeApiJNI;
import com.kn.jni.KN_PRESENCE_STATUS;

import org.apache.cordova.CordovaBridge;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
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
	private ServiceController<PTTApplicationService> pttService;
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
		pttService = Robolectric.buildService(PTTApplicationService.class).create();
		PTTApplicationService service = pttService.get();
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
		answerPermissions(true);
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
			pause();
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

	/** Launches the app and plays the page's start and the user's activation, up to the default screen: logged in. */
	public AppHost loggedIn() {
		launch();
		start();
		await("CdeLifeCycleCB.activationPromptCB");
		call("LifeCyclePlugin", "activateService", "[]");
		await("CdeLifeCycleCB.callToDefaultScreen");
		return this;
	}

	/** The user answers the app's last permission prompt, allowing or denying what it asked; returns what it asked. */
	public String[] answerPermissions(boolean allow) {
		ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		Application app = RuntimeEnvironment.getApplication();
		if (allow) {
			shadowOf(app).grantPermissions(asked.requestedPermissions);
		} else {
			shadowOf(app).denyPermissions(asked.requestedPermissions);
		}
		int[] results = new int[asked.requestedPermissions.length];
		Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
		activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
		idle();
		return asked.requestedPermissions;
	}

	/** What a javascript: call passed its function, e.g. [1] for F([1]). */
	public static String argsOf(String jsCall) {
		return jsCall.substring(jsCall.indexOf('(') + 1, jsCall.lastIndexOf(')'));
	}

	/**
	 * Waits (up to 10 s) for the app to start the given service, and runs it as Android does: created,
	 * then handed the intent. Services of other classes started meanwhile are passed over. Returns the intent.
	 */
	public Intent runService(Class<? extends Service> service) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle();
			Intent started;
			while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				if (started.getComponent() != null && service.getName().equals(started.getComponent().getClassName())) {
					Robolectric.buildService(service, started).create().startCommand(0, 1);
					idle();
					return started;
				}
			}
			pause();
		}
		throw new AssertionError("the app never started " + service.getName() + "\nthe app logged: " + log());
	}

	/** Waits (up to 10 s) for an alarm that the app set for the given receiver, and returns it. */
	public ShadowAlarmManager.ScheduledAlarm awaitAlarm(Class<?> receiver) {
		await(s -> alarm(receiver) != null);
		return alarm(receiver);
	}

	private static void pause() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Plays Bluetooth's side of RFCOMM listening: keeps each server socket the app listens on, by its service UUID. */
	@Implements(BluetoothAdapter.class)
	public static class RfcommListeners extends ShadowBluetoothAdapter {
		static final Map<UUID, BluetoothServerSocket> listening = new ConcurrentHashMap<>();

		@Implementation
		protected BluetoothServerSocket listenUsingInsecureRfcommWithServiceRecord(String name, UUID uuid) {
			BluetoothServerSocket socket = super.listenUsingInsecureRfcommWithServiceRecord(name, uuid);
			listening.put(uuid, socket);
			return socket;
		}

		@Implementation
		protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
			BluetoothServerSocket socket = super.listenUsingRfcommWithServiceRecord(name, uuid);
			listening.put(uuid, socket);
			return socket;
		}
	}

	/**
	 * A remote device connects to the RFCOMM service the app listens on (waiting up to 10 s for it to
	 * listen; the test class needs {@code @Config(shadows = AppHost.RfcommListeners.class)}). Returns
	 * the connection's socket: shadowOf(it).getInputStreamFeeder() carries bytes to the app and
	 * getOutputStreamSink() what the app writes.
	 */
	public BluetoothSocket rfcommConnect(UUID service, BluetoothDevice device) {
		long end = System.currentTimeMillis() + 10000;
		while (!RfcommListeners.listening.containsKey(service)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app never listened on " + service + "\nthe app logged: " + log());
			}
			idle();
		}
		return shadowOf(RfcommListeners.listening.get(service)).deviceConnected(device);
	}

	/** Reads what the app writes on a Bluetooth socket until it has written the expected text (waits up to 10 s); returns all it read. */
	public String awaitWritten(BluetoothSocket socket, String expected) {
		StringBuilder got = new StringBuilder();
		PipedInputStream sink = shadowOf(socket).getOutputStreamSink();
		long end = System.currentTimeMillis() + 10000;
		try {
			while (got.indexOf(expected) < 0) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("the app never wrote " + expected + "; it wrote: " + got + "\nthe app logged: " + log());
				}
				byte[] b = new byte[sink.available()];
				got.append(new String(b, 0, sink.read(b, 0, b.length), StandardCharsets.UTF_8));
				idle();
				Thread.sleep(20);
			}
		} catch (IOException | InterruptedException e) {
			throw new AssertionError(e);
		}
		return got.toString();
	}

	/** The page adds a contact that the server knows and makes a private call to it; waits until the call is connected. */
	public void privateCall(String number, String name) {
		CdeApiJNI.serverSubscriber(number, name, KN_PRESENCE_STATUS.KN_ICON_AVAILABLE);
		call("ContactMgmtPlugin", "addContact", "[[{\"name\":\"" + name + "\",\"number\":\"" + number
				+ "\",\"favorite\":false,\"color\":1,\"avatar\":0}]]");
		await("ContactMgrCB.addContactSuccessCB");
		call("CallHandlerPlugin", "makePrivateCall", "[[{\"teluri\":\"tel:" + number + "\",\"subsName\":\"" + name
				+ "\",\"callScreen\":0}]]");
		await("CallStatusCB.callConnected");
	}

	/** Something covers the activity for a moment (a dialog, the notification shade): Android pauses and resumes it. */
	public void pauseAndResume() {
		controller.pause().resume();
		idle();
	}

	/** Android can bind the app's service of this type: it is created, and its binder goes to whoever binds it. */
	public <T extends Service> T bindable(Class<T> type) {
		Application app = RuntimeEnvironment.getApplication();
		T service = Robolectric.buildService(type).create().get();
		Intent bind = new Intent(app, type);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, type), service.onBind(bind));
		return service;
	}
	/** The user leaves the app for another one: the activity pauses and stops. */
	public void background() {
		controller.pause().stop();
		idle();
	}

	/** Android destroys the finished activity; the user opens the app again, all it asks already allowed. */
	public void reopen() {
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(StartupActivity.class).setup();
		activity = controller.get();
		idle();
		recordPage();
	}

	/** Android delivers a broadcast, as the system or another app sends it. */
	public void broadcast(Intent intent) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		idle();
	}

	/** The asset shipped with the app (src/main/assets) whose bytes a player was handed at offset in fd, or null. */
	public static String asset(java.io.FileDescriptor fd, long offset) {
		try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(new File("src/main/assets").toPath())) {
			java.nio.channels.FileChannel in = new java.io.FileInputStream(fd).getChannel();
			for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files.filter(Files::isRegularFile)::iterator) {
				byte[] want = Files.readAllBytes(f);
				java.nio.ByteBuffer got = java.nio.ByteBuffer.allocate(want.length);
				in.read(got, offset);
				if (java.util.Arrays.equals(want, got.array())) {
					return new File("src/main/assets").toPath().relativize(f).toString();
				}
			}
			return null;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Plays Android's media player for the app's tones: the assets it is handed, in order, go into the list returned. */
	public static List<String> tones() {
		List<String> heard = new CopyOnWriteArrayList<>();
		org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> {
			String a = asset(fd, offset);
			heard.add(a);
			return "asset:" + a;
		});
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
		return heard;
	}

	/** Calls as {@link #call} and waits for that call's result: the status ("S01" OK, "F09" ERROR), a space and the payload as the bridge encodes it ("sOK", "n1", "t", "[...]"). */
	public String answer(String service, String action, String argsJson) {
		call(service, action, argsJson);
		String id = service + callbackId;
		return result(await(s -> result(s, id) != null), id);
	}

	/** In one "result ..." entry of {@link #page} (the bridge's messages, each after its length), the result for the callback id, or null. */
	public static String result(String entry, String id) {
		if (!entry.startsWith("result ")) {
			return null;
		}
		for (int at = 7; at < entry.length(); ) {
			int space = entry.indexOf(' ', at);
			int end = space + 1 + Integer.parseInt(entry.substring(at, space));
			String[] m = entry.substring(space + 1, end).split(" ", 3);
			if (m[1].equals(id)) {
				return m[0] + " " + m[2];
			}
			at = end;
		}
		return null;
	}

	private final java.util.concurrent.ExecutorService javaBridge = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "JavaBridge");
		t.setDaemon(true);
		return t;
	});

	/** As {@link #answer}, but called from the thread the WebView calls plugins on (cordova.js's default bridge): one thread of its own, with no Looper. */
	public String answerFromBridgeThread(String service, String action, String argsJson) {
		String id = service + (++callbackId);
		try {
			javaBridge.submit(() -> JavascriptInterface.getCordovaWebView(JavascriptInterface.getInstance()).getPluginManager()
					.exec(service, action, id, argsJson)).get();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return result(await(s -> result(s, id) != null), id);
	}

	/** Waits (up to 10 s) until the condition holds, letting the main thread run meanwhile. */
	public void awaitThat(java.util.function.BooleanSupplier condition, String what) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("never: " + what + "\nthe page received: " + page);
			}
			idle();
			pause();
		}
	}

	/** The device's Wi-Fi connects (its address is this machine's own, which the app finds among the interfaces) or drops; Android broadcasts the change. */
	public void wifi(boolean up) {
		Application app = RuntimeEnvironment.getApplication();
		android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wm.setWifiEnabled(up);
		android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
		try {
			for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
				for (java.net.InetAddress a : java.util.Collections.list(ni.getInetAddresses())) {
					if (up && a instanceof java.net.Inet4Address && !a.isLoopbackAddress()) {
						shadowOf(info).setInetAddress(a);
						shadowOf(info).setSSID("home");
					}
				}
			}
		} catch (java.net.SocketException e) {
			throw new AssertionError(e);
		}
		shadowOf(wm).setConnectionInfo(info);
		network(ConnectivityManager.TYPE_WIFI, up);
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

	/** The app stopped its service and let go of it: Android destroys it. */
	public void serviceStopped() {
		pttService.destroy();
		idle();
	}
}
