/*
 * Wraps a favorite record addressed by swigCPtr, reading and writing its id and its type through
 * CdeApiJNI; delete passes the pointer to the CdeApiJNI delete call only when swigCMemOwn is set,
 * and finalize calls delete.
 */
package com.kn.jni;

public class KN_FavoriteEntry {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_FavoriteEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_FavoriteEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_FavoriteEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEntryId(String value) {
    CdeApiJNI.KN_FavoriteEntry_entryId_set(swigCPtr, this, value);
  }

  public String getEntryId() {
    return CdeApiJNI.KN_FavoriteEntry_entryId_get(swigCPtr, this);
  }

  public void setEntryType(KN_FAVORITE_TYPE value) {
    // A null type throws NullPointerException here, before any CdeApiJNI call.
    CdeApiJNI.KN_FavoriteEntry_entryType_set(swigCPtr, this, value.swigValue());
  }

  public KN_FAVORITE_TYPE getEntryType() {
    // A returned code outside 0 to 2 makes swigToEnum throw IllegalArgumentException.
    return KN_FAVORITE_TYPE.swigToEnum(CdeApiJNI.KN_FavoriteEntry_entryType_get(swigCPtr, this));
  }

  public KN_FavoriteEntry() {
    this(CdeApiJNI.new_KN_FavoriteEntry(), true);
  }

}
