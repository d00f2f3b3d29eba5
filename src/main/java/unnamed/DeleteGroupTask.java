/*
 * Runnable that asks the groups manager to delete one group, after storing the group id on the
 * controller as its pending object. Only a non-success result from deleteGroup is reported through
 * operationStatus. A success result produces no report here.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.api.interfaces.IGroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class DeleteGroupTask implements Runnable
{
	final UIController uiController;
	final String groupId;

	public DeleteGroupTask(final UIController uiController, final String groupId)
	{
		this.uiController = uiController;
		this.groupId = groupId;

	}

	@Override
	public final void run()
	{

		try
		{
			Logger.d("com.bravera.ttalk.controller.UIController", "------------deleteGroup------- ");
			// The id is stored before the delete call, so it is already set while the call runs.
			UIController.setPendingObject(uiController, groupId);
			final IGroupsManager groupsManagerRef = (IGroupsManager)AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
			final EnumErrorType error = groupsManagerRef.deleteGroup(groupId);

			if(error != EnumErrorType.ENUM_SUCCESS)
			{
				uiController.operationStatus(EnumOperation.ENUM_OPERATION_DELETE_GROUP, error);
			}
		}
		catch (Exception e)
		{
			// Any exception is only logged, and no status is reported. This includes a null groups
			// manager, which throws when deleteGroup is called on it.
			Logger.d("com.bravera.ttalk.controller.UIController", "------------deleteGroup------- " + e.getMessage());
		}
	}

}
