/*
 * Shared counter that numbers KN_LOG_TYPE constants declared without explicit values.
 */
package com.kn.jni;

class KN_LOG_TYPE$SwigNext {
  static int next = 0;

  private KN_LOG_TYPE$SwigNext() {}
}
