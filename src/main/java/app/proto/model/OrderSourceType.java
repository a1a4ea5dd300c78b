/*
 * Maps the wire numbers 0 to 3 to enum constants for the protobuf-lite runtime, which looks them
 * up through internalValueMap.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum OrderSourceType implements Internal.EnumLite {
    DEFAULT_22(0),
    ORDERSOURCETYPE_SETTLEMENT_CART(1),
    ORDERSOURCETYPE_SETTLEMENT_INSTANT_BUY(2),
    ORDERSOURCETYPE_SETTLEMENT_ORDER_DETAIL(3),
    /**
     * UNRECOGNIZED stands for numbers outside 0 to 3. forNumber never returns it, and its
     * getNumber gives -1.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_22_VALUE = 0;
    public static final int ORDERSOURCETYPE_SETTLEMENT_CART_VALUE = 1;
    public static final int ORDERSOURCETYPE_SETTLEMENT_INSTANT_BUY_VALUE = 2;
    public static final int ORDERSOURCETYPE_SETTLEMENT_ORDER_DETAIL_VALUE = 3;
    public static final Internal.EnumLiteMap<OrderSourceType> internalValueMap = new Internal.EnumLiteMap<OrderSourceType>() {
        @Override
        public OrderSourceType findValueByNumber(int number) {
            return OrderSourceType.forNumber(number);
        }
    };
    public final int value;

    /**
     * Kept only as a deprecated alias of forNumber, with the same null result for unknown input.
     */
    @Deprecated
    public static OrderSourceType valueOf(int value2) {
        return forNumber(value2);
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * The checks run in order from 0 upward, and anything that is not 0 to 3 yields null. For
     * example, forNumber(3) gives ORDERSOURCETYPE_SETTLEMENT_ORDER_DETAIL, while forNumber(7)
     * gives null.
     */
    public static OrderSourceType forNumber(int value2) {
        if (value2 == 0) {
            return DEFAULT_22;
        }
        if (value2 == 1) {
            return ORDERSOURCETYPE_SETTLEMENT_CART;
        }
        if (value2 == 2) {
            return ORDERSOURCETYPE_SETTLEMENT_INSTANT_BUY;
        }
        if (value2 != 3) {
            return null;
        }
        return ORDERSOURCETYPE_SETTLEMENT_ORDER_DETAIL;
    }

    public static Internal.EnumLiteMap<OrderSourceType> internalGetValueMap() {
        return internalValueMap;
    }

    OrderSourceType(int value2) {
        this.value = value2;
    }
}
