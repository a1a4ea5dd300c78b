/*
 * Turns the numbers of a protobuf enum field into constants and back: getNumber gives the number
 * written for a constant, and forNumber and the shared value map resolve a number read from the
 * wire.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_50 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum Level implements Internal.EnumLite {
    DEFAULT_50(0),
    /**
     * forNumber never produces this constant, since -1 falls to the default branch.
     */
    UNRECOGNIZED(-1);

    /**
     * Runtime lookups go through forNumber, so they also yield null for 1 or any other unmatched
     * number.
     */
    public static final Internal.EnumLiteMap<Level> internalValueMap = new Internal.EnumLiteMap<Level>() {
        public Level findValueByNumber(int number) {
            return Level.forNumber(number);
        }
    };
    public final int value;

    private Level(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static Level forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_50;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Level> internalGetValueMap() {
        return internalValueMap;
    }
}
