/*
 * Accepts broadcasts and takes no action, since onReceive has an empty body.
 */
package com.bravera.ttalk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BLEStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
