/*
 * Wraps a native log-upload record. Setters write strings into the native struct and getters read
 * them back through CdeApiJNI. The no-argument constructor allocates a record that this object
 * owns and frees in delete.
 */
package com.kn.jni;

/**
 * A compressed log file handed to the engine for upload: its name and the folder it is in.
 */
public class KN_UploadLogDetails {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_UploadLogDetails(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_UploadLogDetails obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a repeated delete or finalize frees the
        // record only once.
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_UploadLogDetails(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFileName(String value) {
    // No Java field keeps the value, so getFileName reads it back from the native record.
    CdeApiJNI.KN_UploadLogDetails_fileName_set(swigCPtr, this, value);
  }

  public String getFileName() {
    return CdeApiJNI.KN_UploadLogDetails_fileName_get(swigCPtr, this);
  }

  public void setPFilePath(String value) {
    CdeApiJNI.KN_UploadLogDetails_pFilePath_set(swigCPtr, this, value);
  }

  public String getPFilePath() {
    return CdeApiJNI.KN_UploadLogDetails_pFilePath_get(swigCPtr, this);
  }

  public KN_UploadLogDetails() {
    // true gives this wrapper ownership of the new allocation.
    this(CdeApiJNI.new_KN_UploadLogDetails(), true);
  }
}
