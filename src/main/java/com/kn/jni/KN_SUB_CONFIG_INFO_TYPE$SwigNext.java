/*
 * Holds the counter, starting at 0, that numbers KN_SUB_CONFIG_INFO_TYPE constants as they are
 * built.
 */
package com.kn.jni;

class KN_SUB_CONFIG_INFO_TYPE$SwigNext {
  static int next = 0;

  private KN_SUB_CONFIG_INFO_TYPE$SwigNext() {}
}
