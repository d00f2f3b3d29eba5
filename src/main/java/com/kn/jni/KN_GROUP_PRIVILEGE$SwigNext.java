package com.kn.jni;

// Value for the next enum constant declared without an explicit value.
class KN_GROUP_PRIVILEGE$SwigNext
{
  /**
   * Starts at 0 and moves to value plus 1 after each constant.
   */
  static int next = 0;
  
  private KN_GROUP_PRIVILEGE$SwigNext()
  {
  }
}
