/*
 * Ties the wire numbers of a protobuf enum field to its constants in both directions, through
 * getNumber, forNumber and the shared value map.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_24 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum OrderSource implements Internal.EnumLite {
    DEFAULT_24(0),
    /**
     * -1 is its number, but forNumber(-1) answers null, as it does for every number other than 0.
     */
    UNRECOGNIZED(-1);

    /**
     * Forwards each lookup to forNumber: 0 resolves to DEFAULT_24 and 7 resolves to null.
     */
    public static final Internal.EnumLiteMap<OrderSource> internalValueMap = new Internal.EnumLiteMap<OrderSource>() {
        public OrderSource findValueByNumber(int number) {
            return OrderSource.forNumber(number);
        }
    };
    public final int value;

    private OrderSource(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static OrderSource forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_24;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<OrderSource> internalGetValueMap() {
        return internalValueMap;
    }
}
