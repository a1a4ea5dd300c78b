/*
 * Converts between the numbers of a protobuf enum field and its constants: getNumber for writing,
 * forNumber and the shared value map for reading.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum PageLevel implements Internal.EnumLite {
    DEFAULT(0),
    /**
     * forNumber(-1) is null, so this constant's own number does not map back to it.
     */
    UNRECOGNIZED(-1);

    /**
     * Stateless and shared; each lookup goes to forNumber, e.g. 0 to DEFAULT and 4 to null.
     */
    public static final Internal.EnumLiteMap<PageLevel> internalValueMap = new Internal.EnumLiteMap<PageLevel>() {
        public PageLevel findValueByNumber(int number) {
            return PageLevel.forNumber(number);
        }
    };
    public final int value;

    private PageLevel(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static PageLevel forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PageLevel> internalGetValueMap() {
        return internalValueMap;
    }
}
