/*
 * Wraps a native struct whose fields are function pointers, reached through a raw address held as
 * a long. Each field has a setter that passes this struct's address and the given wrapper's
 * address to CdeApiJNI, and a getter that reads an address back and wraps it, giving null for
 * zero. The public constructor allocates the struct and owns it. delete, with finalize as a
 * fallback, passes an owned struct to the native delete call at most once and then zeroes the
 * address.
 */
package com.kn.jni;

public class kn_plt_kap_bt_interface {
  /**
   * Address of the native struct; zero after delete, or when this wrapper was built around address
   * 0.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper must release the struct; it is cleared before the native delete
   * so that call runs at most once.
   */
  protected boolean swigCMemOwn;

  protected kn_plt_kap_bt_interface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields address 0 rather than throwing.
   */
  protected static long getCPtr(kn_plt_kap_bt_interface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: a second call finds the address zero and does nothing, and a
   * non-owning wrapper only forgets its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_kap_bt_interface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPlt_vendor_kap_bt_register_callbacks(SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_register_callbacks_set(swigCPtr, this, SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char getPlt_vendor_kap_bt_register_callbacks() {
    // Zero becomes null; any other address becomes a new wrapper built with ownership false, so
    // each call returns a distinct object over the same address.
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_register_callbacks_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char(cPtr, false);
  }

  public void setPlt_vendor_kap_bt_initiate_connection(SWIGTYPE_p_f_enum__kn_plt_kap_bt_conn_mode_enum__p_void value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_initiate_connection_set(swigCPtr, this, SWIGTYPE_p_f_enum__kn_plt_kap_bt_conn_mode_enum__p_void.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum__kn_plt_kap_bt_conn_mode_enum__p_void getPlt_vendor_kap_bt_initiate_connection() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_initiate_connection_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum__kn_plt_kap_bt_conn_mode_enum__p_void(cPtr, false);
  }

  public void setPlt_vendor_kap_bt_send_msg(SWIGTYPE_p_f_p_void_p_char_int__unsigned_char value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_send_msg_set(swigCPtr, this, SWIGTYPE_p_f_p_void_p_char_int__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_void_p_char_int__unsigned_char getPlt_vendor_kap_bt_send_msg() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_send_msg_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_void_p_char_int__unsigned_char(cPtr, false);
  }

  public void setPlt_vendor_kap_bt_release_connection(SWIGTYPE_p_f_p_void__unsigned_char value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_release_connection_set(swigCPtr, this, SWIGTYPE_p_f_p_void__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_void__unsigned_char getPlt_vendor_kap_bt_release_connection() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_release_connection_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_void__unsigned_char(cPtr, false);
  }

  public void setPlt_vendor_kap_bt_deregister_callbacks(SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_deregister_callbacks_set(swigCPtr, this, SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char getPlt_vendor_kap_bt_deregister_callbacks() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_deregister_callbacks_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char(cPtr, false);
  }

  /**
   * Allocates a new native struct and marks this wrapper as its owner, so delete or finalization
   * will release it.
   */
  public kn_plt_kap_bt_interface() {
    this(CdeApiJNI.new_kn_plt_kap_bt_interface(), true);
  }

}
