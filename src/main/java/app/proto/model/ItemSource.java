/*
 * Defines an item-source field in which only the zero default is named. forNumber,
 * internalValueMap and getNumber are the whole conversion between ints and constants.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum ItemSource implements Internal.EnumLite {
    DEFAULT(0),
    UNRECOGNIZED(-1);

    public static final Internal.EnumLiteMap<ItemSource> internalValueMap = new Internal.EnumLiteMap<ItemSource>() {
        public ItemSource findValueByNumber(int number) {
            return ItemSource.forNumber(number);
        }
    };
    /**
     * Fixed by the constructor: 0 for DEFAULT and -1 for UNRECOGNIZED.
     */
    public final int value;

    private ItemSource(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static ItemSource forNumber(int value) {
        // Example: 0 gives DEFAULT, while 1 or -1 return null, since there is no other case.
        switch (value) {
            case 0:
                return DEFAULT;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ItemSource> internalGetValueMap() {
        return internalValueMap;
    }
}
