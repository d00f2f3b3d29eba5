/*
 * Wraps the nested u record of a participants entry, holding a contact ID, a group ID and an ad
 * hoc participant ID list. Besides the handle, it stores a size, supplied by
 * KN_CallHistCallParticipants.getU, that sets how many ad hoc IDs the getter requests.
 */
package com.kn.jni;

public class KN_CallHistCallParticipants_u {
  private long swigCPtr;
  /**
   * This is the entry count used by getAdhocCallParticipantIds. It is set only in the constructor
   * and is 0 for instances built with the no-argument constructor.
   */
  private long size;
  protected boolean swigCMemOwn;

  protected KN_CallHistCallParticipants_u(long cPtr, long size, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
    this.size = size;
  }

  protected static long getCPtr(KN_CallHistCallParticipants_u obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistCallParticipants_u(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setContactId(String value) {
    CdeApiJNI.KN_CallHistCallParticipants_u_contactId_set(swigCPtr, this, value);
  }

  public String getContactId() {
    return CdeApiJNI.KN_CallHistCallParticipants_u_contactId_get(swigCPtr, this);
  }

  public void setGroupId(String value) {
    CdeApiJNI.KN_CallHistCallParticipants_u_groupId_set(swigCPtr, this, value);
  }

  public String getGroupId() {
    return CdeApiJNI.KN_CallHistCallParticipants_u_groupId_get(swigCPtr, this);
  }

  public void setAdhocCallParticipantIds(SWIGTYPE_p_a_100__char value) {
    // The setter takes a pointer-typed wrapper, while the getter returns a String array, so the
    // two sides of this field use different types.
    CdeApiJNI.KN_CallHistCallParticipants_u_adhocCallParticipantIds_set(swigCPtr, this, SWIGTYPE_p_a_100__char.getCPtr(value));
  }

  public String[] getAdhocCallParticipantIds() {
    // The long size is narrowed to int for the call, so values above Integer.MAX_VALUE wrap. With
    // the no-argument constructor the size is 0, so zero entries are requested.
    return CdeApiJNI.KN_CallHistCallParticipants_u_adhocCallParticipantIds_get(swigCPtr, (int)size, this);
  }

  public KN_CallHistCallParticipants_u() {
    this(CdeApiJNI.new_KN_CallHistCallParticipants_u(), 0, true);
  }

}
