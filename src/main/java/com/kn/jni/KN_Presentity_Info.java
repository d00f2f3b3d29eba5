/*
 * Wraps a native presentity record: a URI, a presence status, nested cell and GPS info structs,
 * and a timestamp string. Strings are passed directly, the status as its swigValue int that
 * swigToEnum converts back, and nested structs as raw pointers taken from their getCPtr.
 */
package com.kn.jni;

public class KN_Presentity_Info {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_Presentity_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_Presentity_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native free so that finalize after an explicit delete does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Presentity_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUri(String value) {
    CdeApiJNI.KN_Presentity_Info_uri_set(swigCPtr, this, value);
  }

  public String getUri() {
    return CdeApiJNI.KN_Presentity_Info_uri_get(swigCPtr, this);
  }

  /**
   * Passing null throws NullPointerException from swigValue() before any native call.
   */
  public void setPresenceStatus(KN_PRESENCE_STATUS value) {
    CdeApiJNI.KN_Presentity_Info_presenceStatus_set(swigCPtr, this, value.swigValue());
  }

  public KN_PRESENCE_STATUS getPresenceStatus() {
    // An int with no matching constant makes swigToEnum throw IllegalArgumentException.
    return KN_PRESENCE_STATUS.swigToEnum(CdeApiJNI.KN_Presentity_Info_presenceStatus_get(swigCPtr, this));
  }

  public void setMcc_mnc_Info(KN_MCC_MNC_Info value) {
    CdeApiJNI.KN_Presentity_Info_mcc_mnc_Info_set(swigCPtr, this, KN_MCC_MNC_Info.getCPtr(value), value);
  }

  public KN_MCC_MNC_Info getMcc_mnc_Info() {
    // A zero pointer returns null; otherwise the wrapper is built without ownership, so its
    // delete() never frees the nested struct.
    long cPtr = CdeApiJNI.KN_Presentity_Info_mcc_mnc_Info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_MCC_MNC_Info(cPtr, false);
  }

  public void setGps_Info(KN_GPS_Info value) {
    CdeApiJNI.KN_Presentity_Info_gps_Info_set(swigCPtr, this, KN_GPS_Info.getCPtr(value), value);
  }

  public KN_GPS_Info getGps_Info() {
    long cPtr = CdeApiJNI.KN_Presentity_Info_gps_Info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GPS_Info(cPtr, false);
  }

  public void setTimeStamp(String value) {
    CdeApiJNI.KN_Presentity_Info_timeStamp_set(swigCPtr, this, value);
  }

  public String getTimeStamp() {
    return CdeApiJNI.KN_Presentity_Info_timeStamp_get(swigCPtr, this);
  }

  public KN_Presentity_Info() {
    this(CdeApiJNI.new_KN_Presentity_Info(), true);
  }

}
