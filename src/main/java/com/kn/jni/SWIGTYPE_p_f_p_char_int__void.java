/*
 * Holds a native pointer as a long; getCPtr returns it, or 0 for null.
 */
package com.kn.jni;

public class SWIGTYPE_p_f_p_char_int__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p_char_int__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_char_int__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
