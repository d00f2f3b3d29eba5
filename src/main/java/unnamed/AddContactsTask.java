/*
 * Hands a vector of contacts to the contacts interface. Only failures are reported back to the
 * controller, as an add-contacts operation status; success produces no call here.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IContactsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

import java.util.Vector;

/**
 * Adds the given contacts through the contacts interface. setPendingContacts runs before the
 * add.
 */
public final class AddContactsTask implements Runnable {
  final UIController uiController;
  final Vector contacts;

  public AddContactsTask(final UIController controller, final Vector vector) {
    uiController = controller;
    contacts = vector;
  }

  @Override
  public final void run() {
    try {
      String startMessage = "--- addContacts  Start ---";
      Logger.d("com.bravera.ttalk.controller.UIController", startMessage);
      // The vector is recorded as pending before the add call, so it stays set even when the add
      // fails or throws.
      UIController.setPendingContacts(uiController, contacts);
      IContactsManager contactsManager = (IContactsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE);
      Vector contactList = contacts;
      EnumErrorType errorType = contactsManager.addContacts(contactList);
      if (errorType != EnumErrorType.ENUM_SUCCESS) {
        EnumOperation operation = EnumOperation.ENUM_OPERATION_ADD_CONTACTS;
        uiController.operationStatus(operation, errorType);
      }
      return;
    } catch (final Exception e) {
      String failMessage = "--- addContacts  Failed ---" + e.getMessage();
      Logger.d("com.bravera.ttalk.controller.UIController", failMessage);
    }
  }
}
