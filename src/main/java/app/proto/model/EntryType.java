/*
 * Defines an entry-type field in which only the zero default is named. forNumber, internalValueMap
 * and getNumber are the whole conversion between ints and constants.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_68 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum EntryType implements Internal.EnumLite {
    DEFAULT_68(0),
    UNRECOGNIZED(-1);

    public static final Internal.EnumLiteMap<EntryType> internalValueMap = new Internal.EnumLiteMap<EntryType>() {
        public EntryType findValueByNumber(int number) {
            return EntryType.forNumber(number);
        }
    };
    /**
     * Fixed by the constructor: 0 for DEFAULT_68 and -1 for UNRECOGNIZED.
     */
    public final int value;

    private EntryType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static EntryType forNumber(int value) {
        // Example: 0 gives DEFAULT_68, while 3 or -1 return null, since there is no other case.
        switch (value) {
            case 0:
                return DEFAULT_68;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<EntryType> internalGetValueMap() {
        return internalValueMap;
    }
}
