/*
 * Holds twenty-one hide-reason values numbered 0 to 20, from DEFAULT_43 at 0 through
 * NOTE_HIDE_REASON_NO_PREGNANCY at 20, with UNRECOGNIZED at -1. The first four real reasons keep
 * lowercase names such as hide_note, and those names carry over unchanged into their _VALUE
 * constants, so code must use them exactly as spelled. getNumber returns each constant's number.
 * forNumber, the deprecated valueOf and the value map share one switch for the reverse direction.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum NoteHideReason implements Internal.EnumLite {
    DEFAULT_43(0),
    hide_note(1),
    hide_author(2),
    hide_topic(3),
    hide_keyword(4),
    NOTE_HIDE_REASON_CONTENT(5),
    NOTE_HIDE_REASON_HIDE_BRAND(6),
    NOTE_HIDE_REASON_HIDE_TAXONOMY(7),
    NOTE_HIDE_REASON_CONTENT_SICK(8),
    NOTE_HIDE_REASON_CONTENT_ADS(9),
    NOTE_HIDE_REASON_CONTENT_PLAGIARIZE(10),
    NOTE_HIDE_REASON_ADS_REPEAT(11),
    NOTE_HIDE_REASON_ADS_BAD(12),
    NOTE_HIDE_REASON_HIDE_POI(13),
    NOTE_HIDE_REASON_HIDE_POI_CATEGORY(14),
    NOTE_HIDE_REASON_CONTENT_RUMOR(15),
    NOTE_HIDE_REASON_BAD_QUALITY(16),
    NOTE_HIDE_REASON_TOO_MUCH_SIMILAR_CONTENT(17),
    NOTE_HIDE_REASON_VIEW_NOT_MATCH(18),
    NOTE_HIDE_REASON_NO_MARRIAGE(19),
    NOTE_HIDE_REASON_NO_PREGNANCY(20),
    UNRECOGNIZED(-1);

    /**
     * Int copies of the constructor numbers for switch labels, sorted by name rather than number,
     * so NOTE_HIDE_REASON_CONTENT_VALUE (5) sits after the CONTENT_SICK one (8); each must equal
     * its constant's constructor argument.
     */
    public static final int DEFAULT_43_VALUE = 0;
    public static final int NOTE_HIDE_REASON_ADS_BAD_VALUE = 12;
    public static final int NOTE_HIDE_REASON_ADS_REPEAT_VALUE = 11;
    public static final int NOTE_HIDE_REASON_BAD_QUALITY_VALUE = 16;
    public static final int NOTE_HIDE_REASON_CONTENT_ADS_VALUE = 9;
    public static final int NOTE_HIDE_REASON_CONTENT_PLAGIARIZE_VALUE = 10;
    public static final int NOTE_HIDE_REASON_CONTENT_RUMOR_VALUE = 15;
    public static final int NOTE_HIDE_REASON_CONTENT_SICK_VALUE = 8;
    public static final int NOTE_HIDE_REASON_CONTENT_VALUE = 5;
    public static final int NOTE_HIDE_REASON_HIDE_BRAND_VALUE = 6;
    public static final int NOTE_HIDE_REASON_HIDE_POI_CATEGORY_VALUE = 14;
    public static final int NOTE_HIDE_REASON_HIDE_POI_VALUE = 13;
    public static final int NOTE_HIDE_REASON_HIDE_TAXONOMY_VALUE = 7;
    public static final int NOTE_HIDE_REASON_NO_MARRIAGE_VALUE = 19;
    public static final int NOTE_HIDE_REASON_NO_PREGNANCY_VALUE = 20;
    public static final int NOTE_HIDE_REASON_TOO_MUCH_SIMILAR_CONTENT_VALUE = 17;
    public static final int NOTE_HIDE_REASON_VIEW_NOT_MATCH_VALUE = 18;
    public static final int hide_author_VALUE = 2;
    public static final int hide_keyword_VALUE = 4;
    public static final int hide_note_VALUE = 1;
    public static final int hide_topic_VALUE = 3;
    /**
     * Runtime lookup from wire number to constant; routing it through forNumber keeps parsing and
     * direct lookups in agreement, including the null result for unknown numbers.
     */
    public static final Internal.EnumLiteMap<NoteHideReason> internalValueMap = new Internal.EnumLiteMap<NoteHideReason>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public NoteHideReason findValueByNumber(int i) {
            return NoteHideReason.forNumber(i);
        }
    };
    /**
     * Wire number fixed at construction; it is -1 only for UNRECOGNIZED.
     */
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    /**
     * Deprecated alias of forNumber; it overloads, and does not replace, the name-based
     * Enum.valueOf(String).
     */
    @Deprecated
    public static NoteHideReason valueOf(int i) {
        return forNumber(i);
    }

    public static NoteHideReason forNumber(int i) {
        // Numbers are dense from 0 to 20, so each maps by a direct case; for example 13 gives
        // NOTE_HIDE_REASON_HIDE_POI and 14 gives NOTE_HIDE_REASON_HIDE_POI_CATEGORY.
        switch (i) {
            case 0:
                return DEFAULT_43;
            case 1:
                return hide_note;
            case 2:
                return hide_author;
            case 3:
                return hide_topic;
            case 4:
                return hide_keyword;
            case 5:
                return NOTE_HIDE_REASON_CONTENT;
            case 6:
                return NOTE_HIDE_REASON_HIDE_BRAND;
            case 7:
                return NOTE_HIDE_REASON_HIDE_TAXONOMY;
            case 8:
                return NOTE_HIDE_REASON_CONTENT_SICK;
            case 9:
                return NOTE_HIDE_REASON_CONTENT_ADS;
            case 10:
                return NOTE_HIDE_REASON_CONTENT_PLAGIARIZE;
            case 11:
                return NOTE_HIDE_REASON_ADS_REPEAT;
            case 12:
                return NOTE_HIDE_REASON_ADS_BAD;
            case 13:
                return NOTE_HIDE_REASON_HIDE_POI;
            case 14:
                return NOTE_HIDE_REASON_HIDE_POI_CATEGORY;
            case 15:
                return NOTE_HIDE_REASON_CONTENT_RUMOR;
            case 16:
                return NOTE_HIDE_REASON_BAD_QUALITY;
            case 17:
                return NOTE_HIDE_REASON_TOO_MUCH_SIMILAR_CONTENT;
            case 18:
                return NOTE_HIDE_REASON_VIEW_NOT_MATCH;
            case 19:
                return NOTE_HIDE_REASON_NO_MARRIAGE;
            case 20:
                return NOTE_HIDE_REASON_NO_PREGNANCY;
            default:
                // Numbers above 20 or below 0, including UNRECOGNIZED's -1, give null; a new
                // reason needs a constant, a _VALUE field and a case here.
                return null;
        }
    }

    public static Internal.EnumLiteMap<NoteHideReason> internalGetValueMap() {
        return internalValueMap;
    }

    NoteHideReason(int i) {
        this.value = i;
    }
}
