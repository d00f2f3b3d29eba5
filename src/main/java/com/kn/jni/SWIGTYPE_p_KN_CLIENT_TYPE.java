/*
 * Opaque handle for a native KN_CLIENT_TYPE pointer, with a public getCPtr that returns 0 for
 * null.
 */
package com.kn.jni;

public class SWIGTYPE_p_KN_CLIENT_TYPE {
  private long swigCPtr;

  protected SWIGTYPE_p_KN_CLIENT_TYPE(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_KN_CLIENT_TYPE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
