/*
 * Enum with a single real value, 0, plus UNRECOGNIZED as -1. forNumber decodes numbers,
 * valueOf(int) and internalValueMap delegate to it, and getNumber returns the stored number.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum StatusCode
        implements Internal.EnumLite {
    DEFAULT_74(0),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_74_VALUE = 0;
    public static final Internal.EnumLiteMap<StatusCode> internalValueMap = new Internal.EnumLiteMap<StatusCode>() {
        public StatusCode findValueByNumber(int number) {
            return StatusCode.forNumber(number);
        }
    };
    public final int value;

    StatusCode(int value) {
        this.value = value;
    }

    @Deprecated
    public static StatusCode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0 decodes, to DEFAULT_74; every other number, including -1, returns null.
     */
    public static StatusCode forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_74;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<StatusCode> internalGetValueMap() {
        return internalValueMap;
    }

    public final int getNumber() {
        return value;
    }
}
