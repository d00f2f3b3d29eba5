package com.bravera.ttalk.util;

import android.content.Context;

import com.fenmezo.api.EnumPTTKeyFeatureEvent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.StartupActivity;

import java.util.Vector;

import unnamed.PttKeySupportTask;

/**
 * Keeps track of the enabled PTT key feature events and applies the PTT key configuration.
 */
public class PttKeyFeatureUtils {
    private static PttKeyFeatureUtils instance = null;
    private Context context = null;
    private final Vector<EnumPTTKeyFeatureEvent> supportTypes = new Vector<>();

    /**
     * Gives access to the enabled PTT key feature events of the given instance.
     */
    public static Vector<EnumPTTKeyFeatureEvent> getPttKeySupportTypes(PttKeyFeatureUtils utils) {
        // This returns the live vector, not a copy. Changes made through it skip
        // applyPttKeySupport.
        return utils.supportTypes;
    }

    public static PttKeyFeatureUtils getInstance(){
        if(instance == null){
            instance = new PttKeyFeatureUtils();
        }

        return instance;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public void setPttKeySupportType(EnumPTTKeyFeatureEvent value) {
        try {
            // Duplicates are ignored, but the configuration is reapplied on every call.
            if(!supportTypes.contains(value)) {
                supportTypes.add(value);
            }

            applyPttKeySupport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unSetPttKeySupportType(EnumPTTKeyFeatureEvent value) {
        // Removing a value that is not present changes nothing, and the configuration is still
        // reapplied.
        supportTypes.remove(value);
        applyPttKeySupport();
    }

    /**
     * Applies the PTT key support configuration on the UI thread.
     */
    private void applyPttKeySupport() {
        // Devices without PTT key assignment skip this entirely. If the application activity is
        // not a StartupActivity, the cast fails and the exception is printed.
        if(DeviceSpecificConfiguration.isPttKeyAssignmentSupported()) {
            try {
                ((StartupActivity) DroidApiManager.getInstance().getApplicationActivity()).runOnUiThread(new PttKeySupportTask(this));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
