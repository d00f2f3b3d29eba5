/*
 * Runs separately from the telephony callback after an out-of-service report. It waits briefly,
 * then rereads the SIM state from the agent's TelephonyManager. If the UI state machine is in
 * state 2, it raises event 36 on the agent's listener for absent, network-locked, PIN-required,
 * PUK-required or unknown SIM states. It reaches the agent through the listener that started it.
 */
package unnamed;

import android.telephony.TelephonyManager;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.UIEventStateMachine;

final class SimStateCheckThread extends Thread {
    /**
     * Only this listener's agent field is read.
     */
    final APIAgentPhoneStateListener listener;

    SimStateCheckThread(final APIAgentPhoneStateListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Give the SIM state time to update before reading it
        try {
            // The SIM state is logged before and after a 300 ms sleep, with "null" printed when
            // the agent has no TelephonyManager.
            Logger.d("com.fenmezo.platform.APIAgent", (new StringBuilder()).append("------ Sleep for some time Let the SIM STATE update  ------").append(APIAgent.getTelephonyManager(listener.agent) == null ? "null" : String.valueOf(APIAgent.getTelephonyManager(listener.agent).getSimState())).toString());
            Thread.sleep(300L);
            Logger.d("com.fenmezo.platform.APIAgent", (new StringBuilder()).append("------ Done with Sleep, Latest SIM STATE update  ------").append(APIAgent.getTelephonyManager(listener.agent) == null ? "null" : String.valueOf(APIAgent.getTelephonyManager(listener.agent).getSimState())).toString());
        } catch(final InterruptedException e) {
            // An interrupt only cuts the wait short; the check below still runs.
            e.printStackTrace();
        }
        if (APIAgent.getTelephonyManager(listener.agent) != null) {
            // Nothing is reported unless the UI state machine is in state 2; in any other state
            // the thread ends after the sleep logs.
            if (UIEventStateMachine.getSingletonInstance().getState() == 2) {
                Logger.d("com.fenmezo.platform.APIAgent", (new StringBuilder()).append("------GSM  ------").append(APIAgent.getTelephonyManager(listener.agent).getSimState()).toString());
                // The SIM state is read again here, so the value used is the latest one, not the
                // one logged above.
                switch(APIAgent.getTelephonyManager(listener.agent).getSimState()) {
                    case TelephonyManager.SIM_STATE_ABSENT:
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    case TelephonyManager.SIM_STATE_UNKNOWN:
                        // Five SIM states share this branch; event 36 is raised only if a listener
                        // is set, otherwise nothing happens.
                        if (APIAgent.getEventListener(listener.agent) != null) {
                            Logger.d("com.fenmezo.platform.APIAgent", "-------TelephonyManager.SIM_STATE_ABSENT ------");
                            APIAgent.getEventListener(listener.agent).onReceiveEvent(36, -1L);
                        }
                        break;
                    case TelephonyManager.SIM_STATE_READY:
                    // SIM_STATE_READY and every unlisted state only log.
                    default:
                        Logger.d("com.fenmezo.platform.APIAgent", "------default  ------");
                }
            }
        } else {
            Logger.d("com.fenmezo.platform.APIAgent", "--------- mTelephonyMgr is NULL --------");
        }
    }
}
