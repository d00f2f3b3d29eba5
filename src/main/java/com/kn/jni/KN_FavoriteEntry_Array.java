/*
 * Wraps a native array of KN_FavoriteEntry values, held by its address in swigCPtr, and forwards
 * every operation to CdeApiJNI. The owning flag decides whether delete frees the native block.
 * Only the public constructor sets that flag. Wrappers from frompointer, getitem and cast borrow
 * native memory, so dropping them frees nothing.
 */
package com.kn.jni;

public class KN_FavoriteEntry_Array {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  protected KN_FavoriteEntry_Array(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_FavoriteEntry_Array obj)
  {
    // A null wrapper maps to address 0, so callers can pass null straight through to the native
    // side.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        // Ownership is dropped before the free and the address is zeroed after it, so repeat calls
        // do nothing, including the one from finalize.
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_FavoriteEntry_Array(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public KN_FavoriteEntry_Array(int nelements)
  {
    this(CdeApiJNI.new_KN_FavoriteEntry_Array(nelements), true);
  }
  
  public KN_FavoriteEntry getitem(int index)
  {
    long cPtr = CdeApiJNI.KN_FavoriteEntry_Array_getitem(this.swigCPtr, this, index);
    return cPtr == 0L ? null : new KN_FavoriteEntry(cPtr, false);
  }
  
  public void setitem(int index, KN_FavoriteEntry value)
  {
    // Both the element's address and the Java object are passed; a null value is sent as address
    // 0.
    CdeApiJNI.KN_FavoriteEntry_Array_setitem(this.swigCPtr, this, index, KN_FavoriteEntry.getCPtr(value), value);
  }
  
  public SWIGTYPE_p_p_KN_FavoriteEntry cast()
  {
    long cPtr = CdeApiJNI.KN_FavoriteEntry_Array_cast(this.swigCPtr, this);
    return cPtr == 0L ? null : new SWIGTYPE_p_p_KN_FavoriteEntry(cPtr, false);
  }
  
  public static KN_FavoriteEntry_Array frompointer(SWIGTYPE_p_p_KN_FavoriteEntry t)
  {
    long cPtr = CdeApiJNI.KN_FavoriteEntry_Array_frompointer(SWIGTYPE_p_p_KN_FavoriteEntry.getCPtr(t));
    return cPtr == 0L ? null : new KN_FavoriteEntry_Array(cPtr, false);
  }
}
