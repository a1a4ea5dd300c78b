/*
 * Protobuf lite enum that maps the wire numbers 0, 1 and 2 to constants and back. forNumber is the
 * single lookup, and both the value map and the deprecated valueOf delegate to it.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum EditType
  implements Internal.EnumLite
{
  DEFAULT_66(0),
  EDIT_TYPE_NEW(1),
  EDIT_TYPE_REEDIT(2),
  UNRECOGNIZED(-1);
  
  public static final int DEFAULT_66_VALUE = 0;
  public static final int EDIT_TYPE_NEW_VALUE = 1;
  public static final int EDIT_TYPE_REEDIT_VALUE = 2;
  public static final Internal.EnumLiteMap<EditType> internalValueMap = new Internal.EnumLiteMap<EditType>()
  {
    public EditType findValueByNumber(int paramAnonymousInt)
    {
      return EditType.forNumber(paramAnonymousInt);
    }
  };
  public final int value;
  
  private EditType(int paramInt)
  {
    value = paramInt;
  }
  
  /**
   * Resolves the number by nested comparisons, so 2 gives EDIT_TYPE_REEDIT. Any number outside
   * 0–2, including -1, gives null rather than UNRECOGNIZED, so callers must handle null.
   */
  public static EditType forNumber(int paramInt)
  {
    if (paramInt != 0)
    {
      if (paramInt != 1)
      {
        if (paramInt != 2) {
          return null;
        }
        return EDIT_TYPE_REEDIT;
      }
      return EDIT_TYPE_NEW;
    }
    return DEFAULT_66;
  }
  
  public static Internal.EnumLiteMap<EditType> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  @Deprecated
  public static EditType valueOf(int paramInt)
  {
    return forNumber(paramInt);
  }
  
  public final int getNumber()
  {
    return value;
  }
}
