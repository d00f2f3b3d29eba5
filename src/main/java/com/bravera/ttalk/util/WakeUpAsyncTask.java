/*
 * Runs a single call on a background thread that gets the engine manager from the interface
 * factory under the CDE interface key and records the given traversal type with it.
 */
package com.bravera.ttalk.util;

import android.os.AsyncTask;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumTraversal;
import com.fenmezo.api.interfaces.IPocEngineManager;

public class WakeUpAsyncTask extends AsyncTask<EnumTraversal, Void, Void>
{
	public static final String TAG = "com.bravera.ttalk.util.WakeUpTask";

	@Override
	protected Void doInBackground(EnumTraversal... traversalType)
	{
		try
		{
			// Only the first argument is used; if execute is called with none, the index error is
			// caught below and only logged.
			Logger.d(TAG, "-------- Wake Up Resources -------/Traversal type : " + traversalType[0]);
			IPocEngineManager pocEngineManager = (IPocEngineManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
			if (pocEngineManager != null)
			{
				pocEngineManager.recordActivityTraversal(traversalType[0]);
			}
		}
		catch (Exception e)
		{
			Logger.d(TAG, e);
		}
		return null;
	}
}
