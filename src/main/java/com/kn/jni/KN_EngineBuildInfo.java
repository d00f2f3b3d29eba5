/*
 * Wraps a build-info record addressed by the long swigCPtr, exposing four string properties
 * through CdeApiJNI get and set calls. The swigCMemOwn flag decides whether delete hands the
 * pointer to the CdeApiJNI delete call, and finalize calls delete as a fallback.
 */
package com.kn.jni;

public class KN_EngineBuildInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_EngineBuildInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_EngineBuildInfo obj) {
    // Yields 0 for a null wrapper, so callers can pass an absent object as a zero pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before the delete call and zeroes the pointer afterwards, so a
   * second call, explicit or from finalize, does nothing; a non-owning wrapper just drops the
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_EngineBuildInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMajorVersion(String value) {
    CdeApiJNI.KN_EngineBuildInfo_majorVersion_set(swigCPtr, this, value);
  }

  public String getMajorVersion() {
    return CdeApiJNI.KN_EngineBuildInfo_majorVersion_get(swigCPtr, this);
  }

  public void setMinorVersion(String value) {
    CdeApiJNI.KN_EngineBuildInfo_minorVersion_set(swigCPtr, this, value);
  }

  public String getMinorVersion() {
    return CdeApiJNI.KN_EngineBuildInfo_minorVersion_get(swigCPtr, this);
  }

  public void setPatchNum(String value) {
    CdeApiJNI.KN_EngineBuildInfo_patchNum_set(swigCPtr, this, value);
  }

  public String getPatchNum() {
    return CdeApiJNI.KN_EngineBuildInfo_patchNum_get(swigCPtr, this);
  }

  public void setBuildDate(String value) {
    CdeApiJNI.KN_EngineBuildInfo_buildDate_set(swigCPtr, this, value);
  }

  public String getBuildDate() {
    return CdeApiJNI.KN_EngineBuildInfo_buildDate_get(swigCPtr, this);
  }

  public KN_EngineBuildInfo() {
    this(CdeApiJNI.new_KN_EngineBuildInfo(), true);
  }

}
