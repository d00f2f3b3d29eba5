/*
 * Behaves like SmsDefaultErrorRetry apart from its log line: after a one-second pause it sends
 * event 18 and the stored argument to the event listener of the holder's agent, and an interrupt
 * only shortens the pause.
 */
package unnamed;

import com.fenmezo.platform.APIAgent;
import com.bravera.ttalk.util.Logger;

final class SmsFailureRetry extends Thread
{
  final SmsDeliveryReceiver holder;
  final long eventArg;

  SmsFailureRetry(SmsDeliveryReceiver holder, long eventArg)
  {
    this.holder = holder;
    this.eventArg = eventArg;
  }

  @Override
  public final void run()
  {
    try
    {
      Logger.d("com.fenmezo.platform.APIAgent", "Sms Failure... sleep for 1 sec...");
      sleep(1000L);
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
    }
    APIAgent.getEventListener(this.holder.apiAgent).onReceiveEvent(18, this.eventArg);
  }
}
