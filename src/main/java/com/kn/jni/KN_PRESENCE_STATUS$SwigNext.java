package com.kn.jni;

// Next value handed to KN_PRESENCE_STATUS constants declared without an explicit value.
class KN_PRESENCE_STATUS$SwigNext {
  /**
   * Starts at 0; each implicit constant takes it, then adds one.
   */
  static int next = 0;

  private KN_PRESENCE_STATUS$SwigNext() {}
}
