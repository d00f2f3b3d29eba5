/*
 * Runs getNativeContacts against a Robolectric contacts provider that holds two contacts, first
 * refusing and then granting READ_CONTACTS, and checks the JSON book the page receives. The same
 * host and provider serve every step, so host.page is cleared before each call and await then
 * finds only that call's callbacks. After the book, contact 7's photo is fetched as an avatar
 * file. Then two more accounts for Ann are added, and the book must come back unchanged.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.provider.ContactsContract;

import com.bravera.ttalk.util.GlobalSettingsAgent;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** Import the phone book: refused without READ_CONTACTS, then read from Android's contacts provider, with a contact's photo. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {
	@Test
	public void readsThePhoneBookOnceAllowed() throws Exception {
		ByteArrayOutputStream photo = new ByteArrayOutputStream();
		// The 8x8 PNG gives contact 7 a real photo, while Bob gets null, so only the id 7 avatar
		// request has a photo to write.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
		PhoneBook phoneBook = Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY).get()
				.add(7, "Ann", "Lee", photo.toByteArray(), "(212) 555-0111", "212.555.0122")
				.add(9, "Bob", "Ray", null, "+1 212 555 0133", "123");
		AppHost host = new AppHost().loggedIn();

		host.call("ContactMgmtPlugin", "getNativeContacts", "[]");
		// The returned array shows that READ_CONTACTS is the only permission asked for, and
		// answering false must lead to the failure callback.
		assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS}, host.answerPermissions(false));
		host.await("ContactMgrCB.onPhoneBookFailureCB()");

		host.page.clear();
		host.call("ContactMgmtPlugin", "getNativeContacts", "[]");
		host.answerPermissions(true);
		JSONArray book = new JSONArray(AppHost.argsOf(host.await("ContactMgrCB.onPhoneBookSuccessCB")));
		// Each number becomes its own entry under the contact's id, with punctuation dropped:
		// "(212) 555-0111" gives "2125550111", "+1 212 555 0133" keeps its plus as "+12125550133",
		// and Bob's "123" gives no entry at all.
		assertEquals("[{\"displayName\":\"Ann Lee\",\"id\":\"7\",\"phoneNumbers\":[{\"value\":\"2125550111\"}]},"
				+ "{\"displayName\":\"Ann Lee\",\"id\":\"7\",\"phoneNumbers\":[{\"value\":\"2125550122\"}]},"
				+ "{\"displayName\":\"Bob Ray\",\"id\":\"9\",\"phoneNumbers\":[{\"value\":\"+12125550133\"}]}]", book.toString());

		host.page.clear();
		host.call("SettingsMgrPlugin", "getNativeContactAvatar", "[\"7\"]");
		String avatar = AppHost.argsOf(host.await("AppSettingsCB.cameraGalleryAvatarSelectionSuccessCB"));
		// Besides the callback, the plugin must answer the call itself with a result line.
		assertTrue(host.page.toString(), host.page.stream().anyMatch(s -> s.startsWith("result") && s.contains("SettingsMgrPlugin")));
		assertTrue(avatar, new File(GlobalSettingsAgent.getSingletonObject().getImagePath() + avatar + ".png").isFile());

		// Ann is also saved in two more accounts with the same number: she is still listed once, in her place
		phoneBook.add(11, "Ann", "Lee", null, "(212) 555-0111").add(12, "Ann", "Lee", null, "2125550111");
		host.page.clear();
		host.call("ContactMgmtPlugin", "getNativeContacts", "[]");
		assertEquals(book.toString(), new JSONArray(AppHost.argsOf(host.await("ContactMgrCB.onPhoneBookSuccessCB"))).toString());
	}
}
