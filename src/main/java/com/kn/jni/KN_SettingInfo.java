/*
 * Wraps one native setting record behind a JNI pointer, so Java can read and write its setting
 * type and count through CdeApiJNI. The no-argument constructor allocates the record and owns it.
 * delete() or finalize() frees it once, and every accessor passes the stored pointer and this
 * object to the native call.
 */
package com.kn.jni;

public class KN_SettingInfo {
  /**
   * Native address of the record. It is 0 once delete() has run, and from then on every accessor
   * passes 0 to native code.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_SettingInfo(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_SettingInfo paramKN_SettingInfo) {
    return paramKN_SettingInfo == null ? 0L : paramKN_SettingInfo.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_SettingInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void setSettingType(KN_SETTING_TYPE paramKN_SETTING_TYPE) {
    CdeApiJNI.KN_SettingInfo_settingType_set(this.swigCPtr, this, paramKN_SETTING_TYPE.swigValue());
  }

  public KN_SETTING_TYPE getSettingType() {
    return KN_SETTING_TYPE.swigToEnum(CdeApiJNI.KN_SettingInfo_settingType_get(this.swigCPtr, this));
  }

  public void setCount(long paramLong) {
    CdeApiJNI.KN_SettingInfo_count_set(this.swigCPtr, this, paramLong);
  }

  public long getCount() {
    return CdeApiJNI.KN_SettingInfo_count_get(this.swigCPtr, this);
  }

  public KN_SettingInfo() {
    this(CdeApiJNI.new_KN_SettingInfo(), true);
  }
}
