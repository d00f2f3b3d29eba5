/*
 * Creates a group through the groups interface on whatever thread runs this task. Before the call,
 * the group is recorded as the UI controller's pending object. When creation succeeds, the
 * returned id is stored on the group. When it fails, the manager's creation error goes to the
 * controller as an add-group status.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.fenmezo.groups.PocGroup;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class CreateGroupTask implements Runnable {

	final UIController uiController;
	final PocGroup group;

	public CreateGroupTask(final UIController uiController,
						   final PocGroup group) {
		this.uiController = uiController;
		this.group = group;
	}

	@Override
	public final void run() {

		Logger.d("com.bravera.ttalk.controller.UIController", "-- createGroup ---");

		// This is done before createGroup, so the pending object is already in place whichever way
		// the call turns out.
		UIController.setPendingObject(uiController, group);

		final IGroupsManager groupsManager =
				(IGroupsManager) AppInterfaceFactory
						.getSingletonFactory().getInterfaceObject(
								EnumAppInterface.ENUM_GROUPS_INTERFACE);

		final String groupId = groupsManager.createGroup(group);

		// A null id is the only failure signal; the error type is then read from the manager,
		// while success reports nothing from here.
		if (groupId == null) {
			Logger.d("com.bravera.ttalk.controller.UIController", "-- createGroup Failed---");
			final EnumErrorType errorType =
					groupsManager.getCreateGroupError();

			uiController.operationStatus(EnumOperation.ENUM_OPERATION_ADD_GROUP, errorType);
		} else {
			group.setGroupId(groupId);
		}
	}

}
