/*
 * Opaque handle holding a native address, which getCPtr returns, or 0 for null.
 */
package com.kn.jni;

public class SWIGTYPE_p__KN_ERROR {
  private long swigCPtr;

  protected SWIGTYPE_p__KN_ERROR(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p__KN_ERROR obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
