/*
 * Enumerates group kinds, both pre-arranged and chat variants, with native integer codes 0 through
 * 9 in declaration order. swigValue and swigToEnum translate between the constants and the codes
 * that KN_GroupInfo stores.
 */
package com.kn.jni;

public enum KN_GRP_TYPE {
  KN_SELF_CREATED_PRE_ARRANGED_GROUP(0), 
  KN_CORPORATE_PRE_ARRANGED_GROUP, 
  KN_DOWLOADED_PRE_ARRANGED_GROUP, 
  KN_ADVERTISED_PRE_ARRANGED_GROUP, 
  KN_PRE_ARRANGED_GROUP, 
  KN_SELF_CREATED_CHAT_GROUP, 
  KN_DOWNLOADED_CHAT_GROUP, 
  KN_ADVERTISED_CHAT_GROUP, 
  KN_CHAT_GROUP, 
  KN_INVALID_GROUP_TYPE;
  
  private final int swigValue;
  
  public final int swigValue()
  {
    return this.swigValue;
  }
  
  public static KN_GRP_TYPE swigToEnum(int swigValue)
  {
    KN_GRP_TYPE[] swigValues = (KN_GRP_TYPE[])KN_GRP_TYPE.class.getEnumConstants();
    // With ten dense codes, every input from 0 to 9 is answered here; for example, 5 yields
    // KN_SELF_CREATED_CHAT_GROUP.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue)) {
      return swigValues[swigValue];
    }
    for (KN_GRP_TYPE swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue) {
        return swigEnum;
      }
    }
    // Any other code, such as 10 or -1, gets through the scan without a match and ends here.
    throw new IllegalArgumentException("No enum " + KN_GRP_TYPE.class + " with value " + swigValue);
  }
  
  private KN_GRP_TYPE()
  {
    this.swigValue = KN_GRP_TYPE$SwigNext.next++;
  }
  
  private KN_GRP_TYPE(int swigValue)
  {
    this.swigValue = swigValue;
    KN_GRP_TYPE$SwigNext.next = swigValue + 1;
  }
  
  private KN_GRP_TYPE(KN_GRP_TYPE swigEnum)
  {
    this.swigValue = swigEnum.swigValue;
    KN_GRP_TYPE$SwigNext.next = this.swigValue + 1;
  }
}
