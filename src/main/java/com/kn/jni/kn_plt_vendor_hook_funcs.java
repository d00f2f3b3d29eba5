/*
 * Wraps a native kn_plt_vendor_hook_funcs struct by address and reads or writes its
 * getHttpClientImpl function pointer through CdeApiJNI. swigCMemOwn says whether this wrapper
 * frees the native struct; delete frees it at most once and zeroes the address, and finalize calls
 * delete as a last resort.
 */
package com.kn.jni;

public class kn_plt_vendor_hook_funcs {
  private long swigCPtr; 
  protected boolean swigCMemOwn;
  
  protected kn_plt_vendor_hook_funcs(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(kn_plt_vendor_hook_funcs obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_vendor_hook_funcs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setGetHttpClientImpl(SWIGTYPE_p_f_p__kn_plt_http_funcs__unsigned_char value) {
    CdeApiJNI.kn_plt_vendor_hook_funcs_getHttpClientImpl_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_http_funcs__unsigned_char.getCPtr(value));
  }
  
  public SWIGTYPE_p_f_p__kn_plt_http_funcs__unsigned_char getGetHttpClientImpl() {
    long cPtr = CdeApiJNI.kn_plt_vendor_hook_funcs_getHttpClientImpl_get(swigCPtr, this);
    // A native 0 becomes null; otherwise the returned wrapper does not own the pointer.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_http_funcs__unsigned_char(cPtr, false);
  }
  
  public kn_plt_vendor_hook_funcs() {
    this(CdeApiJNI.new_kn_plt_vendor_hook_funcs(), true);
  }
  
}
