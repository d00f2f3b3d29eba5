/*
 * Member type codes, all numbered by the shared counter in declaration order: PUBLIC 0, CORPORATE
 * 1, PUBLIC_CORPORATE 2, INVALID 3. Reordering or inserting constants shifts the integer each one
 * maps to.
 */
package com.kn.jni;

public enum KN_MEMBER_TYPE {
  KN_MEMBER_TYPE_PUBLIC,
  KN_MEMBER_TYPE_CORPORATE,
  KN_MEMBER_TYPE_PUBLIC_CORPORATE,
  KN_MEMBER_TYPE_INVALID;
  
  public final int swigValue() {
    return swigValue;
  }
  
  /**
   * Codes equal ordinals, so the index check alone resolves 0 to 3. Other values fail the scan and
   * throw IllegalArgumentException.
   */
  public static KN_MEMBER_TYPE swigToEnum(int swigValue) {
    KN_MEMBER_TYPE[] swigValues = KN_MEMBER_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_TYPE.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_TYPE() {
  this.swigValue = KN_MEMBER_TYPE$SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_TYPE(int swigValue) {
  this.swigValue = swigValue;
  KN_MEMBER_TYPE$SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_MEMBER_TYPE(KN_MEMBER_TYPE swigEnum) {
  this.swigValue = swigEnum.swigValue;
  KN_MEMBER_TYPE$SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
}
