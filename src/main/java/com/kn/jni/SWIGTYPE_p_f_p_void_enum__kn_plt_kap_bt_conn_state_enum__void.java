/*
 * Wraps a native address stored as a long at construction; getCPtr returns that address, or 0 when
 * given null.
 */
package com.kn.jni;

public class SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
