/*
 * Opaque handle for a native KN_BEARER_TYPE pointer. getCPtr returns its address, or 0 for null.
 */
package com.kn.jni;

public class SWIGTYPE_p_KN_BEARER_TYPE {
  private long swigCPtr;

  protected SWIGTYPE_p_KN_BEARER_TYPE(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_KN_BEARER_TYPE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
