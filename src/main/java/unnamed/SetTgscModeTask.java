/*
 * Asks the groups manager to switch TGSC mode on or off, and on any failure signals the UI
 * controller with the "TGSC_MODE" tag.
 */
package unnamed;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumErrorType;
import com.fenmezo.groups.GroupsManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

public final class SetTgscModeTask implements Runnable {

	final UIController uiController;
	final boolean tgscMode;

	public SetTgscModeTask(final UIController uiController,
						   final boolean tgscMode) {
		this.uiController = uiController;
		this.tgscMode = tgscMode;
	}

	@Override
	public final void run() {

		Logger.d("com.bravera.ttalk.controller.UIController", "-- setTGScMode ---");

		try {
			// The factory result is cast to the concrete GroupsManager; a ClassCastException here,
			// like any other exception, lands in the catch below.
			final GroupsManager groupsManager =
					(GroupsManager) AppInterfaceFactory
							.getSingletonFactory()
							.getInterfaceObject(
									EnumAppInterface.ENUM_GROUPS_INTERFACE);

			// Any result other than ENUM_SUCCESS counts as failure; success sends no callback.
			if (groupsManager.setTGScMode(tgscMode) != EnumErrorType.ENUM_SUCCESS) {
				Logger.d("com.bravera.ttalk.controller.UIController", "-- setTGScMode Failed---");
				uiController.onTGSCListOpergetationFailure("TGSC_MODE");
			}

		} catch (Exception e) {
			// An exception produces the same failure callback as a bad status, so the UI gets one
			// signal either way.
			e.printStackTrace();
			uiController.onTGSCListOpergetationFailure("TGSC_MODE");
		}
	}

}
