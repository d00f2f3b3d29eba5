package com.kn.jni;

// Next value given to a KN_TAB_INFO constant declared without an explicit value.
 class KN_TAB_INFO$SwigNext
{
  /**
   * Starts at 0, so the first unnumbered constant gets 0.
   */
  static int next = 0;

  private KN_TAB_INFO$SwigNext() {}
}
