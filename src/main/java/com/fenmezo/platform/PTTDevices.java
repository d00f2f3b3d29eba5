/*
 * Recognises phone models for push-to-talk key handling through one lazily created singleton. The
 * constructor fills two Hashtables that map a type name and model names to integer codes.
 * setTouchSupport looks these codes up and only logs for a known FENMEZO model.
 * isPTTKeySupportedDevice and notifyPttKeyFeatureToUI ignore the tables and match substrings of
 * the model string against their own hard-coded lists. notifyPttKeyFeatureToUI records its result
 * in PttKeyFeatureUtils as intent based, key only or none.
 */
package com.fenmezo.platform;

import android.content.Context;

import com.fenmezo.api.EnumPTTKeyFeatureEvent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PttKeyFeatureUtils;

import java.util.Hashtable;

public class PTTDevices {

     private final String className = "com.fenmezo.platform.PTTDevices";

    // Hashtable for potential touchSupport Device Type
    private final Hashtable deviceTypes = new Hashtable();
    private final Hashtable deviceModels= new Hashtable();

    // Instance attribute
    private static PTTDevices sInstance = null;
    
    private PTTDevices(){
        deviceTypes.put("FENMEZO", TYPE_FENMEZO);
        deviceModels.put("dkb", MODEL_DKB);
        deviceModels.put("UA400", MODEL_UA400);
        deviceModels.put("s02", MODEL_S02);
        deviceModels.put("UA200", MODEL_UA200);
        deviceModels.put("SGH-I547C", MODEL_SGH_I547C);
        // Both SGH names map to the same code, which setTouchSupport has no case for, so those
        // models log nothing.
        deviceModels.put("SGH-I547", MODEL_SGH_I547C);
    }

    // Singleton
    public static PTTDevices getSingletonObj() {
        if (sInstance == null) {
            sInstance = new PTTDevices();
        }
        return sInstance;
    }

    /**
     * Only logs a recognised FENMEZO model. Nothing happens when either argument is null or when
     * the type or model is not in the tables.
     */
    public void setTouchSupport(final Context context, final String deviceType, final String deviceModel){
        // -100 matches no case label, so a name absent from either table falls through to default.
        // For example, FENMEZO with UA400 gives 1000 and 10001 and logs the UA400 line, while
        // FENMEZO with SGH-I547 gives 1000 and 10004 and logs nothing.
        int deviceTypeInt = -100;
        int deviceModelInt =  -100;

        if(null != deviceType && null != deviceModel) {
            if(deviceTypes.containsKey(deviceType)){
                final Integer intDeviceType = (Integer)deviceTypes.get(deviceType);
                // This unboxes the stored Integer; parsing its string form yields the same int.
                deviceTypeInt = Integer.parseInt(intDeviceType.toString());
            }

            if(deviceModels.containsKey(deviceModel)){
                final Integer intDeviceModel = (Integer)deviceModels.get(deviceModel);
                deviceModelInt = Integer.parseInt(intDeviceModel.toString());
            }

            switch (deviceTypeInt){
                case TYPE_FENMEZO:
                	switch (deviceModelInt){
                        case MODEL_DKB:
                            Logger.d(className," --------PTTDevice - MODEL_CANDY_BAR_RG920 -------");
                            break;
                            
                        case MODEL_UA400:
                            Logger.d(className," ---------PTTDevice - MODEL_CANDY_BAR_UA400 -------");
                            break;

                        case MODEL_S02:
                            Logger.d(className," ---------PTTDevice - MODEL_CANDY_BAR_s02 -------");
                            break;

                        case MODEL_UA200:
                            Logger.d(className," ---------PTTDevice - MODEL_CANDY_BAR_UA200 -------");
                            break;
                        default:
                        	break;
                    }
                    break;
                default:
                	break;
            }
        }
    }    

    /**
     * This API checks whether the Device is supported for PTT Key interrupts.
     * @param deviceModel
     * @return true if the model matches a known UP/DOWN PTT key device
     */
	public boolean isPTTKeySupportedDevice(String deviceModel) {
		boolean isPTTDevice = false;
		// deviceModel must be non-null, because contains is called on it directly. Matching is by
		// substring, so a model string such as XX-C811-YY returns true.
		if (null != deviceModels) {
			Logger.d(className, "isPTTKeySupportedDevice : " + deviceModel);
			/* Device SUpports UP/DOWN Key Based Device */
			if (deviceModel.contains("SGH-I547C")
					|| deviceModel.contains("SGH-I547")
					|| deviceModel.contains("C811")
					|| deviceModel.contains("E6782")) {
				isPTTDevice = true;
			}
		}
		return isPTTDevice;
	}
    
    public void notifyPttKeyFeatureToUI(String deviceModel){
        if (null != deviceModels) {
    	     // Checks run in this order, and each call overwrites the stored support type with
    	     // exactly one value, none for any model on neither list. These lists differ from
    	     // isPTTKeySupportedDevice: E6782 falls to none here, and SM-G870A, SM-G870W and
    	     // SM-G890A are key only here but unsupported there.
    	     if (deviceModel.contains("E6560")
					|| deviceModel.contains("FZ-X1")
					|| deviceModel.contains("TC55")
					|| deviceModel.contains("E6790")
					|| deviceModel.contains("TC75")
					|| deviceModel.contains("XP7700")
					|| deviceModel.contains("Smart-Ex 01")
					|| deviceModel.contains("E4710")) {
    			 /* Device SUpports Intent Based */
    	         PttKeyFeatureUtils.getInstance().setPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_INTENT_BASED);
    			 Logger.d("TAG", ".......PTT Key Intent Based Device....." + deviceModel);
    		} else if (deviceModel.contains("SGH-I547C")
					|| deviceModel.contains("SGH-I547")
					|| deviceModel.contains("C811")
					|| deviceModel.contains("SM-G870A")
					|| deviceModel.contains("SM-G870W")
					|| deviceModel.contains("SM-G890A")) {
    			 /* Device Supports UP/DOWN Key Based Device */
    			 PttKeyFeatureUtils.getInstance().setPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_ONLY);
    			 Logger.d("TAG", ".......Normal PTT Key Device....." + deviceModel);
    		}else {
    			 /* Device Last Possible Case */
    			 PttKeyFeatureUtils.getInstance().setPttKeySupportType(EnumPTTKeyFeatureEvent.ENUM_PTT_KEY_NONE);
    			 Logger.d("TAG", ".......PTT key Not supported Device....." + deviceModel);
    		}
        }
    }    
    
    /**
     * Final fields with constant initializers are compile-time constants, so the constructor and
     * the switch labels can use them even though they are declared later.
     */
    private final int TYPE_FENMEZO               = 1000;
   
    private final int MODEL_DKB               = 10000;
    private final int MODEL_UA400             = 10001;
    private final int MODEL_S02               = 10002;
    private final int MODEL_UA200             = 10003;
    private final int MODEL_SGH_I547C         = 10004;
}
