/*
 * Converts between wire numbers and the constants of a protobuf enum field that has one named
 * value besides the default.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Wire number 0 is DEFAULT_27, the proto3 default, which is never written. The other numbers are
 * assigned here in alphabetical order of the names; UNRECOGNIZED (-1) stands for a number that no
 * constant covers.
 */
public enum ModeType implements Internal.EnumLite {
    DEFAULT_27(0),
    /**
     * Number 1 resolves here; any number from 2 up, or below 0, gives null from forNumber.
     */
    QR_SCAN_RESULT_LINK(1),
    UNRECOGNIZED(-1);

    /**
     * Delegates to forNumber, so the runtime sees the same mapping, null included: 1 gives
     * QR_SCAN_RESULT_LINK and 2 gives null.
     */
    public static final Internal.EnumLiteMap<ModeType> internalValueMap = new Internal.EnumLiteMap<ModeType>() {
        public ModeType findValueByNumber(int number) {
            return ModeType.forNumber(number);
        }
    };
    public final int value;

    private ModeType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static ModeType forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_27;
            case 1:
                return QR_SCAN_RESULT_LINK;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ModeType> internalGetValueMap() {
        return internalValueMap;
    }
}
