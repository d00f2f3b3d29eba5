/*
 * Receives group and scan-list actions from the web layer and forwards them to the UIController
 * singleton. For group actions it turns the JSON payload into a PocGroup with its members, a group
 * id, or a boolean. It creates one TextToSpeech engine on the first call, lets queued tasks reach
 * it through the static getter, and shuts it down in onDestroy. The create, update and delete
 * group actions reply OK; the scan-list and checkBoxChanged branches return true without sending a
 * result here. An exception, an unknown action, or null args in a guarded branch ends in an ERROR
 * result and false.
 */
package com.fenmezo.jsplugin;

import android.speech.tts.TextToSpeech;

import com.fenmezo.api.EnumGroupAttrType;
import com.fenmezo.api.EnumGroupFilterType;
import com.fenmezo.api.EnumMemberPrivilege;
import com.fenmezo.api.interfaces.IPocGroupMember;
import com.fenmezo.groups.GroupsManager;
import com.fenmezo.groups.PocGroup;
import com.fenmezo.platform.DroidApiManager;
import com.bravera.ttalk.controller.UIController;
import com.bravera.ttalk.util.ImageColorCacheHelper;
import com.bravera.ttalk.util.Logger;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SpeakIfAccessibilityTask;
import unnamed.TtsInitListener;

public class GroupMgmtPlugin extends CordovaPlugin {
	/**
	 * Action names compared in execute; checkBoxChanged and the scan-list actions are compared as
	 * string literals instead.
	 */
	private final String createGroupAction = "createGroup";
	private final String updateGroupAction = "updateGroup";
	private final String deleteGroupAction = "deleteGroup";

	/**
	 * Null until the first execute call, which is why onDestroy checks it before shutting it down.
	 */
	private TextToSpeech tts;

	/**
	 * Static accessor taking the plugin instance, so a task holding only the plugin can reach its
	 * engine; it returns null if execute has never run on that instance.
	 */
	public static TextToSpeech getTextToSpeech(GroupMgmtPlugin hostPlugin) {
		return hostPlugin.tts;
	}

	@Override
	public void onDestroy() {
		if (tts != null)
			tts.shutdown();
		super.onDestroy();
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		// Reused for three integer codes in updateGroup: groupAttrType, subscriptionType and each
		// member's privilegeType.
		int temp = 0;
		JSONObject jsonObject = null;

		try {
			// The engine is created on the first call, before dispatch, so it already exists when a
			// queued task reads it through getTextToSpeech.
			if (tts == null)
				tts = new TextToSpeech(DroidApiManager.getInstance().getApplicationContext(), new TtsInitListener(this));

			if (args != null)
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "GroupMgmtPlugin UI -> Platform JSON = " + args.toString());

			if (action.equals(createGroupAction)) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED CREATE_GROUP Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "CREATE_GROUP Plugin");
				// The payload is nested: args[0] is an array whose first element is the group
				// object.
				JSONArray jsonArray = args.getJSONArray(0);
				jsonObject = jsonArray.getJSONObject(0);

				// Create takes a fresh instance from GroupsManager, while update builds a PocGroup
				// directly so it can carry the existing id.
				PocGroup group = GroupsManager.getSingletonObject().getNewPocGroupInstance();
				group.setName(jsonObject.getString("groupName"));
				group.setFavourite(jsonObject.getBoolean("favorite"));
				// Colour and avatar go to the shared helper singleton, not onto the group, so the
				// last call to set them wins.
				ImageColorCacheHelper clrHelper = ImageColorCacheHelper.getSingletonObject();
				clrHelper.setColor(jsonObject.getInt("color"));
				clrHelper.setAvatar(jsonObject.getLong("avatar"));

				JSONArray members = jsonObject.getJSONArray("members");

				for (int i = 0; i < members.length(); i++) {
					JSONObject jSONObject1 = members.getJSONObject(i);

					IPocGroupMember member = GroupsManager.getSingletonObject().getNewPocGroupMemberInstance();
					member.setName(jSONObject1.getString("subsName"));

					// getString throws on a missing key, which aborts the whole action into the
					// ERROR reply before createGroup is called.
					String teluri = jSONObject1.getString("teluri");

					// the number is the tel URI without its "tel:" scheme
					if (teluri != null && !teluri.equals("")) {
						// For example, "tel:5551234" gives number "5551234"; "5551234" is kept as
						// is, and an empty string leaves the number unset.
						if (teluri.startsWith("tel:"))
							teluri = teluri.substring(4);

						member.setNumber(teluri);
					}

					// The tel URI is stored as received, scheme included, alongside the stripped
					// number.
					member.setTelUri(jSONObject1.getString("teluri"));
					group.addMember(member);
				}

				UIController.getSingletonObject().createGroup(group);
				// OK is sent only after createGroup returns without throwing.
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));

				return true;
			} else if (action.equals("checkBoxChanged")) {

				// The checkbox object is handed to a task on the Cordova thread pool, and no
				// plugin result is sent from this branch.
				JSONArray jsonArray = args.getJSONArray(0);
				jsonObject = jsonArray.getJSONObject(0);

				cordova.getThreadPool().execute(new SpeakIfAccessibilityTask(this, jsonObject));

				return true;
			} else if (action.equals(updateGroupAction)) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED UPDATE_GROUP Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "UPDATE_GROUP Plugin");
				JSONArray jsonArray = args.getJSONArray(0);

				jsonObject = jsonArray.getJSONObject(0);

				PocGroup group = new PocGroup();
				// The group id comes from the payload's "id", so this object identifies an
				// existing group.
				group.setGroupId(jsonObject.getString("id"));
				group.setName(jsonObject.getString("groupName"));
				group.setFavourite(jsonObject.getBoolean("favorite"));

				temp = jsonObject.getInt("groupAttrType");

				// Only the broadcast attribute code sets the type and reads "memb"; any other code
				// leaves both untouched and "memb" is not required.
				if (temp == EnumGroupAttrType.ENUM_GRP_ATTR_BROADCAST.getInt()) {
					group.setGroupAttrType(EnumGroupAttrType.ENUM_GRP_ATTR_BROADCAST);
					group.setGroupMemberCount(jsonObject.getInt("memb"));
				}

				ImageColorCacheHelper clrHelper = ImageColorCacheHelper.getSingletonObject();
				clrHelper.setColor(jsonObject.getInt("color"));
				clrHelper.setAvatar(jsonObject.getLong("avatar"));

				temp = jsonObject.getInt("subscriptionType");

				// Unknown subscription codes map to ENUM_INVALID_FILTER_TYPE rather than failing,
				// so the group always gets some subscription type.
				if (temp == EnumGroupFilterType.ENUM_GROUP_FILTER_PRE_ARRANGED.getInt()) {
					group.setSubscriptionType(EnumGroupFilterType.ENUM_GROUP_FILTER_PRE_ARRANGED);
				} else if (temp == EnumGroupFilterType.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED.getInt()) {
					group.setSubscriptionType(EnumGroupFilterType.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED);
				} else if (temp == EnumGroupFilterType.ENUM_GROUP_FILTER_ALL.getInt()) {
					group.setSubscriptionType(EnumGroupFilterType.ENUM_GROUP_FILTER_ALL);
				} else {
					group.setSubscriptionType(EnumGroupFilterType.ENUM_INVALID_FILTER_TYPE);
				}

				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "Group SubscriptionType :: " + group.getSubscriptionType());

				JSONArray members = jsonObject.getJSONArray("members");

				for (int i = 0; i < members.length(); i++) {
					JSONObject jSONObject1 = members.getJSONObject(i);

					IPocGroupMember member = GroupsManager.getSingletonObject().getNewPocGroupMemberInstance();
					member.setName(jSONObject1.getString("subsName"));

					String teluri = jSONObject1.getString("teluri");

					if (teluri != null && !teluri.equals("")) {
						if (teluri.startsWith("tel:"))
							teluri = teluri.substring(4);
						member.setNumber(teluri);
					}

					member.setTelUri(jSONObject1.getString("teluri"));

					temp = jSONObject1.getInt("privilegeType");

					// Unlike the subscription type, an unmatched privilege code has no fallback
					// and leaves the member's privilege at whatever the new instance holds.
					if (temp == EnumMemberPrivilege.ENUM_PRIVILEGE_NORMAL.getInt()) {
						member.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_NORMAL);
					} else if (temp == EnumMemberPrivilege.ENUM_PRIVILEGE_SUPERVISOR.getInt()) {
						member.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_SUPERVISOR);
					} else if (temp == EnumMemberPrivilege.ENUM_PRIVILEGE_INVALID.getInt()) {
						member.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_INVALID);
					} else if (temp == EnumMemberPrivilege.ENUM_PRIVILEGE_INTER_OP.getInt()) {
						member.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_INTER_OP);
					} else if (temp == EnumMemberPrivilege.ENUM_PRIVILEGE_DISPATCHER.getInt()) {
						member.setMemberPrivilegeType(EnumMemberPrivilege.ENUM_PRIVILEGE_DISPATCHER);
					}

					Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", " -------------- Member PrivilegeType ------------- " + member.getMemberPrivilegeType());
					group.addMember(member);
				}

				// Read last, so a missing "oldGroupName" throws after all members are parsed and
				// updateGroup is never called.
				String oldGroupName = jsonObject.getString("oldGroupName");

				UIController.getSingletonObject().updateGroup(group, oldGroupName);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if (action.equals(deleteGroupAction)) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED DELETE_GROUP Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "DELETE_GROUP Plugin");

				// With null args this branch does not return, so control reaches the ERROR reply.
				if (args != null) {
					JSONArray jsonArray = args.getJSONArray(0);
					jsonObject = jsonArray.getJSONObject(0);
					String groupId = jsonObject.getString("id");

					UIController.getSingletonObject().deleteGroup(groupId);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));

					return true;
				}
			}

			else if (action.equals("createNewTGScListFromUI")) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED CREATE_TALK_GROUP_SCLIST Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "CREATE_TALK_GROUP_SCLIST Plugin");

				if (args != null) {
					// The whole inner array is passed on unparsed; this branch sends no plugin
					// result itself.
					JSONArray tgScCharArray = args.getJSONArray(0);
					UIController.getSingletonObject().createNewTGScList(tgScCharArray);
					return true;
				}
			}

			else if (action.equals("deleteTGScListFromUI")) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED DELETE_TALK_GROUP_SCLIST Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "DELETE_TALK_GROUP_SCLIST Plugin");

				if (args != null) {
					JSONArray jsonArray = args.getJSONArray(0);
					jsonObject = jsonArray.getJSONObject(0);

					// Only "scanListID" is read from the first object.
					String tgScId = jsonObject.getString("scanListID");

					UIController.getSingletonObject().deleteTGScList(tgScId);
					return true;
				}
			}

			else if (action.equals("addGroupsToTGScListFromUI")) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED ADD_GRP_TO_TALK_GRP_SCLIST Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "ADD_GRP_TO_TALK_GRP_SCLIST Plugin");

				if (args != null) {
					JSONArray jsonArray = args.getJSONArray(0);
					jsonObject = jsonArray.getJSONObject(0);

					// The scan-list group actions pass the raw first object to UIController, which
					// reads its fields.
					UIController.getSingletonObject().addTGScGroup(jsonObject);
					return true;
				}
			}

			else if (action.equals("removeGroupsFromTGScListFromUI")) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED REMOVE_GRP_FROM_TALK_GRP_SCLIST Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "REMOVE_GRP_FROM_TALK_GRP_SCLIST Plugin");

				if (args != null) {
					JSONArray jsonArray = args.getJSONArray(0);
					jsonObject = jsonArray.getJSONObject(0);

					UIController.getSingletonObject().removeTGScGroup(jsonObject);
					return true;
				}
			}

			else if (action.equals("updateGroupsInTGScListFromUI")) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED UPDATE_TALK_GROUP Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "UPDATE_TALK_GROUP Plugin");

				if (args != null) {
					JSONArray jsonArray = args.getJSONArray(0);
					jsonObject = jsonArray.getJSONObject(0);

					UIController.getSingletonObject().updateTGScGroup(jsonObject);
					return true;
				}
			}

			else if (action.equals("setTGScModeFromUI")) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED SET_TGSC_MODE Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "SET_TGSC_MODE Plugin");

				if (args != null) {
					JSONArray jsonArray = args.getJSONArray(0);
					jsonObject = jsonArray.getJSONObject(0);

					// getBoolean accepts a JSON boolean; a missing key throws and lands in the
					// catch below.
					boolean tgScModeStatus = jsonObject.getBoolean("scanModeStatus");

					UIController.getSingletonObject().setTGScMode(tgScModeStatus);
					return true;
				}
			} else if (action.equals("updateTGScListFromUI")) {
				Logger.d_call(Logger.caller_UI, Logger.plugin_PLT, Logger.UI_to_PLT, "CALLED UPDATE_TALK_GROUP_LIST Plugin");
				Logger.d("com.fenmezo.jsplugin.GroupMgmtPlugin", "UPDATE_TALK_GROUP_LIST Plugin");

				if (args != null) {
					JSONArray tgScCharArray = args.getJSONArray(0);
					// Same shape as the create-list branch: args[0] is forwarded whole.
					UIController.getSingletonObject().updateTGScList(tgScCharArray);
					return true;
				}
			}

		} catch (Exception e) {
			Logger.e("com.fenmezo.jsplugin.GroupMgmtPlugin", "Exception in GroupMgmtPlugin execute() : " + e);
		}

		// Reached on exceptions, unmatched actions, and guarded branches whose args were null.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;
	}
}
