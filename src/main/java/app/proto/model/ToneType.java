/*
 * Gives the protobuf runtime a number-to-constant lookup for one enum field, through forNumber and
 * the internalValueMap that wraps it.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_75 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum ToneType implements Internal.EnumLite {
    DEFAULT_75(0),
    UNRECOGNIZED(-1);

    /**
     * Calls forNumber, so lookups through the map also return null for any number other than 0.
     */
    public static final Internal.EnumLiteMap<ToneType> internalValueMap = new Internal.EnumLiteMap<ToneType>() {
        public ToneType findValueByNumber(int number) {
            return ToneType.forNumber(number);
        }
    };
    public final int value;

    private ToneType(int value) {
        this.value = value;
    }

    /**
     * Returns the stored number as is, so UNRECOGNIZED reports -1 instead of failing.
     */
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static ToneType forNumber(int value) {
        // Example: 0 gives DEFAULT_75; 2 or -1 gives null, not UNRECOGNIZED.
        switch (value) {
            case 0:
                return DEFAULT_75;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ToneType> internalGetValueMap() {
        return internalValueMap;
    }
}
