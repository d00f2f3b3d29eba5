/*
 * Holds the running counter that numbers KN_APP_EVENT constants without explicit values.
 */
package com.kn.jni;

class KN_APP_EVENT$SwigNext {
  private KN_APP_EVENT$SwigNext() {
  }

  static int next = 0;
}
