/*
 * Holds the counter, starting at 0, that numbers KN_UI_EVENT constants as they are built.
 */
package com.kn.jni;

class KN_UI_EVENT$SwigNext {
  static int next = 0;

  private KN_UI_EVENT$SwigNext() {}
}
