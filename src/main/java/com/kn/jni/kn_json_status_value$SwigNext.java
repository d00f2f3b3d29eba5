package com.kn.jni;

/**
 * Shared counter that numbers kn_json_status_value constants given no explicit value.
 */
class kn_json_status_value$SwigNext {
  static int next = 0;

  private kn_json_status_value$SwigNext() {}
}
