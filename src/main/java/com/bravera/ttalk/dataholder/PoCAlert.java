/*
 * Holds one alert record: the caller's tel URI, name, display name, alert type and call type, plus
 * the moment the alert happened as milliseconds and as a universal timestamp string. The
 * constructor picks that moment, and for missed-call alerts it takes over a call start time left
 * in GlobalSettingsAgent. getIPATimeStamp turns the stored string back into a readable date.
 */
package com.bravera.ttalk.dataholder;

import android.content.Context;

import com.fenmezo.api.EnumAlertType;
import com.fenmezo.api.EnumCallType;
import com.bravera.ttalk.util.DateUtil;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.POCMisc;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PoCAlert  
{
    private String              telUri            = null;
    private String              name              = null;
    private String              displayName       = null;
    private String              universalTimeStamp = null;
    private EnumAlertType       type              = EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT;
    private EnumCallType        callType          = EnumCallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
    private long                pocAlertTimeInMilliSecs = 0l;

    public PoCAlert(String displayName,String telUri, String name, EnumAlertType type,EnumCallType callType,Context ctx)
    {
        try
        {
            this.telUri = telUri;
            this.name = name;
            this.displayName = displayName;
            this.type = type;
            this.callType = callType;
            // creating timestamp for pocAlerts
            if(type== EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED || type== EnumAlertType.ENUM_MISSED_CALL_ALERT )
            {
                // A missed-call alert takes the saved call start time only when no PTT call is
                // active, the device is not on a GSM call and a start time is set. It then resets
                // the shared value to zero so a later alert cannot reuse it; in every other case
                // the current time is used.
                if(!GlobalSettingsAgent.IS_PTT_CALL_ACTIVE && !POCMisc.getInstance().isDeviceOnGSMCall() && GlobalSettingsAgent.callStartTime != 0l)
                {
                    pocAlertTimeInMilliSecs = GlobalSettingsAgent.callStartTime;
                    GlobalSettingsAgent.callStartTime = 0l;
                }
                else
                {
                    pocAlertTimeInMilliSecs  = System.currentTimeMillis();
                }
            }
            else
            {
                pocAlertTimeInMilliSecs  = System.currentTimeMillis();
            }
            universalTimeStamp = DateUtil.getUniversalTimeStamp(pocAlertTimeInMilliSecs);
            
        }
        catch(Exception e)
        {
            // If a step after the field assignments throws, the time can stay 0 and
            // universalTimeStamp stays null.
            e.printStackTrace();
        }
    }
   
    public String getTelUri() 
    {
        return telUri;
    }

    public String getName() 
    {
        return name;
    }
    
    public String getDisplayName() 
    {
		return displayName;
	}

    public EnumAlertType getType() 
    {
        return type;
    }

    public EnumCallType getCallType()
    {
        return callType;
    }

    public String getUniversalTimeStamp() 
    {
        return universalTimeStamp;
    }

    public long getPocAlertTimeInMilliSecs() {
        return pocAlertTimeInMilliSecs;
    }

    public String getIPATimeStamp()
    {
        final Date pocAlertDateTime = DateUtil.getTimeStampParsed(universalTimeStamp);
        // Formats with the default locale and time zone as abbreviated month, two-digit day, a
        // comma, the year and 12-hour time with an AM/PM marker.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd',' yyyy hh:mm a");
        return formatter.format(pocAlertDateTime);
    }
}
