/*
 * Maps a protobuf enum field between numbers and constants: getNumber supplies the number for
 * writing, and forNumber and the value map resolve numbers read back.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_23 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum OrderChannel implements Internal.EnumLite {
    DEFAULT_23(0),
    /**
     * Has getNumber -1, yet forNumber(-1) is null, so this constant does not round-trip through
     * forNumber.
     */
    UNRECOGNIZED(-1);

    /**
     * Holds no state; every lookup is forwarded to forNumber, e.g. 0 gives DEFAULT_23 and 5 gives
     * null.
     */
    public static final Internal.EnumLiteMap<OrderChannel> internalValueMap = new Internal.EnumLiteMap<OrderChannel>() {
        public OrderChannel findValueByNumber(int number) {
            return OrderChannel.forNumber(number);
        }
    };
    public final int value;

    private OrderChannel(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static OrderChannel forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_23;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<OrderChannel> internalGetValueMap() {
        return internalValueMap;
    }
}
