/*
 * Maps album tag names to fixed protobuf enum numbers 0 through 13, plus UNRECOGNIZED as -1.
 * forNumber turns a wire number back into a constant, valueOf(int) and internalValueMap both
 * delegate to it, and getNumber returns the stored number.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum AlbumTag
        implements Internal.EnumLite {
    DEFAULT_36(0),
    HEY_ALBUM_AN_DANSHENG(1),
    HEY_ALBUM_AN_GAOKAO(2),
    HEY_ALBUM_AN_KAOYAN(3),
    HEY_ALBUM_AN_ZAIYIQI(4),
    HEY_ALBUM_DK_CHUANDA(5),
    HEY_ALBUM_DK_JIANFEI(6),
    HEY_ALBUM_DK_JIANSHEN(7),
    HEY_ALBUM_DK_XUEXI(8),
    HEY_ALBUM_DK_ZAOCAN(9),
    HEY_ALBUM_DK_ZAOQI(10),
    HEY_ALBUM_DK_ZIPAI(11),
    HEY_ALBUM_WENZI(12),
    HEY_ALBUM_DEFAULT(13),
    /**
     * forNumber has no case for -1, so this constant is never produced from a number; getNumber on
     * it returns -1.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_36_VALUE = 0;
    public static final int HEY_ALBUM_AN_DANSHENG_VALUE = 1;
    public static final int HEY_ALBUM_AN_GAOKAO_VALUE = 2;
    public static final int HEY_ALBUM_AN_KAOYAN_VALUE = 3;
    public static final int HEY_ALBUM_AN_ZAIYIQI_VALUE = 4;
    /**
     * These constants are listed out of numeric order; each must equal the number its enum
     * constant passes to the constructor.
     */
    public static final int HEY_ALBUM_DEFAULT_VALUE = 13;
    public static final int HEY_ALBUM_DK_CHUANDA_VALUE = 5;
    public static final int HEY_ALBUM_DK_JIANFEI_VALUE = 6;
    public static final int HEY_ALBUM_DK_JIANSHEN_VALUE = 7;
    public static final int HEY_ALBUM_DK_XUEXI_VALUE = 8;
    public static final int HEY_ALBUM_DK_ZAOCAN_VALUE = 9;
    public static final int HEY_ALBUM_DK_ZAOQI_VALUE = 10;
    public static final int HEY_ALBUM_DK_ZIPAI_VALUE = 11;
    public static final int HEY_ALBUM_WENZI_VALUE = 12;
    /**
     * Lets protobuf lite turn wire numbers into constants; because it calls forNumber, an unknown
     * number yields null.
     */
    public static final Internal.EnumLiteMap<AlbumTag> internalValueMap = new Internal.EnumLiteMap<AlbumTag>() {
        public AlbumTag findValueByNumber(int number) {
            return AlbumTag.forNumber(number);
        }
    };
    /**
     * The wire number passed to the constructor and returned by getNumber.
     */
    public final int value;

    AlbumTag(int value) {
        this.value = value;
    }

    @Deprecated
    public static AlbumTag valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(13) returns HEY_ALBUM_DEFAULT, and forNumber(14) or forNumber(-1) falls
     * to default and returns null.
     */
    public static AlbumTag forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_36;
            case 1:
                return HEY_ALBUM_AN_DANSHENG;
            case 2:
                return HEY_ALBUM_AN_GAOKAO;
            case 3:
                return HEY_ALBUM_AN_KAOYAN;
            case 4:
                return HEY_ALBUM_AN_ZAIYIQI;
            case 5:
                return HEY_ALBUM_DK_CHUANDA;
            case 6:
                return HEY_ALBUM_DK_JIANFEI;
            case 7:
                return HEY_ALBUM_DK_JIANSHEN;
            case 8:
                return HEY_ALBUM_DK_XUEXI;
            case 9:
                return HEY_ALBUM_DK_ZAOCAN;
            case 10:
                return HEY_ALBUM_DK_ZAOQI;
            case 11:
                return HEY_ALBUM_DK_ZIPAI;
            case 12:
                return HEY_ALBUM_WENZI;
            case 13:
                return HEY_ALBUM_DEFAULT;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<AlbumTag>
    internalGetValueMap() {
        return internalValueMap;
    }

    public final int getNumber() {
        return value;
    }
}
