package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Enum for a proto3 field. 0 is the default and is never written to the wire.
 */
public enum MusicType implements Internal.EnumLite {
  /**
   * <code>DEFAULT_59 = 0;</code>
   */
  DEFAULT_59(0),
  /**
   * <code>MUSIC_TYPE_ORIGINAL = 1;</code>
   */
  MUSIC_TYPE_ORIGINAL(1),
  /**
   * <code>MUSIC_TYPE_NORMAL = 2;</code>
   */
  MUSIC_TYPE_NORMAL(2),
  /**
   * Stands for numbers with no constant. forNumber never returns it, and getNumber on it returns
   * -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DEFAULT_59 = 0;</code>
   */
  public static final int DEFAULT_59_VALUE = 0;
  /**
   * <code>MUSIC_TYPE_ORIGINAL = 1;</code>
   */
  public static final int MUSIC_TYPE_ORIGINAL_VALUE = 1;
  /**
   * <code>MUSIC_TYPE_NORMAL = 2;</code>
   */
  public static final int MUSIC_TYPE_NORMAL_VALUE = 2;


  public final int getNumber() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static MusicType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static MusicType forNumber(int value) {
    // Unknown numbers, -1 included, give null rather than UNRECOGNIZED, so callers must check for
    // null.
    switch (value) {
      case 0: return DEFAULT_59;
      case 1: return MUSIC_TYPE_ORIGINAL;
      case 2: return MUSIC_TYPE_NORMAL;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<MusicType>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final com.google.protobuf.Internal.EnumLiteMap<
      MusicType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<MusicType>() {
          public MusicType findValueByNumber(int number) {
            return MusicType.forNumber(number);
          }
        };



  public final int value;

  private MusicType(int value) {
    this.value = value;
  }
}
