/*
 * Shared counter that supplies the code for the next state constant declared without a number.
 */
package com.kn.jni;

class kn_plt_kap_bt_state_enum$SwigNext {
  static int next = 0;
  private kn_plt_kap_bt_state_enum$SwigNext() {
  }
}
