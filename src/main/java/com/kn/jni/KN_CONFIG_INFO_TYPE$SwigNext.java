/*
 * Counter that KN_CONFIG_INFO_TYPE constructors read and advance while numbering constants.
 */
package com.kn.jni;

class KN_CONFIG_INFO_TYPE$SwigNext {
  static int next = 0;

  private KN_CONFIG_INFO_TYPE$SwigNext() {}
}
