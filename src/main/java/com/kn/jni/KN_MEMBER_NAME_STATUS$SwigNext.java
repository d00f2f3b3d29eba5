/*
 * Shared counter that numbers KN_MEMBER_NAME_STATUS constants lacking explicit values.
 */
package com.kn.jni;

class KN_MEMBER_NAME_STATUS$SwigNext {
  static int next = 0;

  private KN_MEMBER_NAME_STATUS$SwigNext() {}
}
