/*
 * Defines a field in which only the zero default is named. forNumber, internalValueMap and
 * getNumber are the whole conversion between ints and constants.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum Kind2 implements Internal.EnumLite {
    DEFAULT(0),
    UNRECOGNIZED(-1);

    public static final Internal.EnumLiteMap<Kind2> internalValueMap = new Internal.EnumLiteMap<Kind2>() {
        public Kind2 findValueByNumber(int number) {
            return Kind2.forNumber(number);
        }
    };
    /**
     * Fixed by the constructor: 0 for DEFAULT and -1 for UNRECOGNIZED.
     */
    public final int value;

    private Kind2(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static Kind2 forNumber(int value) {
        // Example: 0 gives DEFAULT, while 2 or -1 return null, since there is no other case.
        switch (value) {
            case 0:
                return DEFAULT;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Kind2> internalGetValueMap() {
        return internalValueMap;
    }
}
