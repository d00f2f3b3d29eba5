/*
 * Wraps a group record holding a group name and a group ID, keeping a long handle that every
 * accessor passes to CdeApiJNI together with this object. An instance built with the no-argument
 * constructor owns its record, and delete(), also reached through finalize(), releases it at most
 * once and then zeroes the handle.
 */
package com.kn.jni;

public class KN_CallAlert_GroupInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_CallAlert_GroupInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_CallAlert_GroupInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The zero check makes repeated delete() calls do nothing, including the finalizer running
    // after an explicit delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallAlert_GroupInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGroupName(String value) {
    CdeApiJNI.KN_CallAlert_GroupInfo_groupName_set(swigCPtr, this, value);
  }

  public String getGroupName() {
    return CdeApiJNI.KN_CallAlert_GroupInfo_groupName_get(swigCPtr, this);
  }

  public void setGroupID(String value) {
    CdeApiJNI.KN_CallAlert_GroupInfo_groupID_set(swigCPtr, this, value);
  }

  public String getGroupID() {
    return CdeApiJNI.KN_CallAlert_GroupInfo_groupID_get(swigCPtr, this);
  }

  public KN_CallAlert_GroupInfo() {
    this(CdeApiJNI.new_KN_CallAlert_GroupInfo(), true);
  }

}
