/*
 * Renames a contact through the contacts interface and reports the edit-contact outcome to the UI
 * controller. First the contact becomes the controller's pending object and the new display name
 * its pending tel URI. The backend call is skipped, with success reported at once, if the contact
 * is corporate, if the user's own subscription is corporate, or if the contact's name still equals
 * originalName. Otherwise the contact's current name and the display name go to updateContactInfo,
 * and only a failing status is reported.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumMemberType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.EnumSubscriptionType;
import com.fenmezo.api.interfaces.IContactsManager;
import com.fenmezo.contacts.PocContact;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

public final class UpdateContactTask implements Runnable {

	final UIController uiController;
	final PocContact contact;
	final String displayName;
	final String originalName;

	public UpdateContactTask(final UIController uiController,
							 final PocContact contact,
							 final String displayName,
							 final String originalName) {
		this.uiController = uiController;
		this.contact = contact;
		this.displayName = displayName;
		this.originalName = originalName;
	}

	@Override
	public final void run() {

		Logger.d("com.bravera.ttalk.controller.UIController", "-------- updateContactDetails  Start ---");

		UIController.setPendingObject(uiController, contact);

		// The new display name, not a separate URI value, is what fills the pending tel URI slot.
		UIController.setPendingTelUri(uiController, displayName);

		final EnumSubscriptionType accountType =
				GlobalSettingsAgent.getSingletonObject()
						.getSelfSubscription();

		/* For corporate subscriptions or an unchanged name don't update anything */
		if ((contact.getSubscriptionType() == EnumMemberType.ENUM_CORPORATE_SUBSCRIPTION)
				|| accountType == EnumSubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE
				|| originalName.equals(contact.getName())) {
			// Example: originalName "Ann" with contact.getName() "Ann" takes this branch and
			// reports success without touching the backend; originalName must be non-null or
			// equals throws.
			uiController
					.operationStatus(EnumOperation.ENUM_OPERATION_EDIT_CONTACT,
							EnumErrorType.ENUM_SUCCESS);
			return;
		}

		/* Update contact details */
		final EnumErrorType updateStatus =
				((IContactsManager) AppInterfaceFactory
						.getSingletonFactory()
						.getInterfaceObject(
								EnumAppInterface.ENUM_CONTACTS_INTERFACE))
						.updateContactInfo(contact.getName(), displayName);

		// Only failures reach operationStatus here; a successful update sends nothing from this
		// method.
		if (updateStatus != EnumErrorType.ENUM_SUCCESS) {

			Logger.d("com.bravera.ttalk.controller.UIController", "--- updateContactDetails  failed ---");

			uiController
					.operationStatus(EnumOperation.ENUM_OPERATION_EDIT_CONTACT,
							updateStatus);
		}
	}

}
