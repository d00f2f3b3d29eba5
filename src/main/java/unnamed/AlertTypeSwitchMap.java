/*
 * Builds a lookup from each EnumAlertType ordinal to a case number: 1 for instant personal alert,
 * 2 for missed call alert, and 0 for every other constant.
 */
package unnamed;

import com.fenmezo.api.EnumAlertType;

public final class AlertTypeSwitchMap {
    
	public static final int[] $SwitchMap$com$fenmezo$api$EnumAlertType;
	static {
		$SwitchMap$com$fenmezo$api$EnumAlertType =new int[EnumAlertType.values().length];
		try {
			$SwitchMap$com$fenmezo$api$EnumAlertType[EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT.ordinal()] = 1;
		} catch (NoSuchFieldError ex) { }
	    try {
	    	$SwitchMap$com$fenmezo$api$EnumAlertType[EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED.ordinal()] = 2;
	    } catch (NoSuchFieldError ex) { }
	}    
}
