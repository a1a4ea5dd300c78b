/*
 * Converts between the wire numbers 0 to 2 and the constants of a protobuf lite enum, with
 * getNumber one way and forNumber, valueOf and internalValueMap the other.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum RestrictionType implements Internal.EnumLite {
    DEFAULT_63(0),
    RESTRICTION_TYPE_SOLDOUT(1),
    RESTRICTION_TYPE_GOODSNUM(2),
    /**
     * Holds -1, though forNumber returns null for -1 rather than this constant.
     */
    UNRECOGNIZED(-1);
    
    public static final int DEFAULT_63_VALUE = 0;
    public static final int RESTRICTION_TYPE_GOODSNUM_VALUE = 2;
    public static final int RESTRICTION_TYPE_SOLDOUT_VALUE = 1;
    public static final Internal.EnumLiteMap<RestrictionType> internalValueMap = new Internal.EnumLiteMap<RestrictionType>() {
        public RestrictionType findValueByNumber(int number) {
            return RestrictionType.forNumber(number);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        int i = this.value;
        return i;
    }

    @Deprecated
    public static RestrictionType valueOf(int value2) {
        RestrictionType forNumber = forNumber(value2);
        return forNumber;
    }

    /**
     * 0 and 1 are tested directly, 2 gives RESTRICTION_TYPE_GOODSNUM, and any other number, such
     * as 3, gives null.
     */
    public static RestrictionType forNumber(int value2) {
        if (value2 == 0) {
            return DEFAULT_63;
        }
        if (value2 == 1) {
            return RESTRICTION_TYPE_SOLDOUT;
        }
        if (value2 != 2) {
            return null;
        }
        return RESTRICTION_TYPE_GOODSNUM;
    }

    public static Internal.EnumLiteMap<RestrictionType> internalGetValueMap() {
        return internalValueMap;
    }

    private RestrictionType(int value2) {
        this.value = value2;
    }
}
