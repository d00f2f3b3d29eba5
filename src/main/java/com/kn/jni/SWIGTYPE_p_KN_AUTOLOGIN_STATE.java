/*
 * Opaque handle for a native KN_AUTOLOGIN_STATE pointer. getCPtr returns its address, or 0 for
 * null.
 */
package com.kn.jni;

public class SWIGTYPE_p_KN_AUTOLOGIN_STATE {
  private long swigCPtr;

  protected SWIGTYPE_p_KN_AUTOLOGIN_STATE(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_KN_AUTOLOGIN_STATE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
