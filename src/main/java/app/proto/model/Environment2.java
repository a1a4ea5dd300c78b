/*
 * Maps the wire numbers 0, 1 and 2 to enum constants and back for protobuf-lite messages.
 * getNumber gives a constant's number, forNumber turns a number back into a constant, and
 * internalValueMap hands forNumber to the protobuf runtime so parsing code can look constants up
 * by number.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum Environment2 implements Internal.EnumLite {
    DEFAULT_64(0),
    ENVIRONMENT_DEVELOP(1),
    ENVIRONMENT_RELEASE(2),
    /**
     * UNRECOGNIZED carries -1 and is never returned by forNumber; its getNumber reports -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * The same constant as DEFAULT_64 (number 0), under the name the messages that use this enum give it.
     */
    public static final Environment2 DEFAULT = DEFAULT_64;

    public static final int DEFAULT_64_VALUE = 0;
    public static final int ENVIRONMENT_DEVELOP_VALUE = 1;
    public static final int ENVIRONMENT_RELEASE_VALUE = 2;


    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Environment2 valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Unknown numbers yield null rather than UNRECOGNIZED, so forNumber(3) or forNumber(-1)
     * returns null and callers must check for it.
     */
    public static Environment2 forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_64;
            case 1:
                return ENVIRONMENT_DEVELOP;
            case 2:
                return ENVIRONMENT_RELEASE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Environment2>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            Environment2> internalValueMap =
            new Internal.EnumLiteMap<Environment2>() {
                public Environment2 findValueByNumber(int number) {
                    return Environment2.forNumber(number);
                }
            };


    private final int value;

    private Environment2(int value) {
        this.value = value;
    }
}
