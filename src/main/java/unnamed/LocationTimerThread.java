/*
 * Restarts the location update timer with a new interval on a separate thread, stopping the
 * current timer before starting one with timerInterval.
 */
package unnamed;

import com.fenmezo.platform.DroidApiManager;

final class LocationTimerThread
  extends Thread
{
  final CdeObserver holder;
  final int timerInterval;
  
  LocationTimerThread(CdeObserver paramCdeObserver, int paramInt)
  {
    this.holder = paramCdeObserver;
    this.timerInterval = paramInt;
  }
  
  @Override
  public final void run()
  {
    DroidApiManager.getInstance().stopLocationUpdateTimer();
    DroidApiManager.getInstance().startLocationUpdateTimer(this.timerInterval);
  }
}
