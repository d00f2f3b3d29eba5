/*
 * Reads all native phone contacts off the UI thread, turns them into a JSON array and clears the
 * reader's loaded contacts. When done, it passes the array to a web-view success callback, or
 * calls the failure callback if the array is null.
 */
package unnamed;

import android.os.AsyncTask;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.pim.contacts.NativeContactsReader;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.JSONObjectData;
import com.bravera.ttalk.util.Logger;

import org.json.JSONArray;

public final class ContactSyncTask extends AsyncTask {

	private ContactSyncTask(final UIController controller) {
		uiController = controller;
	}

	/**
	 * The byte argument is ignored; it only makes the private constructor reachable.
	 */
	public ContactSyncTask(final UIController controller, final byte unused) {
		this(controller);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		final JSONArray deviceContacts = JSONObjectData.getNativeContactsArray(NativeContactsReader.getSingletonObject()
				.loadAllContacts());
		// The reader's contacts are cleared after conversion, so only the returned array carries
		// them to onPostExecute.
		NativeContactsReader.getSingletonObject().clearAllContacts();
		return deviceContacts;
	}

	@Override
	protected final void onPostExecute(Object object) {
		final JSONArray jsonArray = (JSONArray) object;
		super.onPostExecute(jsonArray);
		if (jsonArray != null) {
			Logger.d("com.bravera.ttalk.controller.UIController", "---------------Native Contact list:" + jsonArray.toString());
			
			// The array's string form is placed directly into the call as a JavaScript array
			// literal.
			final String jsCommand = "javascript: ContactMgrCB.onPhoneBookSuccessCB(" + jsonArray + ")";
			JavascriptInterface.getInstance().callJSFunction(jsCommand);
		} else {
			Logger.d("com.bravera.ttalk.controller.UIController", "contact Sync JSONArray is NULL");
			final String jsCommand = "javascript: ContactMgrCB.onPhoneBookFailureCB()";
			JavascriptInterface.getInstance().callJSFunction(jsCommand);
		}
	}

	final UIController uiController;
}
