/*
 * Thread that maps an integer availability to a self-presence status on the CdeLifecycleManager
 * registered under ENUM_CDE_INTERFACE, and calls a JavaScript callback if setting it fails.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumAvailabilityStatus;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.jsplugin.LifeCyclePlugin;

public final class SetSelfPresenceThread extends Thread{
	public SetSelfPresenceThread(LifeCyclePlugin plugin, int availability) {
        this.plugin=plugin;
        this.availability=availability;
    }
	final LifeCyclePlugin plugin;
	final int availability;
	@Override public final void run()
	{
		CdeLifecycleManager lifemgr  = null;
		EnumErrorType errortype  = EnumErrorType.ENUM_FAILURE;
		lifemgr= ((CdeLifecycleManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject( EnumAppInterface.ENUM_CDE_INTERFACE) ); 
		// Only the integer values of ENUM_AVAILABLE and ENUM_DND map to those statuses; any other
		// number is passed on as ENUM_INVALID_AVAIL_STS rather than rejected here.
		if(availability == EnumAvailabilityStatus.ENUM_AVAILABLE.getInt())
			errortype = lifemgr.setSelfPresence(EnumAvailabilityStatus.ENUM_AVAILABLE);
		else if(availability == EnumAvailabilityStatus.ENUM_DND.getInt())
			errortype = lifemgr.setSelfPresence(EnumAvailabilityStatus.ENUM_DND);
		else
			errortype  = lifemgr.setSelfPresence(EnumAvailabilityStatus.ENUM_INVALID_AVAIL_STS);
		// Only ENUM_FAILURE triggers the JavaScript callback; any other non-success error type
		// passes without notice.
		if(errortype == EnumErrorType.ENUM_FAILURE)
	    {
	        JavascriptInterface.getInstance().callJSFunction("javascript:CdeLifeCycleCB.selfPresenceFailedCB()");
	    }
	}

}
