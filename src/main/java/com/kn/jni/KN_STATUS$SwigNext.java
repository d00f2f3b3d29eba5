/*
 * Holds the counter, starting at 0, that numbers KN_STATUS constants as they are built.
 */
package com.kn.jni;

class KN_STATUS$SwigNext {
  static int next = 0;

  private KN_STATUS$SwigNext() {}
}
