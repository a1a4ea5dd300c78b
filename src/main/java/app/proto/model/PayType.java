/*
 * Links the numbers of a protobuf enum field to its constants both ways, via getNumber, forNumber
 * and the shared value map.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_22 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum PayType implements Internal.EnumLite {
    DEFAULT_22(0),
    /**
     * getNumber here is -1, which forNumber answers with null, so this constant cannot come back
     * from forNumber.
     */
    UNRECOGNIZED(-1);

    /**
     * A stateless adapter over forNumber for the runtime: 0 gives DEFAULT_22 and 9 gives null.
     */
    public static final Internal.EnumLiteMap<PayType> internalValueMap = new Internal.EnumLiteMap<PayType>() {
        public PayType findValueByNumber(int number) {
            return PayType.forNumber(number);
        }
    };
    public final int value;

    private PayType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static PayType forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_22;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PayType> internalGetValueMap() {
        return internalValueMap;
    }
}
