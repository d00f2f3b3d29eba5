/*
 * Holds the counter, starting at 0, that numbers KN_SUBSCRIPTION_TYPE constants as they are built.
 */
package com.kn.jni;

class KN_SUBSCRIPTION_TYPE$SwigNext {
  static int next = 0;

  private KN_SUBSCRIPTION_TYPE$SwigNext() {}
}
