/*
 * Wraps a native configuration record with priority limits, scan-list size limits, an edit flag
 * and a default group priority. Each value is read and written through a matching CdeApiJNI getter
 * and setter pair. Here the pointer constructor and getCPtr are public, so code outside this
 * package can wrap an existing native address and pass it back to native calls.
 */
package com.kn.jni;

public class KN_TGSC_Config_Info
{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * The ownership flag decides whether delete() frees the record. It is true for records made by
   * the no-argument constructor, and false is the choice when the memory is owned elsewhere.
   */
  public KN_TGSC_Config_Info(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  public static long getCPtr(KN_TGSC_Config_Info paramKN_TGSC_Config_Info) {
    return paramKN_TGSC_Config_Info == null ? 0L : paramKN_TGSC_Config_Info.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * delete() is synchronized, so an explicit delete() and finalize() run one after the other. The
   * first to run zeroes the pointer, and the second then frees nothing.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSC_Config_Info(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void setMaxPriority(long paramLong) {
    CdeApiJNI.KN_TGSC_Config_Info_maxPriority_set(this.swigCPtr, this, paramLong);
  }

  public long getMaxPriority() {
    return CdeApiJNI.KN_TGSC_Config_Info_maxPriority_get(this.swigCPtr, this);
  }

  public void setMaxNoGrpsInScanList(long paramLong) {
    CdeApiJNI.KN_TGSC_Config_Info_maxNoGrpsInScanList_set(this.swigCPtr, this, paramLong);
  }

  public long getMaxNoGrpsInScanList() {
    return CdeApiJNI.KN_TGSC_Config_Info_maxNoGrpsInScanList_get(this.swigCPtr, this);
  }

  public void setMaxNoScanLists(long paramLong) {
    CdeApiJNI.KN_TGSC_Config_Info_maxNoScanLists_set(this.swigCPtr, this, paramLong);
  }

  public long getMaxNoScanLists() {
    return CdeApiJNI.KN_TGSC_Config_Info_maxNoScanLists_get(this.swigCPtr, this);
  }

  public void setIsEditEnable(short paramShort) {
    CdeApiJNI.KN_TGSC_Config_Info_isEditEnable_set(this.swigCPtr, this, paramShort);
  }

  public short getIsEditEnable() {
    return CdeApiJNI.KN_TGSC_Config_Info_isEditEnable_get(this.swigCPtr, this);
  }

  public void setGroupDefaultPriority(long paramLong) {
    CdeApiJNI.KN_TGSC_Config_Info_groupDefaultPriority_set(this.swigCPtr, this, paramLong);
  }

  public long getGroupDefaultPriority() {
    return CdeApiJNI.KN_TGSC_Config_Info_groupDefaultPriority_get(this.swigCPtr, this);
  }

  public KN_TGSC_Config_Info() {
    this(CdeApiJNI.new_KN_TGSC_Config_Info(), true);
  }
}
