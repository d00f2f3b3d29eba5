/*
 * Holds one native pointer as a long; getCPtr reads it, giving 0 for null.
 */
package com.kn.jni;

public class SWIGTYPE_p_p_KN_Presentity_Info {
  private long swigCPtr;

  protected SWIGTYPE_p_p_KN_Presentity_Info(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_p_KN_Presentity_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
