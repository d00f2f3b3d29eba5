/*
 * Dialog button handler that finishes the startup activity only when the positive button is
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.bravera.ttalk.StartupActivity;

public final class FinishActivityOnClickListener implements
		android.content.DialogInterface.OnClickListener {

	public FinishActivityOnClickListener(StartupActivity startupactivity) {
		this.activity = startupactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int which) {
		switch (which) {
		// -1 is DialogInterface.BUTTON_POSITIVE. Every other button is ignored here.
		case -1:
			activity.finish();
			break;

		default:
			break;
		}
	}

	final StartupActivity activity;
}
