/*
 * Opaque handle holding a native address, which getCPtr returns, or 0 for null.
 */
package com.kn.jni;

public class SWIGTYPE_p__KN_GRP_TYPE {
  private long swigCPtr;

  protected SWIGTYPE_p__KN_GRP_TYPE(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p__KN_GRP_TYPE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
