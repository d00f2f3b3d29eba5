/*
 * Dialog button handler that removes the activity's dialog with id 64 and then finishes the
 * activity, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.bravera.ttalk.LaunchCallActivityFromExternal;

public final class ExitActivityOnClickListener implements
		android.content.DialogInterface.OnClickListener {

	public ExitActivityOnClickListener(LaunchCallActivityFromExternal launchcallactivityfromexternal) {
		this.activity = launchcallactivityfromexternal;
	}

	public final void onClick(DialogInterface dialoginterface, int which) {
		activity.removeDialog(64);
		activity.finish();
	}

	final LaunchCallActivityFromExternal activity;
}
