/*
 * Carries contact add, update and delete requests from JavaScript to the UI controller, and asks
 * it to fetch the device's native contacts. Each add or update builds a fresh PocContact from the
 * contacts interface, which comes from the app interface factory. Each one also pushes the color
 * and avatar values into the shared ImageColorCacheHelper singleton before handing the contact to
 * UIController. Exceptions and unknown actions end in a single ERROR result.
 */
package com.fenmezo.jsplugin;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumMemberType;
import com.fenmezo.api.interfaces.IContactsManager;
import com.fenmezo.contacts.PocContact;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.ImageColorCacheHelper;
import com.bravera.ttalk.util.Logger;

import java.util.Vector;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;
import org.json.JSONArray;
import org.json.JSONObject;

public class ContactMgmtPlugin extends CordovaPlugin{
	
	@Override
	public boolean execute(String action, JSONArray arg1, CallbackContext callbackContext) {
		try{
			if ( arg1 != null )
			{
				Logger.d(ContactMgmtPlugin.class.getName(), "ContactMgmtPlugin UI -> Platform JSON = "+arg1.toString() );
			}
			if (action.equals("addContact")) 
			{
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED ADD_CONTACT Plugin");
				Logger.d(ContactMgmtPlugin.class.getName(), "ADD_CONTACT Plugin" );
				// A null or empty argument array skips the add but still reports OK.
				if ( arg1 != null && arg1.length() > 0) 
				{
					// single object add
					JSONObject jsonArray = arg1.getJSONArray(0).getJSONObject(0);
					IContactsManager i = (IContactsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE);
					PocContact contact = i.getNewPocContactInstance();
					contact.setName(jsonArray.getString("name"));
					contact.setNumber(jsonArray.getString("number"));
					contact.setFavourite(jsonArray.getBoolean("favorite"));
					// Color and avatar are stored on the shared helper, not on the contact. They
					// are set before addContacts is called, so the helper holds them while the
					// contact is processed.
					ImageColorCacheHelper imgHelperInstance = ImageColorCacheHelper.getSingletonObject();
					imgHelperInstance.setColor(jsonArray.getInt("color"));
					imgHelperInstance.setAvatar(jsonArray.getLong("avatar"));
					// UIController takes a collection, so the single contact is wrapped in a
					// one-element Vector.
					Vector contacts = new Vector();
					contacts.add(contact);
					UIController.getSingletonObject().addContacts(contacts);
				}
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				return true;
			}
			else if (action.equals("updateContact")) 
			{
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED UPDATE_CONTACT Plugin");
				Logger.d(ContactMgmtPlugin.class.getName(), "UPDATE_CONTACT Plugin");
				if ( arg1 != null && arg1.length() > 0) 
				{
					// The inner array has a fixed layout. Index 0 holds the contact fields, index
					// 1 the current teluri, and index 2 the previous subscription name. A shorter
					// array throws and ends in ERROR.
					JSONArray jsonArray = arg1.getJSONArray(0);
					JSONObject jsonobj = jsonArray.getJSONObject(0);
					String teluri = jsonArray.getJSONObject(1).getString("teluri");
					String oldSubsName = jsonArray.getJSONObject(2).getString("oldSubsName");
					IContactsManager i = (IContactsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE);
					PocContact contact = i.getNewPocContactInstance();
					contact.setName(jsonobj.getString("name"));
					contact.setNumber(jsonobj.getString("number"));
					contact.setTelUri(teluri);
					ImageColorCacheHelper imgHelperInstance = ImageColorCacheHelper.getSingletonObject();
					imgHelperInstance.setColor(jsonobj.getInt("color"));
					imgHelperInstance.setAvatar(jsonobj.getLong("avatar"));
					// The incoming integer is matched against each member type's getInt value, and
					// any other number maps to ENUM_INVALID. For example, a value equal to
					// ENUM_CORPORATE_SUBSCRIPTION.getInt() selects the corporate subscription.
					int subsType = jsonobj.getInt("subscriptionType");
					if ( subsType == EnumMemberType.ENUM_PUBLIC_SUBSCRIPTION.getInt() )
					{
						contact.setSubscriptionType(EnumMemberType.ENUM_PUBLIC_SUBSCRIPTION);
					}
					else if ( subsType == EnumMemberType.ENUM_CORPORATE_SUBSCRIPTION.getInt() )
					{
						contact.setSubscriptionType(EnumMemberType.ENUM_CORPORATE_SUBSCRIPTION);
					}
					else if ( subsType == EnumMemberType.ENUM_PUBLIC_CORPORATE_SUBSCRIPTION.getInt() )
					{
						contact.setSubscriptionType(EnumMemberType.ENUM_PUBLIC_CORPORATE_SUBSCRIPTION);
					}
					else
					{
						contact.setSubscriptionType(EnumMemberType.ENUM_INVALID);
					}
					contact.setFavourite(jsonobj.getBoolean("favorite"));
					// The teluri is passed again alongside the contact, together with the old
					// subscription name.
					UIController.getSingletonObject().updateContactDetails(contact, teluri, oldSubsName);
				}
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				return true;
			}
			else if (action.equals("deleteContact"))
			{
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED DELETE_CONTACT Plugin");
				Logger.d(ContactMgmtPlugin.class.getName(), "DELETE_CONTACT Plugin" );
				// There is no null check on the argument array here, so a null array throws and
				// ends in ERROR.
				JSONArray jsonArray = arg1.getJSONArray(0);
				String [] teluri = new String[jsonArray.length()];
				// One teluri is collected from each object, keeping their order, and all of them
				// are deleted in one call.
				for ( int i = 0; i < jsonArray.length(); i++)
				{
					teluri[i] = jsonArray.getJSONObject(i).getString("teluri");
				}
				UIController.getSingletonObject().deleteContacts(teluri);
				callbackContext.sendPluginResult(new PluginResult(Status.OK));
				return true;
			}
			else if ( action.equals("getNativeContacts"))
			{
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED GET_CONTACT_LIST Plugin");
				Logger.d(ContactMgmtPlugin.class.getName(), "GET_CONTACTS_LIST Plugin" );
				// No plugin result is sent from this branch.
				UIController.getSingletonObject().fetchAndNotifyPimContacts();
				return true;
			}
		}catch(Exception e){
			// The exception is logged at debug level and falls through to the ERROR result below.
			Logger.d(ContactMgmtPlugin.class.getName(), "Exception in ContactsPlugin execute() : "+e);
		}
		callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
		return false;
	}
}
