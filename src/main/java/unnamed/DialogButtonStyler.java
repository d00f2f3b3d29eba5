/*
 * Styles an AlertDialog's buttons when the dialog is shown: the positive (-1) and negative (-2)
 * buttons get text colour #088B7D and 15 sp text. The dialog must be an AlertDialog with both
 * buttons, because the cast and the getButton results are used without checks.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.bravera.ttalk.StartupActivity;

public final class DialogButtonStyler
    implements android.content.DialogInterface.OnShowListener
{
    final StartupActivity activity;

    public DialogButtonStyler(StartupActivity startupactivity)
    {
        this.activity = startupactivity;
    }

    @Override
    public final void onShow(DialogInterface dialoginterface)
    {
        ((AlertDialog)dialoginterface).getButton(-1).setTextColor(Color.parseColor("#088B7D"));
        ((AlertDialog)dialoginterface).getButton(-1).setTextSize(15F);
        ((AlertDialog)dialoginterface).getButton(-2).setTextColor(Color.parseColor("#088B7D"));
        ((AlertDialog)dialoginterface).getButton(-2).setTextSize(15F);
    }
}
