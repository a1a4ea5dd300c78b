/*
 * Lets the protobuf lite runtime map one enum field between wire numbers and constants. getNumber
 * gives the number, and forNumber, also reached through internalValueMap, gives the constant back.
 */
package app.proto;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum Priority implements Internal.EnumLite {
    DEFAULT(0),
    /**
     * Not reachable through forNumber, which has no case for it.
     */
    UNRECOGNIZED(-1);

    /**
     * Shares forNumber's switch, so a number such as 5 yields null here as well.
     */
    public static final Internal.EnumLiteMap<Priority> internalValueMap = new Internal.EnumLiteMap<Priority>() {
        public Priority findValueByNumber(int number) {
            return Priority.forNumber(number);
        }
    };
    public final int value;

    private Priority(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static Priority forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Priority> internalGetValueMap() {
        return internalValueMap;
    }
}
