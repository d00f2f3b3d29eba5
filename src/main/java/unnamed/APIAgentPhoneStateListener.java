/*
 * Translates Android telephony callbacks into work for a shared APIAgent. Cell-info and
 * cell-location updates are forwarded to the agent's Handler as messages. Call-state changes
 * update the agent's call flags and push-to-talk audio, and raise numbered events on the agent's
 * event listener. Service-state changes are stored on the agent. An out-of-service state may start
 * a SimStateCheckThread, which reads the agent back through this listener's agent field.
 */
package unnamed;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Message;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.POCMisc;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;

import java.util.List;

public final class APIAgentPhoneStateListener extends PhoneStateListener {
    /**
     * Every callback reads and updates this agent through APIAgent's static accessors, and
     * SimStateCheckThread reads it through this field too.
     */
    final APIAgent agent;

    public APIAgentPhoneStateListener(final APIAgent agent) {
        super();
        this.agent = agent;
    }

    @Override
    public final void onCellInfoChanged(final List tList) {
        // While the agent has no handler, the update is dropped. The what value 8 lets the handler
        // tell cell-info lists apart from cell-location updates, which use 9.
        if (APIAgent.getHandler(agent) != null) {
            final Message msg = new Message();
            msg.what = 8;
            msg.obj = tList;
            APIAgent.getHandler(agent).sendMessage(msg);
        }
    }

    @Override
    public final void onCallStateChanged(int state, final String incomingNumber) {
        // All call-state handling is skipped while no event listener is set, including the flag
        // resets done on idle.
        if (APIAgent.getEventListener(agent) != null) {
            switch(state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Logger.d("com.fenmezo.platform.APIAgent", "----- PhoneStateListener:onCallStateChanged() >> GSM Call Ringing ------");
                    APIAgent.resetTonePlay();
                    // Ringing sets the agent's wifi-connected flag, and the off-hook branch uses
                    // that flag to tell an answered call that rang from one that started without
                    // ringing.
                    APIAgent.setWifiConnected(agent, true);
                    POCMisc.getInstance().setGSMCallOn(true);
                    // When a push-to-talk call is active, unsetAudioInCall(true) runs before event
                    // 0 goes to the listener.
                    if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE) {
                        APIAgent.unsetAudioInCall(true);
                    }
                    APIAgent.getEventListener(agent).onReceiveEvent(0, -1L);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger.d("com.fenmezo.platform.APIAgent", "----- PhoneStateListener:onCallStateChanged() >> GSM Call Answered ------");
                    APIAgent.resetTonePlay();
                    POCMisc.getInstance().setGSMCallOn(true);
                    if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE) {
                        // During an active push-to-talk call, a local broadcast announces the
                        // cellular call and the speakerphone is switched off. Both need the
                        // agent's context, so neither happens while it is null.
                        if (APIAgent.getAgentContext(agent) != null) {
                            final Intent intent = new Intent();
                            intent.setAction("com.bravera.ttalk.action.incoming_cellular_call");
                            PocBroadcastManagerUtils.sendLocalBroadcast(APIAgent.getAgentContext(agent), intent);
                            ((AudioManager)APIAgent.getAgentContext(agent).getSystemService("audio")).setSpeakerphoneOn(false);
                        }
                    }
                    // A false flag here means no ringing came before off-hook, which is logged as
                    // an outgoing call. Only then are the high-priority flag set, in-call audio
                    // unset and event 1 raised.
                    if (!APIAgent.isWifiConnected(agent)) {
                        Logger.d("com.fenmezo.platform.APIAgent", "----- PhoneStateListener:onCallStateChanged() >> GSM Call Answered is an Outgoing Call ------");
                        APIAgent.setMobileHighPriorityUp(agent, true);
                        APIAgent.unsetAudioInCall(true);
                        APIAgent.getEventListener(agent).onReceiveEvent(1, -1L);
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // Idle only reports a disconnect (event 23) if ringing or an outgoing call set
                    // one of the two flags, so an idle state with no call before it sends nothing.
                    if (APIAgent.isWifiConnected(agent) || APIAgent.isMobileHighPriorityUp(agent)) {
                        Logger.d("com.fenmezo.platform.APIAgent", "---- PhoneStateListener:onCallStateChanged() >> GSM Call Disconnected -----");
                        POCMisc.getInstance().setGSMCallOn(false);
                        APIAgent.getEventListener(agent).onReceiveEvent(23, -1L);
                        // Audio routing is put back to normal mode only on device models whose
                        // name contains this string.
                        if (DeviceSpecificConfiguration.getModel().contains("E4710")) {
                            PocCallAudioRoutingUtils.getInstance(APIAgent.getCurrentInstance().getMyContext()).setNormalMode();
                        }
                        // If a push-to-talk call is still active, its in-call audio is set again
                        // once the cellular call has ended.
                        if (GlobalSettingsAgent.IS_PTT_CALL_ACTIVE) {
                            APIAgent.setAudioInCallAfterGSMCALL();
                        }
                    }
                    // Both flags are cleared on every idle transition, so the next call starts
                    // with neither set.
                    APIAgent.setWifiConnected(agent, false);
                    APIAgent.setMobileHighPriorityUp(agent, false);
                    // Queued alerts are processed only when the queue is non-empty and the device
                    // is no longer on a call.
                    if (PoCAlertQueue.getSingletonObject().size() > 0 && !APIAgent.isDeviceOnCall()) {
                        UIController.getSingletonObject().processIpaMca();
                    }
            }
        }
    }

    @Override
    public final void onDataConnectionStateChanged(final int state, final int networkType) {
        Logger.d("com.fenmezo.platform.APIAgent", (new StringBuilder()).append("onDataConnectionStateChanged: st= ").append(state).append(";").append("nwType").append(" = ").append(networkType).toString());
    }

    @Override
    public final void onCellLocationChanged(final CellLocation tLocation) {
        if (APIAgent.getHandler(agent) != null) {
            final Message msg = new Message();
            msg.what = 9;
            msg.obj = tLocation;
            APIAgent.getHandler(agent).sendMessage(msg);
        }
    }

    @Override
    public final void onServiceStateChanged(final ServiceState ss){
        // A null state is ignored. Otherwise the raw state is stored on the agent first, and the
        // switch reads it back from there.
        if (ss != null) {
            APIAgent.setAgentServiceState(agent, ss.getState());
            Logger.d("com.fenmezo.platform.APIAgent", (new StringBuilder()).append("---------SIM ServiceState is--------").append(APIAgent.getAgentServiceState(agent)).toString());
            switch(APIAgent.getAgentServiceState(agent)) {
                case ServiceState.STATE_OUT_OF_SERVICE:
                    Logger.d("com.fenmezo.platform.APIAgent", "--------- STATE_OUT_OF_SERVICE --------");
                    // Where shouldAppLogoutOnSimRemoval() is true, a separate thread rechecks the
                    // SIM state after a short sleep, so this callback does not block.
                    if (DeviceSpecificConfiguration.shouldAppLogoutOnSimRemoval()) {
                        (new SimStateCheckThread(this)).start();
                    }
                    break;
                case ServiceState.STATE_EMERGENCY_ONLY:
                    Logger.d("com.fenmezo.platform.APIAgent", "--------- STATE_EMERGENCY_ONLY --------");
                    break;
                case ServiceState.STATE_POWER_OFF:
                    Logger.d("com.fenmezo.platform.APIAgent", "--------- STATE_POWER_OFF --------");
                    break;
                default:
            }
        }
    }
}
