/*
 * Next code for enum constants that omit one; constructors update it.
 */
package com.kn.jni;

class kn_kap_bt_outgoing_acc_event_enum$SwigNext {
  private kn_kap_bt_outgoing_acc_event_enum$SwigNext() {
  }

  static int next = 0;
}
