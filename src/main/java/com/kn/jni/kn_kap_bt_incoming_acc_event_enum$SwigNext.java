package com.kn.jni;

/**
 * Shared counter that numbers kn_kap_bt_incoming_acc_event_enum constants given no explicit value.
 */
class kn_kap_bt_incoming_acc_event_enum$SwigNext {
  static int next = 0;

  private kn_kap_bt_incoming_acc_event_enum$SwigNext() {}
}
