/*
 * Counter that KN_CLIENT_TYPE constructors read and advance while numbering constants.
 */
package com.kn.jni;

class KN_CLIENT_TYPE$SwigNext {
  static int next = 0;

  private KN_CLIENT_TYPE$SwigNext() {}
}
