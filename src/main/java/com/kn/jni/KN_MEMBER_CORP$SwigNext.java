/*
 * Shared counter that numbers KN_MEMBER_CORP constants in declaration order.
 */
package com.kn.jni;

class KN_MEMBER_CORP$SwigNext {
  static int next = 0;

  private KN_MEMBER_CORP$SwigNext() {}
}
