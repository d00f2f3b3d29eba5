/*
 * Holds a raw native address in a long with no accessors; getCPtr returns it, or 0 when the
 * wrapper is null.
 */
package com.kn.jni;

public class SWIGTYPE_p_p_KN_TGSc_Group_Info {
  private long swigCPtr;

  protected SWIGTYPE_p_p_KN_TGSc_Group_Info(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_KN_TGSc_Group_Info() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_KN_TGSc_Group_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
