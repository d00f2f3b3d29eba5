/*
 * Wraps a participant record made of a participant list handle and a participant count, and
 * forwards each get and set to CdeApiJNI with the record's handle. The two fields are written
 * independently, and instances built with the no-argument constructor own their record and release
 * it through delete().
 */
package com.kn.jni;

public class KN_CallAlert_ParticipantInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_CallAlert_ParticipantInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_CallAlert_ParticipantInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallAlert_ParticipantInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setParticipantList(SWIGTYPE_p_p__KN_MemberIdentity value) {
    CdeApiJNI.KN_CallAlert_ParticipantInfo_participantList_set(swigCPtr, this, SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(value));
  }

  /**
   * A zero handle comes back as null. Otherwise the list wrapper is created with its ownership
   * flag false, so it is never the owner of what this record refers to.
   */
  public SWIGTYPE_p_p__KN_MemberIdentity getParticipantList() {
    long cPtr = CdeApiJNI.KN_CallAlert_ParticipantInfo_participantList_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_MemberIdentity(cPtr, false);
  }

  public void setNumOfParticipants(int value) {
    CdeApiJNI.KN_CallAlert_ParticipantInfo_numOfParticipants_set(swigCPtr, this, value);
  }

  public int getNumOfParticipants() {
    // The count is stored separately from the list, and no Java code here checks it against the
    // list's actual length.
    return CdeApiJNI.KN_CallAlert_ParticipantInfo_numOfParticipants_get(swigCPtr, this);
  }

  public KN_CallAlert_ParticipantInfo() {
    this(CdeApiJNI.new_KN_CallAlert_ParticipantInfo(), true);
  }

}
