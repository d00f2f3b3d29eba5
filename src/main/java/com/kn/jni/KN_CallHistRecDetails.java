/*
 * Pairs a call-history record with its participants record and exposes both as sub-records.
 * Getters wrap the handles returned by CdeApiJNI with ownership false, so deleting such a wrapper
 * never calls the delete_ function for the sub-record. Setters pass both the source object's
 * handle and the object itself.
 */
package com.kn.jni;

public class KN_CallHistRecDetails {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_CallHistRecDetails(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_CallHistRecDetails obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistRecDetails(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCallRec(KN_CallHistRec value) {
    // KN_CallHistRec.getCPtr turns a null value into handle 0 instead of throwing.
    CdeApiJNI.KN_CallHistRecDetails_callRec_set(swigCPtr, this, KN_CallHistRec.getCPtr(value), value);
  }

  public KN_CallHistRec getCallRec() {
    long cPtr = CdeApiJNI.KN_CallHistRecDetails_callRec_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CallHistRec(cPtr, false);
  }

  public void setParticipants(KN_CallHistCallParticipants value) {
    CdeApiJNI.KN_CallHistRecDetails_participants_set(swigCPtr, this, KN_CallHistCallParticipants.getCPtr(value), value);
  }

  /**
   * The nested u record reached through the returned wrapper takes its ad hoc count at the moment
   * getU is called.
   */
  public KN_CallHistCallParticipants getParticipants() {
    long cPtr = CdeApiJNI.KN_CallHistRecDetails_participants_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CallHistCallParticipants(cPtr, false);
  }

  /**
   * Ownership is true, so delete() frees instances built with this constructor.
   */
  public KN_CallHistRecDetails() {
    this(CdeApiJNI.new_KN_CallHistRecDetails(), true);
  }

}
