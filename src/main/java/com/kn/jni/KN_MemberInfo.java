/*
 * Wraps a native member-info struct behind a raw pointer, exposing its identity, presence icon,
 * member type, privilege and corp fields through getter and setter pairs that each call CdeApiJNI.
 * Enum fields cross as ints, converted with swigValue() going in and swigToEnum coming out.
 * Ownership of the native memory sits in swigCMemOwn and is released once by delete(), either
 * explicitly or from finalize.
 */
package com.kn.jni;

public class KN_MemberInfo {
  /**
   * Address of the native struct; zero once delete() has run.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public KN_MemberInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_MemberInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when this wrapper owns it; clearing the flag first and zeroing the
   * pointer make a second call, such as finalize after an explicit delete, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MemberInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMemberIdentity(KN_MemberIdentity value) {
    CdeApiJNI.KN_MemberInfo_memberIdentity_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }

  public KN_MemberIdentity getMemberIdentity() {
    // The returned wrapper is built with ownership false, so deleting it never frees the member
    // identity.
    long cPtr = CdeApiJNI.KN_MemberInfo_memberIdentity_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public void setMembericontype(KN_PRESENCE_STATUS value) {
    // A null value throws NullPointerException in swigValue() before any native call.
    CdeApiJNI.KN_MemberInfo_membericontype_set(swigCPtr, this, value.swigValue());
  }

  public KN_PRESENCE_STATUS getMembericontype() {
    return KN_PRESENCE_STATUS.swigToEnum(CdeApiJNI.KN_MemberInfo_membericontype_get(swigCPtr, this));
  }

  public void setMembertype(KN_MEMBER_TYPE value) {
    CdeApiJNI.KN_MemberInfo_membertype_set(swigCPtr, this, value.swigValue());
  }

  public KN_MEMBER_TYPE getMembertype() {
    return KN_MEMBER_TYPE.swigToEnum(CdeApiJNI.KN_MemberInfo_membertype_get(swigCPtr, this));
  }

  public void setMPrivilege(KN_MEMBER_PRIVILEGE value) {
    CdeApiJNI.KN_MemberInfo_mPrivilege_set(swigCPtr, this, value.swigValue());
  }

  public KN_MEMBER_PRIVILEGE getMPrivilege() {
    return KN_MEMBER_PRIVILEGE.swigToEnum(CdeApiJNI.KN_MemberInfo_mPrivilege_get(swigCPtr, this));
  }

  public void setMemberCorp(KN_MEMBER_CORP value) {
    CdeApiJNI.KN_MemberInfo_memberCorp_set(swigCPtr, this, value.swigValue());
  }

  public KN_MEMBER_CORP getMemberCorp() {
    return KN_MEMBER_CORP.swigToEnum(CdeApiJNI.KN_MemberInfo_memberCorp_get(swigCPtr, this));
  }

  public KN_MemberInfo() {
    this(CdeApiJNI.new_KN_MemberInfo(), true);
  }

}
