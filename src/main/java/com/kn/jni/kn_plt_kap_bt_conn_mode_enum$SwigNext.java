/*
 * Next code for enum constants that omit one; constructors update it.
 */
package com.kn.jni;

class kn_plt_kap_bt_conn_mode_enum$SwigNext {
  private kn_plt_kap_bt_conn_mode_enum$SwigNext() {
  }

  static int next = 0;
}
