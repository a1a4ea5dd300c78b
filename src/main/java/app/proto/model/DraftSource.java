/*
 * Maps the wire numbers 0 to 5 of a protobuf lite enum to constants and back. getNumber gives a
 * constant's number, while forNumber, the deprecated valueOf and internalValueMap all turn a
 * number into a constant through the same lookup.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum DraftSource implements Internal.EnumLite {
    DEFAULT_67(0),
    DRAFT_SOURCE_UNEXPECTED_EXIT(1),
    DRAFT_SOURCE_PERSONAL_PAGE(2),
    DRAFT_SOURCE_HAMBURGER(3),
    DRAFT_SOURCE_OTHERS(4),
    DRAFT_SOURCE_POPUP_GUIDE(5),
    /**
     * Holds -1 but forNumber never returns it, since -1 and every other number outside 0 to 5 give
     * null.
     */
    UNRECOGNIZED(-1);
    
    public static final int DEFAULT_67_VALUE = 0;
    public static final int DRAFT_SOURCE_HAMBURGER_VALUE = 3;
    public static final int DRAFT_SOURCE_OTHERS_VALUE = 4;
    public static final int DRAFT_SOURCE_PERSONAL_PAGE_VALUE = 2;
    public static final int DRAFT_SOURCE_POPUP_GUIDE_VALUE = 5;
    public static final int DRAFT_SOURCE_UNEXPECTED_EXIT_VALUE = 1;
    /**
     * Delegates to forNumber, so the protobuf runtime gets null for any number this enum does not
     * define.
     */
    public static final Internal.EnumLiteMap<DraftSource> internalValueMap = new Internal.EnumLiteMap<DraftSource>() {
        public DraftSource findValueByNumber(int number) {
            return DraftSource.forNumber(number);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        int i = this.value;
        return i;
    }

    @Deprecated
    public static DraftSource valueOf(int value2) {
        DraftSource forNumber = forNumber(value2);
        return forNumber;
    }

    /**
     * Checks each defined number in turn; for example 3 returns DRAFT_SOURCE_HAMBURGER and 6 falls
     * past every test to null.
     */
    public static DraftSource forNumber(int value2) {
        if (value2 == 0) {
            return DEFAULT_67;
        }
        if (value2 == 1) {
            return DRAFT_SOURCE_UNEXPECTED_EXIT;
        }
        if (value2 == 2) {
            return DRAFT_SOURCE_PERSONAL_PAGE;
        }
        if (value2 == 3) {
            return DRAFT_SOURCE_HAMBURGER;
        }
        if (value2 == 4) {
            return DRAFT_SOURCE_OTHERS;
        }
        if (value2 != 5) {
            return null;
        }
        return DRAFT_SOURCE_POPUP_GUIDE;
    }

    public static Internal.EnumLiteMap<DraftSource> internalGetValueMap() {
        return internalValueMap;
    }

    private DraftSource(int value2) {
        this.value = value2;
    }
}
