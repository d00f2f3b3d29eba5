/*
 * Runnable that turns camping off when it is on, using the IGroupsManager from the singleton
 * AppInterfaceFactory, and adjusts use-Wi-Fi handling according to the outcome.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumCampingState;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.fenmezo.jsplugin.SettingsMgrPlugin;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.macro.PoCMacro;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.POCMisc;

public final class RestoreCampingSettingsTask implements Runnable{
	public RestoreCampingSettingsTask(SettingsMgrPlugin plugin) {
        this.plugin=plugin;
    }
	final SettingsMgrPlugin plugin;
	@Override public final void run()
	{  EnumCampingState campingstate = EnumCampingState.ENUM_CAMPING_STATE_OFF;
	    IGroupsManager groupMgr=(IGroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
	    campingstate = groupMgr.getCampingState();
	    // Camping on: a successful switch to off sets POCMisc's send-Wi-Fi-down flag when
	    // use-Wi-Fi is enabled; a failed switch calls DroidApiManager.onUsewifiDisable when
	    // use-Wi-Fi is enabled and then calls the JavaScript failure callback in either case.
	    if(campingstate == EnumCampingState.ENUM_CAMPING_STATE_ON)
	    {
	        EnumErrorType errortype = groupMgr.setCampingState(EnumCampingState.ENUM_CAMPING_STATE_OFF);
	        if(errortype==EnumErrorType.ENUM_SUCCESS) {
	            if( GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled() && (campingstate == EnumCampingState.ENUM_CAMPING_STATE_ON )){
					POCMisc.getInstance().setSendWifiDownToCde(true);
	            }
	        }
	        else{
	            if( GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled())
	            {
	                DroidApiManager.getInstance().onUsewifiDisable(true);
	            }
	          JavascriptInterface.getInstance().callJSFunction("javascript: AppSetting.onFailureRestoreSettingsCB()");
	        }
	    }
	    else{
	        // Camping already off: onUsewifiDisable is called only when
	        // PoCMacro.forceDataSupported and the use-Wi-Fi setting are both true; otherwise
	        // nothing happens.
	        if(PoCMacro.forceDataSupported){
	            if(GlobalSettingsAgent.getSingletonObject().isUseWifiEnabled())
	            {
	                DroidApiManager.getInstance().onUsewifiDisable(true);
	            }
	        }
	    }
	}
}
