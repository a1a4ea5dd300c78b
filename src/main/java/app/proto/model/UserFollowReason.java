/*
 * Protobuf Lite enum that maps the codes 0–13 to constants, with UNRECOGNIZED holding -1. The
 * *_VALUE int fields repeat each code, listed alphabetically rather than by number. forNumber
 * converts a code back to its constant through a chain of equality tests. internalValueMap hands
 * that lookup to the protobuf runtime, and getNumber returns a constant's code.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum UserFollowReason
        implements Internal.EnumLite {
    DEFAULT_32(0),
    USER_FOLLOW_REASON_1ST(1),
    USER_FOLLOW_REASON_2ND(2),
    USER_FOLLOW_REASON_FAM(3),
    USER_FOLLOW_REASON_SIM(4),
    USER_FOLLOW_REASON_GRP(5),
    USER_FOLLOW_REASON_WX(6),
    USER_FOLLOW_REASON_WXN(7),
    USER_FOLLOW_REASON_WXMN(8),
    USER_FOLLOW_REASON_CT(9),
    USER_FOLLOW_REASON_CTN(10),
    USER_FOLLOW_REASON_WB(11),
    USER_FOLLOW_REASON_COF(12),
    USER_FOLLOW_REASON_LV4(13),
    UNRECOGNIZED(-1);

    /**
     * Because the list is alphabetical, USER_FOLLOW_REASON_CT_VALUE (9) comes after
     * USER_FOLLOW_REASON_CTN_VALUE (10). Match these constants by name, not by position.
     */
    public static final int DEFAULT_32_VALUE = 0;
    public static final int USER_FOLLOW_REASON_1ST_VALUE = 1;
    public static final int USER_FOLLOW_REASON_2ND_VALUE = 2;
    public static final int USER_FOLLOW_REASON_COF_VALUE = 12;
    public static final int USER_FOLLOW_REASON_CTN_VALUE = 10;
    public static final int USER_FOLLOW_REASON_CT_VALUE = 9;
    public static final int USER_FOLLOW_REASON_FAM_VALUE = 3;
    public static final int USER_FOLLOW_REASON_GRP_VALUE = 5;
    public static final int USER_FOLLOW_REASON_LV4_VALUE = 13;
    public static final int USER_FOLLOW_REASON_SIM_VALUE = 4;
    public static final int USER_FOLLOW_REASON_WB_VALUE = 11;
    public static final int USER_FOLLOW_REASON_WXMN_VALUE = 8;
    public static final int USER_FOLLOW_REASON_WXN_VALUE = 7;
    public static final int USER_FOLLOW_REASON_WX_VALUE = 6;
    /**
     * Delegates to forNumber, so the runtime gets null for any code outside 0–13.
     */
    public static final Internal.EnumLiteMap<UserFollowReason> internalValueMap = new Internal.EnumLiteMap<UserFollowReason>() {
        public UserFollowReason findValueByNumber(int number) {
            return UserFollowReason.forNumber(number);
        }
    };
    public final int value;

    /**
     * Stores the code fixed for each constant in the public final value field.
     */
    private UserFollowReason(int i) {
        this.value = i;
    }

    public static Internal.EnumLiteMap<UserFollowReason> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static UserFollowReason valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Walks the codes 0 to 12 one equality test at a time, then returns USER_FOLLOW_REASON_LV4
     * only for 13. For example, 7 gives USER_FOLLOW_REASON_WXN after seven failed tests, while 14
     * or -1 gives null.
     */
    public static UserFollowReason forNumber(int i) {
        if (i == 0) {
            return DEFAULT_32;
        }
        if (i == 1) {
            return USER_FOLLOW_REASON_1ST;
        }
        if (i == 2) {
            return USER_FOLLOW_REASON_2ND;
        }
        if (i == 3) {
            return USER_FOLLOW_REASON_FAM;
        }
        if (i == 4) {
            return USER_FOLLOW_REASON_SIM;
        }
        if (i == 5) {
            return USER_FOLLOW_REASON_GRP;
        }
        if (i == 6) {
            return USER_FOLLOW_REASON_WX;
        }
        if (i == 7) {
            return USER_FOLLOW_REASON_WXN;
        }
        if (i == 8) {
            return USER_FOLLOW_REASON_WXMN;
        }
        if (i == 9) {
            return USER_FOLLOW_REASON_CT;
        }
        if (i == 10) {
            return USER_FOLLOW_REASON_CTN;
        }
        if (i == 11) {
            return USER_FOLLOW_REASON_WB;
        }
        if (i == 12) {
            return USER_FOLLOW_REASON_COF;
        }
        if (i != 13) {
            return null;
        }
        return USER_FOLLOW_REASON_LV4;
    }

    /**
     * Returns the declared code, or -1 for UNRECOGNIZED.
     */
    public final int getNumber() {
        return this.value;
    }
}
