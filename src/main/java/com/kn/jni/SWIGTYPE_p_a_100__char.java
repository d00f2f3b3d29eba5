/*
 * Opaque handle holding a native address, which getCPtr returns, or 0 for null.
 */
package com.kn.jni;

public class SWIGTYPE_p_a_100__char {
  private long swigCPtr;

  protected SWIGTYPE_p_a_100__char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_a_100__char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
