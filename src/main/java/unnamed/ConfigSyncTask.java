/*
 * Pushes the app's starting state to the web layer. It changes the DRX mode, gathers stored
 * groups, initial history and, when the TGSc feature is on, the TGSc lists, and stores the self
 * number and client type. It then sends country codes, alert tones, settings, self MDN, history,
 * usage info, talk groups, versions and subscription type through JavaScript calls. Group and TGSc
 * collections are sent only while UIController.isDataSessionReady is false. It finishes by taking
 * a partial wake lock and replacing the controller's transport timer and task with a fresh
 * WaitTask whose delay grows with the CDE contact count.
 */
package unnamed;

import com.fenmezo.JavascriptInterface;
import com.fenmezo.api.AppInterfaceFactory;
import com.fenmezo.api.EnumAppInterface;
import com.fenmezo.api.EnumClientType;
import com.fenmezo.api.interfaces.IPocEngineManager;
import com.fenmezo.cde.CdeLifecycleManager;
import com.fenmezo.contacts.ContactsManager;
import com.fenmezo.groups.GroupsManager;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.DroidApiManager;
import com.fenmezo.platform.PTTDevices;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.JSONObjectData;
import com.bravera.ttalk.util.Logger;
import com.bravera.ttalk.util.MDNUtil;
import com.bravera.ttalk.util.SettingsMgr;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSyncTask implements Runnable {
  final UIController uiController;

  public ConfigSyncTask(final UIController controller) {
    uiController = controller;
  }

  @Override
  public final void run() {
    DroidApiManager.getInstance().changeDrxMode();
    // Index 0 holds the stored groups and index 1 the initial history records; each slot is set to
    // null once its script string has been built.
    JSONArray[] storedLists = new JSONArray[2];
    // Stays null when the TGSc feature flag is off, and the later TGSc send checks the same flag.
    JSONArray[] tgscLists = new JSONArray[1];
    GroupsManager groupsManager = (GroupsManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_GROUPS_INTERFACE);
    storedLists[0] = groupsManager.getStoredGroups();
    storedLists[1] = JSONObjectData.getHistoryRecordsJsonArrayInitial();
    if (GlobalSettingsAgent.IS_TGSC_FEATURE_ENABLED) {
      IPocEngineManager engineManager = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
      tgscLists[0] = engineManager.getAllTGScLists();
    }
    // The self number is set here, before ContactMgrCB.selfMdn reads it back further down.
    GlobalSettingsAgent.getSingletonObject().setSelfMobileNumber();
    JavascriptInterface jsInterface = JavascriptInterface.getInstance();
    IPocEngineManager pocEngineManager = (IPocEngineManager) AppInterfaceFactory.getSingletonFactory().getInterfaceObject(EnumAppInterface.ENUM_CDE_INTERFACE);
    EnumClientType clientType = pocEngineManager.getClientType();
    GlobalSettingsAgent.getSingletonObject().setClientType(clientType);
    // Only a donor-radio inter-op client takes the screen-dim wake lock.
    if (clientType == EnumClientType.ENUM_INTER_OP_DONOR_RADIO) {
      DroidApiManager.getInstance().aquireScreenDimWakeLock();
    }
    JSONObject countryData = new JSONObject();
    // If a put throws, the exception is swallowed and the country object is sent with whatever
    // keys were added before it.
    try {
      countryData.put("countryCode", MDNUtil.getInstance().getCountryCode());
      countryData.put("countryIDD", MDNUtil.getInstance().getCountryIDD());
      countryData.put("countryNDD", MDNUtil.getInstance().getCountryNDD());
    } catch (JSONException e) {
    }
    jsInterface.callJSFunction("javascript: PlatformSpec.setCountryCode(" + countryData + ")");
    UIController.requestSelfNameBlockRefresh(uiController);
    jsInterface.callJSFunction("javascript: AppSettingsCB.setAlertToneData("
        + GlobalSettingsAgent.getSingletonObject().getAlertTones() + ")");
    jsInterface.callJSFunction("javascript:AppSettingsCB.setSettingsData("
        + SettingsMgr.getSingletonObject().getSettingsData() + ")");
    jsInterface.callJSFunction("javascript: ContactMgrCB.selfMdn("
        + GlobalSettingsAgent.getSingletonObject().getSelfMobileNumber() + ")");
    // When group sync is skipped (data session already ready), neither the groups nor the TGSc
    // collections are sent. History is always sent.
    if (!UIController.isDataSessionReady(uiController)) {
      String groupScript = "javascript: CdeLifeCycleCB.groupCollectionCB(" + storedLists[0] + ")";
      // Clearing the slot right after building the string drops this method's reference to the
      // array early.
      storedLists[0] = null;
      jsInterface.callJSFunction(groupScript);
    }
    String historyScript = "javascript:HistoryMgrCB.updateHistoryThreadRecordsCB(" + storedLists[1] + ")";
    storedLists[1] = null;
    jsInterface.callJSFunction(historyScript);
    if (GlobalSettingsAgent.IS_TGSC_FEATURE_ENABLED && !UIController.isDataSessionReady(uiController)) {
      jsInterface.callJSFunction("javascript: CdeLifeCycleCB.tgscCollectionCB(" + tgscLists[0] + ")");
    }
    Logger.i("com.bravera.ttalk.controller.UIController", "TGSc Lists Synced");
    jsInterface.callJSFunction("javascript:AppSetting.onSuccessUsageInfo("
        + SettingsMgr.getSingletonObject().getUsageInfo() + ")");
    PTTDevices.getSingletonObj().notifyPttKeyFeatureToUI(DroidApiManager.getInstance().getModel());
    if (GlobalSettingsAgent.IS_CAMP_GROUP_FEATURE_ENABLED) {
      jsInterface.callJSFunction("javascript: AppSettingsCB.updateTalkGroupCB("
          + JSONObjectData.getTalkGroupJsonArrayInitial() + ")");
    }
    JSONObject versionData = new JSONObject();
    // As with the country object, a JSON error here is swallowed and a partial version object is
    // sent.
    try {
      versionData.put("platform", APIAgent.getInstance().getAppPlatformVersion());
      versionData.put("engine", APIAgent.getInstance().getAppCdeVersion());
      versionData.put("version", APIAgent.getInstance().getAppVersion());
    } catch (JSONException e) {
    }
    jsInterface.callJSFunction("javascript:AppSettingsCB.setAppVersion(" + versionData + ")");
    jsInterface.callJSFunction("javascript:CdeLifeCycleCB.subscriptionTypeCB("
        + CdeLifecycleManager.getSingletonObject().getSelfSubscription().getInt() + ")");
    storedLists[0] = null;
    storedLists[1] = null;
    // PocAlert.setDeviceOnGsmCall(true) is sent only when the device is on a call; false is never
    // pushed from here.
    if (DroidApiManager.getInstance().isDeviceOnCall()) {
      JavascriptInterface.getInstance().callJSFunction("javascript:PocAlert.setDeviceOnGsmCall(true)");
    }
    if (GlobalSettingsAgent.IS_TGSC_FEATURE_ENABLED) {
      // notifyTGScMode runs before notifyTGScConfigInfo.
      UIController.notifyTGScMode();
      UIController.notifyTGScConfigInfo(uiController);
    }
    int numberOfCdeContacts = ContactsManager.getSingletonObject().getNumberOfCdeContacts();
    uiController.aquirePartialWakeLock(1, 0L);
    // Any earlier timer and task held by the controller are cancelled and cleared before new ones
    // are created, so a WaitTask scheduled earlier does not also fire.
    if (UIController.getTransportTimer(uiController) != null) {
      UIController.getTransportTimer(uiController).cancel();
      UIController.setTransportTimer(uiController, null);
    }
    if (UIController.getTransportTask(uiController) != null) {
      UIController.getTransportTask(uiController).cancel();
      UIController.setTransportTask(uiController, (WaitTask) null);
    }
    UIController.setTransportTimer(uiController, new Timer());
    UIController.setTransportTask(uiController, new WaitTask(uiController, (byte) 0));
    // One second of waiting for every ten CDE contacts
    UIController.getTransportTimer(uiController).schedule(UIController.getTransportTask(uiController), numberOfCdeContacts / 10 * 1000);
    // The delay divides by 10 before multiplying, in whole numbers: 25 contacts log 2 and schedule
    // 2000 ms, while fewer than 10 contacts schedule with a delay of 0.
    Logger.d("com.bravera.ttalk.controller.UIController",
        "ENUM_OPERATION_ALL_REG_SUCCESS Wait Task expire time in Sec= " + numberOfCdeContacts / 10);
  }
}
