/*
 * Opens and closes the Bluetooth HEADSET profile proxy and switches Bluetooth SCO audio on or off
 * through AudioManager. startRoutingAudioToBt asks the adapter for the proxy, passing a
 * BluetoothHeadsetServiceListener built with this handler. profileProxy and device are assigned
 * only through the static setters or cleared on stop. stopRoutingAudioToBt uses them to stop voice
 * recognition and close the proxy. A static routingActive flag makes repeated starts or stops
 * no-ops.
 */
package com.fenmezo.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.util.Logger;

import unnamed.BluetoothHeadsetServiceListener;

/**
 * This class controls the audio routing to Bluetooth.
 */
public class BluetoothHeadsetHandler {

    private static BluetoothHeadsetHandler instance = null;
    private BluetoothProfile profileProxy = null;
    private BluetoothDevice device = null;
    private static Context context = null;
    /**
     * Static, so it is shared by every reference to the class. It is true between a successful
     * start request and the next stop.
     */
    private static boolean routingActive = false;

    // Setters used by the service listener
    public static BluetoothDevice setDevice(BluetoothHeadsetHandler handler, BluetoothDevice device) {
        // Returns the stored device so the caller can use the assignment as an expression; the
        // proxy setter below works the same way.
        handler.device = device;
        return device;
    }

    public static BluetoothProfile setProfileProxy(BluetoothHeadsetHandler handler, BluetoothProfile profileProxy) {
        handler.profileProxy = profileProxy;
        return profileProxy;
    }

    private BluetoothHeadsetHandler() {
    }

    /**
     * Built during construction with this handler, so the single instance and its listener are
     * paired for the class's lifetime.
     */
    private final BluetoothProfile.ServiceListener serviceListener = new BluetoothHeadsetServiceListener(this);

    /**
     * Only the first non-null context is kept, and it is converted to its application context;
     * later arguments are ignored.
     */
    public static BluetoothHeadsetHandler getInstance(Context applicationContext) {
        if (instance == null) {
            instance = new BluetoothHeadsetHandler();
        }

        if (context == null) {
            context = applicationContext.getApplicationContext();
        }

        return instance;
    }

    public boolean startRoutingAudioToBt() {
        Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler", "startRoutingAudioToBt()");
       boolean profileStatus=true;
        if (routingActive == true) {
            Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler",
                    "startRoutingAudioToBt() >> BT is already started!");
       }else{
           // The flag is set before the request and then replaced by its result. A false return
           // from getProfileProxy therefore leaves routing inactive, so a later start can try
           // again.
           routingActive = true;
           profileStatus = getBluetoothAdapter().getProfileProxy(context, serviceListener, BluetoothProfile.HEADSET);
           routingActive = profileStatus;
       }

       return profileStatus;

    }

    public void stopRoutingAudioToBt() {
        Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler", "stopRoutingAudioToBt()");
        if (routingActive == false) {
            Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler",
                    "stopRoutingAudioToBt() >> BT is already stopped!");
        } else {
            // Cleared before anything else, so routing counts as stopped even when the proxy was
            // never delivered or closing fails.
            routingActive = false;
            if (profileProxy == null) {
                Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler",
                        "stopRoutingAudioToBt() >> profile proxy is null.");
            } else {
                try {
                    BluetoothHeadset bthf = (BluetoothHeadset) profileProxy;

                    if (device != null) {
                        Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler",
                                "stopRoutingAudioToBt() >> Stoping voice recognition");
                        bthf.stopVoiceRecognition(device);
                        
                    } else {
                        Logger.d("com.fenmezo.audio.BluetoothHeadsetHandler",
                                "stopRoutingAudioToBt() >> BluetootDevice instance is null");
                    }

                    // Closed whether or not a device was known. Both references are dropped
                    // afterwards, even if stopping or closing threw.
                    getBluetoothAdapter().closeProfileProxy(BluetoothProfile.HEADSET, profileProxy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                profileProxy = null;
                device = null;
            }
        }
    }

    /**
     * Below API 18 the static default adapter is used; from 18 on it comes from the
     * BluetoothManager system service, which needs the stored context to be set.
     */
    private static BluetoothAdapter getBluetoothAdapter(){
        int apiVersion = DroidApiManager.getInstance().getDeviceSDK();
		return apiVersion < 18 ? BluetoothAdapter.getDefaultAdapter() 
				: ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
	}
    
    public void startBluetoothSCO() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // SCO is touched only when the platform reports it usable outside a call. The flag is
        // turned on before starting, and stopBluetoothSCO reverses both steps in the opposite
        // order.
        if (manager.isBluetoothScoAvailableOffCall()) {
            manager.setBluetoothScoOn(true);
            manager.startBluetoothSco();
        }
    }

    public void stopBluetoothSCO() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager.isBluetoothScoAvailableOffCall()) {
            manager.stopBluetoothSco();
            manager.setBluetoothScoOn(false);
        }
    }
}
