package com.kn.jni;

/**
 * Maps JSON status codes to native integers and back: ok is 0, then notify_deny is 1, notify_upgrd
 * is 2 and max is 3 by counting on.
 */
public enum kn_json_status_value {
  kn_json_status_ok(0),
  kn_json_status_notify_deny,
  kn_json_status_notify_upgrd,
  kn_json_status_max;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Ordinals match values here, so 0 to 3 return through the direct index test. The scan only runs
   * for values outside that range, where it finds nothing and throws.
   */
  public static kn_json_status_value swigToEnum(int swigValue) {
    kn_json_status_value[] swigValues = kn_json_status_value.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_json_status_value swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_json_status_value.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_json_status_value() {
    this.swigValue = kn_json_status_value$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_json_status_value(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter to 1 after ok(0) so the next constants count up from there.
    kn_json_status_value$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_json_status_value(kn_json_status_value swigEnum) {
    this.swigValue = swigEnum.swigValue;
    kn_json_status_value$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
