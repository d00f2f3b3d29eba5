/*
 * Counter that KN_CALL_STATE constructors read and advance, kept outside the enum because its
 * constructors cannot read its own non-constant static fields.
 */
package com.kn.jni;

class KN_CALL_STATE$SwigNext {
  static int next = 0;

  private KN_CALL_STATE$SwigNext() {}
}
