/*
 * Wraps a native record that points to the member identity of the current talker.
 * setPCurrentTalker stores the identity's native pointer. getPCurrentTalker wraps the stored
 * pointer in a new KN_MemberIdentity without ownership, or returns null when that pointer is 0.
 */
package com.kn.jni;

public class KN_TalkerInfo
{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected KN_TalkerInfo(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  protected static long getCPtr(KN_TalkerInfo paramKN_TalkerInfo) {
    return paramKN_TalkerInfo == null ? 0L : paramKN_TalkerInfo.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_TalkerInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public void setPCurrentTalker(KN_MemberIdentity paramKN_MemberIdentity) {
    CdeApiJNI.KN_TalkerInfo_pCurrentTalker_set(this.swigCPtr, this, KN_MemberIdentity.getCPtr(paramKN_MemberIdentity), paramKN_MemberIdentity);
  }

  public KN_MemberIdentity getPCurrentTalker() {
    long l = CdeApiJNI.KN_TalkerInfo_pCurrentTalker_get(this.swigCPtr, this);
    // Each call builds a new wrapper, so two reads of the same talker give distinct Java objects.
    // Compare them by content, not by reference.
    return l == 0L ? null : new KN_MemberIdentity(l, false);
  }

  public KN_TalkerInfo() {
    this(CdeApiJNI.new_KN_TalkerInfo(), true);
  }
}
