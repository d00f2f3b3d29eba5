package com.fenmezo.api;

/**
 * PttKeySupportTask reports the highest declared of the enabled types, so the order is the priority:
 * the device's own key handling first, then the accessories.
 */
public enum EnumPTTKeyFeatureEvent 
{
    ENUM_PTT_KEY_NONE(0), ENUM_PTT_KEY_ONLY(1), ENUM_PTT_KEY_INTENT_BASED(2),
    ENUM_PTT_KEY_WIRED_HEADSET(3), ENUM_PTT_KEY_BLE(4), ENUM_PTT_KEY_BTRSM(5),
    ENUM_PTT_KEY_BTRSM_MULTIFUNCTION(6);

	private final int value;

	EnumPTTKeyFeatureEvent(int value) 
	{
			this.value = value;
	}
	public final int getInt()
	{
		return this.value;
	}

}
