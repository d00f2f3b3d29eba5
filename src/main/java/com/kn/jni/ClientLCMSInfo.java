/*
 * Wraps a native status record that holds a status enum, an id string and two nested records. Each
 * field is read and written through JNI on the object at swigCPtr.
 */
package com.kn.jni;

public class ClientLCMSInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ClientLCMSInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ClientLCMSInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_ClientLCMSInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null value throws NullPointerException at swigValue before reaching native code.
   */
  public void setStatus(kn_json_status_value value) {
    CdeApiJNI.ClientLCMSInfo_status_set(swigCPtr, this, value.swigValue());
  }

  public kn_json_status_value getStatus() {
    return kn_json_status_value.swigToEnum(CdeApiJNI.ClientLCMSInfo_status_get(swigCPtr, this));
  }

  public void setId(String value) {
    CdeApiJNI.ClientLCMSInfo_id_set(swigCPtr, this, value);
  }

  public String getId() {
    return CdeApiJNI.ClientLCMSInfo_id_get(swigCPtr, this);
  }

  public void setDeny_info(DenyStatusInfo value) {
    CdeApiJNI.ClientLCMSInfo_deny_info_set(swigCPtr, this, DenyStatusInfo.getCPtr(value), value);
  }

  /**
   * Returns a wrapper that does not own the nested memory, so deleting or collecting it never
   * frees it; a 0 pointer from native code yields null.
   */
  public DenyStatusInfo getDeny_info() {
    long cPtr = CdeApiJNI.ClientLCMSInfo_deny_info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DenyStatusInfo(cPtr, false);
  }

  public void setUpgrade_info(UpgradeStatusInfo value) {
    CdeApiJNI.ClientLCMSInfo_upgrade_info_set(swigCPtr, this, UpgradeStatusInfo.getCPtr(value), value);
  }

  public UpgradeStatusInfo getUpgrade_info() {
    long cPtr = CdeApiJNI.ClientLCMSInfo_upgrade_info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new UpgradeStatusInfo(cPtr, false);
  }

  /**
   * Allocates a new native record and owns it, so delete or finalization frees it.
   */
  public ClientLCMSInfo() {
    this(CdeApiJNI.new_ClientLCMSInfo(), true);
  }

}
