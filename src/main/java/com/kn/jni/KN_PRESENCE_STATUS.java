/*
 * Lists presence icon states exchanged with native code as ints, used by the member-info and
 * presentity-info wrappers. All nine constants take the no-arg constructor, so values run in
 * declaration order from KN_ICON_OFFLINE at 0 to KN_INVALID_ICON_TYPE at 8.
 */
package com.kn.jni;

public enum KN_PRESENCE_STATUS {
  KN_ICON_OFFLINE,
  KN_ICON_AVAILABLE,
  KN_ICON_DND,
  KN_ICON_SILENT,
  KN_ICON_UNREACHABLE,
  KN_ICON_PENDING,
  KN_ICON_IGNORE,
  KN_ICON_UNKNOWN,
  KN_INVALID_ICON_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * For example 4 returns KN_ICON_UNREACHABLE through the index shortcut, while 9 falls through
   * the scan and throws IllegalArgumentException.
   */
  public static KN_PRESENCE_STATUS swigToEnum(int swigValue) {
    KN_PRESENCE_STATUS[] swigValues = KN_PRESENCE_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_PRESENCE_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_PRESENCE_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_PRESENCE_STATUS() {
    this.swigValue = KN_PRESENCE_STATUS$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_PRESENCE_STATUS(int swigValue) {
    this.swigValue = swigValue;
    KN_PRESENCE_STATUS$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_PRESENCE_STATUS(KN_PRESENCE_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    KN_PRESENCE_STATUS$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
