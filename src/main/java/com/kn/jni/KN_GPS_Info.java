/*
 * Wraps a native structure with latitude and longitude fields, each exposed as an opaque
 * SWIGTYPE_p_unsigned_char rather than a Java number. Only the no-argument constructor creates a
 * structure that this wrapper owns and that delete frees. The getters wrap the returned address
 * without taking ownership, so releasing those wrappers frees nothing.
 */
package com.kn.jni;

public class KN_GPS_Info {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  protected KN_GPS_Info(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_GPS_Info obj)
  {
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
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_GPS_Info(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void setLatitude(SWIGTYPE_p_unsigned_char value)
  {
    // A null value is sent to the native setter as address 0.
    CdeApiJNI.KN_GPS_Info_latitude_set(this.swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_unsigned_char getLatitude()
  {
    long cPtr = CdeApiJNI.KN_GPS_Info_latitude_get(this.swigCPtr, this);
    return cPtr == 0L ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public void setLongitude(SWIGTYPE_p_unsigned_char value)
  {
    CdeApiJNI.KN_GPS_Info_longitude_set(this.swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_unsigned_char getLongitude()
  {
    long cPtr = CdeApiJNI.KN_GPS_Info_longitude_get(this.swigCPtr, this);
    return cPtr == 0L ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public KN_GPS_Info()
  {
    this(CdeApiJNI.new_KN_GPS_Info(), true);
  }
}
