/*
 * Gives a favorite's kind int codes 0 to 2, with KN_FAVORITE_TYPE_INVALID as 2; KN_FavoriteEntry
 * converts its entry type to and from these codes.
 */
package com.kn.jni;

public enum KN_FAVORITE_TYPE {
  KN_FAVORITE_TYPE_CONTACT(0),
  KN_FAVORITE_TYPE_GROUP,
  KN_FAVORITE_TYPE_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_FAVORITE_TYPE swigToEnum(int swigValue) {
    KN_FAVORITE_TYPE[] swigValues = KN_FAVORITE_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_FAVORITE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_FAVORITE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_FAVORITE_TYPE() {
    // Reads the shared counter, then advances it: KN_FAVORITE_TYPE_CONTACT's explicit 0 leaves the
    // counter at 1, so GROUP gets 1 and INVALID gets 2.
    this.swigValue = KN_FAVORITE_TYPE$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_FAVORITE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    KN_FAVORITE_TYPE$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_FAVORITE_TYPE(KN_FAVORITE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_FAVORITE_TYPE$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
