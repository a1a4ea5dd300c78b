/*
 * Maps entry origins to protobuf enum numbers 0 and 2 through 8, with UNRECOGNIZED as -1. No
 * constant uses number 1. forNumber decodes a number, valueOf(int) and internalValueMap delegate
 * to it, and getNumber returns the stored number.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum EntrySource
        implements Internal.EnumLite {
    DEFAULT_52(0),
    HEY_FROM_mine_profile(2),
    HEY_FROM_other_profile(3),
    HEY_FROM_direct_message(4),
    HEY_FROM_followfeed01(5),
    HEY_FROM_hey_guide(6),
    HEY_FROM_posts(7),
    HEY_FROM_MAIL(8),
    /**
     * forNumber never returns this constant; its getNumber is -1.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_52_VALUE = 0;
    public static final int HEY_FROM_MAIL_VALUE = 8;
    public static final int HEY_FROM_direct_message_VALUE = 4;
    public static final int HEY_FROM_followfeed01_VALUE = 5;
    public static final int HEY_FROM_hey_guide_VALUE = 6;
    public static final int HEY_FROM_mine_profile_VALUE = 2;
    public static final int HEY_FROM_other_profile_VALUE = 3;
    public static final int HEY_FROM_posts_VALUE = 7;
    /**
     * Decoding goes through forNumber, so 1 and any number above 8 or below 0 come back as null.
     */
    public static final Internal.EnumLiteMap<EntrySource> internalValueMap = new Internal.EnumLiteMap<EntrySource>() {
        public EntrySource findValueByNumber(int number) {
            return EntrySource.forNumber(number);
        }
    };
    public final int value;

    EntrySource(int value) {
        this.value = value;
    }

    @Deprecated
    public static EntrySource valueOf(int value) {
        // Alias for forNumber.
        return forNumber(value);
    }

    public static EntrySource forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_52;
            // Number 1 shares the default branch, so forNumber(1) returns null just like
            // forNumber(9).
            case 1:
            default:
                return null;
            // The remaining cases follow the default branch in the source, but a switch matches by
            // value, so forNumber(8) still returns HEY_FROM_MAIL.
            case 2:
                return HEY_FROM_mine_profile;
            case 3:
                return HEY_FROM_other_profile;
            case 4:
                return HEY_FROM_direct_message;
            case 5:
                return HEY_FROM_followfeed01;
            case 6:
                return HEY_FROM_hey_guide;
            case 7:
                return HEY_FROM_posts;
            case 8:
                return HEY_FROM_MAIL;
        }
    }

    public static Internal.EnumLiteMap<EntrySource> internalGetValueMap() {
        return internalValueMap;
    }

    public final int getNumber() {
        return value;
    }
}
