/*
 * Holds the counter, starting at 0, that numbers KN_USER_TYPE constants as they are built.
 */
package com.kn.jni;

class KN_USER_TYPE$SwigNext {
  static int next = 0;

  private KN_USER_TYPE$SwigNext() {}
}
