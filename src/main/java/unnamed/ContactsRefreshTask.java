/*
 * Loads the stored contacts on a background thread and hands them to the JS layer through
 * contactCollectionCB. While the task runs, network init is marked pending on the activity. The
 * pending-launch flag is cleared before loading, so a request set during the run can be seen
 * afterwards and served by a new task.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.contacts.ContactsManager;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

import org.json.JSONArray;

/**
 * AsyncTask that loads the stored contacts and passes them to the JS layer.
 * 
 */
public final class ContactsRefreshTask extends AsyncTask<Void, Void, JSONArray> {
    final StartupActivity activity;

    private ContactsRefreshTask(StartupActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the byte argument and delegates to the private constructor.
     */
    ContactsRefreshTask(StartupActivity activity, byte b) {
        this(activity);
    }

    @Override
    protected final JSONArray doInBackground(Void... arg0) {
        return loadStoredContacts();
    }

    @Override
    protected final void onPostExecute(JSONArray jsonResult) {
        Logger.d(StartupActivity.class.getName(), "------ mContactsRefreshTask: onPostExecute() -----");
        // The array is embedded as JSON text; a null array would appear as the word null.
        String jsCalback2 = "javascript: CdeLifeCycleCB.contactCollectionCB(" + jsonResult + ")";
        JavascriptInterface.getInstance().callJSFunction(jsCalback2);
        StartupActivity.setNetworkInitPending(activity, false);
        // Pending launch was cleared in onPreExecute, so true here means another refresh was
        // requested while this one ran. A fresh task then loads the newer data.
        if (StartupActivity.isPendingLaunch(activity)) {
            Logger.d(StartupActivity.class.getName(), "----- mContactsRefreshTask: onPostExecute() >> Again contact DB update received ------");

            // From Honeycomb on, the thread pool executor is named explicitly so the task does not
            // wait in the default serial queue.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                new ContactsRefreshTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
            } else {
                new ContactsRefreshTask(activity).execute();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        StartupActivity.setNetworkInitPending(activity, true);
        StartupActivity.setPendingLaunch(activity, false);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        Logger.d(StartupActivity.class.getName(), "----- mContactsRefreshTask: onCancelled() ----");
    }

    /**
     * Any exception from the contacts interface yields an empty array, so onPostExecute still
     * calls back into JS, with [].
     */
    private static JSONArray loadStoredContacts() {

        JSONArray retValue = null;
        try {
            Logger.d(StartupActivity.class.getName(), "------ mContactsRefreshTask: doInBackground() --------");
            retValue = ((ContactsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE)).getStoredContacts();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(StartupActivity.class.getName(), e);
            retValue = new JSONArray();
        }
        return retValue;
    }
}
