/*
 * Maps the wire numbers 0 to 2 of an arrangement field onto enum constants and back, for protobuf
 * lite parsing and lookup through a shared value map.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum ArrangementType implements Internal.EnumLite {
    DEFAULT_26(0),
    SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL(1),
    SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL(2),
    /**
     * Holds -1, so it never matches a parsed number, and forNumber never returns it.
     */
    UNRECOGNIZED(-1);
    
    public static final int DEFAULT_26_VALUE = 0;
    public static final int SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL_VALUE = 2;
    public static final int SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL_VALUE = 1;
    /**
     * Delegates to forNumber, so unknown numbers also yield null here.
     */
    public static final Internal.EnumLiteMap<ArrangementType> internalValueMap = new Internal.EnumLiteMap<ArrangementType>() {
        public ArrangementType findValueByNumber(int number) {
            return ArrangementType.forNumber(number);
        }
    };
    public final int value;

    private ArrangementType(int value) {
        this.value = value;
    }

    @Deprecated
    public static ArrangementType valueOf(int value) {
        return forNumber(value);
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 2, including -1, so callers must handle unknown
     * values themselves.
     */
    public static ArrangementType forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_26;
            case 1:
                return SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL;
            case 2:
                return SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ArrangementType> internalGetValueMap() {
        return internalValueMap;
    }
}
