/*
 * Counter that KN_CDE_CHANGE_TYPE_E constructors read and advance while numbering constants.
 */
package com.kn.jni;

class KN_CDE_CHANGE_TYPE_E$SwigNext {
  static int next = 0;

  private KN_CDE_CHANGE_TYPE_E$SwigNext() {}
}
