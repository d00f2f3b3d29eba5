/*
 * Alert-queue observer that hands instant personal alerts and the two missed-call alert types to
 * UIController.processIpaMca. Every other alert type is ignored.
 */
package unnamed;

import com.fenmezo.api.EnumAlertType;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PoCAlertQueue;

public final class AlertObserver implements PoCAlertQueue.IAlertObserver {

	private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	public AlertObserver(UIController controller) {
		this.controller = controller;
	}

	final UIController controller;

	/**
	 * Synchronized on this observer, so overlapping deliveries run processIpaMca one after
	 * another. Any exception is logged and swallowed, so it never reaches the code that delivered
	 * the alert.
	 */
	@Override
	public final synchronized void receivedAlert(final EnumAlertType type) {
		try {
			if (type == EnumAlertType.ENUM_INSTANT_PERSONAL_ALERT
					|| type == EnumAlertType.ENUM_CALL_ALERT_TYPE_MISSED
					|| type == EnumAlertType.ENUM_MISSED_CALL_ALERT) {

				Logger.d(CLASS_NAME, "---mAlertObserver ----- ");
				controller.processIpaMca();
			}
		} catch (final Exception e) {
			Logger.e(CLASS_NAME,
					"mAlertObserver receivedAlert Exception thrown :: "
							+ e.getMessage());
			e.printStackTrace();
		}
	}
}
