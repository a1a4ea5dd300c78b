/*
 * Protobuf Lite enum pairing the codes 0, 1 and 2 with constants. forNumber, valueOf and
 * internalValueMap all resolve a code to its constant, and getNumber goes the other way.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum HeyUserType
        implements Internal.EnumLite {
    DEFAULT_51(0),
    HEY_USER_mine(1),
    HEY_USER_other(2),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_51_VALUE = 0;
    public static final int HEY_USER_mine_VALUE = 1;
    public static final int HEY_USER_other_VALUE = 2;
    public static final Internal.EnumLiteMap<HeyUserType> internalValueMap = new Internal.EnumLiteMap<HeyUserType>() {
        public HeyUserType findValueByNumber(int number) {
            return HeyUserType.forNumber(number);
        }
    };
    public final int value;

    private HeyUserType(int i) {
        this.value = i;
    }

    public static Internal.EnumLiteMap<HeyUserType> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static HeyUserType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Anything other than 0–2 returns null, so callers must handle a missing constant. For
     * example, 3 gives null rather than UNRECOGNIZED.
     */
    public static HeyUserType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_51;
        }
        if (i == 1) {
            return HEY_USER_mine;
        }
        if (i != 2) {
            return null;
        }
        return HEY_USER_other;
    }

    /**
     * Returns value, which is -1 for UNRECOGNIZED.
     */
    public final int getNumber() {
        return this.value;
    }
}
