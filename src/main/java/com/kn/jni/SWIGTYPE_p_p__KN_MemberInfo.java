/*
 * Keeps a native address as a long and exposes it only through getCPtr, which maps null to 0.
 */
package com.kn.jni;

public class SWIGTYPE_p_p__KN_MemberInfo {
  private long swigCPtr;

  protected SWIGTYPE_p_p__KN_MemberInfo(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__KN_MemberInfo() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p__KN_MemberInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
