/*
 * Protobuf lite enum for the wire numbers 0 through 3, with DEFAULT as a second name for the zero
 * constant. Number-to-constant lookups through the value map or valueOf all end in forNumber, and
 * getNumber reads back the number each constant was built with.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum LiveStatus
  implements Internal.EnumLite
{
  DEFAULT_62(0),
  LIVE_STATUS_BEFORE_LIVE(1),
  LIVE_STATUS_LIVE_ON(2),
  LIVE_STATUS_AFTER_LIVE(3),
  UNRECOGNIZED(-1);

  /**
   * The same constant as DEFAULT_62 (number 0), under the name the messages that use this enum give it.
   */
  public static final LiveStatus DEFAULT = DEFAULT_62;
  
  public static final int DEFAULT_62_VALUE = 0;
  public static final int LIVE_STATUS_AFTER_LIVE_VALUE = 3;
  public static final int LIVE_STATUS_BEFORE_LIVE_VALUE = 1;
  public static final int LIVE_STATUS_LIVE_ON_VALUE = 2;
  public static final Internal.EnumLiteMap<LiveStatus> internalValueMap = new Internal.EnumLiteMap<LiveStatus>()
  {
    public LiveStatus findValueByNumber(int paramAnonymousInt)
    {
      return LiveStatus.forNumber(paramAnonymousInt);
    }
  };
  public final int value;
  
  private LiveStatus(int paramInt)
  {
    value = paramInt;
  }
  
  /**
   * Tests 0, 1, 2 and 3 in turn, so 3 yields LIVE_STATUS_AFTER_LIVE. Every other number, -1
   * included, yields null, never UNRECOGNIZED.
   */
  public static LiveStatus forNumber(int paramInt)
  {
    if (paramInt != 0)
    {
      if (paramInt != 1)
      {
        if (paramInt != 2)
        {
          if (paramInt != 3) {
            return null;
          }
          return LIVE_STATUS_AFTER_LIVE;
        }
        return LIVE_STATUS_LIVE_ON;
      }
      return LIVE_STATUS_BEFORE_LIVE;
    }
    return DEFAULT_62;
  }
  
  public static Internal.EnumLiteMap<LiveStatus> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  @Deprecated
  public static LiveStatus valueOf(int paramInt)
  {
    return forNumber(paramInt);
  }
  
  /**
   * For UNRECOGNIZED this returns -1, a number that forNumber cannot map back to a constant.
   */
  public final int getNumber()
  {
    return value;
  }
}
