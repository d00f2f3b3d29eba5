/*
 * Wraps a native record that carries a count of lists and an array of scan list id strings. The
 * count can be set and read, while the ids can only be read: getPScanListId returns them from
 * CdeApiJNI directly as a String array.
 */
package com.kn.jni;

public class KN_TGSC_LIST_Change_Info
{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * This constructor is public, so callers can wrap a native record obtained elsewhere. Passing
   * false for ownership keeps delete() and finalize() from freeing it.
   */
  public KN_TGSC_LIST_Change_Info(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_TGSC_LIST_Change_Info paramKN_TGSC_LIST_Change_Info) {
    return paramKN_TGSC_LIST_Change_Info == null ? 0L : paramKN_TGSC_LIST_Change_Info.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSC_LIST_Change_Info(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void setNoOfLists(long paramLong) {
    CdeApiJNI.KN_TGSC_LIST_Change_Info_noOfLists_set(this.swigCPtr, this, paramLong);
  }

  public long getNoOfLists() {
    return CdeApiJNI.KN_TGSC_LIST_Change_Info_noOfLists_get(this.swigCPtr, this);
  }

  public String[] getPScanListId() {
    return CdeApiJNI.KN_TGSC_LIST_Change_Info_pScanListId_get(this.swigCPtr, this);
  }

  public KN_TGSC_LIST_Change_Info() {
    this(CdeApiJNI.new_KN_TGSC_LIST_Change_Info(), true);
  }
}
