package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.util.UIEventStateMachine;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumBearerType;
import com.fenmezo.api.interfaces.IPocEngineManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Wi-Fi, mobile data and airplane mode change under the logged-in app, and the engine follows. */
@RunWith(RobolectricTestRunner.class)
public class NetworkEventsTest {
	@Test
	public void theEngineFollowsTheBearers() {
		AppHost host = new AppHost().loggedIn();
		Application app = RuntimeEnvironment.getApplication();
		IPocEngineManager engine = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
		assertEquals(EnumBearerType.ENUM_NETWORK_BEARER_3G, engine.getBearerType());

		// mobile data goes: its high-priority route first, then the mobile network itself
		int seen = host.page.size();
		host.mobileData(false);
		host.network(ConnectivityManager.TYPE_MOBILE_HIPRI, false);
		host.network(ConnectivityManager.TYPE_MOBILE, false);
		host.awaitAfter(seen, "PocAlertCB.networkDownDialogCB");
		assertEquals(EnumBearerType.ENUM_NETWORK_BEARER_INVALID, engine.getBearerType());

		assertEquals(1, UIEventStateMachine.getSingletonInstance().getState());
		// data is back on the address the device had at start: the session carries on, the app is logged in
		// again (state 2) and the page is not sent back to logging in
		seen = host.page.size();
		host.mobileData(true);
		host.network(ConnectivityManager.TYPE_MOBILE, true);
		host.await(s -> UIEventStateMachine.getSingletonInstance().getState() == 2);
		host.idle();
		assertEquals(EnumBearerType.ENUM_NETWORK_BEARER_3G, engine.getBearerType());
		assertFalse(host.page.subList(seen, host.page.size()).toString(), host.page.subList(seen, host.page.size()).contains("CdeLifeCycleCB.retryLoginCB()"));

		host.call("SettingsMgrPlugin", "setUseWiFi", "[true]");
		seen = host.page.size();
		host.wifi(true);
		host.awaitAfter(seen, "PocAlertCB.transportSuccessCB");
		assertEquals(EnumBearerType.ENUM_NETWORK_BEARER_WIFI, engine.getBearerType());

		seen = host.page.size();
		host.wifi(false);
		host.awaitAfter(seen, "PocAlertCB.transportSuccessCB");
		assertEquals(EnumBearerType.ENUM_NETWORK_BEARER_3G, engine.getBearerType());

		// airplane mode drops the request for the cellular network; 15 s after it is off the app asks again
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
		Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
		host.idle();
		assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
		Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
		app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false));
		host.idle();
		assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
		ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
		assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
	}
}
