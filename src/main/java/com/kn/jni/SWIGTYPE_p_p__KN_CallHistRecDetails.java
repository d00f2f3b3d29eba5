/*
 * Holds a raw native address in a long with no accessors; getCPtr hands it back, giving 0 for a
 * null wrapper.
 */
package com.kn.jni;

public class SWIGTYPE_p_p__KN_CallHistRecDetails {
  private long swigCPtr;

  protected SWIGTYPE_p_p__KN_CallHistRecDetails(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__KN_CallHistRecDetails() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p__KN_CallHistRecDetails obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
