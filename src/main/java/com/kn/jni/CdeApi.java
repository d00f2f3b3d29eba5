/*
 * Exposes the native engine's C API to Java as static methods; each one unwraps its arguments and
 * makes one call into CdeApiJNI, with no logic of its own. Opaque pointer wrappers and struct
 * proxies become raw native addresses through getCPtr, and Java enums become ints through
 * swigValue. Strings and arrays pass straight through. The paired new_ and get_enum_ helpers give
 * Java a native enum slot that the matching KN_Get method accepts, and a way to read that slot
 * back as an int. Results come back from the native side unchanged, and the class holds no state
 * of its own.
 */
package com.kn.jni;

/**
 * Static wrappers that forward each call to the native CdeApiJNI layer.
 */
public class CdeApi implements CdeApiConstants {
  /**
   * Asks the native layer for a new bearer-type slot. A native address of 0 becomes null, so check
   * the result before handing it to KN_GetActiveBearerType or get_enum_KN_BEARER_TYPE.
   */
  public static SWIGTYPE_p_KN_BEARER_TYPE new_KN_BEARER_TYPE() {
    long cPtr = CdeApiJNI.new_KN_BEARER_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_BEARER_TYPE(cPtr, false);
  }
  /**
   * Converts the slot back to a plain int. This is the same pointer type KN_GetActiveBearerType
   * takes, so after that call this reads whatever the slot holds.
   */
  public static int get_enum_KN_BEARER_TYPE(SWIGTYPE_p_KN_BEARER_TYPE c_enum) {
    return CdeApiJNI.get_enum_KN_BEARER_TYPE(SWIGTYPE_p_KN_BEARER_TYPE.getCPtr(c_enum));
  }

  /**
   * Same null-on-zero rule as the other factories. The _KN_ERROR slot it yields is the type that
   * most KN_ methods below take as their final error argument.
   */
  public static SWIGTYPE_p__KN_ERROR new_KN_ERROR() {
    long cPtr = CdeApiJNI.new_KN_ERROR();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_ERROR(cPtr, false);
  }
  /**
   * Reads the error slot back as an int. This int is separate from the short that each KN_ call
   * returns, so a caller that wants both must look at both.
   */
  public static int get_enum_KN_ERROR(SWIGTYPE_p__KN_ERROR c_enum) {
    return CdeApiJNI.get_enum_KN_ERROR(SWIGTYPE_p__KN_ERROR.getCPtr(c_enum));
  }

  /**
   * Creates a _kap_bt_accessory_type_enum slot; a zero native address gives null instead of a
   * wrapper.
   */
  public static SWIGTYPE_p__kap_bt_accessory_type_enum new_kap_bt_accessory_type_enum() {
    long cPtr = CdeApiJNI.new_kap_bt_accessory_type_enum();
    return (cPtr == 0) ? null : new SWIGTYPE_p__kap_bt_accessory_type_enum(cPtr, false);
  }
  /**
   * Returns the accessory enum slot's contents as an int, using only its native address.
   */
  public static int get_enum_kap_bt_accessory_type_enum(SWIGTYPE_p__kap_bt_accessory_type_enum c_enum) {
    return CdeApiJNI.get_enum_kap_bt_accessory_type_enum(SWIGTYPE_p__kap_bt_accessory_type_enum.getCPtr(c_enum));
  }

  /**
   * Creates the slot type taken by KN_GetGroupStatus. A zero address becomes null.
   */
  public static SWIGTYPE_p_KN_GRP_STATUS new_KN_GRP_STATUS() {
    long cPtr = CdeApiJNI.new_KN_GRP_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_GRP_STATUS(cPtr, false);
  }
  public static int get_enum_KN_GRP_STATUS(SWIGTYPE_p_KN_GRP_STATUS c_enum) {
    return CdeApiJNI.get_enum_KN_GRP_STATUS(SWIGTYPE_p_KN_GRP_STATUS.getCPtr(c_enum));
  }

  /**
   * KN_GetAutoLoginState takes this pointer slot, while KN_SetAutoLoginState takes the Java enum
   * KN_AUTOLOGIN_STATE. The two types are distinct and cannot be swapped.
   */
  public static SWIGTYPE_p_KN_AUTOLOGIN_STATE new_KN_AUTOLOGIN_STATE() {
    long cPtr = CdeApiJNI.new_KN_AUTOLOGIN_STATE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_AUTOLOGIN_STATE(cPtr, false);
  }
  /**
   * Reads the auto-login slot as an int. A caller comparing it with the Java enum has to compare
   * against that enum's swigValue.
   */
  public static int get_enum_KN_AUTOLOGIN_STATE(SWIGTYPE_p_KN_AUTOLOGIN_STATE c_enum) {
    return CdeApiJNI.get_enum_KN_AUTOLOGIN_STATE(SWIGTYPE_p_KN_AUTOLOGIN_STATE.getCPtr(c_enum));
  }

  /**
   * Creates the slot taken by KN_GetSubscriptionStatus; null when the native address is 0.
   */
  public static SWIGTYPE_p_KN_SUBSCRIPTION_STATUS new_KN_SUBSCRIPTION_STATUS() {
    long cPtr = CdeApiJNI.new_KN_SUBSCRIPTION_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_SUBSCRIPTION_STATUS(cPtr, false);
  }
  public static int get_enum_KN_SUBSCRIPTION_STATUS(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS c_enum) {
    return CdeApiJNI.get_enum_KN_SUBSCRIPTION_STATUS(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS.getCPtr(c_enum));
  }

  /**
   * Creates the slot taken by KN_GetSubscriptionType; null when the native address is 0.
   */
  public static SWIGTYPE_p_KN_SUBSCRIPTION_TYPE new_KN_SUBSCRIPTION_TYPE() {
    long cPtr = CdeApiJNI.new_KN_SUBSCRIPTION_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_SUBSCRIPTION_TYPE(cPtr, false);
  }
  public static int get_enum_KN_SUBSCRIPTION_TYPE(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE c_enum) {
    return CdeApiJNI.get_enum_KN_SUBSCRIPTION_TYPE(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE.getCPtr(c_enum));
  }

  /**
   * Slot form of the availability status. The setter KN_SetSubscriberAvailabilityStatus takes the
   * Java enum instead, so this slot is not accepted there.
   */
  public static SWIGTYPE_p_KN_AVAILABILITY_STATUS new_KN_AVAILABILITY_STATUS() {
    long cPtr = CdeApiJNI.new_KN_AVAILABILITY_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_AVAILABILITY_STATUS(cPtr, false);
  }
  public static int get_enum_KN_AVAILABILITY_STATUS(SWIGTYPE_p_KN_AVAILABILITY_STATUS c_enum) {
    return CdeApiJNI.get_enum_KN_AVAILABILITY_STATUS(SWIGTYPE_p_KN_AVAILABILITY_STATUS.getCPtr(c_enum));
  }

  /**
   * One presence slot type serves both KN_GetSubscriberPresenceStatus and
   * KN_GetMemberPresenceStatus, so either method can take a slot from this factory.
   */
  public static SWIGTYPE_p_KN_PRESENCE_STATUS new_KN_PRESENCE_STATUS() {
    long cPtr = CdeApiJNI.new_KN_PRESENCE_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_PRESENCE_STATUS(cPtr, false);
  }
  public static int get_enum_KN_PRESENCE_STATUS(SWIGTYPE_p_KN_PRESENCE_STATUS c_enum) {
    return CdeApiJNI.get_enum_KN_PRESENCE_STATUS(SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(c_enum));
  }

  /**
   * Creates the slot that KN_GetClientType accepts through its parameter named status.
   */
  public static SWIGTYPE_p_KN_CLIENT_TYPE new_KN_CLIENT_TYPE() {
    long cPtr = CdeApiJNI.new_KN_CLIENT_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_CLIENT_TYPE(cPtr, false);
  }
  public static int get_enum_KN_CLIENT_TYPE(SWIGTYPE_p_KN_CLIENT_TYPE c_enum) {
    return CdeApiJNI.get_enum_KN_CLIENT_TYPE(SWIGTYPE_p_KN_CLIENT_TYPE.getCPtr(c_enum));
  }

  /**
   * Creates the slot taken by KN_GetCarrierType; a zero address gives null.
   */
  public static SWIGTYPE_p_KN_CARRIER_TYPE new_KN_CARRIER_TYPE() {
    long cPtr = CdeApiJNI.new_KN_CARRIER_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_CARRIER_TYPE(cPtr, false);
  }
  public static int get_enum_KN_CARRIER_TYPE(SWIGTYPE_p_KN_CARRIER_TYPE c_enum) {
    return CdeApiJNI.get_enum_KN_CARRIER_TYPE(SWIGTYPE_p_KN_CARRIER_TYPE.getCPtr(c_enum));
  }

  /**
   * Passes the wrapped address to the native free. Nothing here clears or invalidates the Java
   * wrapper, so the same object must not be passed to any call afterwards.
   */
  public static void free(SWIGTYPE_p_void arg0) {
    CdeApiJNI.free(SWIGTYPE_p_void.getCPtr(arg0));
  }

  /**
   * Each engine lifecycle wrapper forwards only the error slot, and shutdown also forwards a
   * reason. No Java code enforces an order among init, start, stop and shutdown.
   */
  public static short KN_InitEngine(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_InitEngine(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  public static short KN_StartEngine(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_StartEngine(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  public static short KN_StopEngine(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_StopEngine(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * reason.swigValue() is evaluated before the native call. A null reason therefore throws
   * NullPointerException in Java, and the shutdown never reaches the engine.
   */
  public static short KN_ShutdownEngine(SWIGTYPE_p__KN_ERROR error, KN_SHUTDOWN_REASON reason) {
    return CdeApiJNI.KN_ShutdownEngine(SWIGTYPE_p__KN_ERROR.getCPtr(error), reason.swigValue());
  }

  /**
   * Forwards only the error slot; the short result comes straight back from the native login.
   */
  public static short KN_Login(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_Login(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Same one-argument pattern as KN_Login, against the native service activation.
   */
  public static short KN_ActivateService(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_ActivateService(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Each interface object is passed twice: as its native address and as the Java reference. The
   * extra reference keeps the proxy reachable while native code uses its address during the call.
   */
  public static short kn_plt_vendor_getFactoryImpls(kn_plt_platform_interface platform, kn_plt_audio_device_interface audio_device) {
    return CdeApiJNI.kn_plt_vendor_getFactoryImpls(kn_plt_platform_interface.getCPtr(platform), platform, kn_plt_audio_device_interface.getCPtr(audio_device), audio_device);
  }

  /**
   * funcs goes by address and by reference, as with the factory interfaces above.
   */
  public static short kn_plt_vendor_getHookImpls(kn_plt_vendor_hook_funcs funcs) {
    return CdeApiJNI.kn_plt_vendor_getHookImpls(kn_plt_vendor_hook_funcs.getCPtr(funcs), funcs);
  }

  /**
   * Same address-plus-reference passing for the kap_bt interface object.
   */
  public static short kn_plt_vendor_getKapBtImpls(kn_plt_kap_bt_interface kap_bt_interface) {
    return CdeApiJNI.kn_plt_vendor_getKapBtImpls(kn_plt_kap_bt_interface.getCPtr(kap_bt_interface), kap_bt_interface);
  }

  /**
   * The alarm interface object is passed by address and by reference. The parameter name
   * Kn_Alarm_interface is used as it stands.
   */
  public static short kn_plt_vendor_alarm_funcs(kn_vendor_alarm_interface Kn_Alarm_interface) {
    return CdeApiJNI.kn_plt_vendor_alarm_funcs(kn_vendor_alarm_interface.getCPtr(Kn_Alarm_interface), Kn_Alarm_interface);
  }

  /**
   * eventId is converted with swigValue before the call, so a null eventId fails in Java.
   */
  public static short KN_TrackAppEvent(KN_APP_EVENT eventId, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_TrackAppEvent(eventId.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * grpId is handed over as a Java String; nothing here checks it for null or empty.
   */
  public static short KN_DeleteGroup(String grpId, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_DeleteGroup(grpId, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * grp_number is an int pointer slot, not a value, so a count comes back through it rather than
   * through the short. ring_filter becomes an int through swigValue.
   */
  public static short KN_GetNumOfGroups(KN_GRP_FILTER_TYPE ring_filter, SWIGTYPE_p_int grp_number, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetNumOfGroups(ring_filter.swigValue(), SWIGTYPE_p_int.getCPtr(grp_number), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Here grp_number is a plain int, forwarded unchanged beside the array pointer. Nothing in Java
   * checks it against how many entries grpInfoArray can really hold.
   */
  public static short KN_GetAllGroupsInfo(KN_GRP_FILTER_TYPE ring_filter, int grp_number, SWIGTYPE_p_p__KN_GroupInfo grpInfoArray, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetAllGroupsInfo(ring_filter.swigValue(), grp_number, SWIGTYPE_p_p__KN_GroupInfo.getCPtr(grpInfoArray), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * member_number is an int pointer slot; the call itself returns only the short.
   */
  public static short KN_GetNumOfContactMembers(SWIGTYPE_p_int member_number, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetNumOfContactMembers(SWIGTYPE_p_int.getCPtr(member_number), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * expected_number travels as an unchecked int beside memberInfoArray, just like grp_number in
   * KN_GetAllGroupsInfo.
   */
  public static short KN_GetAllContactsInfo(int expected_number, SWIGTYPE_p_p__KN_MemberInfo memberInfoArray, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetAllContactsInfo(expected_number, SWIGTYPE_p_p__KN_MemberInfo.getCPtr(memberInfoArray), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * The parameter named error is an int pointer, distinct from the _KN_ERROR slot error1. msisdn
   * and data go through unchanged.
   */
  public static short KN_GetIdOfContactGroup(int msisdn, String data, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_GetIdOfContactGroup(msisdn, data, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * number is forwarded beside the pointer array memberInfoArray. The Java side does not relate
   * the two.
   */
  public static short KN_AddMembers(String grpId, int number, SWIGTYPE_p_p__KN_MemberIdentity memberInfoArray, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_AddMembers(grpId, number, SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(memberInfoArray), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * memberIdArray is a Java String[] passed directly, unlike KN_AddMembers, which takes a native
   * pointer array. number is sent separately, so it can differ from memberIdArray.length with no
   * check here; for example, number 3 with a two-element array is passed through unchanged.
   */
  public static short KN_DeleteMembers(String grpId, int number, String[] memberIdArray, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_DeleteMembers(grpId, number, memberIdArray, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * grpInfo goes by address and by reference. appAllocatedMembers rides beside groupMemberArray as
   * an int that this wrapper never compares to the array.
   */
  public static short KN_GetGroupInfo(String grpId, KN_GroupInfo grpInfo, int appAllocatedMembers, SWIGTYPE_p_p__KN_MemberInfo groupMemberArray, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetGroupInfo(grpId, KN_GroupInfo.getCPtr(grpInfo), grpInfo, appAllocatedMembers, SWIGTYPE_p_p__KN_MemberInfo.getCPtr(groupMemberArray), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * groupMembers is an int pointer slot, separate from the returned short.
   */
  public static short KN_GetNumOfGroupMembers(String grpId, SWIGTYPE_p_int groupMembers, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetNumOfGroupMembers(grpId, SWIGTYPE_p_int.getCPtr(groupMembers), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Pass a slot from new_KN_GRP_STATUS as status, then read it with get_enum_KN_GRP_STATUS.
   */
  public static short KN_GetGroupStatus(String grpId, SWIGTYPE_p_KN_GRP_STATUS status, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetGroupStatus(grpId, SWIGTYPE_p_KN_GRP_STATUS.getCPtr(status), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * type is converted with swigValue first, so a null type throws before anything is created
   * natively. group_Id_Alphanumeric is a whole Java byte array, followed by the int pointer named
   * error and then the _KN_ERROR slot error1.
   */
  public static short KN_CreateGroup(KN_GRP_TYPE type, String grpName, int number, SWIGTYPE_p_p__KN_MemberIdentity groupMemberArray, byte[] group_Id_Alphanumeric, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_CreateGroup(type.swigValue(), grpName, number, SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(groupMemberArray), group_Id_Alphanumeric, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * type is the Java enum, and maxgrp is an int pointer slot.
   */
  public static short KN_GetMaxGroupsLimit(KN_GRP_TYPE type, SWIGTYPE_p_int maxgrp, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetMaxGroupsLimit(type.swigValue(), SWIGTYPE_p_int.getCPtr(maxgrp), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * type here is an opaque _KN_GRP_TYPE pointer, not the KN_GRP_TYPE enum used by KN_CreateGroup
   * and the two limit getters.
   */
  public static short KN_GetGroupType(String grpId, SWIGTYPE_p__KN_GRP_TYPE type, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetGroupType(grpId, SWIGTYPE_p__KN_GRP_TYPE.getCPtr(type), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Same shape as KN_GetMaxGroupsLimit: an enum type and an int pointer slot named maxgrp.
   */
  public static short KN_GetMaxGroupMembersLimit(KN_GRP_TYPE type, SWIGTYPE_p_int maxgrp, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetMaxGroupMembersLimit(type.swigValue(), SWIGTYPE_p_int.getCPtr(maxgrp), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * size is a short forwarded beside grp_name, and no check ties it to grp_name.length. For
   * example, a 64-byte array goes with a size no greater than 64, and keeping them consistent is
   * up to the caller.
   */
  public static short KN_GetGroupName(String grpId, short size, byte[] grp_name, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_GetGroupName(grpId, size, grp_name, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * maxgrp is reused as the name of the int pointer slot here, although no group is involved in
   * the call.
   */
  public static short KN_GetMaxNumOfContacts(SWIGTYPE_p_int maxgrp, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetMaxNumOfContacts(SWIGTYPE_p_int.getCPtr(maxgrp), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * memInfo is passed by address and by reference, together with the two identifier Strings.
   */
  public static short KN_GetMemberInfo(String grpId, String memberId, KN_MemberInfo memInfo, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetMemberInfo(grpId, memberId, KN_MemberInfo.getCPtr(memInfo), memInfo, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Same buffer pattern as KN_GetGroupName: size is a short beside member_name and is not checked
   * against the array length.
   */
  public static short KN_GetMemberName(String grpId, String memberId, short size, byte[] member_name, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_GetMemberName(grpId, memberId, size, member_name, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * name is forwarded as a Java String; no length or null check happens here.
   */
  public static short KN_SetSubscriberName(String name, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetSubscriberName(name, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * status is the Java enum, converted to int through swigValue before the call.
   */
  public static short KN_SetSubscriberAvailabilityStatus(KN_AVAILABILITY_STATUS status, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetSubscriberAvailabilityStatus(status.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * The buffer comes first and its bound min_size second, the reverse of KN_GetMemberName's order.
   * min_size is an int here, while the matching value there is a short.
   */
  public static short KN_GetSubscriberName(byte[] member_name, int min_size, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_GetSubscriberName(member_name, min_size, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * status is a pointer slot from new_KN_PRESENCE_STATUS.
   */
  public static short KN_GetSubscriberPresenceStatus(SWIGTYPE_p_KN_PRESENCE_STATUS status, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetSubscriberPresenceStatus(SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(status), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * The KN_CLIENT_TYPE slot is passed through a parameter named status.
   */
  public static short KN_GetClientType(SWIGTYPE_p_KN_CLIENT_TYPE status, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetClientType(SWIGTYPE_p_KN_CLIENT_TYPE.getCPtr(status), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * status is a slot from new_KN_SUBSCRIPTION_STATUS.
   */
  public static short KN_GetSubscriptionStatus(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS status, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetSubscriptionStatus(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS.getCPtr(status), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * isAutoLoginEnabled is an enum value, not a boolean, and goes through swigValue.
   */
  public static short KN_SetAutoLoginState(KN_AUTOLOGIN_STATE isAutoLoginEnabled, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetAutoLoginState(isAutoLoginEnabled.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Here isAutoLoginEnabled is a pointer slot from new_KN_AUTOLOGIN_STATE.
   */
  public static short KN_GetAutoLoginState(SWIGTYPE_p_KN_AUTOLOGIN_STATE isAutoLoginEnabled, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetAutoLoginState(SWIGTYPE_p_KN_AUTOLOGIN_STATE.getCPtr(isAutoLoginEnabled), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * There are two overloads of this method. This one has no callScreenType, and each forwards to
   * the native method of the same name with matching parameters. pia_id is an unsigned int pointer
   * slot.
   */
  public static short KN_SendInstantPersonalAlert(String memberId, SWIGTYPE_p_unsigned_int pia_id, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SendInstantPersonalAlert(memberId, SWIGTYPE_p_unsigned_int.getCPtr(pia_id), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * buildInfo is passed by address and by reference.
   */
  public static short KN_GetEngineBuildInfo(KN_EngineBuildInfo buildInfo, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetEngineBuildInfo(KN_EngineBuildInfo.getCPtr(buildInfo), buildInfo, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * filter goes through swigValue. expected_number is an unchecked int beside the favEntry pointer
   * array.
   */
  public static short KN_GetAllFavoritesInfo(KN_FAVORITE_FILTER filter, int expected_number, SWIGTYPE_p_p_KN_FavoriteEntry favEntry, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetAllFavoritesInfo(filter.swigValue(), expected_number, SWIGTYPE_p_p_KN_FavoriteEntry.getCPtr(favEntry), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * favoriteId is forwarded as a String.
   */
  public static short KN_RemoveFromFavorites(String favoriteId, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_RemoveFromFavorites(favoriteId, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * favoriteInfo is passed by address and by reference.
   */
  public static short KN_AddToFavorites(KN_FavoriteEntry favoriteInfo, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_AddToFavorites(KN_FavoriteEntry.getCPtr(favoriteInfo), favoriteInfo, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * favcount is an int pointer slot, and filter is the enum value.
   */
  public static short KN_GetFavoritesCount(KN_FAVORITE_FILTER filter, SWIGTYPE_p_int favcount, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetFavoritesCount(filter.swigValue(), SWIGTYPE_p_int.getCPtr(favcount), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * callInfo is passed by address and by reference, callId is an unsigned int pointer slot, and
   * callScreenType is converted with swigValue. A null callScreenType therefore throws in Java
   * before the call starts.
   */
  public static short KN_MakeCall(KN_CallInfo callInfo, SWIGTYPE_p_unsigned_int callId, KN_UI_CALL_SCREEN callScreenType, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_MakeCall(KN_CallInfo.getCPtr(callInfo), callInfo, SWIGTYPE_p_unsigned_int.getCPtr(callId), callScreenType.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * name is forwarded unchanged as a Java String.
   */
  public static short KN_SetClientFeatureSet(String name, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetClientFeatureSet(name, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * featureset has no separate length argument, unlike KN_GetGroupName; the whole array is handed
   * over together with the int pointer named error.
   */
  public static short KN_GetActiveFeatureSet(byte[] featureset, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_GetActiveFeatureSet(featureset, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * Same featureset buffer as KN_GetActiveFeatureSet, but with no int pointer slot.
   */
  public static short KN_GetEngineActiveFeatureSet(byte[] featureset, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetEngineActiveFeatureSet(featureset, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * start_from and fmt_mode are plain ints forwarded unchanged. region is a byte array, and error
   * and error1 follow the int-pointer-then-_KN_ERROR pattern.
   */
  public static short KN_Format_PhoneNumber(String number, int start_from, byte[] region, int fmt_mode, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_Format_PhoneNumber(number, start_from, region, fmt_mode, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * Three buffer, length and int-pointer triples come in a row: uri, localuri and localnumber,
   * with int pointers named error, error1 and error2. error3 is the _KN_ERROR slot, and no length
   * is checked against its own array.
   */
  public static short KN_GetCDEDialPlan(byte[] uri, int uriLen, SWIGTYPE_p_int error, byte[] localuri, int localuriLen, SWIGTYPE_p_int error1, byte[] localnumber, int localnumberLen, SWIGTYPE_p_int error2, SWIGTYPE_p__KN_ERROR error3) {
    return CdeApiJNI.KN_GetCDEDialPlan(uri, uriLen, SWIGTYPE_p_int.getCPtr(error), localuri, localuriLen, SWIGTYPE_p_int.getCPtr(error1), localnumber, localnumberLen, SWIGTYPE_p_int.getCPtr(error2), SWIGTYPE_p__KN_ERROR.getCPtr(error3));
  }

  /**
   * tusmsaddress has no length argument beside it; error is an int pointer and error1 the error
   * slot.
   */
  public static short KN_GetTUSMSAddress(byte[] tusmsaddress, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_GetTUSMSAddress(tusmsaddress, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * interval is an int pointer slot.
   */
  public static short KN_GetLocationPublishInterval(SWIGTYPE_p_int interval, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetLocationPublishInterval(SWIGTYPE_p_int.getCPtr(interval), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Only the error slot is passed.
   */
  public static short KN_ReConnect(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_ReConnect(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * favType goes through swigValue, and favCount is an int pointer slot.
   */
  public static short KN_GetMaxFavoriteCount(KN_FAVORITE_TYPE favType, SWIGTYPE_p_int favCount, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetMaxFavoriteCount(favType.swigValue(), SWIGTYPE_p_int.getCPtr(favCount), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * call_id is a Java long passed by value; callInfo goes by address and by reference.
   */
  public static short KN_GetCallInfo(long call_id, KN_CallInfo callInfo, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetCallInfo(call_id, KN_CallInfo.getCPtr(callInfo), callInfo, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * resoncode is a short forwarded unchanged; its accepted values are not checked here.
   */
  public static short KN_EndCall(long call_id, short resoncode, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_EndCall(call_id, resoncode, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * floorStatus is an opaque _KN_FLOOR_STATUS pointer.
   */
  public static short KN_GetFloorStatus(long call_id, SWIGTYPE_p__KN_FLOOR_STATUS floorStatus, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetFloorStatus(call_id, SWIGTYPE_p__KN_FLOOR_STATUS.getCPtr(floorStatus), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * state is converted with swigValue, so a null state throws before the native call.
   */
  public static short KN_ChangeCallState(long call_id, KN_CALL_STATE state, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_ChangeCallState(call_id, state.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Takes only the call id and the error slot.
   */
  public static short KN_AcquireFloor(long call_id, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_AcquireFloor(call_id, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Same shape as KN_AcquireFloor.
   */
  public static short KN_ReleaseFloor(long call_id, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_ReleaseFloor(call_id, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * status is a slot from new_KN_PRESENCE_STATUS, the same type used for the subscriber's own
   * presence.
   */
  public static short KN_GetMemberPresenceStatus(String memberId, SWIGTYPE_p_KN_PRESENCE_STATUS status, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetMemberPresenceStatus(memberId, SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(status), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * component and event are both converted with swigValue before the call, so either being null
   * throws in Java.
   */
  public static short KN_TrackUserAction(KN_UI_COMPONENT component, KN_UI_EVENT event, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_TrackUserAction(component.swigValue(), event.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Takes no error slot and returns an int rather than a short; the value comes straight from the
   * native side.
   */
  public static int KN_GetMaxAdhocGrpSizeValue() {
    return CdeApiJNI.KN_GetMaxAdhocGrpSizeValue();
  }

  /**
   * type is a slot from new_KN_SUBSCRIPTION_TYPE.
   */
  public static short KN_GetSubscriptionType(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE type, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetSubscriptionType(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE.getCPtr(type), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * The answer comes back only as the short; there is no output slot.
   */
  public static short KN_IsFavorite(String id, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_IsFavorite(id, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * number is forwarded beside member_addresses without any Java-side check.
   */
  public static short KN_UpdateGroup(String grpId, String grpName, int number, SWIGTYPE_p_p__KN_MemberIdentity member_addresses, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_UpdateGroup(grpId, grpName, number, SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(member_addresses), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Three Strings go through unchanged: groupId, memberId and member_name.
   */
  public static short KN_SetMemberName(String groupId, String memberId, String member_name, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetMemberName(groupId, memberId, member_name, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * talkerInfo is passed by address and by reference.
   */
  public static short KN_GetTalkerInfo(long call_id, KN_TalkerInfo talkerInfo, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetTalkerInfo(call_id, KN_TalkerInfo.getCPtr(talkerInfo), talkerInfo, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * count is an int pointer slot.
   */
  public static short KN_GetNumOfCallHistThreads(SWIGTYPE_p_int count, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetNumOfCallHistThreads(SWIGTYPE_p_int.getCPtr(count), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * nums is an int pointer slot, and group is forwarded as a String.
   */
  public static short KN_GetNumOfCallHistThreadedCallRecs(String group, SWIGTYPE_p_int nums, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetNumOfCallHistThreadedCallRecs(group, SWIGTYPE_p_int.getCPtr(nums), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * participants is passed by address and by reference.
   */
  public static short KN_GetCallHistThreadParticipants(String group, KN_CallHistCallParticipants participants, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetCallHistThreadParticipants(group, KN_CallHistCallParticipants.getCPtr(participants), participants, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * EntryId is a Java long. Flags is a single enum value converted with swigValue, so this method
   * can take only values that exist as constants.
   */
  public static short KN_SetCallHistRecFlags(long EntryId, KN_CALL_HIST_REC_FLAGS Flags, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetCallHistRecFlags(EntryId, Flags.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * recs_deleted is an unsigned int pointer slot.
   */
  public static short KN_ClearAllCallHistRecs(String thread_id, SWIGTYPE_p_unsigned_int recs_deleted, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_ClearAllCallHistRecs(thread_id, SWIGTYPE_p_unsigned_int.getCPtr(recs_deleted), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * max_recs is an unchecked int beside the recs pointer array.
   */
  public static short KN_GetCallHistThreadedCallRecs(String parent_thread_id, int max_recs, SWIGTYPE_p_p__KN_CallHistRec recs, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetCallHistThreadedCallRecs(parent_thread_id, max_recs, SWIGTYPE_p_p__KN_CallHistRec.getCPtr(recs), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * hist_rec_details is passed by address and by reference.
   */
  public static short KN_GetCallHistRecDetails(long call_hist_rec_id, KN_CallHistRecDetails hist_rec_details, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetCallHistRecDetails(call_hist_rec_id, KN_CallHistRecDetails.getCPtr(hist_rec_details), hist_rec_details, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * max_recs is forwarded beside recs without comparing the two.
   */
  public static short KN_GetAllCallHistThreads(int max_recs, SWIGTYPE_p_p__KN_CallHistRecDetails recs, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetAllCallHistThreads(max_recs, SWIGTYPE_p_p__KN_CallHistRecDetails.getCPtr(recs), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * config_data is an untyped void pointer, and this wrapper accepts any SWIGTYPE_p_void whatever
   * config_id is.
   */
  public static short KN_GetConfigInfo(KN_CONFIG_INFO_TYPE config_id, SWIGTYPE_p_void config_data, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetConfigInfo(config_id.swigValue(), SWIGTYPE_p_void.getCPtr(config_data), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * This overload adds callScreenType, which is converted with swigValue before the call.
   */
  public static short KN_SendInstantPersonalAlert(String memberId, SWIGTYPE_p_unsigned_int pia_id, KN_UI_CALL_SCREEN callScreenType, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SendInstantPersonalAlert(memberId, SWIGTYPE_p_unsigned_int.getCPtr(pia_id), callScreenType.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Two int pointer slots are passed, member_number and delta_change_flag.
   */
  public static short KN_GetNumOfContactByType(SWIGTYPE_p_int member_number, SWIGTYPE_p_int delta_change_flag, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetNumOfContactByType(SWIGTYPE_p_int.getCPtr(member_number), SWIGTYPE_p_int.getCPtr(delta_change_flag), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * delta_change_flag is a short value here, unlike the int slot of the same name in
   * KN_GetNumOfContactByType.
   */
  public static short KN_SetDeltaChangeFlag(short delta_change_flag, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetDeltaChangeFlag(delta_change_flag, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * key is forwarded unchanged as a String.
   */
  public static short KN_SetActivationKey(String key, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetActivationKey(key, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * bearer is a slot from new_KN_BEARER_TYPE.
   */
  public static short KN_GetActiveBearerType(SWIGTYPE_p_KN_BEARER_TYPE bearer, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetActiveBearerType(SWIGTYPE_p_KN_BEARER_TYPE.getCPtr(bearer), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * grp_id is forwarded as a String.
   */
  public static short KN_SetCampedGroup(String grp_id, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetCampedGroup(grp_id, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  public static short KN_RemoveCampedGroup(String grp_id, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_RemoveCampedGroup(grp_id, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * The parameter named _enum is the Java enum and goes through swigValue.
   */
  public static short KN_SetCampingState(KN_CAMPING_STATE _enum, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetCampingState(_enum.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * _enum here is a pointer slot from new_KN_CAMPING_STATE, the factory declared further down.
   */
  public static short KN_GetCampingState(SWIGTYPE_p_KN_CAMPING_STATE _enum, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetCampingState(SWIGTYPE_p_KN_CAMPING_STATE.getCPtr(_enum), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * No error slot is taken, so the returned short is the only outcome. testIfStr is an enum value
   * that goes through swigValue.
   */
  public static short KN_KAPBtSendMsgResp(kap_bt_event_resp_enum testIfStr, SWIGTYPE_p_void msg_buf) {
    return CdeApiJNI.KN_KAPBtSendMsgResp(testIfStr.swigValue(), SWIGTYPE_p_void.getCPtr(msg_buf));
  }

  /**
   * max_allow travels as an int beside grp_id, and actual_group is a separate int pointer slot.
   */
  public static short KN_GetCampedGroupId(int max_allow, byte[] grp_id, SWIGTYPE_p_int actual_group, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetCampedGroupId(max_allow, grp_id, SWIGTYPE_p_int.getCPtr(actual_group), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Creates the camping-state slot for KN_GetCampingState; a zero address gives null.
   */
  public static SWIGTYPE_p_KN_CAMPING_STATE new_KN_CAMPING_STATE() {
    long cPtr = CdeApiJNI.new_KN_CAMPING_STATE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_CAMPING_STATE(cPtr, false);
  }
  /**
   * Reads the camping-state slot back as an int.
   */
  public static int get_enum_KN_CAMPING_STATE(SWIGTYPE_p_KN_CAMPING_STATE c_enum) {
    return CdeApiJNI.get_enum_KN_CAMPING_STATE(SWIGTYPE_p_KN_CAMPING_STATE.getCPtr(c_enum));
  }

  /**
   * log_details is passed by address and by reference.
   */
  public static short KN_UploadCompressedLog(KN_UploadLogDetails log_details, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_UploadCompressedLog(KN_UploadLogDetails.getCPtr(log_details), log_details, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Only the error slot is passed.
   */
  public static short KN_GetSelfNameBlockingStatus(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetSelfNameBlockingStatus(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * no_of_groups is a Java long beside group_info_array. list_name is a byte array paired with the
   * int pointer named error, and activate is a short.
   */
  public static short KN_CreateNewTGScList(String list_id, long no_of_groups, SWIGTYPE_p_p_KN_TGSc_Group_Info group_info_array, byte[] list_name, SWIGTYPE_p_int error, short activate, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_CreateNewTGScList(list_id, no_of_groups, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(group_info_array), list_name, SWIGTYPE_p_int.getCPtr(error), activate, SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  public static short KN_DeleteTGScList(String list_id, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_DeleteTGScList(list_id, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * no_of_groups precedes group_info_array and is not checked against it.
   */
  public static short KN_AddGroupsToTGScList(String list_id, long no_of_groups, SWIGTYPE_p_p_KN_TGSc_Group_Info group_info_array, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_AddGroupsToTGScList(list_id, no_of_groups, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(group_info_array), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Same argument shape as KN_AddGroupsToTGScList.
   */
  public static short KN_UpdateGroupsInTGScList(String list_id, long no_of_groups, SWIGTYPE_p_p_KN_TGSc_Group_Info group_info_array, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_UpdateGroupsInTGScList(list_id, no_of_groups, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(group_info_array), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * grp_id_array is a Java String[]; no_of_groups is sent separately and can differ from its
   * length.
   */
  public static short KN_RemoveGroupsFromTGScList(String list_id, long no_of_groups, String[] grp_id_array, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_RemoveGroupsFromTGScList(list_id, no_of_groups, grp_id_array, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * mode is a short forwarded unchanged.
   */
  public static short KN_SetTGScMode(short mode, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetTGScMode(mode, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Returns the short from the native side with only the error slot passed.
   */
  public static short KN_GetTGScMode(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetTGScMode(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * no_of_lists is an unsigned int pointer slot.
   */
  public static short KN_GetNoOfTGScLists(SWIGTYPE_p_unsigned_int no_of_lists, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetNoOfTGScLists(SWIGTYPE_p_unsigned_int.getCPtr(no_of_lists), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  public static short KN_GetNoOfGroupsInTGScList(String list_id, SWIGTYPE_p_unsigned_int no_of_groups, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetNoOfGroupsInTGScList(list_id, SWIGTYPE_p_unsigned_int.getCPtr(no_of_groups), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * list_info goes by address and by reference. max_groups is a long that follows the
   * group_info_array pointer.
   */
  public static short KN_GetTGScList(String list_id, KN_TGSc_List_Info list_info, SWIGTYPE_p_p_KN_TGSc_Group_Info group_info_array, long max_groups, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetTGScList(list_id, KN_TGSc_List_Info.getCPtr(list_info), list_info, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(group_info_array), max_groups, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * max_tgscLists is forwarded beside the list-info pointer array.
   */
  public static short KN_GetAllTGScLists(long max_tgscLists, SWIGTYPE_p_p_KN_TGSc_List_Info tgsc_list_info_array, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetAllTGScLists(max_tgscLists, SWIGTYPE_p_p_KN_TGSc_List_Info.getCPtr(tgsc_list_info_array), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * The array pointer comes before its count here, the reverse of the TGSc methods, where
   * no_of_groups precedes group_info_array.
   */
  public static short KN_SetSettingInfo(SWIGTYPE_p_p_KN_SettingInfo setting_info_array, long no_of_settings, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetSettingInfo(SWIGTYPE_p_p_KN_SettingInfo.getCPtr(setting_info_array), no_of_settings, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * tab_setting_info is converted with swigValue.
   */
  public static short KN_SetTabInfo(KN_TAB_INFO tab_setting_info, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetTabInfo(tab_setting_info.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * list_id is a byte array, and actual_list_id_length is a separate int pointer slot.
   */
  public static short KN_GetActiveTGScListId(byte[] list_id, SWIGTYPE_p_int actual_list_id_length, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetActiveTGScListId(list_id, SWIGTYPE_p_int.getCPtr(actual_list_id_length), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  public static short KN_SetActiveTGScList(String list_id, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetActiveTGScList(list_id, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * list_name is a String here, unlike the byte array in KN_CreateNewTGScList. is_active is a
   * short.
   */
  public static short KN_UpdateTGScList(String list_id, long no_of_groups, SWIGTYPE_p_p_KN_TGSc_Group_Info group_info_array, String list_name, short is_active, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_UpdateTGScList(list_id, no_of_groups, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(group_info_array), list_name, is_active, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * max_recipient is a long; delivery_report is passed by address and by reference.
   */
  public static short KN_GetDeliveryReport(String message_id, long max_recipient, KN_Delivery_Report delivery_report, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetDeliveryReport(message_id, max_recipient, KN_Delivery_Report.getCPtr(delivery_report), delivery_report, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * state goes through swigValue before the call.
   */
  public static short KN_CurrentAppState(KN_APP_STATE state, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_CurrentAppState(state.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * carrier_type is a slot from new_KN_CARRIER_TYPE.
   */
  public static short KN_GetCarrierType(SWIGTYPE_p_KN_CARRIER_TYPE carrier_type, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_GetCarrierType(SWIGTYPE_p_KN_CARRIER_TYPE.getCPtr(carrier_type), SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * init is a short forwarded unchanged.
   */
  public static short KN_InitAlarmEngine(short init, SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_InitAlarmEngine(init, SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

  /**
   * Takes no argument and returns nothing, so this call cannot report whether a callback was
   * registered.
   */
  public static void delCallback() {
    CdeApiJNI.delCallback();
  }

  /**
   * Callbacks is passed as its native address and as the Java object, the same
   * address-plus-reference shape used for the interface objects.
   */
  public static void setCallback(Callback Callbacks) {
    CdeApiJNI.setCallback(Callback.getCPtr(Callbacks), Callbacks);
  }

  /**
   * Like delCallback, this takes nothing and reports nothing.
   */
  public static void delVendorCallback() {
    CdeApiJNI.delVendorCallback();
  }

  /**
   * The VendorCallback object is passed by address and by reference.
   */
  public static void setVendorCallback(VendorCallback Callbacks) {
    CdeApiJNI.setVendorCallback(VendorCallback.getCPtr(Callbacks), Callbacks);
  }

  /**
   * mob_num has no separate length; error is an int pointer and error1 the error slot.
   */
  public static short KN_GetSelfMobileNumber(byte[] mob_num, SWIGTYPE_p_int error, SWIGTYPE_p__KN_ERROR error1) {
    return CdeApiJNI.KN_GetSelfMobileNumber(mob_num, SWIGTYPE_p_int.getCPtr(error), SWIGTYPE_p__KN_ERROR.getCPtr(error1));
  }

  /**
   * Only the error slot is passed.
   */
  public static short KN_SetWifiOnlyClient(SWIGTYPE_p__KN_ERROR error) {
    return CdeApiJNI.KN_SetWifiOnlyClient(SWIGTYPE_p__KN_ERROR.getCPtr(error));
  }

}
