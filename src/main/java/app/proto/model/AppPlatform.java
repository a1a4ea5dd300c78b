/*
 * Defines the number space of a platform field in which only the zero default is named. forNumber,
 * internalValueMap and getNumber are the whole path between ints and constants.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_71 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum AppPlatform implements Internal.EnumLite {
    DEFAULT_71(0),
    UNRECOGNIZED(-1);

    public static final Internal.EnumLiteMap<AppPlatform> internalValueMap = new Internal.EnumLiteMap<AppPlatform>() {
        public AppPlatform findValueByNumber(int number) {
            return AppPlatform.forNumber(number);
        }
    };
    /**
     * Fixed by the constructor: 0 for DEFAULT_71 and -1 for UNRECOGNIZED.
     */
    public final int value;

    private AppPlatform(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static AppPlatform forNumber(int value) {
        // Example: 0 gives DEFAULT_71, while 1, 2 or -1 all return null, since no other case
        // exists.
        switch (value) {
            case 0:
                return DEFAULT_71;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<AppPlatform> internalGetValueMap() {
        return internalValueMap;
    }
}
