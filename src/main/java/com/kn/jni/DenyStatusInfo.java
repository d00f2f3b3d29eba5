/*
 * Wraps a native deny-status record with a numeric code and three strings. Each field is read and
 * written through JNI on the object at swigCPtr, and delete frees the record only when this
 * wrapper owns it.
 */
package com.kn.jni;

public class DenyStatusInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Protected, so other classes in this package can build it, as ClientLCMSInfo.getDeny_info does
   * with ownership false.
   */
  protected DenyStatusInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DenyStatusInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Zeroing swigCPtr afterwards turns any later delete or finalize into a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_DenyStatusInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatus_code(int value) {
    CdeApiJNI.DenyStatusInfo_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return CdeApiJNI.DenyStatusInfo_status_code_get(swigCPtr, this);
  }

  public void setStatus_txt(String value) {
    CdeApiJNI.DenyStatusInfo_status_txt_set(swigCPtr, this, value);
  }

  public String getStatus_txt() {
    return CdeApiJNI.DenyStatusInfo_status_txt_get(swigCPtr, this);
  }

  public void setStatus_url(String value) {
    CdeApiJNI.DenyStatusInfo_status_url_set(swigCPtr, this, value);
  }

  public String getStatus_url() {
    return CdeApiJNI.DenyStatusInfo_status_url_get(swigCPtr, this);
  }

  public void setStart_date(String value) {
    CdeApiJNI.DenyStatusInfo_start_date_set(swigCPtr, this, value);
  }

  public String getStart_date() {
    return CdeApiJNI.DenyStatusInfo_start_date_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native record that this wrapper owns and frees on delete.
   */
  public DenyStatusInfo() {
    this(CdeApiJNI.new_DenyStatusInfo(), true);
  }

}
