/*
 * Lookup between wire numbers 0 to 5 and named constants for one enum field, which the protobuf
 * runtime reaches through forNumber and internalValueMap.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Wire number 0 is DEFAULT_5, the proto3 default, which is never written. The other numbers are
 * assigned here in alphabetical order of the names; UNRECOGNIZED (-1) stands for a number that no
 * constant covers.
 */
public enum Visibility implements Internal.EnumLite {
    DEFAULT_5(0),
    friend_image(1),
    image_in_note_report(2),
    reason_in_note_report(3),
    red_spot_num(4),
    user_nick_name(5),
    UNRECOGNIZED(-1);

    /**
     * Delegates to forNumber, so lookups through the map also return null for numbers outside 0 to
     * 5.
     */
    public static final Internal.EnumLiteMap<Visibility> internalValueMap = new Internal.EnumLiteMap<Visibility>() {
        public Visibility findValueByNumber(int number) {
            return Visibility.forNumber(number);
        }
    };
    public final int value;

    private Visibility(int value) {
        this.value = value;
    }

    /**
     * Returns the stored number unchanged, so UNRECOGNIZED reports -1 instead of failing.
     */
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static Visibility forNumber(int value) {
        // Example: 4 gives red_spot_num, while 6 or -1 gives null rather than UNRECOGNIZED.
        switch (value) {
            case 0:
                return DEFAULT_5;
            case 1:
                return friend_image;
            case 2:
                return image_in_note_report;
            case 3:
                return reason_in_note_report;
            case 4:
                return red_spot_num;
            case 5:
                return user_nick_name;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Visibility> internalGetValueMap() {
        return internalValueMap;
    }
}
