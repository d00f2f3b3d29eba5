/*
 * Wraps a native struct of five directory-path fields, held as the raw address swigCPtr. Each
 * field is read or written through a CdeApiJNI call that takes that address and this wrapper. The
 * public constructor allocates the struct and marks this wrapper as its owner, while the protected
 * one adopts an existing address with the ownership given. delete, whether called directly or from
 * finalize, releases an owned struct at most once.
 */
package com.kn.jni;

public class kn_plt_app_config_info {
  /**
   * True only while this wrapper is responsible for freeing the struct; transient keeps both
   * fields out of Java serialization.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected kn_plt_app_config_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields 0, so passing null to a setter stores address 0.
   */
  protected static long getCPtr(kn_plt_app_config_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag before the delete call and zeroing the address afterwards makes repeated
    // calls do nothing, including the later finalize. A wrapper that does not own the struct only
    // drops its address.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_app_config_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDefaultConfigFileDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_defaultConfigFileDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getDefaultConfigFileDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_defaultConfigFileDirPath_get(swigCPtr, this);
    // Address 0 comes back as null. Otherwise the wrapper is built with ownership false, so
    // deleting it never frees the field's memory.
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setDbFilesDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_dbFilesDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getDbFilesDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_dbFilesDirPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setToneFilesDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_toneFilesDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getToneFilesDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_toneFilesDirPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setSecurityCertFilesDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_securityCertFilesDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getSecurityCertFilesDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_securityCertFilesDirPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setLogFilesDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_logFilesDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getLogFilesDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_logFilesDirPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  /**
   * Allocates a new struct through CdeApiJNI and takes ownership, so delete or finalize will free
   * it.
   */
  public kn_plt_app_config_info() {
    this(CdeApiJNI.new_kn_plt_app_config_info(), true);
  }

}
