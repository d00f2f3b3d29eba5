/*
 * Wraps a native delivery report by its address, and each getter reads one count field through
 * CdeApiJNI. The no-argument constructor allocates a new native report that this object owns.
 */
package com.kn.jni;

/**
 * Per-recipient outcome counts of a broadcast group call.
 */
public class KN_Delivery_Report {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_Delivery_Report(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_Delivery_Report obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native delete, so a second delete or a later finalize
      // cannot free the same memory twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Delivery_Report(swigCPtr);
      }
      // The pointer is zeroed whether or not this object owned the memory, so any later delete
      // does nothing.
      swigCPtr = 0;
    }
  }

  public int getNoOfFailCntMissed() {
    return CdeApiJNI.KN_Delivery_Report_noOfFailCntMissed_get(swigCPtr, this);
  }

  public int getNoOfFailCntOffline() {
    return CdeApiJNI.KN_Delivery_Report_noOfFailCntOffline_get(swigCPtr, this);
  }

  public int getNoOfFailCntRejected() {
    return CdeApiJNI.KN_Delivery_Report_noOfFailCntRejected_get(swigCPtr, this);
  }

  public int getNoOfFailCntUnavailable() {
    return CdeApiJNI.KN_Delivery_Report_noOfFailCntUnavailable_get(swigCPtr, this);
  }

  public int getNoOfSuccessfulCalls() {
    return CdeApiJNI.KN_Delivery_Report_noOfSuccessfulCalls_get(swigCPtr, this);
  }

  public int getTotalCount() {
    return CdeApiJNI.KN_Delivery_Report_totalCount_get(swigCPtr, this);
  }

  public KN_Delivery_Report() {
    // Passing true makes this wrapper responsible for freeing the new allocation in delete or
    // finalize.
    this(CdeApiJNI.new_KN_Delivery_Report(), true);
  }
}
