/*
 * Turns integer message codes into app lifecycle steps. handleMessage reads msg.what, and for most
 * codes it wraps a task that calls the engine interface in a new Thread, so those engine calls run
 * off the handler's thread. Codes 6, 12, 18 and 19 run inline: engine shutdown, table reset with
 * activation prompt, and local broadcasts for exit and background. Code 7 posts a toast task to
 * the UI thread. Every task receives this handler and reaches the shared UIController through its
 * controller field.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.db.ImageColorDBHelper;
import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.PocBroadcastManagerUtils;
import com.bravera.ttalk.util.UIEventStateMachine;

public final class UIEventHandler extends Handler {

    private static final String CLASS_NAME = "com.bravera.ttalk.controller.UIController";

	/**
	 * Package-private, so tasks read it directly to call operationStatus or fetch the context.
	 */
	final UIController controller;

    public UIEventHandler(final UIController controller) {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // handleMessage runs on that thread.
        super();
        this.controller = controller;
    }

    @Override
    public final void handleMessage(final Message msg) {
        Runnable task = null;

        // Read before the switch for every message. Only code 7 uses it, to run
        // ActivationFailedTask on the UI thread.
        Activity activity = (Activity) DroidApiManager.getInstance().getApplicationActivity();

        try {
            final int appEvent = msg.what;
            Logger.d(CLASS_NAME, " handleMessage; msg.what =" + appEvent);

            // Each threaded code gets a fresh Thread, so two messages with the same code can have
            // their tasks running at once.
            switch (appEvent)
            {
                case 1:
                    task = new AppInitTask(this);
                    final Thread appInitThread = new Thread(task);
                    appInitThread.start();
                    break;
                case 3:
                    Logger.d(CLASS_NAME, "--- Before APP_START ---");
                    UIEventStateMachine stateMachine = UIEventStateMachine.getSingletonInstance();
                    // The state machine holds 1 before the start thread is created, so that state
                    // is already in place when AppStartTask runs.
                    stateMachine.setState(1);
                    task = new AppStartTask(this);
                    final Thread appStartThread = new Thread(task);
                    appStartThread.start();
                    Logger.d(CLASS_NAME, "---  APP_START thread Started---");
                    break;
                case 4:
                    Logger.d(CLASS_NAME, "--- Before APP_LOGIN ---");
                    task = new LoginTask(this);
                    final Thread appLogin = new Thread(task);
                    appLogin.start();
                    Logger.d(CLASS_NAME, "---  APP_LOGIN thread Started---");
                    break;
                // Shutdown runs inline on the handler's thread, unlike the other engine calls
                // here.
                case 6:
                	((IPocEngineManager) AppInterfaceFactory.getSingletonFactory()
                    .getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE)).appShutdown();
                	break;
                case 2:
                    task = new ActivationTask(this);
                    final Thread appActivate = new Thread(task);
                    appActivate.start();
                    break;
                case 7:
                    // If the handler's thread is the UI thread, runOnUiThread runs the toast task
                    // at once. Otherwise the task is queued, and the JavaScript failure callback
                    // below may run first.
                    activity.runOnUiThread(new ActivationFailedTask(this));
                    JavascriptInterface.getInstance().callJSFunction(
                    		"javascript: CdeLifeCycleCB.activationFailureCB()");
                	break;
                case 12:
                    Logger.d(CLASS_NAME, "--- Dropping Visual Info Table -----");
                    // Dropping first and then creating leaves an empty image-color table in place
                    // before the activation prompt.
                    ImageColorDBHelper.getSingletonObject().dropImagesColorsTable();
                    ImageColorDBHelper.getSingletonObject().createTable();
                    Logger.d_call(Logger.caller_PLT, Logger.plugin_PLT, Logger.PLT_to_UI,
                            "CALLED ENUM_STATE_ACTIVATION_PROMPT");
                    AppEngOptionMgr.getInstance().setDefaultSecretValues();
                    UIController.requestActivationPrompt();
                    break;
                case 13:
                    Logger.d(CLASS_NAME, "-----SEND_APP_EVENT ENUM_EVENT_APP_DATA_INIT-----");
                    task = new DataInitTask(this);
                    final Thread dataInitThread = new Thread(task);
                    dataInitThread.start();
                    break;
                case 14:
                    Logger.d(CLASS_NAME, "-----APP_RELOGIN-----");
                    task = new ReLoginTask(this);
                    final Thread relogin = new Thread(task);
                    relogin.start();
                	break;
                case 17:
                    Logger.d(CLASS_NAME, "---  APP_LOGOUT thread Started---");
                    task = new AppStopTask(this);
                    final Thread logOutThread = new Thread(task);
                    logOutThread.start();
                    break;
                case 15:
                    Logger.d(CLASS_NAME, "-----SEND_APP_EVENT ENUM_EVENT_APP_NTWK_WAIT-----");
                    task = new NetworkWaitTask(this);
                    final Thread sendNetworkWaitEvent = new Thread(task);
                    sendNetworkWaitEvent.start();
                    break;
                case 18:
                    Logger.d(CLASS_NAME, "-----APPLICATION EXIT CALLED-----");
                    // The app_stop broadcast, carrying a true app_stop extra, is sent only when
                    // the controller has a context. Otherwise code 18 does nothing.
                    if (UIController.getContext(controller) != null) {
                        final Intent appstop = new Intent();
                        appstop.setAction("com.bravera.ttalk.action.app_stop");
                        appstop.putExtra("com.bravera.ttalk.extra.app_stop", true);
                        PocBroadcastManagerUtils.sendLocalBroadcast(
                        		UIController.getContext(controller), appstop);
                    }
                    break;
                case 19:
                    Logger.d(CLASS_NAME, "-----MOVE APPLICATION TO BACKGROUND CALLED-----");
                    // Same context guard as code 18. The background intent carries no extras.
                    if (UIController.getContext(controller) != null) {
                        final Intent backgroundapp = new Intent();
                        backgroundapp.setAction("com.bravera.ttalk.action.app_background");
                        PocBroadcastManagerUtils.sendLocalBroadcast(
                        		UIController.getContext(controller), backgroundapp);
                    }
                    break;
                case 20:
                    Logger.d(CLASS_NAME, "-----SEND_APP_EVENT SEND_APP_UI_READY_EVENT-----");
                    task = new AppUiReadyTask(this);
                    final Thread uiReadyThread = new Thread(task);
                    uiReadyThread.start();
                    break;

                case 16:
                    Logger.d(CLASS_NAME, "------APP_ACTIVATION_KEY------");
                    try
                    {
                        // An exception from reading the key is printed here and never reaches the
                        // outer catch.
                        GlobalSettingsAgent.getSingletonObject().activationKey().length();
                    } catch (final Exception e) {
                            e.printStackTrace();
                    }
                    break;
                // Unlisted codes, such as 5 or 8 to 11, pass through with no action.
                default:
                    break;
            }

        } catch (final Exception e) {
            // Exceptions are printed, not rethrown, so one bad message does not propagate out of
            // handleMessage into the looper.
            e.printStackTrace();
        }
    }

}
