/*
 * Java proxy for a native struct with five string fields, each read or written by a CdeApiJNI call
 * that takes the stored address and this object. The no-arg constructor allocates the native
 * struct and takes ownership of it. delete, which finalize also runs, frees the struct only when
 * this proxy owns it, then zeroes the address.
 */
package com.kn.jni;

public class UpgradeStatusInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native memory; pass false for an address whose
   * memory is owned elsewhere.
   */
  protected UpgradeStatusInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UpgradeStatusInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address is zeroed afterwards, so a second
   * call, from finalize or another thread, does nothing; a non-owning proxy only forgets the
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_UpgradeStatusInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setType(String value) {
    CdeApiJNI.UpgradeStatusInfo_type_set(swigCPtr, this, value);
  }

  public String getType() {
    return CdeApiJNI.UpgradeStatusInfo_type_get(swigCPtr, this);
  }

  public void setLevel(String value) {
    CdeApiJNI.UpgradeStatusInfo_level_set(swigCPtr, this, value);
  }

  public String getLevel() {
    return CdeApiJNI.UpgradeStatusInfo_level_get(swigCPtr, this);
  }

  public void setVersion(String value) {
    CdeApiJNI.UpgradeStatusInfo_version_set(swigCPtr, this, value);
  }

  public String getVersion() {
    return CdeApiJNI.UpgradeStatusInfo_version_get(swigCPtr, this);
  }

  public void setDwnld_url(String value) {
    CdeApiJNI.UpgradeStatusInfo_dwnld_url_set(swigCPtr, this, value);
  }

  public String getDwnld_url() {
    return CdeApiJNI.UpgradeStatusInfo_dwnld_url_get(swigCPtr, this);
  }

  public void setRelnotes_url(String value) {
    CdeApiJNI.UpgradeStatusInfo_relnotes_url_set(swigCPtr, this, value);
  }

  public String getRelnotes_url() {
    return CdeApiJNI.UpgradeStatusInfo_relnotes_url_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native struct and marks it owned, so delete or finalize will free it.
   */
  public UpgradeStatusInfo() {
    this(CdeApiJNI.new_UpgradeStatusInfo(), true);
  }

}
