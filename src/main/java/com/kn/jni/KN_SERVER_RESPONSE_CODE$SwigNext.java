/*
 * Holds the counter, starting at 0, that numbers KN_SERVER_RESPONSE_CODE constants as they are
 * built.
 */
package com.kn.jni;

class KN_SERVER_RESPONSE_CODE$SwigNext {
  static int next = 0;

  private KN_SERVER_RESPONSE_CODE$SwigNext() {}
}
