/*
 * Dialog click handler for the positive button. It opens the system request to exempt the app from
 * battery optimisation, unless the app is already exempt.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.Logger;

public final class IgnoreBatteryOptimizationClickListener implements DialogInterface.OnClickListener {
    final StartupActivity activity;

    public IgnoreBatteryOptimizationClickListener(StartupActivity activity) {
		this.activity = activity;
	}

    @TargetApi(23)
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is the value of DialogInterface.BUTTON_POSITIVE; any other button does nothing.
		if (which == -1) {
            /** Ask the system to exempt the app from battery optimization */
			Intent intent = new Intent();
			String packageName = activity.getPackageName();
			activity.getSystemService(Context.POWER_SERVICE);
			PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
			if (!pm.isIgnoringBatteryOptimizations(packageName)) {
				Logger.d(StartupActivity.class.getName(), "--------------- onCreate() in M check starting ignore activity ------------");
				intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
				intent.setData(Uri.parse("package:" + packageName));
				// The result comes back to the activity's onActivityResult with request code 4.
				// The API 23 target matches the PowerManager and Settings calls used here.
				activity.startActivityForResult(intent, 4);
			}
		}
	}
}
