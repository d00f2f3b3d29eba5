/*
 * Builds two lookup tables, once, when the class is first loaded. Each turns an enum constant into
 * a fixed small integer: index the table with the constant's ordinal() and the value is the case
 * number to switch on. Call types map to 1 to 4 and KAP events to 1 to 19, in the order written
 * here, whatever order the enums declare their constants in. Any constant absent from an enum at
 * run time leaves its slot at the array default of 0, which matches no listed case.
 */
package unnamed;

import com.fenmezo.api.EnumKapCallType;
import com.fenmezo.kap.accesory.interfaces.EnumCdeKapEvent;

public final class KapEnumSwitchMaps
{
	/**
	 * Sized to the enum's current constant count, so every ordinal is a valid index; e.g. if
	 * CALL_TYPE_URI_GROUPCALL had ordinal 0, slot 0 would hold 2.
	 */
	public static final int[] $SwitchMap$com$fenmezo$api$EnumKapCallType;

	
	/**
	 * Same scheme for KAP events, so the case numbers stay fixed even if the enum's constants are
	 * reordered.
	 */
	public static final int[] $SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent;

	static
	{
		$SwitchMap$com$fenmezo$api$EnumKapCallType = new int[EnumKapCallType.values().length];
		try
		{
			// Each assignment has its own try, so a NoSuchFieldError for one missing constant
			// leaves that entry at 0 and does not stop the assignments after it.
			$SwitchMap$com$fenmezo$api$EnumKapCallType[EnumKapCallType.CALL_TYPE_URI_ONE2ONE.ordinal()]= 1;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$api$EnumKapCallType[EnumKapCallType.CALL_TYPE_URI_GROUPCALL.ordinal()]= 2;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$api$EnumKapCallType[EnumKapCallType.CALL_TYPE_URI_ONE2MANY.ordinal()]= 3;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$api$EnumKapCallType[EnumKapCallType.CALL_TYPE_INVALID.ordinal()]= 4;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		
		// Filled the same way, from EVENT_INIT as 1 through EVENT_INVALID as 19.
		$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent = new int[EnumCdeKapEvent.values().length];
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_INIT.ordinal()]= 1;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_KAP_DISCONNECTED.ordinal()]= 2;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_JOG_DIAL_DOWN.ordinal()]= 3;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_JOG_DIAL_UP.ordinal()]= 4;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_PRESENCE_AVAILABLE.ordinal()]= 5;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_PRESENCE_DND.ordinal()]= 6;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_LOGOUT.ordinal()]= 7;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_PTT_END_CALL.ordinal()]= 8;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_PTT_CALL_SETUP.ordinal()]= 9;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_PTT_KEY_DOWN.ordinal()]= 10;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_PTT_KEY_UP.ordinal()]= 11;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_KAP_PTT_KEY_FUN_ASSGN_NEXT_KEY.ordinal()]= 12;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_KAP_PTT_KEY_FUN_ASSGN_PREV_KEY.ordinal()]= 13;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_KAP_PTT_KEY_HOT_FUN_ASSGN_KEY.ordinal()]= 14;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_SEND_IPA.ordinal()]= 15;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_SPEAKER_OFF.ordinal()]= 16;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_SPEAKER_ON.ordinal()]= 17;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_EMERGENCY.ordinal()]= 18;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
		try
		{
			// EVENT_INVALID gets its own number, 19, so it stays distinct from the 0 of an
			// unmapped slot.
			$SwitchMap$com$fenmezo$kap$accesory$interfaces$EnumCdeKapEvent[EnumCdeKapEvent.EVENT_INVALID.ordinal()]= 19;
		}  catch (NoSuchFieldError noSuchFieldError)  { 
		}
	}

}
