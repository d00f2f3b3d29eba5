/*
 * Counter that KN_CAMPING_STATE constructors read and advance while numbering constants.
 */
package com.kn.jni;

class KN_CAMPING_STATE$SwigNext {
  static int next = 0;

  private KN_CAMPING_STATE$SwigNext() {}
}
