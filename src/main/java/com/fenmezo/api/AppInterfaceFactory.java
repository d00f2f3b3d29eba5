/*
 * Maps each EnumAppInterface constant to the singleton of the manager that serves it. The factory
 * is itself a lazily created singleton, so callers call getSingletonFactory first and then
 * getInterfaceObject.
 */
package com.fenmezo.api;

import com.fenmezo.calls.CallsManager;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.contacts.ContactsManager;
import com.fenmezo.favorites.FavoritesManager;
import com.fenmezo.groups.GroupsManager;
import com.fenmezo.kap.accessory.transport.TransportManager;

/**
 * Hands out the manager singleton behind each EnumAppInterface. Callers cast the result to the
 * manager or the interface it implements.
 */
public class AppInterfaceFactory 
{
	private static AppInterfaceFactory instance = null;

	private AppInterfaceFactory() 
	{
	}

	/**
	 * Synchronized so that two threads making the first call cannot each create a factory.
	 */
	public static synchronized AppInterfaceFactory getSingletonFactory() 
	{
		if (instance == null) {
			instance = new AppInterfaceFactory();
		}
		return instance;
	}

	public Object getInterfaceObject(EnumAppInterface appInterface) 
	{
		// A null appInterface throws NullPointerException here, because switching on an enum calls
		// its ordinal().
		switch (appInterface) {
			case ENUM_CDE_INTERFACE:
				return CdeLifecycleManager.getSingletonObject();
			case ENUM_CALLS_INTERFACE:
				return CallsManager.getSingletonObject();
			case ENUM_GROUPS_INTERFACE:
				return GroupsManager.getSingletonObject();
			case ENUM_CONTACTS_INTERFACE:
				return ContactsManager.getSingletonObject();
			case ENUM_FAVORITES_INTERFACE:
				return FavoritesManager.getSingletonObject();
			case ENUM_TRANSPORT_INTERFACE:
				return TransportManager.getSingletonObject();
			// Reached only by a constant without a case above, and the caller then gets null.
			default:
				return null;
		}
	}
}
