/*
 * Protobuf-lite enum that maps the wire numbers 0, 1 and 2 to three constants, plus UNRECOGNIZED,
 * which carries -1. The _VALUE int constants repeat those numbers for use in switch statements.
 * forNumber is the single switch from a number to a constant. The deprecated valueOf and the
 * runtime-facing internalValueMap both delegate to it, so they share its null result for unknown
 * numbers.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum IosApmTransitionType
    implements Internal.EnumLite {
  /**
   * <code>IOSAPMViewControllerTransitionTypeDefault = 0;</code>
   */
  IOSAPMViewControllerTransitionTypeDefault(0),
  /**
   * <code>IOSAPMViewControllerTransitionTypePresent = 1;</code>
   */
  IOSAPMViewControllerTransitionTypePresent(1),
  /**
   * <code>IOSAPMViewControllerTransitionTypePush = 2;</code>
   */
  IOSAPMViewControllerTransitionTypePush(2),
  /**
   * Carries -1; forNumber has no case for -1, so a lookup by number never yields this constant.
   */
  UNRECOGNIZED(-1);

  /**
   * <code>IOSAPMViewControllerTransitionTypeDefault = 0;</code>
   */
  public static final int IOSAPMViewControllerTransitionTypeDefault_VALUE = 0;
  /**
   * <code>IOSAPMViewControllerTransitionTypePresent = 1;</code>
   */
  public static final int IOSAPMViewControllerTransitionTypePresent_VALUE = 1;
  /**
   * <code>IOSAPMViewControllerTransitionTypePush = 2;</code>
   */
  public static final int IOSAPMViewControllerTransitionTypePush_VALUE = 2;


  /**
   * Returns the number fixed at construction, so UNRECOGNIZED reports -1.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static IosApmTransitionType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any number other than 0, 1 or 2 falls to default and returns null. For example, forNumber(2)
   * is the Push constant, while forNumber(3) and forNumber(-1) are both null.
   */
  public static IosApmTransitionType forNumber(int value) {
    switch (value) {
      case 0: return IOSAPMViewControllerTransitionTypeDefault;
      case 1: return IOSAPMViewControllerTransitionTypePresent;
      case 2: return IOSAPMViewControllerTransitionTypePush;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<IosApmTransitionType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared instance used by protobuf lookups; it forwards every number to forNumber, so it
   * also returns null for unknowns.
   */
  public static final Internal.EnumLiteMap<
      IosApmTransitionType> internalValueMap =
        new Internal.EnumLiteMap<IosApmTransitionType>() {
          public IosApmTransitionType findValueByNumber(int number) {
            return IosApmTransitionType.forNumber(number);
          }
        };

  public final int value;

  private IosApmTransitionType(int value) {
    this.value = value;
  }
}
