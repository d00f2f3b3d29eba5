/*
 * Wraps a native struct of three function-pointer fields, accessed by raw address. Setters pass
 * this struct's address and the given wrapper's address to CdeApiJNI. Getters return a fresh
 * wrapper with ownership false, or null for address zero. The public constructor allocates and
 * owns the struct, which delete or finalize releases once.
 */
package com.kn.jni;

public class kn_plt_vendor_callbacks {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected kn_plt_vendor_callbacks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null yields address 0.
   */
  protected static long getCPtr(kn_plt_vendor_callbacks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing because the address is zeroed; a struct this wrapper does not own is
   * never passed to the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_vendor_callbacks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setKn_plt_vendor_getFactoryImpls(SWIGTYPE_p_f_p__kn_plt_funcs_p__kn_plt_ad_funcs__unsigned_char value) {
    CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_funcs_p__kn_plt_ad_funcs__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_funcs_p__kn_plt_ad_funcs__unsigned_char getKn_plt_vendor_getFactoryImpls() {
    long cPtr = CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_get(swigCPtr, this);
    // Ownership false: the caller gets a view of the stored pointer, not an owner of it.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_funcs_p__kn_plt_ad_funcs__unsigned_char(cPtr, false);
  }

  public void setKn_plt_vendor_getHookImpls(SWIGTYPE_p_f_p__vendor_hook_funcs__unsigned_char value) {
    CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_set(swigCPtr, this, SWIGTYPE_p_f_p__vendor_hook_funcs__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__vendor_hook_funcs__unsigned_char getKn_plt_vendor_getHookImpls() {
    long cPtr = CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__vendor_hook_funcs__unsigned_char(cPtr, false);
  }

  public void setKn_plt_vendor_getKapBtImpls(SWIGTYPE_p_f_p__kn_plt_kap_bt_interface__unsigned_char value) {
    CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_kap_bt_interface__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_kap_bt_interface__unsigned_char getKn_plt_vendor_getKapBtImpls() {
    long cPtr = CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_kap_bt_interface__unsigned_char(cPtr, false);
  }

  /**
   * Sets swigCMemOwn to true, making this wrapper responsible for the new native struct.
   */
  public kn_plt_vendor_callbacks() {
    this(CdeApiJNI.new_kn_plt_vendor_callbacks(), true);
  }

}
