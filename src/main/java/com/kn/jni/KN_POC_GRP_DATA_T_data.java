/*
 * Wraps a native struct with two string fields, a member URI and a new group id, each read and
 * written through CdeApiJNI. Instances from the no-arg constructor own and later free their
 * struct; those from KN_POC_GRP_DATA_T.getData are built with ownership false, so their delete()
 * only drops the pointer.
 */
package com.kn.jni;

public class KN_POC_GRP_DATA_T_data {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_POC_GRP_DATA_T_data(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_POC_GRP_DATA_T_data obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_POC_GRP_DATA_T_data(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMemberUri(String value) {
    CdeApiJNI.KN_POC_GRP_DATA_T_data_memberUri_set(swigCPtr, this, value);
  }

  public String getMemberUri() {
    return CdeApiJNI.KN_POC_GRP_DATA_T_data_memberUri_get(swigCPtr, this);
  }

  public void setNewGrpId(String value) {
    CdeApiJNI.KN_POC_GRP_DATA_T_data_newGrpId_set(swigCPtr, this, value);
  }

  public String getNewGrpId() {
    return CdeApiJNI.KN_POC_GRP_DATA_T_data_newGrpId_get(swigCPtr, this);
  }

  public KN_POC_GRP_DATA_T_data() {
    this(CdeApiJNI.new_KN_POC_GRP_DATA_T_data(), true);
  }

}
