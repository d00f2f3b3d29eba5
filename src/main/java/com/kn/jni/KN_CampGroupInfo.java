/*
 * Wraps a camping-group record that pairs a camping state with a group ID, forwarding each
 * accessor to CdeApiJNI with the record's handle.
 */
package com.kn.jni;

public class KN_CampGroupInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Unlike the handle constructors of the other wrappers here, this one is public, so outside code
   * can wrap an existing handle and choose whether delete() releases it.
   */
  public KN_CampGroupInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_CampGroupInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CampGroupInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCampState(KN_CAMPING_STATE value) {
    // The state crosses as its integer swigValue, and a null state throws before the call is made.
    CdeApiJNI.KN_CampGroupInfo_campState_set(swigCPtr, this, value.swigValue());
  }

  public KN_CAMPING_STATE getCampState() {
    return KN_CAMPING_STATE.swigToEnum(CdeApiJNI.KN_CampGroupInfo_campState_get(swigCPtr, this));
  }

  public void setGroupID(String value) {
    CdeApiJNI.KN_CampGroupInfo_groupID_set(swigCPtr, this, value);
  }

  public String getGroupID() {
    return CdeApiJNI.KN_CampGroupInfo_groupID_get(swigCPtr, this);
  }

  public KN_CampGroupInfo() {
    this(CdeApiJNI.new_KN_CampGroupInfo(), true);
  }

}
