/*
 * Wraps a native table of six function-pointer slots, held as the raw address swigCPtr. Each slot
 * is read or written through a matching CdeApiJNI call that takes the address and this wrapper.
 * The public constructor allocates the table and owns it, while the protected constructor adopts
 * an existing address with the ownership flag given. Slot values travel as typed pointer wrappers
 * that getters build without ownership. delete frees an owned table at most once and is also run
 * from finalize.
 */
package com.kn.jni;

public class kn_plt_audio_device_interface {
  /**
   * Ownership flag and table address; transient, so Java serialization skips them.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected kn_plt_audio_device_interface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, which is what the setters pass when given null.
   */
  protected static long getCPtr(kn_plt_audio_device_interface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the delete call and the address zeroed after, so a second delete
    // or the finalizer does nothing more. A wrapper that does not own the table just forgets the
    // address.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_audio_device_interface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setInit(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_init_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f___unsigned_char getInit() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_init_get(swigCPtr, this);
    // Address 0 means an empty slot and returns null. Otherwise the new wrapper has ownership
    // false, so it never frees what it points at.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }

  public void setOpen(SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_open_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char getOpen() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_open_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char(cPtr, false);
  }

  /**
   * The start, stop and close slots share one pointer type, so a value read from one can be stored
   * into another.
   */
  public void setStart(SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_start_set(swigCPtr, this, SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char getStart() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_start_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char(cPtr, false);
  }

  public void setStop(SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_stop_set(swigCPtr, this, SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char getStop() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_stop_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char(cPtr, false);
  }

  public void setClose(SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_close_set(swigCPtr, this, SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char getClose() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_close_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char(cPtr, false);
  }

  public void setShutdown(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_shutdown_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f___unsigned_char getShutdown() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_shutdown_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }

  /**
   * Allocates a fresh table through CdeApiJNI and takes ownership, so delete or finalize will free
   * it.
   */
  public kn_plt_audio_device_interface() {
    this(CdeApiJNI.new_kn_plt_audio_device_interface(), true);
  }

}
