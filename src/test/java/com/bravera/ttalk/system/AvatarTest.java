package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.util.GlobalSettingsAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The user takes a photo for a contact's avatar: it is cropped, saved, and stored with the contact's colour. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
	@Test
	public void aPhotoBecomesAContactsAvatar() throws Exception {
		AppHost host = new AppHost().loggedIn();
		Application app = RuntimeEnvironment.getApplication();
		// two crop apps are installed
		for (String crop : new String[] {"com.example.gallery", "com.example.photos"}) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = crop;
			info.activityInfo.name = crop + ".Crop";
			info.activityInfo.applicationInfo = new ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = crop;
			info.activityInfo.applicationInfo.name = crop;
			shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setType("image/*"), info);
		}

		// the camera app saves its photo and hands back its address
		File photo = new File(app.getCacheDir(), "photo.png");
		write(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888), photo);
		String name = cropAvatar(host, photo, new Intent());

		host.call("ContactMgmtPlugin", "addContact",
				"[[{\"name\":\"Dispatch\",\"number\":\"2125550111\",\"favorite\":false,\"color\":5,\"avatar\":" + name + "}]]");
		String added = host.await("ContactMgrCB.addContactSuccessCB(");
		assertTrue(added, added.contains("\"color\":\"5\"") && added.contains("\"avatar\":\"" + name + "\""));
		assertTrue(added, added.contains("\"mdn\":\"+12125550111\""));

		// another photo; this time the crop app writes its crop and answers OK with no result intent
		host.page.clear();
		cropAvatar(host, photo, null);
	}

	/** Takes the photo with the camera, crops it with the first crop app, which answers with cropAnswer, and returns the saved avatar's name. */
	static String cropAvatar(AppHost host, File photo, Intent cropAnswer) throws Exception {
		host.call("SettingsMgrPlugin", "selectAvatarImageVia", "[1]");
		ShadowActivity.IntentForResult camera = shadowOf(host.activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		shadowOf(host.activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		host.idle();

		// the user picks the first crop app, which writes the square crop where it is asked to
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(0);
		host.idle();
		ShadowActivity.IntentForResult crop = shadowOf(host.activity).getNextStartedActivityForResult();
		Intent cropRequest = crop.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.example.gallery", cropRequest.getComponent().getPackageName());
		Uri out = cropRequest.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		write(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888), new File(out.getPath()));
		shadowOf(host.activity).receiveResult(crop.intent, Activity.RESULT_OK, cropAnswer);
		String picked = host.await("AppSettingsCB.cameraGalleryAvatarSelectionSuccessCB(");
		String name = picked.substring(picked.indexOf('(') + 1, picked.indexOf(')'));
		assertTrue(new File(GlobalSettingsAgent.getSingletonObject().getImagePath() + name + ".png").length() > 0);
		return name;
	}

	static void write(Bitmap image, File file) throws Exception {
		try (OutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
