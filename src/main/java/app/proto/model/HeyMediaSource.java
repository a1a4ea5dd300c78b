/*
 * Enumerates media-source values carried as protobuf enum numbers 0 to 5, with DEFAULT_48 at 0,
 * the value an unset proto3 enum field reads as. getNumber returns each constant's number.
 * forNumber, its deprecated alias valueOf and the value map handed to the protobuf runtime all
 * convert numbers back, returning null for anything outside 0 to 5.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum HeyMediaSource implements Internal.EnumLite {
    DEFAULT_48(0),
    HEY_MEDIA_SOURCE_album_photo(1),
    HEY_MEDIA_SOURCE_album_video(2),
    HEY_MEDIA_SOURCE_shot_photo(3),
    HEY_MEDIA_SOURCE_shot_video(4),
    HEY_MEDIA_SOURCE_text(5),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_48_VALUE = 0;
    public static final int HEY_MEDIA_SOURCE_album_photo_VALUE = 1;
    public static final int HEY_MEDIA_SOURCE_album_video_VALUE = 2;
    public static final int HEY_MEDIA_SOURCE_shot_photo_VALUE = 3;
    public static final int HEY_MEDIA_SOURCE_shot_video_VALUE = 4;
    public static final int HEY_MEDIA_SOURCE_text_VALUE = 5;
    /**
     * Lookup object the protobuf runtime uses to turn a wire number into a constant; it defers to
     * forNumber, so both always agree.
     */
    public static final Internal.EnumLiteMap<HeyMediaSource> internalValueMap = new Internal.EnumLiteMap<HeyMediaSource>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public HeyMediaSource findValueByNumber(int i) {
            return HeyMediaSource.forNumber(i);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static HeyMediaSource valueOf(int i) {
        return forNumber(i);
    }

    public static HeyMediaSource forNumber(int i) {
        if (i == 0) {
            return DEFAULT_48;
        }
        if (i == 1) {
            return HEY_MEDIA_SOURCE_album_photo;
        }
        if (i == 2) {
            return HEY_MEDIA_SOURCE_album_video;
        }
        if (i == 3) {
            return HEY_MEDIA_SOURCE_shot_photo;
        }
        if (i == 4) {
            return HEY_MEDIA_SOURCE_shot_video;
        }
        // Unknown numbers give null, not UNRECOGNIZED, so callers must check for null.
        if (i != 5) {
            return null;
        }
        return HEY_MEDIA_SOURCE_text;
    }

    public static Internal.EnumLiteMap<HeyMediaSource> internalGetValueMap() {
        return internalValueMap;
    }

    HeyMediaSource(int i) {
        this.value = i;
    }
}
