/*
 * Routes platform events by code. The SIM-removal codes log the user out at once on the caller's
 * thread. Other codes are each handed to a new thread running the task that the code selects, so
 * the caller does not wait for that work.
 */
package unnamed;

import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.DroidEventListener;
import com.bravera.ttalk.controller.UIController;

public final class DroidEventDispatcher
  implements DroidEventListener
{
  final DroidApiManager manager;

  public DroidEventDispatcher(DroidApiManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final synchronized void onReceiveEvent(int paramInt, long paramLong)
  {
    switch (paramInt)
    {
    case 36: 
      UIController.getSingletonObject().logOutOnSimRemoval();
      break;
    case 2: 
      UIController.getSingletonObject().logOutOnSimRemoval();
      try
      {
        // The pause is 2 s when the device model name contains E4710 and 5 s otherwise.
        if (DeviceSpecificConfiguration.getModel().contains("E4710")) {
          Thread.sleep(2000L);
        } else {
          Thread.sleep(5000L);
        }
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
      break;
    case 6: 
          new Thread(new ThreeGUpTask(this, paramLong)).start();
      break;
    case 35: 
      new Thread(new WifiDownRunnable(this)).start();

      break;
    case 34: 
      new Thread(new WifiUpTask(this)).start();
      break;
    case 7: 
      new Thread(new ReceivedEventTask(this)).start();
      break;
    case 1: 
    case 3: 
    case 4: 
    case 5: 
    case 8: 
    case 9: 
    case 10: 
    case 11: 
    case 12: 
    case 13: 
    case 14: 
    case 15: 
    case 16: 
    case 17: 
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 25: 
    case 26: 
    case 27: 
    case 28: 
    case 29: 
    case 30: 
    case 31: 
    case 32: 
    case 33: 
    // Codes without their own case, listed or not, go to ReceivedEventRunnable with both the code
    // and its long argument.
    default: 
      new Thread(new ReceivedEventRunnable(this, paramLong, paramInt)).start();
    }
  }
}
