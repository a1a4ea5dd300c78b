package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Enum for a proto3 field. 0 is the default and is never written to the wire.
 */
public enum AppOsMode
        implements Internal.EnumLite {
  /**
   * <code>DEFAULT_34 = 0;</code>
   */
  DEFAULT_34(0),
  /**
   * <code>APP_OS_MODE_NORMAL = 1;</code>
   */
  APP_OS_MODE_NORMAL(1),
  /**
   * <code>APP_OS_MODE_SILENT = 2;</code>
   */
  APP_OS_MODE_SILENT(2),
  /**
   * Stands for numbers with no constant. forNumber never returns it, and getNumber on it returns
   * -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * The same constant as DEFAULT_34 (number 0), under the name the messages that use this enum give it.
   */
  public static final AppOsMode DEFAULT = DEFAULT_34;

  /**
   * <code>DEFAULT_34 = 0;</code>
   */
  public static final int DEFAULT_34_VALUE = 0;
  /**
   * <code>APP_OS_MODE_NORMAL = 1;</code>
   */
  public static final int APP_OS_MODE_NORMAL_VALUE = 1;
  /**
   * <code>APP_OS_MODE_SILENT = 2;</code>
   */
  public static final int APP_OS_MODE_SILENT_VALUE = 2;


  public final int getNumber() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static AppOsMode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AppOsMode forNumber(int value) {
    // Unknown numbers, -1 included, give null rather than UNRECOGNIZED, so callers must check for
    // null.
    switch (value) {
      case 0: return DEFAULT_34;
      case 1: return APP_OS_MODE_NORMAL;
      case 2: return APP_OS_MODE_SILENT;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AppOsMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final com.google.protobuf.Internal.EnumLiteMap<
      AppOsMode> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AppOsMode>() {
          public AppOsMode findValueByNumber(int number) {
            return AppOsMode.forNumber(number);
          }
        };



  public final int value;

  private AppOsMode(int value) {
    this.value = value;
  }
}
