/*
 * Wraps a native pager-message struct with two string fields, the sender id and the message
 * content, each set and read through its own CdeApiJNI call. The no-arg constructor allocates an
 * owned struct that delete() or finalize frees once; the protected constructor wraps an existing
 * pointer with caller-chosen ownership.
 */
package com.kn.jni;

public class KN_PagerMsgInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_PagerMsgInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KN_PagerMsgInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PagerMsgInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPSenderId(String value) {
    CdeApiJNI.KN_PagerMsgInfo_pSenderId_set(swigCPtr, this, value);
  }

  public String getPSenderId() {
    return CdeApiJNI.KN_PagerMsgInfo_pSenderId_get(swigCPtr, this);
  }

  public void setMessageContent(String value) {
    CdeApiJNI.KN_PagerMsgInfo_messageContent_set(swigCPtr, this, value);
  }

  public String getMessageContent() {
    return CdeApiJNI.KN_PagerMsgInfo_messageContent_get(swigCPtr, this);
  }

  public KN_PagerMsgInfo() {
    this(CdeApiJNI.new_KN_PagerMsgInfo(), true);
  }

}
