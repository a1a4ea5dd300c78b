/*
 * Protobuf-lite enum for sort modes numbered 0 to 4, plus UNRECOGNIZED at -1. getNumber gives a
 * constant's wire number. forNumber, its deprecated valueOf alias and the shared value map turn a
 * number back into a constant.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum NoteSortMode implements Internal.EnumLite {
    DEFAULT_18(0),
    NOTE_SORT_BY_TRENDING(1),
    NOTE_SORT_BY_CREATE_TIME(2),
    NOTE_SORT_BY_AI(3),
    NOTE_SORT_BY_POPULARITY(4),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_18_VALUE = 0;
    public static final int NOTE_SORT_BY_AI_VALUE = 3;
    public static final int NOTE_SORT_BY_CREATE_TIME_VALUE = 2;
    public static final int NOTE_SORT_BY_POPULARITY_VALUE = 4;
    public static final int NOTE_SORT_BY_TRENDING_VALUE = 1;
    /**
     * Lookup object for protobuf code that resolves enum numbers; it delegates to forNumber.
     */
    public static final Internal.EnumLiteMap<NoteSortMode> internalValueMap = new Internal.EnumLiteMap<NoteSortMode>() {
        @Override
        public NoteSortMode findValueByNumber(int number) {
            return NoteSortMode.forNumber(number);
        }
    };
    public final int value;

    NoteSortMode(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static NoteSortMode valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Maps 0 to DEFAULT_18 and 1 to NOTE_SORT_BY_TRENDING, and so on up to 4. Any other number,
     * such as 5 or -1, yields null rather than UNRECOGNIZED.
     */
    public static NoteSortMode forNumber(int i) {
        if (i == 0) {
            return DEFAULT_18;
        }
        if (i == 1) {
            return NOTE_SORT_BY_TRENDING;
        }
        if (i == 2) {
            return NOTE_SORT_BY_CREATE_TIME;
        }
        if (i == 3) {
            return NOTE_SORT_BY_AI;
        }
        if (i != 4) {
            return null;
        }
        return NOTE_SORT_BY_POPULARITY;
    }

    public static Internal.EnumLiteMap<NoteSortMode> internalGetValueMap() {
        return internalValueMap;
    }
}
