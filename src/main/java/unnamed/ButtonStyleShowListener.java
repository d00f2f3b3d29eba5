/*
 * Restyles a dialog's positive button, setting its text colour and an 18-unit text size, each time
 * the dialog is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.bravera.ttalk.StartupActivity;

public final class ButtonStyleShowListener implements DialogInterface.OnShowListener {
    final StartupActivity activity;

    public ButtonStyleShowListener(StartupActivity activity) {
        this.activity = activity;
    }

    /**
     * Styling runs on show because AlertDialog.getButton returns the button only after the dialog
     * is created. The cast assumes the dialog is an AlertDialog.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {

        ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#088B7D"));
        ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(18.0F);
    }
}
