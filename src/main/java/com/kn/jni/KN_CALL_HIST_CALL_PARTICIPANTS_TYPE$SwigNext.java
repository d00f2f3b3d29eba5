/*
 * Tracks implicit numbering for KN_CALL_HIST_CALL_PARTICIPANTS_TYPE constants.
 */
package com.kn.jni;

class KN_CALL_HIST_CALL_PARTICIPANTS_TYPE$SwigNext {
  private KN_CALL_HIST_CALL_PARTICIPANTS_TYPE$SwigNext() {
  }

  static int next = 0;
}
