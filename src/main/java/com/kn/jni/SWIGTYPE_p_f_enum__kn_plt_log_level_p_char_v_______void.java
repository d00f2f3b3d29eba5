/*
 * Wraps a native pointer kept as a long; getCPtr hands it back and gives 0 for null, while
 * futureUse is ignored.
 */
package com.kn.jni;

public class SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
