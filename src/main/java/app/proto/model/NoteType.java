/*
 * Protobuf Lite enum for the codes 0–3, with lowercase constant names kept as declared. The
 * *_VALUE fields repeat those codes as int constants, and forNumber and internalValueMap convert
 * codes back to constants.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum NoteType
        implements Internal.EnumLite {
    DEFAULT_6(0),
    short_note(1),
    long_note(2),
    video_note(3),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_6_VALUE = 0;
    public static final Internal.EnumLiteMap<NoteType> internalValueMap = new Internal.EnumLiteMap<NoteType>() {
        public NoteType findValueByNumber(int number) {
            return NoteType.forNumber(number);
        }
    };
    public static final int long_note_VALUE = 2;
    public static final int short_note_VALUE = 1;
    public static final int video_note_VALUE = 3;
    public final int value;

    private NoteType(int i) {
        this.value = i;
    }

    public static Internal.EnumLiteMap<NoteType> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static NoteType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Tests 0, 1 and 2, then 3 last. 3 returns video_note, and every other number, including -1,
     * returns null.
     */
    public static NoteType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_6;
        }
        if (i == 1) {
            return short_note;
        }
        if (i == 2) {
            return long_note;
        }
        if (i != 3) {
            return null;
        }
        return video_note;
    }

    /**
     * Returns -1 for UNRECOGNIZED, otherwise the code given at declaration.
     */
    public final int getNumber() {
        return this.value;
    }
}
