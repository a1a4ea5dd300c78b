/*
 * Names the kinds of hooked event as protobuf lite enum constants, each tied to a fixed wire
 * number. Parsers turn a number back into a constant through forNumber, either directly or through
 * the shared internalValueMap, and writers read the number with getNumber. The int constants
 * ending in _VALUE repeat the same numbers as compile-time values for switch labels.
 */
package app.proto;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum HookType implements EnumLite {
    DEFAULT_1002(0),
    HOOKED_TYPE_PAGE(1),
    HOOKED_TYPE_HTTP(2),
    HOOKED_TYPE_HTTP_ERROR(3),
    HOOKED_TYPE_BITMAP(4),
    HOOKED_TYPE_SQLITE(5),
    /**
     * Sentinel with number -1; forNumber never returns it, so callers wanting it for unknown input
     * must substitute it themselves.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_1002_VALUE = 0;
    public static final int HOOKED_TYPE_BITMAP_VALUE = 4;
    public static final int HOOKED_TYPE_HTTP_ERROR_VALUE = 3;
    public static final int HOOKED_TYPE_HTTP_VALUE = 2;
    public static final int HOOKED_TYPE_PAGE_VALUE = 1;
    public static final int HOOKED_TYPE_SQLITE_VALUE = 5;
    public static final EnumLiteMap<HookType> internalValueMap = new EnumLiteMap<HookType>() {
        public HookType findValueByNumber(int number) {
            return HookType.forNumber(number);
        }
    };
    public final int value;

    HookType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    public static HookType forNumber(int value) {
        // Numbers outside 0..5, such as 6 or -1, give null rather than a constant.
        switch (value) {
            case 0:
                return DEFAULT_1002;
            case 1:
                return HOOKED_TYPE_PAGE;
            case 2:
                return HOOKED_TYPE_HTTP;
            case 3:
                return HOOKED_TYPE_HTTP_ERROR;
            case 4:
                return HOOKED_TYPE_BITMAP;
            case 5:
                return HOOKED_TYPE_SQLITE;
            default:
                return null;
        }
    }

    public static EnumLiteMap<HookType> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static HookType valueOf(int value) {
        return forNumber(value);
    }
}
