/*
 * Holds the running counter KN_FLOOR_STATUS constants read while being numbered.
 */
package com.kn.jni;

class KN_FLOOR_STATUS$SwigNext {
  static int next = 0;

  private KN_FLOOR_STATUS$SwigNext() {}
}
