package com.kn.jni;

/**
 * Shared counter that numbers kap_bt_call_type_enum constants given no explicit value.
 */
class kap_bt_call_type_enum$SwigNext {
  static int next = 0;

  private kap_bt_call_type_enum$SwigNext() {}
}
