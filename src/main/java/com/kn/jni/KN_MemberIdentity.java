/*
 * Handle to a native member identity record with uri, name and phoneNumber string fields. Each
 * field is read and written through CdeApiJNI using the stored address. The public constructor
 * allocates an owned record, which delete or finalize releases. Wrappers created with ownership
 * false, such as those from the array classes, leave freeing to their owner.
 */
package com.kn.jni;

public class KN_MemberIdentity {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected KN_MemberIdentity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_MemberIdentity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The flag is cleared before the native free, and the method is synchronized, so a record is
   * released at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MemberIdentity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setUri(String value) {
    CdeApiJNI.KN_MemberIdentity_uri_set(swigCPtr, this, value);
  }
  
  public String getUri() {
    return CdeApiJNI.KN_MemberIdentity_uri_get(swigCPtr, this);
  }
  
  public void setName(String value) {
    CdeApiJNI.KN_MemberIdentity_name_set(swigCPtr, this, value);
  }
  
  public String getName() {
    return CdeApiJNI.KN_MemberIdentity_name_get(swigCPtr, this);
  }
  
  public void setPhoneNumber(String value) {
    CdeApiJNI.KN_MemberIdentity_phoneNumber_set(swigCPtr, this, value);
  }
  
  public String getPhoneNumber() {
    return CdeApiJNI.KN_MemberIdentity_phoneNumber_get(swigCPtr, this);
  }
  
  /**
   * Allocates a fresh native record and passes true, making this object responsible for freeing
   * it.
   */
  public KN_MemberIdentity() {
  this(CdeApiJNI.new_KN_MemberIdentity(), true);
  }
  
}
