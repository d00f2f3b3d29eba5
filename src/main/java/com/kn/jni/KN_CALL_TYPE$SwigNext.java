/*
 * Counter shared by KN_CALL_TYPE constructors to number constants in declaration order.
 */
package com.kn.jni;

class KN_CALL_TYPE$SwigNext {
  static int next = 0;

  private KN_CALL_TYPE$SwigNext() {}
}
