/*
 * Counter that KN_CARRIER_TYPE constructors read and advance while numbering constants.
 */
package com.kn.jni;

class KN_CARRIER_TYPE$SwigNext {
  static int next = 0;

  private KN_CARRIER_TYPE$SwigNext() {}
}
