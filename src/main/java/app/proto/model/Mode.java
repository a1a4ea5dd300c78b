/*
 * Converts between the numbers of a protobuf enum field and its constants, with getNumber for
 * writing and forNumber or the value map for reading.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_44 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum Mode implements Internal.EnumLite {
    DEFAULT_44(0),
    /**
     * getNumber on this constant gives -1; forNumber never returns it, because -1 hits the default
     * branch.
     */
    UNRECOGNIZED(-1);

    /**
     * A shared, stateless lookup object handed to the runtime; it delegates to forNumber.
     */
    public static final Internal.EnumLiteMap<Mode> internalValueMap = new Internal.EnumLiteMap<Mode>() {
        public Mode findValueByNumber(int number) {
            return Mode.forNumber(number);
        }
    };
    public final int value;

    private Mode(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static Mode forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_44;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Mode> internalGetValueMap() {
        return internalValueMap;
    }
}
