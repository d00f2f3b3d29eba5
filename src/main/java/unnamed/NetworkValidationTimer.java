/*
 * Polls the stored manager for a valid network on each tick. Once one is found, it stops itself
 * and, if the network is also up, asks the lifecycle manager to check activation status. onTick
 * and onFinish share the stopped flag: it makes any later tick return at once, and a run of
 * onFinish after a success only clears it. If the period ends without success, onFinish makes one
 * last check. If that check still fails, it reports a disabled-network error for app init to the
 * UI controller.
 */
package unnamed;

import android.os.CountDownTimer;

import com.fenmezo.api.EnumErrorType;
import com.fenmezo.api.EnumOperation;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.Logger;

/*
 * CountDownTimer that waits up to 30 sec for the POC app to get a valid network
 * the code in onTick() will execute for every 2 sec within the timer duration
 * the code in onFinish() will execute when the timer expires.
 */
public final class NetworkValidationTimer extends CountDownTimer {
		public NetworkValidationTimer(DroidApiManager dapimgr) {
			super(30000L, 2000L);		
			this.manager = dapimgr;
			stopped = false;
		}
		public final void onTick(long l) {
			if(stopped) {
				Logger.d("com.fenmezo.platform.DroidApiManager", "--------- Timer is Stopped --------");
				return;
			}
			// The valid-network check uses the stored manager, while the network-up check uses the
			// singleton. Both must pass before activation is checked.
			DroidApiManager dapImpl = DroidApiManager.getInstance();
			if(!manager.pocAppHasValidNetwork()) {
				Logger.d("com.fenmezo.platform.DroidApiManager", "------- POC does not have a Valid network ----------");
			} else {
				// The flag is set before cancel so that any tick still delivered returns early.
				stopped = true;
				cancel();
				Logger.d("com.fenmezo.platform.DroidApiManager", "------- POC has Valid network ----------");
				// A valid network that is not up is only logged. Nothing retries, because the
				// timer is already cancelled.
				if(dapImpl.isNetworkUp()) {
					CdeLifecycleManager cdeLifecycleMngr = CdeLifecycleManager.getSingletonObject();
					cdeLifecycleMngr.checkActivationStatus();
				} else {
					Logger.d("com.fenmezo.platform.DroidApiManager", "------- Network/Wifi is Not Up ------");
				}
			}	
		}
		public final void onFinish() {
			Logger.d("com.fenmezo.platform.DroidApiManager", "--------- onFinish ---------");
			// False means no tick succeeded, so the same checks as onTick run once more.
			if(!stopped) {
				DroidApiManager dapImpl = DroidApiManager.getInstance();
				if(!manager.pocAppHasValidNetwork()) {
					Logger.d("com.fenmezo.platform.DroidApiManager", "------- POC does not have a Valid network; Perhaps 3G/Wifi is Disabled in Settings ----------");
					UIController.getSingletonObject().operationStatus(EnumOperation.ENUM_OPERATION_APP_INIT, EnumErrorType.ENUM_CELLULAR_NETWORK_DISABLED);
				} else {
					Logger.d("com.fenmezo.platform.DroidApiManager", "------- POC has Valid network ----------");
					if(dapImpl.isNetworkUp()) {
						CdeLifecycleManager cdeLifecycleMngr = CdeLifecycleManager.getSingletonObject();
						cdeLifecycleMngr.checkActivationStatus();
					} else {
						Logger.d("com.fenmezo.platform.DroidApiManager", "------- Network/Wifi is Not Up ------");
					}
				}
			} else {
				// Leaves the flag false for a later start of this instance.
				stopped = false;
			}
		}
		private boolean stopped;
		final DroidApiManager manager;
}
