/*
 * Wraps a native struct holding three callback pointers, kept as the raw address swigCPtr and
 * accessed slot by slot through CdeApiJNI calls that take the address and this wrapper. The public
 * constructor allocates and owns the struct, and delete frees it at most once, also from finalize.
 */
package com.kn.jni;

public class kn_plt_kap_bt_callbacks_info {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Adopts an existing address; pass cMemoryOwn true only if this wrapper should free the struct.
   */
  protected kn_plt_kap_bt_callbacks_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(kn_plt_kap_bt_callbacks_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the delete call and the address zeroed afterwards, so later calls
   * and the finalizer do nothing. A non-owning wrapper only forgets the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_kap_bt_callbacks_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOn_kap_bt_state_change_cb(SWIGTYPE_p_f_enum__kn_plt_kap_bt_state_enum__void value) {
    // A null value passes address 0 through getCPtr.
    CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_state_change_cb_set(swigCPtr, this, SWIGTYPE_p_f_enum__kn_plt_kap_bt_state_enum__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum__kn_plt_kap_bt_state_enum__void getOn_kap_bt_state_change_cb() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_state_change_cb_get(swigCPtr, this);
    // Address 0 yields null. Otherwise the returned wrapper has ownership false and never frees
    // the callback pointer.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum__kn_plt_kap_bt_state_enum__void(cPtr, false);
  }

  public void setOn_kap_bt_msg_recv_cb(SWIGTYPE_p_f_p_char_int__void value) {
    CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_msg_recv_cb_set(swigCPtr, this, SWIGTYPE_p_f_p_char_int__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_char_int__void getOn_kap_bt_msg_recv_cb() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_msg_recv_cb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_char_int__void(cPtr, false);
  }

  public void setOn_kap_bt_conn_state_change_cb(SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void value) {
    CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_conn_state_change_cb_set(swigCPtr, this, SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void getOn_kap_bt_conn_state_change_cb() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_conn_state_change_cb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void(cPtr, false);
  }

  public kn_plt_kap_bt_callbacks_info() {
    this(CdeApiJNI.new_kn_plt_kap_bt_callbacks_info(), true);
  }

}
