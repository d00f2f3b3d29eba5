/*
 * Maps small integer keys to default values read from the app's integer and string resources,
 * through a lazily created singleton.
 */
package com.bravera.ttalk.util;

import android.content.Context;
import android.content.res.Resources;

public class GetCustomValues {
	
	private static GetCustomValues instance;
	
	private  GetCustomValues(){
		
	}

    public static GetCustomValues getInstance() {
        if(instance == null){
            instance = new GetCustomValues();
        }
        return instance;
    }
	
	/**
	 * Keys other than 0, 2, 3 and 6 return -1.
	 */
	public int getIntDefaultValue( int key, Context context){
		int value = -1;
        Resources res = context.getResources();
		switch(key){
		case 0:   
            value = res.getInteger(2131099654);
			break;
		case 2:   
            value = res.getInteger(2131099653);
			break;
		case 3:   
            value = res.getInteger(2131099656);
			break;
		case 6:   
		    // Only key 6 falls back, to 0, when its resource is missing; for the other keys the
		    // NotFoundException reaches the caller.
		    try {
		        value = res.getInteger(2131099655);
		    } catch (Resources.NotFoundException nfe) {
		        //Default value when the resource is not found
		        value = 0;
		    }
		    break;

		}
		
		
		return value;
	}
	
	/**
	 * Keys other than 4 and 5 return an empty string.
	 */
	public String getStrDefaultValue( int key, Context context){
		String value = "";
        Resources res = context.getResources();
		switch(key){
		case 4:
            value = res.getString(2131034141);
			break;
		case 5:   
            value = res.getString(2131034142);
			break;
			
		}
		
		
		return value;
	}


}
