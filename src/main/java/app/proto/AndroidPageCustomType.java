/*
 * Protobuf-lite enum that maps the wire numbers 0 through 5 to named constants, plus UNRECOGNIZED,
 * which carries -1. forNumber is the only lookup path from a number to a constant. The deprecated
 * valueOf and the shared internalValueMap both delegate to it, so all three agree on which numbers
 * are known. Each of them returns null for any unknown number.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum AndroidPageCustomType
    implements Internal.EnumLite {
  DEFAULT_1000(0),
  ANDROID_PAGE_CUSTOM_TYPE_BEGIN(1),
  ANDROID_PAGE_CUSTOM_TYPE_END(2),
  ANDROID_PAGE_CUSTOM_TYPE_COST(3),
  ANDROID_PAGE_CUSTOM_TYPE_MORE(4),
  ANDROID_PAGE_CUSTOM_TYPE_SINGNAL(5),
  /**
   * Holds -1 as its number; no case in forNumber returns it, so callers that look up by number get
   * null rather than this constant.
   */
  UNRECOGNIZED(-1);

  public static final int DEFAULT_1000_VALUE = 0;
  public static final int ANDROID_PAGE_CUSTOM_TYPE_BEGIN_VALUE = 1;
  public static final int ANDROID_PAGE_CUSTOM_TYPE_END_VALUE = 2;
  public static final int ANDROID_PAGE_CUSTOM_TYPE_COST_VALUE = 3;
  public static final int ANDROID_PAGE_CUSTOM_TYPE_MORE_VALUE = 4;
  public static final int ANDROID_PAGE_CUSTOM_TYPE_SINGNAL_VALUE = 5;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static AndroidPageCustomType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for any number outside 0..5, including -1. For example, forNumber(3) gives
   * ANDROID_PAGE_CUSTOM_TYPE_COST and forNumber(7) gives null, so callers must check for null.
   */
  public static AndroidPageCustomType forNumber(int value) {
    switch (value) {
      case 0: return DEFAULT_1000;
      case 1: return ANDROID_PAGE_CUSTOM_TYPE_BEGIN;
      case 2: return ANDROID_PAGE_CUSTOM_TYPE_END;
      case 3: return ANDROID_PAGE_CUSTOM_TYPE_COST;
      case 4: return ANDROID_PAGE_CUSTOM_TYPE_MORE;
      case 5: return ANDROID_PAGE_CUSTOM_TYPE_SINGNAL;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<AndroidPageCustomType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Single shared lookup object handed to the protobuf runtime; it simply forwards to forNumber.
   */
  public static final Internal.EnumLiteMap<
      AndroidPageCustomType> internalValueMap =
        new Internal.EnumLiteMap<AndroidPageCustomType>() {
          public AndroidPageCustomType findValueByNumber(int number) {
            return AndroidPageCustomType.forNumber(number);
          }
        };

  /**
   * Wire number set once in the constructor and returned unchanged by getNumber.
   */
  public final int value;

  private AndroidPageCustomType(int value) {
    this.value = value;
  }
}
