package com.kn.jni;

/* Helps the SWIG typemaps for proxying enums with the type safe enum idiom. */
class app_action_type_enum$SwigNext {
  private app_action_type_enum$SwigNext() {}

  /**
   * Written only while the enum constants initialise.
   */
  static int next = 0;
}
