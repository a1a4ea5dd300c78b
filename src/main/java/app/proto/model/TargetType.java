/*
 * Protobuf Lite enum with the codes 0, 1 and 2, plus UNRECOGNIZED at -1. forNumber, the deprecated
 * valueOf and internalValueMap share one lookup, and getNumber returns the stored code.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum TargetType
        implements Internal.EnumLite {
    DEFAULT_78(0),
    live_target(1),
    note_target(2),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_78_VALUE = 0;
    public static final Internal.EnumLiteMap<TargetType> internalValueMap = new Internal.EnumLiteMap<TargetType>() {
        public TargetType findValueByNumber(int number) {
            return TargetType.forNumber(number);
        }
    };
    public static final int live_target_VALUE = 1;
    public static final int note_target_VALUE = 2;
    public final int value;

    private TargetType(int i) {
        this.value = i;
    }

    public static Internal.EnumLiteMap<TargetType> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static TargetType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Returns null for any number outside 0–2. So forNumber(2) gives note_target, but forNumber(3)
     * and forNumber(-1) give null.
     */
    public static TargetType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_78;
        }
        if (i == 1) {
            return live_target;
        }
        if (i != 2) {
            return null;
        }
        return note_target;
    }

    /**
     * Returns the stored code; UNRECOGNIZED reports -1.
     */
    public final int getNumber() {
        return this.value;
    }
}
