/*
 * Converts between the wire numbers 0 to 5 and the constants of a protobuf lite enum. getNumber
 * goes from constant to number, and forNumber, the deprecated valueOf and internalValueMap go from
 * number to constant.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum LiveHideReason implements Internal.EnumLite {
    DEFAULT_72(0),
    HIDE_LIVE(1),
    HIDE_ANCHOR(2),
    LIVE_HIDE_REASON_COVER_SICK(3),
    LIVE_HIDE_REASON_TITLE_SICK(4),
    LIVE_HIDE_REASON_COVER_UNREAL(5),
    /**
     * Carries -1, yet forNumber never produces it: -1 and all numbers outside 0 to 5 give null.
     */
    UNRECOGNIZED(-1);

    /**
     * The same constant as DEFAULT_72 (number 0), under the name the messages that use this enum give it.
     */
    public static final LiveHideReason DEFAULT = DEFAULT_72;
    
    /**
     * Plain int copies of the numbers, usable as switch labels or wherever a constant expression
     * is needed.
     */
    public static final int DEFAULT_72_VALUE = 0;
    public static final int HIDE_ANCHOR_VALUE = 2;
    public static final int HIDE_LIVE_VALUE = 1;
    public static final int LIVE_HIDE_REASON_COVER_SICK_VALUE = 3;
    public static final int LIVE_HIDE_REASON_COVER_UNREAL_VALUE = 5;
    public static final int LIVE_HIDE_REASON_TITLE_SICK_VALUE = 4;
    /**
     * Hands the protobuf runtime the same lookup as forNumber, including null for undefined
     * numbers.
     */
    public static final Internal.EnumLiteMap<LiveHideReason> internalValueMap = new Internal.EnumLiteMap<LiveHideReason>() {
        public LiveHideReason findValueByNumber(int number) {
            return LiveHideReason.forNumber(number);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        int i = this.value;
        return i;
    }

    @Deprecated
    public static LiveHideReason valueOf(int value2) {
        LiveHideReason forNumber = forNumber(value2);
        return forNumber;
    }

    /**
     * Tests numbers from 0 upward; 2 gives HIDE_ANCHOR, 5 gives LIVE_HIDE_REASON_COVER_UNREAL, and
     * any other number such as 6 gives null.
     */
    public static LiveHideReason forNumber(int value2) {
        if (value2 == 0) {
            return DEFAULT_72;
        }
        if (value2 == 1) {
            return HIDE_LIVE;
        }
        if (value2 == 2) {
            return HIDE_ANCHOR;
        }
        if (value2 == 3) {
            return LIVE_HIDE_REASON_COVER_SICK;
        }
        if (value2 == 4) {
            return LIVE_HIDE_REASON_TITLE_SICK;
        }
        if (value2 != 5) {
            return null;
        }
        return LIVE_HIDE_REASON_COVER_UNREAL;
    }

    public static Internal.EnumLiteMap<LiveHideReason> internalGetValueMap() {
        return internalValueMap;
    }

    private LiveHideReason(int value2) {
        this.value = value2;
    }
}
