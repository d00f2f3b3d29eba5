/*
 * Handles a tap on one entry of a chooser dialog whose entries line up with the options list. The
 * tapped index picks a CropOption, and if that option has an intent, the intent is wrapped in a
 * system chooser and started from the activity for a result.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.CropOption;
import com.bravera.ttalk.util.Logger;

import java.util.ArrayList;

public final class AppChooserClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final StartupActivity activity;
    /**
     * Holds CropOption entries in the same order as the dialog's items, so the index passed to
     * onClick selects the matching entry.
     */
    final ArrayList options;

    public AppChooserClickListener(StartupActivity startupactivity, ArrayList arraylist)
    {
        super();
        this.activity = startupactivity;
        this.options = arraylist;
    }

    /**
     *
     * Selected option - Launching the appropriate intent
     *
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = ((CropOption)options.get(i)).appIntent;
        if (intent != null)
        {
            Logger.d("com.bravera.ttalk.StartupActivity", (new StringBuilder("--------")).append(intent).toString());
            // Request code 5 is what the activity gets back with the result of this launch. An
            // option whose intent is null does nothing.
            activity.startActivityForResult(Intent.createChooser(intent, "Complete action using"), 5);
        }
    }
}
