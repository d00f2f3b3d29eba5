/*
 * Wraps a native struct of function-pointer fields, held by its raw address. Each setter sends
 * this struct's address and the given function-pointer wrapper's address to CdeApiJNI. Each getter
 * reads an address back and wraps it, mapping zero to null. The public constructor allocates and
 * owns the struct. delete, with finalize as a fallback, passes an owned struct to the native
 * delete call at most once and then zeroes the address.
 */
package com.kn.jni;

public class kn_plt_platform_interface {
  /**
   * Address of the native struct; it becomes zero once delete has run.
   */
  private long swigCPtr;
  /**
   * Ownership flag; a wrapper created with false never triggers the native delete.
   */
  protected boolean swigCMemOwn;

  protected kn_plt_platform_interface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to address 0 rather than throwing.
   */
  protected static long getCPtr(kn_plt_platform_interface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the native call, so the native delete runs at most once for
      // this wrapper.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_platform_interface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setInit(SWIGTYPE_p_f_enum__kn_plt_log_level__unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_init_set(swigCPtr, this, SWIGTYPE_p_f_enum__kn_plt_log_level__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum__kn_plt_log_level__unsigned_char getInit() {
    // Each read builds a new non-owning wrapper, so two calls return distinct objects over the
    // same address.
    long cPtr = CdeApiJNI.kn_plt_platform_interface_init_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum__kn_plt_log_level__unsigned_char(cPtr, false);
  }

  public void setGet(SWIGTYPE_p_f_p__kn_plt_get_req_info__unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_get_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_get_req_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_get_req_info__unsigned_char getGet() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_get_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_get_req_info__unsigned_char(cPtr, false);
  }

  public void setAction(SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_action_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char getAction() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_action_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char(cPtr, false);
  }

  public void setRegisterForEvents(SWIGTYPE_p_f_p_f_p__kn_plt_event_info__unsigned_char__unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_registerForEvents_set(swigCPtr, this, SWIGTYPE_p_f_p_f_p__kn_plt_event_info__unsigned_char__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_f_p__kn_plt_event_info__unsigned_char__unsigned_char getRegisterForEvents() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_registerForEvents_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_f_p__kn_plt_event_info__unsigned_char__unsigned_char(cPtr, false);
  }

  public void setCreateLogEntry(SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void value) {
    CdeApiJNI.kn_plt_platform_interface_createLogEntry_set(swigCPtr, this, SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void getCreateLogEntry() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_createLogEntry_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void(cPtr, false);
  }

  public void setShutdown(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_shutdown_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f___unsigned_char getShutdown() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_shutdown_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }

  public kn_plt_platform_interface() {
    // Owning constructor: the struct allocated here is released by delete or by finalization.
    this(CdeApiJNI.new_kn_plt_platform_interface(), true);
  }

}
