/*
 * Opaque native address holder; getCPtr returns the stored long, or 0 for a null wrapper.
 */
package com.kn.jni;

public class SWIGTYPE_p_settingInfoPtr {
  private long swigCPtr;

  protected SWIGTYPE_p_settingInfoPtr(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_settingInfoPtr() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_settingInfoPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
