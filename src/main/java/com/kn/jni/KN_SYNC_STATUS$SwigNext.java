/*
 * Holds the counter, starting at 0, that numbers KN_SYNC_STATUS constants as they are built.
 */
package com.kn.jni;

class KN_SYNC_STATUS$SwigNext {
  static int next = 0;

  private KN_SYNC_STATUS$SwigNext() {}
}
