/*
 * Maps the wire numbers 0 to 4 to enum constants for the protobuf-lite runtime, which resolves
 * numbers through internalValueMap.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum NativeEventType implements Internal.EnumLite {
    NATIVE_DEFAULT_1000(0),
    NATIVE_CUSTOM_TYPE_BEGIN(1),
    NATIVE_CUSTOM_TYPE_SUCCESS(2),
    NATIVE_CUSTOM_TYPE_FAILURE(3),
    NATIVE_CUSTOM_TYPE_DURATION(4),
    /**
     * UNRECOGNIZED covers any number outside 0 to 4. forNumber never returns it, and getNumber on
     * it returns -1.
     */
    UNRECOGNIZED(-1);

    public static final int NATIVE_CUSTOM_TYPE_BEGIN_VALUE = 1;
    public static final int NATIVE_CUSTOM_TYPE_DURATION_VALUE = 4;
    public static final int NATIVE_CUSTOM_TYPE_FAILURE_VALUE = 3;
    public static final int NATIVE_CUSTOM_TYPE_SUCCESS_VALUE = 2;
    public static final int NATIVE_DEFAULT_1000_VALUE = 0;
    public static final Internal.EnumLiteMap<NativeEventType> internalValueMap = new Internal.EnumLiteMap<NativeEventType>() {
        @Override
        public NativeEventType findValueByNumber(int number) {
            return NativeEventType.forNumber(number);
        }
    };
    public final int value;

    /**
     * Deprecated alias of forNumber that gives the same null for unknown numbers.
     */
    @Deprecated
    public static NativeEventType valueOf(int value2) {
        return forNumber(value2);
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any number that has no constant, including -1. For example, forNumber(4)
     * gives NATIVE_CUSTOM_TYPE_DURATION, while forNumber(5) gives null.
     */
    public static NativeEventType forNumber(int value2) {
        if (value2 == 0) {
            return NATIVE_DEFAULT_1000;
        }
        if (value2 == 1) {
            return NATIVE_CUSTOM_TYPE_BEGIN;
        }
        if (value2 == 2) {
            return NATIVE_CUSTOM_TYPE_SUCCESS;
        }
        if (value2 == 3) {
            return NATIVE_CUSTOM_TYPE_FAILURE;
        }
        if (value2 != 4) {
            return null;
        }
        return NATIVE_CUSTOM_TYPE_DURATION;
    }

    public static Internal.EnumLiteMap<NativeEventType> internalGetValueMap() {
        return internalValueMap;
    }

    NativeEventType(int value2) {
        this.value = value2;
    }
}
