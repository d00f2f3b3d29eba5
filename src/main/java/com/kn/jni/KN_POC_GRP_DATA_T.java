/*
 * Wraps a native group-data struct holding a string group id and a nested data struct. The id has
 * a getter and setter, while the nested struct is reachable only through getData, which this class
 * pairs with no setter and whose result does not own its memory, so deleting that result never
 * frees it.
 */
package com.kn.jni;

public class KN_POC_GRP_DATA_T {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public KN_POC_GRP_DATA_T(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_POC_GRP_DATA_T obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_POC_GRP_DATA_T(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGrpId(String value) {
    CdeApiJNI.KN_POC_GRP_DATA_T_grpId_set(swigCPtr, this, value);
  }

  public String getGrpId() {
    return CdeApiJNI.KN_POC_GRP_DATA_T_grpId_get(swigCPtr, this);
  }

  public KN_POC_GRP_DATA_T_data getData() {
    long cPtr = CdeApiJNI.KN_POC_GRP_DATA_T_data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_POC_GRP_DATA_T_data(cPtr, false);
  }

  public KN_POC_GRP_DATA_T() {
    this(CdeApiJNI.new_KN_POC_GRP_DATA_T(), true);
  }

}
