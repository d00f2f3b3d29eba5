/*
 * Enumerates group record states as native integers 0 through 5 in declaration order, from
 * KN_GRP_RECORD_FINAL to KN_INVALID_GRP_STATUS, all taken from the counter in
 * KN_GRP_STATUS$SwigNext. KN_GroupInfo uses it to convert its status field.
 */
package com.kn.jni;

public enum KN_GRP_STATUS {
  KN_GRP_RECORD_FINAL, 
  KN_GRP_CREATE_IN_PROGRESS, 
  KN_GRP_DELETE_IN_PROGRESS, 
  KN_GRP_MEMBER_DELETE_IN_PROGRESS, 
  KN_GRP_MEMBER_ADD_IN_PROGRESS, 
  KN_INVALID_GRP_STATUS;
  
  private final int swigValue;
  
  public final int swigValue()
  {
    return this.swigValue;
  }
  
  public static KN_GRP_STATUS swigToEnum(int swigValue)
  {
    KN_GRP_STATUS[] swigValues = (KN_GRP_STATUS[])KN_GRP_STATUS.class.getEnumConstants();
    // The index shortcut relies on left-to-right evaluation: the bounds tests stop an out-of-range
    // value before the array is read.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue)) {
      return swigValues[swigValue];
    }
    for (KN_GRP_STATUS swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue) {
        return swigEnum;
      }
    }
    throw new IllegalArgumentException("No enum " + KN_GRP_STATUS.class + " with value " + swigValue);
  }
  
  private KN_GRP_STATUS()
  {
    this.swigValue = KN_GRP_STATUS$SwigNext.next++;
  }
  
  private KN_GRP_STATUS(int swigValue)
  {
    this.swigValue = swigValue;
    KN_GRP_STATUS$SwigNext.next = swigValue + 1;
  }
  
  private KN_GRP_STATUS(KN_GRP_STATUS swigEnum)
  {
    // Copies another constant's code and resumes implicit numbering right after it.
    this.swigValue = swigEnum.swigValue;
    KN_GRP_STATUS$SwigNext.next = this.swigValue + 1;
  }
}
