/*
 * Maps the wire numbers 0 to 4 to enum constants for the protobuf-lite runtime, which resolves
 * incoming numbers through internalValueMap.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum StockStatus implements Internal.EnumLite {
    DEFAULT_8(0),
    STOCK_STATUS_NORMAL(1),
    STOCK_STATUS_SOLDOUT(2),
    STOCK_STATUS_COMMINGSOON(3),
    STOCK_STATUS_UNAVAIABLE(4),
    /**
     * UNRECOGNIZED represents numbers with no constant. forNumber never returns it, and getNumber
     * on it yields -1.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_8_VALUE = 0;
    public static final int STOCK_STATUS_COMMINGSOON_VALUE = 3;
    public static final int STOCK_STATUS_NORMAL_VALUE = 1;
    public static final int STOCK_STATUS_SOLDOUT_VALUE = 2;
    public static final int STOCK_STATUS_UNAVAIABLE_VALUE = 4;
    public static final Internal.EnumLiteMap<StockStatus> internalValueMap = new Internal.EnumLiteMap<StockStatus>() {
        @Override
        public StockStatus findValueByNumber(int number) {
            return StockStatus.forNumber(number);
        }
    };
    public final int value;

    /**
     * Deprecated alias of forNumber that behaves identically, including the null result.
     */
    @Deprecated
    public static StockStatus valueOf(int value2) {
        return forNumber(value2);
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Numbers 0 to 4 each get their own constant and every other number, including -1, gives null.
     * For example, forNumber(2) is STOCK_STATUS_SOLDOUT, while forNumber(9) is null.
     */
    public static StockStatus forNumber(int value2) {
        if (value2 == 0) {
            return DEFAULT_8;
        }
        if (value2 == 1) {
            return STOCK_STATUS_NORMAL;
        }
        if (value2 == 2) {
            return STOCK_STATUS_SOLDOUT;
        }
        if (value2 == 3) {
            return STOCK_STATUS_COMMINGSOON;
        }
        if (value2 != 4) {
            return null;
        }
        return STOCK_STATUS_UNAVAIABLE;
    }

    public static Internal.EnumLiteMap<StockStatus> internalGetValueMap() {
        return internalValueMap;
    }

    StockStatus(int value2) {
        this.value = value2;
    }
}
