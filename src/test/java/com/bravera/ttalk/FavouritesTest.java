/*
 * Checks the favourite actions of FavouriteMgmtPlugin. Each call goes through favourites(), which
 * sends a list of ids and returns the success and failure lists from the plugin's result line.
 * favourite() checks the engine directly, so both the page's answer and the engine's record are
 * verified.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;

import com.kn.jni.CdeApi;
import com.kn.jni.CdeApiJNI;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites: contacts and groups added and removed, with what the engine refuses in the failure list. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
	static final String ANN = "tel:+12125550111", NOBODY = "tel:+12125550999";

	/** The page calls a FavouriteMgmtPlugin action on the ids; returns its answer, [{success:[..]},{failure:[..]}]. */
	static String favourites(AppHost host, String action, String... ids) {
		host.page.clear();
		host.call("FavouriteMgmtPlugin", action, "[[" + ids(ids) + "]]");
		// Matches the plugin's direct result, not a callback, because favourites answer in the
		// result itself.
		String result = host.await(s -> s.startsWith("result") && s.contains(" S01 FavouriteMgmtPlugin"));
		// Keeps everything from the first " [" on, dropping the space, so the string returned
		// starts at the JSON array.
		return result.substring(result.indexOf(" [") + 1);
	}

	static String ids(String... ids) {
		StringBuilder b = new StringBuilder();
		for (String id : ids) {
			// Writes a comma before every entry but the first: ids("a", "b") gives
			// {"id":"a"},{"id":"b"}.
			b.append(b.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\"}");
		}
		return b.toString();
	}

	static boolean favourite(String id) {
		// KN_IsFavorite returns an int; any value above zero counts as a favourite.
		return CdeApi.KN_IsFavorite(id, CdeApi.new_KN_ERROR()) > 0;
	}

	@Test
	public void addsAndRemovesFavourites() throws Exception {
		String[] corporate = new String[50];  // the operator's groups: 50, as many favourite groups as the engine allows
		for (int i = 0; i < corporate.length; i++) {
			corporate[i] = CdeApiJNI.serverGroup("Corp " + i);
		}
		AppHost host = new AppHost().loggedIn();
		host.call("ContactMgmtPlugin", "addContact", "[[{\"name\":\"Ann\",\"number\":\"2125550111\",\"favorite\":false,\"color\":3,\"avatar\":0}]]");
		host.await("ContactMgrCB.addContactSuccessCB");
		host.call("GroupMgmtPlugin", "createGroup", "[[{\"groupName\":\"Team\",\"favorite\":false,\"color\":1,\"avatar\":0,"
				+ "\"members\":[{\"subsName\":\"Ann\",\"teluri\":\"" + ANN + "\"}]}]]");
		String team = new JSONArray(AppHost.argsOf(host.await("GroupMgrCB.addGroupSuccessCB"))).getJSONObject(0).getString("id");

		// NOBODY was never added as a contact, so it lands in the failure list while ANN succeeds.
		assertEquals("[{\"success\":[" + ids(ANN) + "]},{\"failure\":[" + ids(NOBODY) + "]}]", favourites(host, "addContactFavorite", ANN, NOBODY));
		assertEquals(true, favourite(ANN));
		// Adding an existing favourite again, or removing one that is not a favourite, fails.
		assertEquals("[{\"success\":[]},{\"failure\":[" + ids(ANN) + "]}]", favourites(host, "addContactFavorite", ANN));
		assertEquals("[{\"success\":[" + ids(ANN) + "]},{\"failure\":[]}]", favourites(host, "removeContactFavorite", ANN));
		assertEquals(false, favourite(ANN));
		assertEquals("[{\"success\":[]},{\"failure\":[" + ids(ANN) + "]}]", favourites(host, "removeContactFavorite", ANN));

		// the 51st favourite group is over the engine's limit
		String[] all = new String[51];
		// Team goes first, then the 50 corporate groups, 51 ids in all. Team and corporate[0..48]
		// fill the 50 allowed, so the last in request order, corporate[49], is the one refused.
		all[0] = team;
		System.arraycopy(corporate, 0, all, 1, 50);
		JSONArray added = new JSONArray(favourites(host, "addGroupFavorite", all));
		assertEquals(50, added.getJSONObject(0).getJSONArray("success").length());
		assertEquals("[" + ids(corporate[49]) + "]", added.getJSONObject(1).getJSONArray("failure").toString());
		assertEquals(true, favourite(team));
		assertEquals("[{\"success\":[" + ids(team) + "]},{\"failure\":[]}]", favourites(host, "removeGroupFavorite", team));
		assertEquals(false, favourite(team));
	}
}
