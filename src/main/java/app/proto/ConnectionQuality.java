/*
 * Maps a connection quality level between its protobuf enum wire number and a Java constant, from
 * UNKNOWN at 0 up to EXCELLENT at 5. Lookups by number go through forNumber. The deprecated
 * valueOf and the shared value map both delegate to it, so all three give the same mapping.
 */
package app.proto;

public enum ConnectionQuality implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <code>OFFLINE = 1;</code>
   */
  OFFLINE(1),
  /**
   * <code>VERY_BAD = 2;</code>
   */
  VERY_BAD(2),
  /**
   * <code>BAD = 3;</code>
   */
  BAD(3),
  /**
   * <code>GOOD = 4;</code>
   */
  GOOD(4),
  /**
   * <code>EXCELLENT = 5;</code>
   */
  EXCELLENT(5),
  /**
   * Its -1 has no case in forNumber, so forNumber(-1) returns null rather than this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <code>OFFLINE = 1;</code>
   */
  public static final int OFFLINE_VALUE = 1;
  /**
   * <code>VERY_BAD = 2;</code>
   */
  public static final int VERY_BAD_VALUE = 2;
  /**
   * <code>BAD = 3;</code>
   */
  public static final int BAD_VALUE = 3;
  /**
   * <code>GOOD = 4;</code>
   */
  public static final int GOOD_VALUE = 4;
  /**
   * <code>EXCELLENT = 5;</code>
   */
  public static final int EXCELLENT_VALUE = 5;


  @Override
  public final int getNumber() {
    // For UNRECOGNIZED this returns -1, which is not a real field number.
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ConnectionQuality valueOf(int value) {
    return forNumber(value);
  }

  public static ConnectionQuality forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return OFFLINE;
      case 2: return VERY_BAD;
      case 3: return BAD;
      case 4: return GOOD;
      case 5: return EXCELLENT;
      // Any number outside 0 through 5, such as 6 or -1, gives null, so callers must check the
      // result before using it.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ConnectionQuality>
  internalGetValueMap() {
    return internalValueMap;
  }
  public static final com.google.protobuf.Internal.EnumLiteMap<
          ConnectionQuality> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ConnectionQuality>() {
            public ConnectionQuality findValueByNumber(int number) {
              return ConnectionQuality.forNumber(number);
            }
          };


  public final int value;

  private ConnectionQuality(int value) {
    this.value = value;
  }
}
