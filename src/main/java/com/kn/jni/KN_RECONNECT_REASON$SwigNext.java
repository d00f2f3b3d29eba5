/*
 * Holds the counter, starting at 0, that numbers KN_RECONNECT_REASON constants as they are built.
 */
package com.kn.jni;

class KN_RECONNECT_REASON$SwigNext {
  static int next = 0;

  private KN_RECONNECT_REASON$SwigNext() {}
}
