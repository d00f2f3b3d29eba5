/*
 * CountDownTimer with a 50 ms total and a 50 ms interval, so onFinish fires about 50 ms after
 * start and asks UIController to play the missed alert tone; tick callbacks do nothing.
 */
package unnamed;

import android.os.CountDownTimer;

import com.fenmezo.jsplugin.PoCAlertPlugin;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class MissedAlertTimer extends CountDownTimer { // missed call tone
	public MissedAlertTimer(PoCAlertPlugin plugin) {
        super(50,50);
        this.plugin=plugin;
    }
	final PoCAlertPlugin plugin;
	@Override public final void onTick(long millisUntilFinished)
	{

	}

	@Override
	public final void onFinish() 
	{
		Logger.d("com.fenmezo.jsplugin.PoCAlertPlugin", "mPlayTone --------- onFinish ---------");
		UIController.getSingletonObject().playMissedAlertTone();
	}
}
