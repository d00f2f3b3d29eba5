/*
 * Thread that waits one second and then reports event 18 with the stored argument to the agent's
 * event listener, reached through the holder's apiAgent. If the wait is interrupted, the interrupt
 * is printed and the event is sent at once.
 */
package unnamed;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

final class SmsDefaultErrorRetry extends Thread
{
  final SmsDeliveryReceiver holder;
  final long eventArg;

  SmsDefaultErrorRetry(SmsDeliveryReceiver holder, long eventArg)
  {
    this.holder = holder;
    this.eventArg = eventArg;
  }

  @Override
  public final void run()
  {
    try
    {
      Logger.d("com.fenmezo.platform.APIAgent", "Sms Failure for default errorCode.. sleep for 1 sec...");
      sleep(1000L);
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
    }
    APIAgent.getEventListener(this.holder.apiAgent).onReceiveEvent(18, this.eventArg);
  }
}
