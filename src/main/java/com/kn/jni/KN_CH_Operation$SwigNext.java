/*
 * Counter that KN_CH_Operation constructors read and advance while numbering constants.
 */
package com.kn.jni;

class KN_CH_Operation$SwigNext {
  static int next = 0;

  private KN_CH_Operation$SwigNext() {}
}
