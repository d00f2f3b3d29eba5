/*
 * Passes an array of contact ids to the contacts interface for deletion. When the result is not
 * success, it logs the failure and reports the error through operationStatus as a delete-contacts
 * operation.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IContactsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

/**
 * Deletes contacts by id. setContactNames runs first, and there is no try block, so
 * exceptions reach the caller.
 */
public final class DeleteContactsTask implements Runnable {
  final UIController uiController;
  final String[] contactIds;

  public DeleteContactsTask(final UIController controller, final String[] ids) {
    uiController = controller;
    contactIds = ids;
  }

  @Override
  public final void run() {
    Logger.d("com.bravera.ttalk.controller.UIController", "--- deleteContacts  Start ---");
    // The ids are handed to the controller's setContactNames before the delete, so the controller
    // holds them even when the delete fails.
    UIController.setContactNames(uiController, contactIds);
    IContactsManager contactsManager = (IContactsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CONTACTS_INTERFACE);
    String[] ids = contactIds;
    EnumErrorType errorType = contactsManager.deleteContacts(ids);
    // A success result sends nothing back from here.
    if (errorType != EnumErrorType.ENUM_SUCCESS) {
      Logger.d("com.bravera.ttalk.controller.UIController", "--- deleteContacts  failed ---");
      EnumOperation operation = EnumOperation.ENUM_OPERATION_DELETE_CONTACTS;
      uiController.operationStatus(operation, errorType);
    }
  }
}
