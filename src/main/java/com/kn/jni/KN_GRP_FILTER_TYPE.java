/*
 * Enumerates group filter kinds with native integer codes 0 to 3, counting up from the explicit 0
 * on KN_GROUP_FILTER_PRE_ARRANGED. swigToEnum turns codes read from native calls back into
 * constants. It throws IllegalArgumentException for any code outside that set.
 */
package com.kn.jni;

public enum KN_GRP_FILTER_TYPE {
  KN_GROUP_FILTER_PRE_ARRANGED(0), 
  KN_GROUP_FILTER_CORPORATE_PRE_ARRANGED, 
  KN_GROUP_FILTER_ALL, 
  KN_INVALID_FILTER_TYPE;
  
  private final int swigValue;
  
  public final int swigValue()
  {
    return this.swigValue;
  }
  
  public static KN_GRP_FILTER_TYPE swigToEnum(int swigValue)
  {
    KN_GRP_FILTER_TYPE[] swigValues = (KN_GRP_FILTER_TYPE[])KN_GRP_FILTER_TYPE.class.getEnumConstants();
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue)) {
      return swigValues[swigValue];
    }
    for (KN_GRP_FILTER_TYPE swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue) {
        return swigEnum;
      }
    }
    throw new IllegalArgumentException("No enum " + KN_GRP_FILTER_TYPE.class + " with value " + swigValue);
  }
  
  private KN_GRP_FILTER_TYPE()
  {
    this.swigValue = KN_GRP_FILTER_TYPE$SwigNext.next++;
  }
  
  private KN_GRP_FILTER_TYPE(int swigValue)
  {
    this.swigValue = swigValue;
    // Setting the counter to one past an explicit value makes the following implicit constants
    // continue from there: 0 here gives the next constant 1.
    KN_GRP_FILTER_TYPE$SwigNext.next = swigValue + 1;
  }
  
  private KN_GRP_FILTER_TYPE(KN_GRP_FILTER_TYPE swigEnum)
  {
    this.swigValue = swigEnum.swigValue;
    KN_GRP_FILTER_TYPE$SwigNext.next = this.swigValue + 1;
  }
}
