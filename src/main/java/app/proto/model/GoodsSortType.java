/*
 * Lists the goods sort orders as protocol buffer enum constants numbered 0 to 9, with an int
 * _VALUE constant for each. getNumber returns a constant's number. forNumber maps a number back,
 * either called directly or reached through internalValueMap or valueOf, and gives null for
 * anything outside 0 to 9.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum GoodsSortType implements Internal.EnumLite {
    DEFAULT_25(0),
    GOODS_SORT_BY_QTY(1),
    GOODS_SORT_BY_CREATE_TIME(2),
    GOODS_SORT_BY_PRICE_ASC(3),
    GOODS_SORT_BY_PRICE_DESC(4),
    GOODS_SORT_BY_DEFAULT(5),
    GOODS_SORT_BY_REDHEART(6),
    GOODS_SORT_BY_GRASS(7),
    GOODS_SORT_BY_COMMISSION_RATE_ASC(8),
    GOODS_SORT_BY_COMMISSION_RATE_DESC(9),
    /**
     * Carries -1 but is never returned by forNumber, so it cannot come out of a number lookup.
     */
    UNRECOGNIZED(-1);
    
    /**
     * Each _VALUE must match the number passed to its constant's constructor above, since the two
     * are kept separately and nothing checks them against each other.
     */
    public static final int DEFAULT_25_VALUE = 0;
    public static final int GOODS_SORT_BY_COMMISSION_RATE_ASC_VALUE = 8;
    public static final int GOODS_SORT_BY_COMMISSION_RATE_DESC_VALUE = 9;
    public static final int GOODS_SORT_BY_CREATE_TIME_VALUE = 2;
    public static final int GOODS_SORT_BY_DEFAULT_VALUE = 5;
    public static final int GOODS_SORT_BY_GRASS_VALUE = 7;
    public static final int GOODS_SORT_BY_PRICE_ASC_VALUE = 3;
    public static final int GOODS_SORT_BY_PRICE_DESC_VALUE = 4;
    public static final int GOODS_SORT_BY_QTY_VALUE = 1;
    public static final int GOODS_SORT_BY_REDHEART_VALUE = 6;
    /**
     * Used by the protobuf runtime to turn wire numbers into constants; it only delegates to
     * forNumber.
     */
    public static final Internal.EnumLiteMap<GoodsSortType> internalValueMap = new Internal.EnumLiteMap<GoodsSortType>() {
        public GoodsSortType findValueByNumber(int number) {
            return GoodsSortType.forNumber(number);
        }
    };
    public final int value;

    private GoodsSortType(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    /**
     * Maps each number 0 to 9 straight to its constant.
     */
    public static GoodsSortType forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_25;
            case 1:
                return GOODS_SORT_BY_QTY;
            case 2:
                return GOODS_SORT_BY_CREATE_TIME;
            case 3:
                return GOODS_SORT_BY_PRICE_ASC;
            case 4:
                return GOODS_SORT_BY_PRICE_DESC;
            case 5:
                return GOODS_SORT_BY_DEFAULT;
            case 6:
                return GOODS_SORT_BY_REDHEART;
            case 7:
                return GOODS_SORT_BY_GRASS;
            case 8:
                return GOODS_SORT_BY_COMMISSION_RATE_ASC;
            case 9:
                return GOODS_SORT_BY_COMMISSION_RATE_DESC;
            // Also catches negative numbers, so forNumber(-1) and forNumber(10) both give null
            // rather than UNRECOGNIZED.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<GoodsSortType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Kept only as an alias; it returns exactly what forNumber returns, null included.
     */
    @Deprecated
    public static GoodsSortType valueOf(int value) {
        return forNumber(value);
    }
}
