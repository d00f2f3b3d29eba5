/*
 * Shows a running call time that advances once per second. Each run formats the timer's hours,
 * minutes and seconds, passes the string to the timer's listener, bumps the counters with carry,
 * and posts the timer's tick runnable on its handler again one second later.
 */
package unnamed;

import com.bravera.ttalk.util.POCCallTimer;

public final class CallTimerTick implements Runnable {

    final POCCallTimer timer;

    public CallTimerTick(POCCallTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {

        String displayTime = "";
        // Hours appear only once they are nonzero. For example, 0 h 5 m 7 s shows as just minutes
        // and seconds, each run through the timer's formatter.
        if (POCCallTimer.getHours(this.timer) > 0) {
            displayTime = POCCallTimer.getFormatter(this.timer).format(POCCallTimer.getHours(this.timer)) + ":" + POCCallTimer.getFormatter(this.timer).format(POCCallTimer.getMinutes(this.timer)) + ":" + POCCallTimer.getFormatter(this.timer).format(POCCallTimer.getSeconds(this.timer));
        } else {
            displayTime = POCCallTimer.getFormatter(this.timer).format(POCCallTimer.getMinutes(this.timer)) + ":" + POCCallTimer.getFormatter(this.timer).format(POCCallTimer.getSeconds(this.timer));
        }

        POCCallTimer.getListener(this.timer).onScheduledTime(displayTime);

        // The string is reported before the increment, so the first tick shows the starting value.
        POCCallTimer.incrementSeconds(this.timer);

        // Seconds carry at 60: 59 becomes 60, resets and adds one minute. Minutes carry into hours
        // the same way below.
        if (POCCallTimer.getSeconds(this.timer) == 60) {
            POCCallTimer.resetSeconds(this.timer);
            POCCallTimer.incrementMinutes(this.timer);
        }

        if (POCCallTimer.getMinutes(this.timer) == 60) {
            POCCallTimer.resetMinutes(this.timer);
            POCCallTimer.incrementHours(this.timer);
        }

        POCCallTimer.getHandler(this.timer).postDelayed(POCCallTimer.getTickRunnable(this.timer), 1000);
    }
}
