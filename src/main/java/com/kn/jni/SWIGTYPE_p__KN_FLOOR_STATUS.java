/*
 * Opaque handle holding a native address. getCPtr returns it, or 0 for a null wrapper.
 */
package com.kn.jni;

public class SWIGTYPE_p__KN_FLOOR_STATUS {
  private long swigCPtr;

  protected SWIGTYPE_p__KN_FLOOR_STATUS(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p__KN_FLOOR_STATUS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
