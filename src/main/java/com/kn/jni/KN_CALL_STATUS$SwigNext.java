/*
 * Counter that KN_CALL_STATUS constructors read and advance while numbering constants.
 */
package com.kn.jni;

class KN_CALL_STATUS$SwigNext {
  static int next = 0;

  private KN_CALL_STATUS$SwigNext() {}
}
