/*
 * Exposes a native array of setting records to Java. The public constructor allocates the array
 * with the given length and owns it. getitem and setitem read and write elements by index, and
 * cast and frompointer convert between the array and a raw pointer-to-pointer wrapper. Element
 * wrappers and arrays made by frompointer never own memory, so only an owning array's delete() or
 * finalize() frees it.
 */
package com.kn.jni;

public class KN_SettingInfo_Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_SettingInfo_Array(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_SettingInfo_Array paramKN_SettingInfo_Array) {
    return paramKN_SettingInfo_Array == null ? 0L : paramKN_SettingInfo_Array.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_SettingInfo_Array(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public KN_SettingInfo_Array(int paramInt) {
    this(CdeApiJNI.new_KN_SettingInfo_Array(paramInt), true);
  }

  public KN_SettingInfo getitem(int paramInt) {
    long l = CdeApiJNI.KN_SettingInfo_Array_getitem(this.swigCPtr, this, paramInt);
    // The element wrapper is built with ownership false, so deleting it never frees the native
    // element. Null is returned when native code yields 0.
    return l == 0L ? null : new KN_SettingInfo(l, false);
  }

  public void setitem(int paramInt, KN_SettingInfo paramKN_SettingInfo) {
    CdeApiJNI.KN_SettingInfo_Array_setitem(this.swigCPtr, this, paramInt, KN_SettingInfo.getCPtr(paramKN_SettingInfo), paramKN_SettingInfo);
  }

  public SWIGTYPE_p_p_KN_SettingInfo cast() {
    long l = CdeApiJNI.KN_SettingInfo_Array_cast(this.swigCPtr, this);
    return l == 0L ? null : new SWIGTYPE_p_p_KN_SettingInfo(l, false);
  }

  public static KN_SettingInfo_Array frompointer(SWIGTYPE_p_p_KN_SettingInfo paramSWIGTYPE_p_p_KN_SettingInfo) {
    long l = CdeApiJNI.KN_SettingInfo_Array_frompointer(SWIGTYPE_p_p_KN_SettingInfo.getCPtr(paramSWIGTYPE_p_p_KN_SettingInfo));
    return l == 0L ? null : new KN_SettingInfo_Array(l, false);
  }
}
