/*
 * Runnable that asks the PoC engine manager, fetched from the app's singleton interface factory,
 * to set the user's own presence to the status given at construction. It returns no result: a null
 * manager, a non-success return and any exception are only logged.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumAvailabilityStatus;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.kap.accessory.KapCommandReceiver;
import com.bravera.ttalk.util.Logger;

public final class SetPresenceTask
implements Runnable
{
	final KapCommandReceiver receiver;

	final EnumAvailabilityStatus status;

	public SetPresenceTask(KapCommandReceiver receiver, EnumAvailabilityStatus status)
	{
		this.receiver = receiver;
		this.status = status;
	}

	/**
	 * Looks the engine manager up when the task executes, not at construction, so it uses whatever
	 * the factory holds at that moment.
	 */
	public final void run()
	{
		try
		{
			IPocEngineManager ref = (IPocEngineManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			if (ref != null)
			{
				if (ref.setSelfPresence(status) != EnumErrorType.ENUM_SUCCESS)
					Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
							"----- setPresence() >> Warning! Failed set self presence to " + status + "-----" );
			}
			else
				Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
						"----- setPresence() >> Warning! pocEngineMgr is NULL; while setting self presence to " + status + "-----" );
		}	
		catch (Exception e)
		{
			Logger.d ( "com.fenmezo.kap.accessory.KapAccessoryCommandReceiver",
					"----- setPresence() >> Error! while setting self presence to " + status + "-----" + e.getMessage() );
			e.printStackTrace();
			return;
		}
	}

}
