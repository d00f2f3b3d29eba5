/*
 * Handles a dial request from another app. It strips the intent's data URI down to bare digits,
 * validates the number, formats it through the engine manager and hands it to a JavaScript
 * dial-pad function, then finishes. It proceeds only when the UI state is 2 and no call activity
 * is already marked as launched. Otherwise it shows the not-logged-in dialog (id 64) or an
 * already-in-call toast. DialogController is pointed at this activity before any toast is shown.
 * Any exception ends with a call-failure toast and finish.
 */
package com.bravera.ttalk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.controller.DialogController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.StrUtils;
import com.bravera.ttalk.util.UIEventStateMachine;

import unnamed.ExitActivityOnClickListener;

public class LaunchCallActivityFromExternal extends Activity {

    /* Intent holds the intent values coming from caller application*/
    private Intent launchIntent = null;
    String phoneNumber = null;

    
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.main);
    	Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----- onCreate -----");
    	
    	/* This try catch block, check if the device is support landscape and accordingly change device orientation*/
    	try 
    	{
    		if(!DeviceSpecificConfiguration.isOrientationAllowed(getApplicationContext()))
    		{
    			Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----orientation set to portrait-----");
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    		}
    		
    		/* This if block check if the UI state is logged in (state 2). If it is not logged in is show a Alert dialog*/
    		if (UIEventStateMachine.getSingletonInstance().getState() != 2)
    		{
    			Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----- Application is not logged-in. Exterenal Call.");
    			// The activity is not finished on this path and stays open behind the dialog built
    			// in onCreateDialog for id 64.
    			showDialog(64);
    		}
    		else 
    		{
    			/* Set the calling activity context*/
    			DialogController.getSingletonObject().setContext(this);
	    		Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----- Trying to Lauch Call Activity from External App ----- & IS_CALL_ACTIVITY_LAUNCHED = "+GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED);
	    		
	    		/* This check whether call activity has already launched or not*/
	    		if(!GlobalSettingsAgent.IS_CALL_ACTIVITY_LAUNCHED)
	    		{
	    			launchIntent = this.getIntent();
	    			Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----- mIntent.getFlags() ----- = "+getIntent().getFlags());
	    			Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----- mIntent.getComponent() ----- = "+getIntent().getComponent());
	    			
	    			if (launchIntent != null) 
	    			{
	    				// If the intent carries no data URI, toString throws and the outer catch
	    				// shows the call-failure toast.
	    				String phoneNumber = launchIntent.getData().toString();
	    		        // Worked example: "tel:+1 (555) 123-4567" becomes "+1 (555) 123-4567",
	    		        // then the brackets turn into spaces, the spaces are removed
	    		        // ("+1555123-4567"), the dash is removed and the plus is removed, giving
	    		        // "15551234567". Encoded "%20" and "%2B" are removed as literal text, not
	    		        // decoded.
	    		        phoneNumber = phoneNumber.replace("tel:", ""); 
	    		        phoneNumber = phoneNumber.replace('(', ' ');
	    		        phoneNumber = phoneNumber.replace(')', ' ');
	    		        phoneNumber = phoneNumber.replace(" ", "");
	    		        phoneNumber = phoneNumber.replace("%20", "");
	    		        phoneNumber = phoneNumber.replace("-", "");
	    		        phoneNumber = phoneNumber.replace("+", "");
	    		        phoneNumber = phoneNumber.replace("%2B", "");
	    		        
	    		        if(phoneNumber!=null)
	    		        {
	    		        	// An empty result, for example a URI of just "tel:", shows the
	    		        	// invalid-number toast.
	    		        	if(phoneNumber.length()!=0)
	    		        	{
	    		        		// The length check runs before the content check. Each failure
	    		        		// shows the same toast and returns, so the finish call after this
	    		        		// block is never reached twice.
	    		        		if (!StrUtils.isValidLength(phoneNumber)) 
		    		        	{
	    		        	    	DialogController.getSingletonObject().displayToast(R.string.str_invalid_number);
	    		        	    	finish();
	    		        	    	return;
		    		        	}
		    		        	if (!StrUtils.isValidCallNumber(phoneNumber)) 
		    		        	{
		    		        		DialogController.getSingletonObject().displayToast(R.string.str_invalid_number);
		    		        		finish();
		    		        		return;
		    		        	}
	    		        		// The engine manager is fetched from the factory by its enum key
	    		        		// and cast; its formatted number replaces the cleaned one.
	    		        		phoneNumber = ((IPocEngineManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE)).getFormattedPhoneNumber(phoneNumber);
	    		        		// The JavaScript argument is the formatted number without its
	    		        		// first five characters. A formatted result shorter than five
	    		        		// characters throws here and ends in the catch block.
	    		        		String jsFunc = "javascript: PlatformSpec.callFromNativeDialPad("+phoneNumber.substring(5)+")"; 
	    		        		JavascriptInterface.getInstance().callJSFunction(jsFunc);
	    		        	}
	    		        	else
	    		        	{
	    		        		DialogController.getSingletonObject().displayToast(R.string.str_invalid_number);
	    		        	    finish();
	    		        	    return;
	    		        	}
	    		        }
	    		        else
	    		        {
	    		        	DialogController.getSingletonObject().displayToast(R.string.str_invalid_number);
		    		        finish();
		    		        return;
	    		        }
	    			}
	    			// This line is reached after a successful hand-off or when there is no launch
	    			// intent; the activity keeps no lasting screen of its own.
	    			finish();
	    		}
	    		else 
	    		{
	    			Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----- Already In Call -----");
	    			DialogController.getSingletonObject().displayToast(R.string.str_already_in_call);
	    			finish();
	    		}
    		}
    	} 
    	catch (Exception e) 
    	{
    		Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----- Error While Fetching Intend Data -----");
    		// The context is set again because the exception may occur before the logged-in branch
    		// has set it, for example in the orientation or state check.
    		DialogController.getSingletonObject().setContext(this);
    		DialogController.getSingletonObject().displayToast(R.string.str_call_failure);
    		e.printStackTrace();
			finish();
		}
    	
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onCreateDialog(int)
     */
    @Override
    protected Dialog onCreateDialog(int id) {
    	// Any id other than 64 leaves the dialog null.
    	Dialog dialog = null;
    	
        switch(id) {
		        // not-logged-in dialog
		        case 64:
            		String title = getString(R.string.str_information);
            		String message = getString(R.string.str_usr_client_direct_dial);
            		String btnName = getString(R.string.str_ok);
            		
	                AlertDialog.Builder builder = new AlertDialog.Builder(LaunchCallActivityFromExternal.this);
	                // The dialog cannot be cancelled, so Back does not dismiss it and only the
	                // positive button closes it.
	                builder.setCancelable(false);
	                builder.setTitle(title);
					builder.setMessage(message);
					builder.setPositiveButton(btnName, new ExitActivityOnClickListener(LaunchCallActivityFromExternal.this));
					// show() builds the dialog, displays it and returns it.
					dialog = builder.show();
		            break;
		            
        }
        
        return dialog;
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	Logger.d("com.bravera.ttalk.LaunchCallActivityFromExternal","----- onDestroy -----");
    }
}
