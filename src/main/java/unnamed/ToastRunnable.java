/*
 * Shows the controller's current message as a long toast. The context and message are read through
 * DialogController's static accessors when the runnable runs.
 */
package unnamed;

import android.widget.Toast;

import com.bravera.ttalk.controller.DialogController;
import com.bravera.ttalk.util.Logger;

public final class ToastRunnable implements Runnable {
    final DialogController controller;

    public ToastRunnable(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {

        try {
            // Show toast message
            if (DialogController.getContext(controller) != null) {
                Logger.d(DialogController.class.getName(), "message to be displayed as toast: " + DialogController.getMessage(controller));
                if (DialogController.getMessage(controller) != null) {
                    Toast toast = Toast.makeText(DialogController.getContext(controller), DialogController.getMessage(controller), Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        } catch (Exception e) {
            // Any failure while building or showing the toast is logged and not rethrown.
            Logger.e(DialogController.class.getName(), "Error while displaying Toast!", e);
        }
    }
}
