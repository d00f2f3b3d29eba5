/*
 * Runs agent work on the Looper passed in, with Message.what choosing the operation:
 * location-update alarm start or cancel, a restart of location updates with the server timer, an
 * alarm sent to the native layer under a wake lock, a DRX mode change, the non-call app state, or
 * cell location and cell info changes. Codes not listed go to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.CellLocation;

import com.fenmezo.PocApplication;
import com.fenmezo.api.EnumDRXType;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.UIEventStateMachine;

import java.util.List;

public final class ApiAgentHandler extends Handler
{
  final APIAgent agent;

  public ApiAgentHandler(APIAgent agent, Looper paramLooper)
  {
    super(paramLooper);
    this.agent = agent;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    Logger.d("com.fenmezo.platform.APIAgent", " --- mHandler --- msg.what :-" + paramMessage.what);
    switch (paramMessage.what)
    {
    case 2: 
      this.agent.cancelLocationUpdateAlarm();
      break;
    case 1: 
      if (paramMessage != null)
      {
        // obj must be a Long holding the alarm value; any other type fails the cast, and a null
        // obj fails the unboxing.
        Long localLong = (Long)paramMessage.obj;
        this.agent.startLocationUpdateAlarm(localLong.longValue());
      }
      break;
    case 3: 
      APIAgent.restartLocationUpdates(this.agent, APIAgent.getServerTimerMillis(this.agent));
      break;
    case 4: 
      APIAgent.acquireWakeLockWithTimeout(this.agent);
      if (paramMessage != null) {
        JNIBridge.receivedAlarmEvent(((Long)paramMessage.obj).longValue());
      }
      break;
    case 5: 
      if (paramMessage != null) {
        this.agent.resetForceDataAlarm();
      }
      break;
    case 6: 
      if (paramMessage != null)
      {
        int i = UIEventStateMachine.getSingletonInstance().getState();
        // DRX is changed only while the UI state machine reports state 2 or 5; in any other state
        // the message is dropped and no callback is made.
        if ((i == 2) || (i == 5))
        {
          boolean bool = false;
          // arg1 0 asks for the default mode and 1 for the reduced mode; any other value changes
          // nothing and leaves bool false, which the callback then reports.
          switch (paramMessage.arg1)
          {
          case 0: 
            bool = ((PocApplication)APIAgent.getAgentContext(this.agent).getApplicationContext()).changeDRX(EnumDRXType.ENUM_DEFAULT_MODE.getInt());
            break;
          case 1: 
            bool = ((PocApplication)APIAgent.getAgentContext(this.agent).getApplicationContext()).changeDRX(EnumDRXType.ENUM_REDUCED_MODE.getInt());
          }
          if (GlobalSettingsAgent.IS_USER_CHANGED_DRX) {
            UIController.getSingletonObject().drxChangeCallBack(bool);
          }
        }
      }
      break;
    case 16: 
      // 0 passes false; any other arg1 passes true.
      if (paramMessage.arg1 == 0) {
        APIAgent.updateNonCallAppState(this.agent, false);
      } else {
        APIAgent.updateNonCallAppState(this.agent, true);
      }
      break;
    case 9: 
      CellLocation localCellLocation = (CellLocation)paramMessage.obj;
      APIAgent.onCellLocationChanged(this.agent, localCellLocation);
      // Clearing obj drops this message's reference to the CellLocation once it has been handed
      // on.
      paramMessage.obj = null;
      break;
    case 8: 
      List localList = (List)paramMessage.obj;
      APIAgent.onCellInfoChanged(this.agent, localList);
      paramMessage.obj = null;
      break;
    default: 
      super.handleMessage(paramMessage);
    }
  }
}
