/*
 * Gives Java indexed access to a native array of subscriber configuration records. The public
 * constructor allocates the array with the requested length and owns it. getitem returns a
 * non-owning KN_SubscriberConfigInfo view or null, and setitem hands an element's pointer and the
 * element object to native code. cast and frompointer move between the array and a raw
 * pointer-to-pointer wrapper.
 */
package com.kn.jni;

public class KN_SubscriberInfo_Array
{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_SubscriberInfo_Array(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_SubscriberInfo_Array paramKN_SubscriberInfo_Array) {
    return paramKN_SubscriberInfo_Array == null ? 0L : paramKN_SubscriberInfo_Array.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_SubscriberInfo_Array(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public KN_SubscriberInfo_Array(int paramInt) {
    this(CdeApiJNI.new_KN_SubscriberInfo_Array(paramInt), true);
  }

  public KN_SubscriberConfigInfo getitem(int paramInt) {
    long l = CdeApiJNI.KN_SubscriberInfo_Array_getitem(this.swigCPtr, this, paramInt);
    return l == 0L ? null :new KN_SubscriberConfigInfo(l, false);
  }

  public void setitem(int paramInt, KN_SubscriberConfigInfo paramKN_SubscriberConfigInfo) {
    // Passing a null element sends pointer 0, because getCPtr maps null to 0.
    CdeApiJNI.KN_SubscriberInfo_Array_setitem(this.swigCPtr, this, paramInt, KN_SubscriberConfigInfo.getCPtr(paramKN_SubscriberConfigInfo), paramKN_SubscriberConfigInfo);
  }

  public SWIGTYPE_p_p_KN_SubscriberConfigInfo cast() {
    long l = CdeApiJNI.KN_SubscriberInfo_Array_cast(this.swigCPtr, this);
    return l == 0L ? null : new SWIGTYPE_p_p_KN_SubscriberConfigInfo(l, false);
  }

  public static KN_SubscriberInfo_Array frompointer(SWIGTYPE_p_p_KN_SubscriberConfigInfo paramSWIGTYPE_p_p_KN_SubscriberConfigInfo) {
    long l = CdeApiJNI.KN_SubscriberInfo_Array_frompointer(SWIGTYPE_p_p_KN_SubscriberConfigInfo.getCPtr(paramSWIGTYPE_p_p_KN_SubscriberConfigInfo));
    // The array rebuilt from a raw pointer does not own it. Its delete() only clears the Java-side
    // pointer and never frees native memory.
    return l == 0L ? null : new KN_SubscriberInfo_Array(l, false);
  }
}
