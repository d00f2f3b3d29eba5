/*
 * Wraps a native scan list record with a group count, a name, an id string and an active flag held
 * as a short. Each property has a setter and a getter that forward the stored native pointer and
 * this object to CdeApiJNI. The record is freed once, by delete() or finalize(), and only when
 * this wrapper owns it.
 */
package com.kn.jni;

public class KN_TGSc_List_Info
{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_TGSc_List_Info(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_TGSc_List_Info paramKN_TGSc_List_Info) {
    return paramKN_TGSc_List_Info == null ? 0L : paramKN_TGSc_List_Info.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership flips to false before the native free. If that free call throws, a second delete()
    // skips the free and only zeroes the pointer.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSc_List_Info(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void setNoOfGroups(long paramLong) {
    CdeApiJNI.KN_TGSc_List_Info_noOfGroups_set(this.swigCPtr, this, paramLong);
  }

  public long getNoOfGroups() {
    return CdeApiJNI.KN_TGSc_List_Info_noOfGroups_get(this.swigCPtr, this);
  }

  public void setScanListName(String paramString) {
    CdeApiJNI.KN_TGSc_List_Info_scanListName_set(this.swigCPtr, this, paramString);
  }

  public String getScanListName() {
    return CdeApiJNI.KN_TGSc_List_Info_scanListName_get(this.swigCPtr, this);
  }

  public void setScanListId(String paramString) {
    CdeApiJNI.KN_TGSc_List_Info_scanListId_set(this.swigCPtr, this, paramString);
  }

  public String getScanListId() {
    return CdeApiJNI.KN_TGSc_List_Info_scanListId_get(this.swigCPtr, this);
  }

  public void setIsActive(short paramShort) {
    CdeApiJNI.KN_TGSc_List_Info_isActive_set(this.swigCPtr, this, paramShort);
  }

  public short getIsActive() {
    return CdeApiJNI.KN_TGSc_List_Info_isActive_get(this.swigCPtr, this);
  }

  public KN_TGSc_List_Info() {
    this(CdeApiJNI.new_KN_TGSc_List_Info(), true);
  }
}
