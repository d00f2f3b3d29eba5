package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.LaunchCallActivityFromExternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another app dials a tel: number through the app; the page gets it as a call from the native dial pad. */
@RunWith(RobolectricTestRunner.class)
public class ExternalCallTest {
	@Test
	public void aTelUriReachesThePageAsANativeDialPadCall() {
		AppHost host = new AppHost().loggedIn();
		Intent dial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:(212)%20555-0111"));
		// Android finds the app's activity for the dial request
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(dial, PackageManager.MATCH_DEFAULT_ONLY);
		assertEquals(LaunchCallActivityFromExternal.class.getName(), target.activityInfo.name);
		LaunchCallActivityFromExternal activity = Robolectric.buildActivity(LaunchCallActivityFromExternal.class, dial).setup().get();
		host.idle();
		host.await("PlatformSpec.callFromNativeDialPad(12125550111)");
		assertTrue(activity.isFinishing());
	}
}
