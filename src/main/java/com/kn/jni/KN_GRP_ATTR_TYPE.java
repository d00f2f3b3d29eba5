/*
 * Enumerates group attribute types as native integers. None of the constants has an explicit
 * value, so KN_GRP_ATTR_NORMAL, KN_GRP_ATTR_BROADCAST and KN_GRP_ATTR_INVALID get 0, 1 and 2 from
 * the counter in KN_GRP_ATTR_TYPE$SwigNext, which starts at 0.
 */
package com.kn.jni;

public enum KN_GRP_ATTR_TYPE {
  KN_GRP_ATTR_NORMAL, 
  KN_GRP_ATTR_BROADCAST, 
  KN_GRP_ATTR_INVALID;
  
  private final int swigValue;
  
  public final int swigValue()
  {
    return this.swigValue;
  }
  
  public static KN_GRP_ATTR_TYPE swigToEnum(int swigValue)
  {
    KN_GRP_ATTR_TYPE[] swigValues = (KN_GRP_ATTR_TYPE[])KN_GRP_ATTR_TYPE.class.getEnumConstants();
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue)) {
      return swigValues[swigValue];
    }
    for (KN_GRP_ATTR_TYPE swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue) {
        return swigEnum;
      }
    }
    // Reached only for integers that no constant carries, such as 3 or -1 here.
    throw new IllegalArgumentException("No enum " + KN_GRP_ATTR_TYPE.class + " with value " + swigValue);
  }
  
  private KN_GRP_ATTR_TYPE()
  {
    // The post-increment reads the counter and then advances it, so each implicit constant gets
    // one more than the previous one.
    this.swigValue = KN_GRP_ATTR_TYPE$SwigNext.next++;
  }
  
  private KN_GRP_ATTR_TYPE(int swigValue)
  {
    this.swigValue = swigValue;
    KN_GRP_ATTR_TYPE$SwigNext.next = swigValue + 1;
  }
  
  private KN_GRP_ATTR_TYPE(KN_GRP_ATTR_TYPE swigEnum)
  {
    this.swigValue = swigEnum.swigValue;
    KN_GRP_ATTR_TYPE$SwigNext.next = this.swigValue + 1;
  }
}
