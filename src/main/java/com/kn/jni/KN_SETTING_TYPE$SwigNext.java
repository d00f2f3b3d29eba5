/*
 * Holds the counter, starting at 0, that numbers KN_SETTING_TYPE constants as they are built.
 */
package com.kn.jni;

class KN_SETTING_TYPE$SwigNext {
  static int next = 0;

  private KN_SETTING_TYPE$SwigNext() {}
}
