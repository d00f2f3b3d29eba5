/*
 * Holds the counter, starting at 0, that numbers KN_SHUTDOWN_REASON constants as they are built.
 */
package com.kn.jni;

class KN_SHUTDOWN_REASON$SwigNext {
  static int next = 0;

  private KN_SHUTDOWN_REASON$SwigNext() {}
}
