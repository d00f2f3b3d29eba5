/*
 * Java side of a SWIG director: native code can call the four kn_plt_vendor_* methods, and a Java
 * subclass that overrides them receives those calls. The constructor creates the native object and
 * connects this instance as its director. The ownership flag, shared by delete and the
 * swig*Ownership methods, decides whether Java frees the native object. Each method picks its
 * native entry point by runtime class, so a subclass calling the base method reaches the
 * SwigExplicitVendorCallback variant instead of being dispatched back into its own override.
 */
package com.kn.jni;

public class VendorCallback {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VendorCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VendorCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_VendorCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership first so the delete that follows only zeroes the address and never frees
   * native memory.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands the native object's lifetime to native code; change_ownership tells the native side, and
   * later deletes stop freeing it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CdeApiJNI.VendorCallback_change_ownership(this, swigCPtr, false);
  }

  /**
   * Makes Java responsible again, so delete or finalize will free the native object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CdeApiJNI.VendorCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Each wrapper argument is unwrapped to its address with getCPtr, with null giving 0, and is
   * passed along with the wrapper object itself.
   */
  public short kn_plt_vendor_getFactoryImpls(kn_plt_platform_interface plt_interface, kn_plt_audio_device_interface audio_interface) {
    return (getClass() == VendorCallback.class) ? CdeApiJNI.VendorCallback_kn_plt_vendor_getFactoryImpls(swigCPtr, this, kn_plt_platform_interface.getCPtr(plt_interface), plt_interface, kn_plt_audio_device_interface.getCPtr(audio_interface), audio_interface) : CdeApiJNI.VendorCallback_kn_plt_vendor_getFactoryImplsSwigExplicitVendorCallback(swigCPtr, this, kn_plt_platform_interface.getCPtr(plt_interface), plt_interface, kn_plt_audio_device_interface.getCPtr(audio_interface), audio_interface);
  }

  public short kn_plt_vendor_getHookImpls(kn_plt_vendor_hook_funcs vendor_hook_funcs) {
    return (getClass() == VendorCallback.class) ? CdeApiJNI.VendorCallback_kn_plt_vendor_getHookImpls(swigCPtr, this, kn_plt_vendor_hook_funcs.getCPtr(vendor_hook_funcs), vendor_hook_funcs) : CdeApiJNI.VendorCallback_kn_plt_vendor_getHookImplsSwigExplicitVendorCallback(swigCPtr, this, kn_plt_vendor_hook_funcs.getCPtr(vendor_hook_funcs), vendor_hook_funcs);
  }

  public short kn_plt_vendor_getKapBtImpls(kn_plt_kap_bt_interface kapBtInterface) {
    return (getClass() == VendorCallback.class) ? CdeApiJNI.VendorCallback_kn_plt_vendor_getKapBtImpls(swigCPtr, this, kn_plt_kap_bt_interface.getCPtr(kapBtInterface), kapBtInterface) : CdeApiJNI.VendorCallback_kn_plt_vendor_getKapBtImplsSwigExplicitVendorCallback(swigCPtr, this, kn_plt_kap_bt_interface.getCPtr(kapBtInterface), kapBtInterface);
  }

  public short kn_plt_vendor_alarm_funcs(kn_vendor_alarm_interface vendor_alarm) {
    return (getClass() == VendorCallback.class) ? CdeApiJNI.VendorCallback_kn_plt_vendor_alarm_funcs(swigCPtr, this, kn_vendor_alarm_interface.getCPtr(vendor_alarm), vendor_alarm) : CdeApiJNI.VendorCallback_kn_plt_vendor_alarm_funcsSwigExplicitVendorCallback(swigCPtr, this, kn_vendor_alarm_interface.getCPtr(vendor_alarm), vendor_alarm);
  }

  /**
   * director_connect needs the address just allocated, so it must come after this(...); it links
   * this Java object to the native one so native calls reach overrides.
   */
  public VendorCallback() {
    this(CdeApiJNI.new_VendorCallback(), true);
    CdeApiJNI.VendorCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
