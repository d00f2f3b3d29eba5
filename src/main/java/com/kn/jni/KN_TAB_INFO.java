/*
 * Maps the four app tab identifiers to the integers that native code uses. Each constant takes the
 * next counter value in declaration order: HOME is 0, CONTACT 1, GROUP 2 and FAVOURITE 3.
 */
package com.kn.jni;

public enum KN_TAB_INFO
{
  KN_APP_TAB_HOME, KN_APP_TAB_CONTACT, KN_APP_TAB_GROUP, KN_APP_TAB_FAVOURITE;

  private final int swigValue;

  public final int swigValue()
  {
    return this.swigValue;
  }

  public static KN_TAB_INFO swigToEnum(int paramInt)
  {
    KN_TAB_INFO[] arrayOfKN_TAB_INFO = (KN_TAB_INFO[])KN_TAB_INFO.class.getEnumConstants();
    // This fast path handles a value equal to its position; for example, 2 hits index 2 directly
    // and returns KN_APP_TAB_GROUP. Any other value falls to the linear scan, and an unmatched
    // value such as 7 throws IllegalArgumentException.
    if ((paramInt < arrayOfKN_TAB_INFO.length) && (paramInt >= 0) && (arrayOfKN_TAB_INFO[paramInt].swigValue == paramInt)) {
      return arrayOfKN_TAB_INFO[paramInt];
    }
    for (KN_TAB_INFO localKN_TAB_INFO : arrayOfKN_TAB_INFO) {
      if (localKN_TAB_INFO.swigValue == paramInt) {
        return localKN_TAB_INFO;
      }
    }
    throw new IllegalArgumentException("No enum " + KN_TAB_INFO.class + " with value " + paramInt);
  }

  private KN_TAB_INFO() {
    this.swigValue = KN_TAB_INFO$SwigNext.next++;
  }

  private KN_TAB_INFO(int paramInt) {
    this.swigValue = paramInt;
    KN_TAB_INFO$SwigNext.next = paramInt + 1;
  }

  private KN_TAB_INFO(KN_TAB_INFO paramKN_TAB_INFO) {
    this.swigValue = paramKN_TAB_INFO.swigValue;
    KN_TAB_INFO$SwigNext.next = this.swigValue + 1;
  }
}
