/*
 * Maps the wire numbers 0 to 6 of a protobuf enum to Java constants and back, for the protobuf
 * lite runtime. forNumber does the lookup. valueOf(int) and internalValueMap both delegate to it.
 * getNumber returns the number passed to each constant's constructor.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum NoteEditSource implements Internal.EnumLite {
    DEFAULT_40(0),
    NOTE_EDIT_SOURCE_NEW_NOTE(1),
    NOTE_EDIT_SOURCE_REEDIT_NOTE(2),
    NOTE_EDIT_SOURCE_DRAFT_NOTE(3),
    NOTE_EDIT_SOURCE_OTHERS(4),
    NOTE_EDIT_SOURCE_VIDEO_UPLOAD(5),
    NOTE_EDIT_SOURCE_VIDEO_POST(6),
    /**
     * UNRECOGNIZED holds -1, and forNumber has no branch that returns it, so it only appears where
     * it is assigned directly; getNumber on it gives -1.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_40_VALUE = 0;
    public static final int NOTE_EDIT_SOURCE_DRAFT_NOTE_VALUE = 3;
    public static final int NOTE_EDIT_SOURCE_NEW_NOTE_VALUE = 1;
    public static final int NOTE_EDIT_SOURCE_OTHERS_VALUE = 4;
    public static final int NOTE_EDIT_SOURCE_REEDIT_NOTE_VALUE = 2;
    public static final int NOTE_EDIT_SOURCE_VIDEO_POST_VALUE = 6;
    public static final int NOTE_EDIT_SOURCE_VIDEO_UPLOAD_VALUE = 5;
    public static final Internal.EnumLiteMap<NoteEditSource> internalValueMap = new Internal.EnumLiteMap<NoteEditSource>() {

        public final NoteEditSource findValueByNumber(int i) {
            return NoteEditSource.forNumber(i);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static NoteEditSource valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Any number outside 0 to 6 gives null, not UNRECOGNIZED, so callers must check. For example,
     * forNumber(6) gives NOTE_EDIT_SOURCE_VIDEO_POST, while forNumber(7) and forNumber(-1) both
     * give null.
     */
    public static NoteEditSource forNumber(int i) {
        if (i == 0) {
            return DEFAULT_40;
        }
        if (i == 1) {
            return NOTE_EDIT_SOURCE_NEW_NOTE;
        }
        if (i == 2) {
            return NOTE_EDIT_SOURCE_REEDIT_NOTE;
        }
        if (i == 3) {
            return NOTE_EDIT_SOURCE_DRAFT_NOTE;
        }
        if (i == 4) {
            return NOTE_EDIT_SOURCE_OTHERS;
        }
        if (i == 5) {
            return NOTE_EDIT_SOURCE_VIDEO_UPLOAD;
        }
        if (i != 6) {
            return null;
        }
        return NOTE_EDIT_SOURCE_VIDEO_POST;
    }

    public static Internal.EnumLiteMap<NoteEditSource> internalGetValueMap() {
        return internalValueMap;
    }

    private NoteEditSource(int i) {
        this.value = i;
    }
}
