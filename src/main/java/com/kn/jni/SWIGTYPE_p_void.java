/*
 * Opaque native address holder whose address constructor and getCPtr are public, so code outside
 * the package can wrap and unwrap it.
 */
package com.kn.jni;

public class SWIGTYPE_p_void {
  private long swigCPtr;

  public SWIGTYPE_p_void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
