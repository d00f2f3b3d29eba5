/*
 * Wraps a native record that pairs a group id string with a priority number, both set and read
 * through CdeApiJNI. The no-argument constructor allocates the record and owns it. The protected
 * constructor lets the array wrapper in this package build non-owning views of elements.
 */
package com.kn.jni;

public class KN_TGSc_Group_Info
{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_TGSc_Group_Info(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_TGSc_Group_Info paramKN_TGSc_Group_Info) {
    return paramKN_TGSc_Group_Info == null ? 0L : paramKN_TGSc_Group_Info.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means the record was already released or was never attached, so nothing is
    // freed.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSc_Group_Info(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void setGrpID(String paramString) {
    CdeApiJNI.KN_TGSc_Group_Info_grpID_set(this.swigCPtr, this, paramString);
  }

  public String getGrpID() {
    return CdeApiJNI.KN_TGSc_Group_Info_grpID_get(this.swigCPtr, this);
  }

  public void setPriority(long paramLong) {
    CdeApiJNI.KN_TGSc_Group_Info_priority_set(this.swigCPtr, this, paramLong);
  }

  public long getPriority() {
    return CdeApiJNI.KN_TGSc_Group_Info_priority_get(this.swigCPtr, this);
  }

  public KN_TGSc_Group_Info() {
    this(CdeApiJNI.new_KN_TGSc_Group_Info(), true);
  }
}
