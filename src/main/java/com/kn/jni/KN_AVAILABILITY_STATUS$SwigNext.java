/*
 * Shared counter supplying implicit values to KN_AVAILABILITY_STATUS constants.
 */
package com.kn.jni;

class KN_AVAILABILITY_STATUS$SwigNext {
  private KN_AVAILABILITY_STATUS$SwigNext() {
  }

  static int next = 0;
}
