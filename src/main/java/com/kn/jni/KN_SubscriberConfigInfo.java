/*
 * Wraps a native subscriber configuration record that holds a config-type enum and an untyped data
 * pointer. Instances made with the no-argument constructor own the record and free it once through
 * delete() or finalize(). The getters and setters pass the current pointer straight to CdeApiJNI.
 */
package com.kn.jni;

public class KN_SubscriberConfigInfo
{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_SubscriberConfigInfo(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_SubscriberConfigInfo paramKN_SubscriberConfigInfo) {
    return paramKN_SubscriberConfigInfo == null ? 0L : paramKN_SubscriberConfigInfo.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before the native free, and the pointer is zeroed even for records this
    // object does not own. Repeated delete() calls and a later finalize() therefore do nothing.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_SubscriberConfigInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void setConfigInfoType(KN_SUB_CONFIG_INFO_TYPE paramKN_SUB_CONFIG_INFO_TYPE) {
    CdeApiJNI.KN_SubscriberConfigInfo_configInfoType_set(this.swigCPtr, this, paramKN_SUB_CONFIG_INFO_TYPE.swigValue());
  }

  public KN_SUB_CONFIG_INFO_TYPE getConfigInfoType() {
    return KN_SUB_CONFIG_INFO_TYPE.swigToEnum(CdeApiJNI.KN_SubscriberConfigInfo_configInfoType_get(this.swigCPtr, this));
  }

  public void setData(SWIGTYPE_p_void paramSWIGTYPE_p_void) {
    CdeApiJNI.KN_SubscriberConfigInfo_data_set(this.swigCPtr, this, SWIGTYPE_p_void.getCPtr(paramSWIGTYPE_p_void));
  }

  public SWIGTYPE_p_void getData() {
    long l = CdeApiJNI.KN_SubscriberConfigInfo_data_get(this.swigCPtr, this);
    // A stored pointer of 0 comes back as null rather than as a wrapper around address 0. Any
    // other value is wrapped without ownership, so releasing the result leaves the data alone.
    return l == 0L ? null : new SWIGTYPE_p_void(l, false);
  }

  public KN_SubscriberConfigInfo() {
    this(CdeApiJNI.new_KN_SubscriberConfigInfo(), true);
  }
}
