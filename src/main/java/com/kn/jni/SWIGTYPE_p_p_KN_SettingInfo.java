/*
 * Stores a native pointer in a long; getCPtr returns it, or 0 for null.
 */
package com.kn.jni;

public class SWIGTYPE_p_p_KN_SettingInfo {
  private long swigCPtr;

  protected SWIGTYPE_p_p_KN_SettingInfo(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_p_KN_SettingInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
