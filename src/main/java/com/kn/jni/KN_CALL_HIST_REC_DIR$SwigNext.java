/*
 * Counter for KN_CALL_HIST_REC_DIR; both constants set explicit values.
 */
package com.kn.jni;

class KN_CALL_HIST_REC_DIR$SwigNext {
  private KN_CALL_HIST_REC_DIR$SwigNext() {
  }

  static int next = 0;
}
