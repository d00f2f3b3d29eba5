/*
 * Renames a group through the groups interface and reports the update-group outcome to the UI
 * controller, after first recording the group as the controller's pending object. Corporate
 * pre-arranged groups never reach the backend: they report success at once, so the change stays in
 * the UI only. Other groups pass the group and new name to updateGroupInfo, and only a non-success
 * status is reported.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumGroupFilterType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.fenmezo.groups.PocGroup;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class UpdateGroupTask implements Runnable {

	final UIController uiController;
	final PocGroup group;
	final String groupName;

	public UpdateGroupTask(final UIController uiController,
						   final PocGroup group,
						   final String groupName) {
		this.uiController = uiController;
		this.group = group;
		this.groupName = groupName;
	}

	@Override
	public final void run() {

		Logger.d("com.bravera.ttalk.controller.UIController", "-------- updateGroup ---");

		// This runs before the null check, so a null group is recorded as pending before the
		// exception below is thrown.
		UIController.setPendingObject(uiController, group);

		// A null group fails fast with a NullPointerException thrown out of run() to whatever
		// executes the task.
		if (group == null) {
			throw new NullPointerException("pocGroup is null");
		}

		if (group.getSubscriptionType() == EnumGroupFilterType.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED) {
			Logger.d("com.bravera.ttalk.controller.UIController", "-- updateGroup Only UI change---");
			uiController.operationStatus(EnumOperation.ENUM_OPERATION_UPDATE_GROUP, EnumErrorType.ENUM_SUCCESS);
		} else {
			// Example: for a non-pre-arranged group, ENUM_SUCCESS produces no callback, while any
			// other status is passed unchanged to operationStatus.
			final EnumErrorType status =
					((IGroupsManager) AppInterfaceFactory
							.getSingletonFactory().getInterfaceObject(
									EnumAppInterface.ENUM_GROUPS_INTERFACE))
							.updateGroupInfo(group, groupName);

			if (status != EnumErrorType.ENUM_SUCCESS) {
				Logger.d("com.bravera.ttalk.controller.UIController", "-- updateGroup Failed---");
				uiController.operationStatus(EnumOperation.ENUM_OPERATION_UPDATE_GROUP, status);
			}
		}
	}

}
