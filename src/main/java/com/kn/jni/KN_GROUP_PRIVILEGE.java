/*
 * Maps group privilege levels to native integer codes 0 through 4 in declaration order, counting
 * up from the explicit 0 on KN_GRP_PRI_NORMAL. Each code is assigned while its constant is
 * constructed, through the shared counter in KN_GROUP_PRIVILEGE$SwigNext. This relies on the JVM
 * building enum constants in declaration order.
 */
package com.kn.jni;

public enum KN_GROUP_PRIVILEGE {
  KN_GRP_PRI_NORMAL(0), 
  KN_GRP_PRI_SUPERVISOR, 
  KN_GRP_PRI_DISPATCHER, 
  KN_GRP_PRI_INTER_OP, 
  KN_GRP_PRI_INVALID;
  
  private final int swigValue;
  
  public final int swigValue()
  {
    return this.swigValue;
  }
  
  public static KN_GROUP_PRIVILEGE swigToEnum(int swigValue)
  {
    KN_GROUP_PRIVILEGE[] swigValues = (KN_GROUP_PRIVILEGE[])KN_GROUP_PRIVILEGE.class.getEnumConstants();
    // When the codes run densely from 0, the code doubles as the array index, so 2 returns
    // KN_GRP_PRI_DISPATCHER at once; otherwise a linear scan runs.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue)) {
      return swigValues[swigValue];
    }
    for (KN_GROUP_PRIVILEGE swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue) {
        return swigEnum;
      }
    }
    throw new IllegalArgumentException("No enum " + KN_GROUP_PRIVILEGE.class + " with value " + swigValue);
  }
  
  private KN_GROUP_PRIVILEGE()
  {
    // Reads the counter, then advances it: after KN_GRP_PRI_NORMAL(0) sets the counter to 1,
    // KN_GRP_PRI_SUPERVISOR gets 1.
    this.swigValue = KN_GROUP_PRIVILEGE$SwigNext.next++;
  }
  
  private KN_GROUP_PRIVILEGE(int swigValue)
  {
    this.swigValue = swigValue;
    KN_GROUP_PRIVILEGE$SwigNext.next = swigValue + 1;
  }
  
  private KN_GROUP_PRIVILEGE(KN_GROUP_PRIVILEGE swigEnum)
  {
    this.swigValue = swigEnum.swigValue;
    KN_GROUP_PRIVILEGE$SwigNext.next = this.swigValue + 1;
  }
}
