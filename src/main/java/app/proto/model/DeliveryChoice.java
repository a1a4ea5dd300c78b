package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Enum for a proto3 field. 0 is the default and is never written to the wire, so a stored 0 reads
 * back as DEFAULT_24.
 */
public enum DeliveryChoice
        implements Internal.EnumLite {
  /**
   * <code>DEFAULT_24 = 0;</code>
   */
  DEFAULT_24(0),
  /**
   * <code>ORDER_DELIVERY_CHOICE_UNLIMITED = 1;</code>
   */
  ORDER_DELIVERY_CHOICE_UNLIMITED(1),
  /**
   * <code>ORDER_DELIVERY_CHOICE_WORKDAY_ONLY = 2;</code>
   */
  ORDER_DELIVERY_CHOICE_WORKDAY_ONLY(2),
  /**
   * <code>ORDER_DELIVERY_CHOICE_HOLIDAY_ONLY = 3;</code>
   */
  ORDER_DELIVERY_CHOICE_HOLIDAY_ONLY(3),
  /**
   * Stands for numbers with no constant. forNumber never returns it, and getNumber on it returns
   * -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DEFAULT_24 = 0;</code>
   */
  public static final int DEFAULT_24_VALUE = 0;
  /**
   * <code>ORDER_DELIVERY_CHOICE_UNLIMITED = 1;</code>
   */
  public static final int ORDER_DELIVERY_CHOICE_UNLIMITED_VALUE = 1;
  /**
   * <code>ORDER_DELIVERY_CHOICE_WORKDAY_ONLY = 2;</code>
   */
  public static final int ORDER_DELIVERY_CHOICE_WORKDAY_ONLY_VALUE = 2;
  /**
   * <code>ORDER_DELIVERY_CHOICE_HOLIDAY_ONLY = 3;</code>
   */
  public static final int ORDER_DELIVERY_CHOICE_HOLIDAY_ONLY_VALUE = 3;


  public final int getNumber() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static DeliveryChoice valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static DeliveryChoice forNumber(int value) {
    // Unknown numbers, -1 included, give null rather than UNRECOGNIZED, so callers must check for
    // null.
    switch (value) {
      case 0: return DEFAULT_24;
      case 1: return ORDER_DELIVERY_CHOICE_UNLIMITED;
      case 2: return ORDER_DELIVERY_CHOICE_WORKDAY_ONLY;
      case 3: return ORDER_DELIVERY_CHOICE_HOLIDAY_ONLY;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<DeliveryChoice>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The lite runtime uses this map to turn wire numbers into constants; it inherits forNumber's
   * null result for unknown numbers.
   */
  public static final com.google.protobuf.Internal.EnumLiteMap<
      DeliveryChoice> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<DeliveryChoice>() {
          public DeliveryChoice findValueByNumber(int number) {
            return DeliveryChoice.forNumber(number);
          }
        };



  public final int value;

  private DeliveryChoice(int value) {
    this.value = value;
  }
}
