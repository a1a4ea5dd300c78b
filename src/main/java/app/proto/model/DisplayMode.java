/*
 * Protobuf lite enum with four wire numbers, 0 to 3, plus UNRECOGNIZED at -1. forNumber maps a
 * number back to its constant, and internalValueMap delegates to it so the runtime can resolve
 * enum numbers it has parsed.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum DisplayMode implements Internal.EnumLite {
    speed(0),
    transparency(1),
    display_condition(2),
    DEFAULT_79(3),
    /**
     * UNRECOGNIZED holds -1 and is not among the results of forNumber, so it never comes back from
     * a number lookup.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_79_VALUE = 3;
    public static final int display_condition_VALUE = 2;
    public static final Internal.EnumLiteMap<DisplayMode> internalValueMap = new Internal.EnumLiteMap<DisplayMode>() {
        @Override
        public DisplayMode findValueByNumber(int number) {
            return DisplayMode.forNumber(number);
        }
    };
    public static final int speed_VALUE = 0;
    public static final int transparency_VALUE = 1;
    public final int value;

    private DisplayMode(int i) {
        this.value = i;
    }

    /**
     * Same result as forNumber, including null for numbers it does not know.
     */
    @Deprecated
    public static DisplayMode valueOf(int i) {
        return forNumber(i);
    }

    public static Internal.EnumLiteMap<DisplayMode> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Checks 0 to 3 in order and returns null for any other number: forNumber(2) gives
     * display_condition, while forNumber(7) and forNumber(-1) both give null.
     */
    public static DisplayMode forNumber(int i) {
        if (i == 0) {
            return speed;
        }
        if (i == 1) {
            return transparency;
        }
        if (i == 2) {
            return display_condition;
        }
        if (i != 3) {
            return null;
        }
        return DEFAULT_79;
    }

    public final int getNumber() {
        return this.value;
    }
}
