/*
 * Defines a protobuf lite enum with number 0 as its single named value. Lookups by number all end
 * in forNumber, directly or through the value map given to the protobuf runtime.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_65 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum Scope implements Internal.EnumLite {
    DEFAULT_65(0),
    /**
     * Marks numbers outside the known set. forNumber never returns it, so it cannot come back from
     * a number lookup.
     */
    UNRECOGNIZED(-1);

    /**
     * Passes through to forNumber: 0 gives DEFAULT_65, and 2 gives null.
     */
    public static final Internal.EnumLiteMap<Scope> internalValueMap = new Internal.EnumLiteMap<Scope>() {
        public Scope findValueByNumber(int number) {
            return Scope.forNumber(number);
        }
    };
    public final int value;

    private Scope(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static Scope forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_65;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Scope> internalGetValueMap() {
        return internalValueMap;
    }
}
