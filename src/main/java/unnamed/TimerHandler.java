/*
 * Handler that, on a message whose what is 1, schedules the wrapper's timer runnable after the
 * wrapper's stored delay in milliseconds. Other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.bravera.ttalk.util.UITimerWrapper;

public final class TimerHandler extends Handler {

    final UITimerWrapper owner;

    public TimerHandler(UITimerWrapper owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 1:
            // A Handler made here binds to the looper of the thread handling this message.
            if(UITimerWrapper.getHandler(this.owner) == null)
                UITimerWrapper.setHandler(this.owner, new Handler());
            if(UITimerWrapper.getHandler(this.owner) != null)
                UITimerWrapper.getHandler(this.owner).postDelayed(UITimerWrapper.getTimerRunnable(this.owner), UITimerWrapper.getUserDataMillis(this.owner));
            break;
        }
    }
}
