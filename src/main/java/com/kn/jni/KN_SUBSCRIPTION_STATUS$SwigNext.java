/*
 * Holds the counter, starting at 0, that numbers KN_SUBSCRIPTION_STATUS constants as they are
 * built.
 */
package com.kn.jni;

class KN_SUBSCRIPTION_STATUS$SwigNext {
  static int next = 0;

  private KN_SUBSCRIPTION_STATUS$SwigNext() {}
}
