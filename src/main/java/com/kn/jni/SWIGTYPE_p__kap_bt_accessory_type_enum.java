/*
 * Opaque handle holding a native address. getCPtr returns it, or 0 for null, and the constructor's
 * flag is not stored.
 */
package com.kn.jni;

public class SWIGTYPE_p__kap_bt_accessory_type_enum {
  private long swigCPtr;

  protected SWIGTYPE_p__kap_bt_accessory_type_enum(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p__kap_bt_accessory_type_enum obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
