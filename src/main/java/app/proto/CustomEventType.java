/*
 * Maps the numbers 0 to 5 to enum constants and back, for protobuf-lite message code that reads or
 * writes this field. forNumber does every lookup: valueOf and the value map both call it, so an
 * unknown number gives null through any of the three.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum CustomEventType implements Internal.EnumLite {
    DEFAULT_1003(0),
    CUSTOM_TYPE_EVENT(1),
    CUSTOM_TYPE_EVENT_BEGIN(2),
    CUSTOM_TYPE_EVENT_END(3),
    CUSTOM_TYPE_HTTP(4),
    CUSTOM_TYPE_FRESCO(5),
    /**
     * getNumber on this constant returns -1, but forNumber never returns it.
     */
    UNRECOGNIZED(-1);

    public static final int CUSTOM_TYPE_EVENT_BEGIN_VALUE = 2;
    public static final int CUSTOM_TYPE_EVENT_END_VALUE = 3;
    public static final int CUSTOM_TYPE_EVENT_VALUE = 1;
    public static final int CUSTOM_TYPE_FRESCO_VALUE = 5;
    public static final int CUSTOM_TYPE_HTTP_VALUE = 4;
    public static final int DEFAULT_1003_VALUE = 0;
    public static final Internal.EnumLiteMap<CustomEventType> internalValueMap = new Internal.EnumLiteMap<CustomEventType>() {
        @Override
        public CustomEventType findValueByNumber(int number) {
            return CustomEventType.forNumber(number);
        }
    };
    public final int value;


    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static CustomEventType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Checks 0 through 4 in turn and returns CUSTOM_TYPE_FRESCO only for 5. Any other number, such
     * as 7 or -1, yields null rather than UNRECOGNIZED.
     */
    public static CustomEventType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_1003;
        }
        if (i == 1) {
            return CUSTOM_TYPE_EVENT;
        }
        if (i == 2) {
            return CUSTOM_TYPE_EVENT_BEGIN;
        }
        if (i == 3) {
            return CUSTOM_TYPE_EVENT_END;
        }
        if (i == 4) {
            return CUSTOM_TYPE_HTTP;
        }
        if (i != 5) {
            return null;
        }
        return CUSTOM_TYPE_FRESCO;
    }

    public static Internal.EnumLiteMap<CustomEventType> internalGetValueMap() {
        return internalValueMap;
    }


    CustomEventType(int i) {
        this.value = i;
    }
}
