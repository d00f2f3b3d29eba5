/*
 * Wraps a call description: call type, called party ID, member count and member identity,
 * originator, display name and session ID. Strings cross to CdeApiJNI as Java strings, and the
 * call type as an integer through swigValue and swigToEnum. Identity fields cross as
 * KN_MemberIdentity handles; setters pass the source object and its handle, and getters return
 * wrappers created with ownership false.
 */
package com.kn.jni;

public class KN_CallInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_CallInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_CallInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCalltype(KN_CALL_TYPE value) {
    CdeApiJNI.KN_CallInfo_calltype_set(swigCPtr, this, value.swigValue());
  }

  public KN_CALL_TYPE getCalltype() {
    return KN_CALL_TYPE.swigToEnum(CdeApiJNI.KN_CallInfo_calltype_get(swigCPtr, this));
  }

  public void setPCalledPartyId(String value) {
    CdeApiJNI.KN_CallInfo_pCalledPartyId_set(swigCPtr, this, value);
  }

  public String getPCalledPartyId() {
    return CdeApiJNI.KN_CallInfo_pCalledPartyId_get(swigCPtr, this);
  }

  public void setPMemCount(int value) {
    // pMemCount and pMemberIdentity are written independently, and no Java code here ties the
    // count to the identity field.
    CdeApiJNI.KN_CallInfo_pMemCount_set(swigCPtr, this, value);
  }

  public int getPMemCount() {
    return CdeApiJNI.KN_CallInfo_pMemCount_get(swigCPtr, this);
  }

  public void setPMemberIdentity(KN_MemberIdentity value) {
    CdeApiJNI.KN_CallInfo_pMemberIdentity_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }

  public KN_MemberIdentity getPMemberIdentity() {
    long cPtr = CdeApiJNI.KN_CallInfo_pMemberIdentity_get(swigCPtr, this);
    // A zero handle comes back as null instead of an empty KN_MemberIdentity wrapper.
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public void setCallOriginator(KN_MemberIdentity value) {
    CdeApiJNI.KN_CallInfo_callOriginator_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }

  public KN_MemberIdentity getCallOriginator() {
    long cPtr = CdeApiJNI.KN_CallInfo_callOriginator_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public void setDisplayName(String value) {
    CdeApiJNI.KN_CallInfo_displayName_set(swigCPtr, this, value);
  }

  public String getDisplayName() {
    return CdeApiJNI.KN_CallInfo_displayName_get(swigCPtr, this);
  }

  public void setSessionId(String value) {
    CdeApiJNI.KN_CallInfo_sessionId_set(swigCPtr, this, value);
  }

  public String getSessionId() {
    return CdeApiJNI.KN_CallInfo_sessionId_get(swigCPtr, this);
  }

  /**
   * This is the only public constructor. It creates a record and owns it, so delete() or
   * finalize() releases it.
   */
  public KN_CallInfo() {
    this(CdeApiJNI.new_KN_CallInfo(), true);
  }

}
