/*
 * Shared counter that numbers KN_MEMBER_PRIVILEGE constants lacking explicit values.
 */
package com.kn.jni;

class KN_MEMBER_PRIVILEGE$SwigNext {
  static int next = 0;

  private KN_MEMBER_PRIVILEGE$SwigNext() {}
}
