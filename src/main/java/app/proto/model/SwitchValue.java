/*
 * Gives the protobuf runtime a number-to-constant lookup for one enum field, through forNumber and
 * the internalValueMap wrapper around it.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_9 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum SwitchValue implements Internal.EnumLite {
    DEFAULT_9(0),
    UNRECOGNIZED(-1);

    /**
     * Delegates to forNumber, so lookups through the map also give null for every number but 0.
     */
    public static final Internal.EnumLiteMap<SwitchValue> internalValueMap = new Internal.EnumLiteMap<SwitchValue>() {
        public SwitchValue findValueByNumber(int number) {
            return SwitchValue.forNumber(number);
        }
    };
    public final int value;

    private SwitchValue(int value) {
        this.value = value;
    }

    /**
     * Returns the stored number unchanged, so UNRECOGNIZED reports -1 rather than failing.
     */
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static SwitchValue forNumber(int value) {
        // Example: 0 gives DEFAULT_9; 3 or -1 gives null, not UNRECOGNIZED.
        switch (value) {
            case 0:
                return DEFAULT_9;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<SwitchValue> internalGetValueMap() {
        return internalValueMap;
    }
}
