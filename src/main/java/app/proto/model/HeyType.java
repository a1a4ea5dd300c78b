/*
 * Lists three known type numbers for the protobuf lite runtime and maps wire numbers back to
 * constants through forNumber and the internalValueMap that delegates to it.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum HeyType implements Internal.EnumLite {
    DEFAULT_35(0),
    HEY_TYPE_VIDEO(1),
    HEY_TYPE_PHOTO(2),
    /**
     * Its getNumber returns -1, and forNumber never returns it.
     */
    UNRECOGNIZED(-1);
    
    public static final int DEFAULT_35_VALUE = 0;
    public static final int HEY_TYPE_PHOTO_VALUE = 2;
    public static final int HEY_TYPE_VIDEO_VALUE = 1;
    public static final Internal.EnumLiteMap<HeyType> internalValueMap = new Internal.EnumLiteMap<HeyType>() {

        @Override // com.google.protobuf.Internal.EnumLiteMap
        public HeyType findValueByNumber(int number) {
            return HeyType.forNumber(number);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static HeyType valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Maps 0, 1 and 2 to their constants and every other number, including -1, to null, so callers
     * must handle null.
     */
    public static HeyType forNumber(int number) {
        if (number == 0) {
            return DEFAULT_35;
        }
        if (number == 1) {
            return HEY_TYPE_VIDEO;
        }
        if (number != 2) {
            return null;
        }
        return HEY_TYPE_PHOTO;
    }

    public static Internal.EnumLiteMap<HeyType> internalGetValueMap() {
        return internalValueMap;
    }

    private HeyType(int value) {
        this.value = value;
    }
}
