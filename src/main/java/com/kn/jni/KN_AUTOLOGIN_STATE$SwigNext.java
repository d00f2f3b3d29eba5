/*
 * Stores the next implicit value for KN_AUTOLOGIN_STATE constructors.
 */
package com.kn.jni;

class KN_AUTOLOGIN_STATE$SwigNext {
  private KN_AUTOLOGIN_STATE$SwigNext() {
  }

  static int next = 0;
}
