/*
 * Opaque handle for a native KN_GRP_STATUS pointer. getCPtr gives its address, or 0 for null.
 */
package com.kn.jni;

public class SWIGTYPE_p_KN_GRP_STATUS {
  private long swigCPtr;

  protected SWIGTYPE_p_KN_GRP_STATUS(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_KN_GRP_STATUS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
