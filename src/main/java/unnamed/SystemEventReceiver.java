/*
 * Forwards system broadcasts to the agent's event listener as numeric event codes, mostly only
 * when a listener is registered. Shutdown and both quick-boot power-off actions send code 2, the
 * camera button sends 16, battery low 15 and battery okay 19. Airplane mode sends 5 when switched
 * on and 4 otherwise. Shutdown may first send a presence SMS and usually holds the receiver for
 * five seconds. Exceptions are printed and dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.util.Logger;

public final class SystemEventReceiver extends BroadcastReceiver {
	
	final APIAgent apiAgent;
	
	public SystemEventReceiver(APIAgent agent) {
		this.apiAgent = agent;
	}
	
	public final void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		try {
			if (action.equals(Intent.ACTION_SHUTDOWN)) {
				Logger.d("com.fenmezo.platform.APIAgent", "------- ACTION_SHUTDOWN ------");
				/*
				 * for devices like samsung(Ace and Tab), jelly bean we should not send this message to cde. hence checking here.
				 */
				if (DeviceSpecificConfiguration.isMsgRequiredOnPowerOff()) {
					// The engine interface comes from the shared factory; bit 14 of its active
					// feature set decides whether the presence SMS goes out.
					final IPocEngineManager engineInterface = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
					final long activeFeatureSet = engineInterface.getActiveFeatureSet();
					// For a non-negative set, shifting by 14 and taking the remainder mod 2 tests
					// bit 14: 16384 gives 1 and sends, while 32768 gives 2 % 2 = 0 and skips. A
					// negative set never passes, because its remainder is 0 or -1.
					if ((activeFeatureSet >> 14) % 2 == 1) {
						final String tuSmsAddress = engineInterface.getTUSMSAddress();
						if (tuSmsAddress != null) {
							apiAgent.sendSMS(123456789L, tuSmsAddress, "PresenceUpdate UNAVAILABLE");
						}
					}
					if (APIAgent.getEventListener(apiAgent) != null) {
						Logger.d("com.fenmezo.platform.APIAgent", "------- mEventListener:EVENT_POWER_OFF ------");
						APIAgent.getEventListener(apiAgent).onReceiveEvent(2, -1);
					}
					// The five-second pause holds the broadcast thread; it is skipped only for
					// models whose name contains E4710.
					if (!DeviceSpecificConfiguration.getModel().contains("E4710")) {
						Thread.sleep(5000);
					}
				} else {
					// When no power-off message is configured, only event code 2 is sent, and the
					// five-second pause always follows.
					Logger.d("com.fenmezo.platform.APIAgent", "------- Samsung Jelly Bean Version,  Send only Power off to CDE------");
					Logger.d("com.fenmezo.platform.APIAgent", "------- mEventListener:EVENT_POWER_OFF ------");
					APIAgent.getEventListener(apiAgent).onReceiveEvent(2, -1);
					Thread.sleep(5000);
				}
			} else if (action.equals("android.intent.action.QUICKBOOT_POWEROFF")) {
				Logger.d("com.fenmezo.platform.APIAgent", "------- HTC:ACTION_QUICKBOOT_POWEROFF ------");
				if (APIAgent.getEventListener(apiAgent) != null) {
					Logger.d("com.fenmezo.platform.APIAgent", "------- mEventListener:EVENT_POWER_OFF ------");
					APIAgent.getEventListener(apiAgent).onReceiveEvent(2, -1);
				}
			} else if (action.equals("com.htc.intent.action.QUICKBOOT_POWEROFF")) {
				Logger.d("com.fenmezo.platform.APIAgent", "------- HTC: ACTION_HTC_M8_POWER_OFF ------");
				if (APIAgent.getEventListener(apiAgent) != null) {
					Logger.d("com.fenmezo.platform.APIAgent", "------- mEventListener:EVENT_POWER_OFF ------");
					APIAgent.getEventListener(apiAgent).onReceiveEvent(2, -1);
				}
			}
			else if (action.equals("android.intent.action.CAMERA_BUTTON")) {
				if (APIAgent.getEventListener(apiAgent) != null) {
					APIAgent.getEventListener(apiAgent).onReceiveEvent(16, -1);
				}
			} else if (action.equals("android.intent.action.BATTERY_LOW")) {
				if (APIAgent.getEventListener(apiAgent) != null) {
					APIAgent.getEventListener(apiAgent).onReceiveEvent(15, -1);
				}
			} else if (action.equals("android.intent.action.BATTERY_OKAY")) {
				if (APIAgent.getEventListener(apiAgent) != null) {
					APIAgent.getEventListener(apiAgent).onReceiveEvent(19, -1);
				}
			} else if (action.equals("android.intent.action.AIRPLANE_MODE")) {
				// Reads the airplane setting through Settings.System with the Settings.Global key
				// name. Any value above 0 counts as on, and 0 is the default when the setting is
				// unset.
				final int state = Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
				if (state > 0) {
					if (APIAgent.getEventListener(apiAgent) != null) {
						APIAgent.getEventListener(apiAgent).onReceiveEvent(5, -1);
					} 
				} else {
					if (APIAgent.getEventListener(apiAgent) != null) {
						APIAgent.getEventListener(apiAgent).onReceiveEvent(4, -1);
					}
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
