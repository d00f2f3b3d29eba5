package com.kn.jni;

// Next value handed to KN_OPERATION_TYPE constants declared without an explicit value.
class KN_OPERATION_TYPE$SwigNext {
  /**
   * Starts at 0; each implicit constant takes it, then adds one.
   */
  static int next = 0;

  private KN_OPERATION_TYPE$SwigNext() {}
}
