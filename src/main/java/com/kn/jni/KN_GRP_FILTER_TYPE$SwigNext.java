package com.kn.jni;

// Value for the next enum constant declared without an explicit value.
class KN_GRP_FILTER_TYPE$SwigNext
{
  /**
   * Starts at 0 and moves to value plus 1 after each constant.
   */
  static int next = 0;
  
  private KN_GRP_FILTER_TYPE$SwigNext()
  {
  }
}
