/*
 * Maps between protobuf wire numbers and constants of this enum. forNumber turns a number into a
 * constant, getNumber goes the other way, and internalValueMap lets the protobuf runtime do the
 * same lookup.
 */
package app.proto;

import com.google.protobuf.Internal;

/**
 * Only the default constant IOSAPMFreedomInfoTypeUnknown (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum Kind implements Internal.EnumLite {
    IOSAPMFreedomInfoTypeUnknown(0),
    /**
     * getNumber gives -1 for this constant, but forNumber never returns it.
     */
    UNRECOGNIZED(-1);

    /**
     * Delegates to forNumber, so the runtime gets the same null for unlisted numbers.
     */
    public static final Internal.EnumLiteMap<Kind> internalValueMap = new Internal.EnumLiteMap<Kind>() {
        public Kind findValueByNumber(int number) {
            return Kind.forNumber(number);
        }
    };
    public final int value;

    private Kind(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static Kind forNumber(int value) {
        switch (value) {
            case 0:
                return IOSAPMFreedomInfoTypeUnknown;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Kind> internalGetValueMap() {
        return internalValueMap;
    }
}
