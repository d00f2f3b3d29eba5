/*
 * Closes the activity by calling finish() whichever dialog button was pressed; both the dialog and
 * the button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.bravera.ttalk.StartupActivity;

public final class FinishOnClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final StartupActivity activity;

    public FinishOnClickListener(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.finish();
    }
}
