/*
 * Carries a native pointer value as a long; the protected getCPtr returns it, or 0 for a null
 * wrapper.
 */
package com.kn.jni;

public class SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
