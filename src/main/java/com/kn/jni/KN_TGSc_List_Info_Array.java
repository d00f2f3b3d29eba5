/*
 * Provides indexed access to a native array of scan list records. The public int constructor
 * allocates the array and owns it. getitem returns a non-owning KN_TGSc_List_Info view or null,
 * and setitem sends an element's native pointer together with the element object. cast and
 * frompointer switch between this array and the raw pointer-to-pointer wrapper.
 */
package com.kn.jni;

public class KN_TGSc_List_Info_Array
{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_TGSc_List_Info_Array(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_TGSc_List_Info_Array paramKN_TGSc_List_Info_Array) {
    return paramKN_TGSc_List_Info_Array == null ? 0L : paramKN_TGSc_List_Info_Array.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSc_List_Info_Array(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public KN_TGSc_List_Info_Array(int paramInt) {
    // The length goes straight to native allocation. No range check happens on the Java side,
    // either here or in getitem and setitem.
    this(CdeApiJNI.new_KN_TGSc_List_Info_Array(paramInt), true);
  }

  public KN_TGSc_List_Info getitem(int paramInt) {
    long l = CdeApiJNI.KN_TGSc_List_Info_Array_getitem(this.swigCPtr, this, paramInt);
    return l == 0L ? null : new KN_TGSc_List_Info(l, false);
  }

  public void setitem(int paramInt, KN_TGSc_List_Info paramKN_TGSc_List_Info) {
    // A null element sends pointer 0 through getCPtr.
    CdeApiJNI.KN_TGSc_List_Info_Array_setitem(this.swigCPtr, this, paramInt, KN_TGSc_List_Info.getCPtr(paramKN_TGSc_List_Info), paramKN_TGSc_List_Info);
  }

  public SWIGTYPE_p_p_KN_TGSc_List_Info cast() {
    long l = CdeApiJNI.KN_TGSc_List_Info_Array_cast(this.swigCPtr, this);
    return l == 0L ? null : new SWIGTYPE_p_p_KN_TGSc_List_Info(l, false);
  }

  public static KN_TGSc_List_Info_Array frompointer(SWIGTYPE_p_p_KN_TGSc_List_Info paramSWIGTYPE_p_p_KN_TGSc_List_Info) {
    long l = CdeApiJNI.KN_TGSc_List_Info_Array_frompointer(SWIGTYPE_p_p_KN_TGSc_List_Info.getCPtr(paramSWIGTYPE_p_p_KN_TGSc_List_Info));
    return l == 0L ? null : new KN_TGSc_List_Info_Array(l, false);
  }
}
