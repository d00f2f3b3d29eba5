/*
 * Checks key-code handling without AppHost. Before each test the singletons get the application
 * and a StartupActivity built without running its lifecycle, and the Cordova web view is replaced
 * by a dynamic proxy that records loadUrl calls in page. press dispatches a key-down and returns
 * what the page was told. Broadcast and key-type cases idle the main looper before page is read.
 */
package com.bravera.ttalk.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PttKeyFeatureUtils;
import com.bravera.ttalk.util.SettingsMgr;
import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.EnumPTTKeyFeatureEvent;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.PTTDevices;

import org.apache.cordova.CordovaWebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Which key codes count as the PTT key, and which PTT key type the page is told of. */
@RunWith(RobolectricTestRunner.class)
public class PttKeyRulesTest {
	/**
	 * Key order matches the key-event path; the broadcast path below expects the same keys in the
	 * other order, so it uses its own string.
	 */
	static final String PRESSED = "PlatformSpec.pttKeyPressed([{\"accessoryType\":3,\"isPhoneScreenLocked\":false}])";
	final List<String> page = new ArrayList<>();
	Application app;
	StartupActivity activity;

	@Before
	public void pageAndActivity() {
		app = RuntimeEnvironment.getApplication();
		DroidApiManager.getInstance().setApplicationContext(app);
		SettingsMgr.getSingletonObject().setApplicationContext(app);
		GlobalSettingsAgent.getSingletonObject().setAppContext(app);
		activity = Robolectric.buildActivity(StartupActivity.class).get();
		DroidApiManager.getInstance().setApplicationActivity(activity);
		JavascriptInterface.getInstance().setCordovaInstance((CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {CordovaWebView.class}, (proxy, method, args) -> {
					// Only loadUrl is recorded, with its javascript: prefix and surrounding spaces
					// removed, so entries compare directly with expected page calls; every other
					// method returns null.
					if (method.getName().equals("loadUrl")) {
						page.add(String.valueOf(args[0]).replaceFirst("^javascript:", "").trim());
					}
					return null;
				}));
	}

	List<String> press(int keyCode) {
		page.clear();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		// A copy is returned because the next press clears page.
		return new ArrayList<>(page);
	}

	@Test
	public void keyCodesThatArePttOnEveryDevice() {
		for (int code : new int[] {228, 220, 181}) {
			assertEquals("key " + code, Collections.singletonList(PRESSED), press(code));
		}
		assertEquals(Collections.singletonList("PlatformSpec.speakerKeyPressed()"), press(223));
		assertEquals(Collections.emptyList(), press(230));
		assertEquals(Collections.emptyList(), press(224));
		assertEquals(Collections.emptyList(), press(237));
	}

	@Test
	public void keyCodesThatArePttOnTheirModels() {
		// Each model is set just before its own code is pressed, turning a code that did nothing
		// or meant the speaker on the default model into PTT.
		ShadowBuild.setModel("KC-S701");
		assertEquals(Collections.singletonList(PRESSED), press(223));
		ShadowBuild.setModel("RG220");
		assertEquals(Collections.singletonList(PRESSED), press(230));
		ShadowBuild.setModel("DH-B210B-SA");
		assertEquals(Collections.singletonList(PRESSED), press(224));
		ShadowBuild.setModel("ONE TOUCH 4033A");
		assertEquals(Collections.singletonList(PRESSED), press(237));
	}

	@Test
	public void pttKeyBroadcastCodesInACall() {
		// The app is marked as in the background and a call as active directly on the singletons,
		// with no real call.
		GlobalSettingsAgent.IS_POC_APP_IN_FOREGROUND = false;
		POCMisc.getInstance().setActiveCall(true);
		for (int code : new int[] {228, 27, 181, KeyEvent.KEYCODE_VOLUME_UP}) {
			page.clear();
			app.sendBroadcast(new Intent("com.fenmezo.intent.action.PTT_BUTTON")
					.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
			ShadowLooper.shadowMainLooper().idle();
			// Every code but volume up must produce the press callback, so this broadcast accepts
			// 27, which is not tried as a key event here.
			assertEquals("key " + code, code != KeyEvent.KEYCODE_VOLUME_UP,
					page.contains("PlatformSpec.pttKeyPressed([{\"isPhoneScreenLocked\":false,\"accessoryType\":3}])"));
		}
	}

	/**
	 * Idles the main looper so the notification arrives, then returns the newest page call, which
	 * holds the latest type.
	 */
	String supportType() {
		ShadowLooper.shadowMainLooper().idle();
		return page.get(page.size() - 1);
	}

	@Test
	public void thePageIsToldTheLastDeclaredKeyTypePresent() {
		PttKeyFeatureUtils keys = PttKeyFeatureUtils.getInstance();
		PTTDevices.getSingletonObj().notifyPttKeyFeatureToUI("TC55"); // a key sending intents
		assertEquals("PlatformSpec.pttKeySupportType(2)", supportType());
		// Traced: BTRSM moves 2 to 5, adding wired headset keeps 5, removing BTRSM gives 3,
		// removing wired headset gives 2.
		keys.setPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_BTRSM);
		assertEquals("PlatformSpec.pttKeySupportType(5)", supportType());
		keys.setPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_WIRED_HEADSET);
		assertEquals("PlatformSpec.pttKeySupportType(5)", supportType());
		keys.unSetPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_BTRSM);
		assertEquals("PlatformSpec.pttKeySupportType(3)", supportType());
		keys.unSetPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_WIRED_HEADSET);
		assertEquals("PlatformSpec.pttKeySupportType(2)", supportType());
	}
}
