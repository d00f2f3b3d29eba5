/*
 * Shows the first queued PoC alert in the web UI. It takes the head of PoCAlertQueue, works out a
 * lock state, builds the alert JSON with JSONObjectData, and passes it to PocAlert.displayPocAlert
 * through the JavaScript bridge.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.dataholder.PoCAlert;
import com.bravera.ttalk.util.JSONObjectData;
import com.bravera.ttalk.util.KeyGaurdManager;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PoCAlertQueue;

import org.json.JSONObject;

public final class PocAlertDisplayRunnable
    implements Runnable
{
    final StartupActivity activity;

    public PocAlertDisplayRunnable(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void run()
    {
        Logger.d_call(Logger.caller_UI, Logger.plugin_UI, Logger.PLT_to_UI, "CALLED RECEIVER_IPA_OR_MISSED_CALL_ALERT");
        PoCAlert poCAlert = PoCAlertQueue.getSingletonObject().getFirstElement();
        KeyGaurdManager instance = KeyGaurdManager.getInstance();
        boolean lockState;
        // The lock state is forced to true while lock-screen alert mode is on, a mode
        // ClearWindowFlagsRunnable can turn off. Otherwise the lock state follows the keyguard's
        // restricted-input state.
        if (!KeyGaurdManager.getInstance().getAlertOnLockScreen())
            lockState = instance.inKeyguardRestrictedInputMode();
        else
            lockState = true;
        Logger.d("com.bravera.ttalk.StartupActivity", (new StringBuilder("---------Lock state is lockState ---")).append(lockState).toString());
        JSONObject jSONObject = JSONObjectData.getCallAlertJsonArray(poCAlert, lockState);
        String javaScriptFunction = (new StringBuilder("javascript:PocAlert.displayPocAlert(")).append(jSONObject).append(")").toString();
        JavascriptInterface.getInstance().callJSFunction(javaScriptFunction);
    }
}
