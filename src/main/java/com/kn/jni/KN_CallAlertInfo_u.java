/*
 * Java view of the nested u part of a call alert record, exposing group and participant details
 * through CdeApiJNI accessors that take this object's handle. Instances from KN_CallAlertInfo.getU
 * do not own their memory, while the public constructor allocates a standalone one that delete
 * frees once.
 */
package com.kn.jni;

public class KN_CallAlertInfo_u {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_CallAlertInfo_u(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_CallAlertInfo_u obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free, so repeated delete calls free at most once.
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallAlertInfo_u(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGroupInfo(KN_CallAlert_GroupInfo value) {
    CdeApiJNI.KN_CallAlertInfo_u_groupInfo_set(swigCPtr, this, KN_CallAlert_GroupInfo.getCPtr(value), value);
  }

  public KN_CallAlert_GroupInfo getGroupInfo() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_u_groupInfo_get(swigCPtr, this);
    // Returns null for a 0 handle; otherwise a group info wrapper that does not own the memory.
    return (cPtr == 0) ? null : new KN_CallAlert_GroupInfo(cPtr, false);
  }

  public void setParticipantsInfo(KN_CallAlert_ParticipantInfo value) {
    CdeApiJNI.KN_CallAlertInfo_u_participantsInfo_set(swigCPtr, this, KN_CallAlert_ParticipantInfo.getCPtr(value), value);
  }

  public KN_CallAlert_ParticipantInfo getParticipantsInfo() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_u_participantsInfo_get(swigCPtr, this);
    // Same as the group getter: null for a 0 handle, otherwise a non-owning participant wrapper.
    return (cPtr == 0) ? null : new KN_CallAlert_ParticipantInfo(cPtr, false);
  }

  public KN_CallAlertInfo_u() {
    this(CdeApiJNI.new_KN_CallAlertInfo_u(), true);
  }

}
