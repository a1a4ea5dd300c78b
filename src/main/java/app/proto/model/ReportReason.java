/*
 * Converts between the wire numbers 0 to 9 and the constants of a protobuf lite enum. getNumber
 * gives a constant's number, while forNumber, the deprecated valueOf and internalValueMap all map
 * a number back to its constant.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum ReportReason implements Internal.EnumLite {
    DEFAULT_77(0),
    ADS(1),
    PLAGIARISM(2),
    MALICE(3),
    PSEUDOSCIENCE(4),
    FAKE(5),
    PORN(6),
    ILLEGAL(7),
    OTHER_ILLEGAL(8),
    OTHER(9),
    /**
     * Carries -1 but is never returned by forNumber, which gives null for -1 and any number
     * outside 0 to 9.
     */
    UNRECOGNIZED(-1);
    
    /**
     * Int copies of the numbers, listed by name, usable as switch labels.
     */
    public static final int ADS_VALUE = 1;
    public static final int DEFAULT_77_VALUE = 0;
    public static final int FAKE_VALUE = 5;
    public static final int ILLEGAL_VALUE = 7;
    public static final int MALICE_VALUE = 3;
    public static final int OTHER_ILLEGAL_VALUE = 8;
    public static final int OTHER_VALUE = 9;
    public static final int PLAGIARISM_VALUE = 2;
    public static final int PORN_VALUE = 6;
    public static final int PSEUDOSCIENCE_VALUE = 4;
    /**
     * Delegates to forNumber, so the protobuf runtime sees the same null for undefined numbers.
     */
    public static final Internal.EnumLiteMap<ReportReason> internalValueMap = new Internal.EnumLiteMap<ReportReason>() {
        public ReportReason findValueByNumber(int number) {
            return ReportReason.forNumber(number);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        int i = this.value;
        return i;
    }

    @Deprecated
    public static ReportReason valueOf(int value2) {
        ReportReason forNumber = forNumber(value2);
        return forNumber;
    }

    /**
     * Tests 0 to 8 in turn and returns OTHER only for 9; for example 7 gives ILLEGAL, while 10 or
     * -1 give null.
     */
    public static ReportReason forNumber(int value2) {
        if (value2 == 0) {
            return DEFAULT_77;
        }
        if (value2 == 1) {
            return ADS;
        }
        if (value2 == 2) {
            return PLAGIARISM;
        }
        if (value2 == 3) {
            return MALICE;
        }
        if (value2 == 4) {
            return PSEUDOSCIENCE;
        }
        if (value2 == 5) {
            return FAKE;
        }
        if (value2 == 6) {
            return PORN;
        }
        if (value2 == 7) {
            return ILLEGAL;
        }
        if (value2 == 8) {
            return OTHER_ILLEGAL;
        }
        if (value2 != 9) {
            return null;
        }
        return OTHER;
    }

    public static Internal.EnumLiteMap<ReportReason> internalGetValueMap() {
        return internalValueMap;
    }

    private ReportReason(int value2) {
        this.value = value2;
    }
}
