/*
 * Maps the protobuf enum codes 0–13 and 17 to constants and back for the protobuf Lite runtime.
 * Each constant stores its code in value. forNumber turns a code back into a constant, and
 * internalValueMap passes that lookup to the runtime as an EnumLiteMap. Codes 14–16 and any other
 * unlisted number, including -1, map to null.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum AdsType
        implements Internal.EnumLite {
    DEFAULT_33(0),
    ADS_TYPE_VIDEO(1),
    ADS_TYPE_PIC(2),
    ADS_TYPE_GIF(3),
    ADS_TYPE_LANDING_PAGE(4),
    ADS_TYPE_NOTE(5),
    ADS_TYPE_WEBVIEW(6),
    ADS_TYPE_SEARCH_BRAND_ZONE(7),
    ADS_TYPE_NOTE_FEED_URL_LINK(8),
    ADS_TYPE_VIDEO_FEED_URL_LINK(9),
    ADS_TYPE_GOODS(10),
    ADS_TYPE_NATIVE_WEBVIEW(11),
    ADS_TYPE_HUATI_PAGE_VIDEO(12),
    ADS_TYPE_DOWNLOAD_CARD(13),
    ADS_TYPE_RN(17),
    /**
     * forNumber(-1) returns null, not this constant, even though its stored code is -1.
     */
    UNRECOGNIZED(-1);

    /**
     * Int copies of each constant's code, usable as compile-time switch labels. Each equals the
     * number passed to the constant of the same name above.
     */
    public static final int ADS_TYPE_DOWNLOAD_CARD_VALUE = 13;
    public static final int ADS_TYPE_GIF_VALUE = 3;
    public static final int ADS_TYPE_GOODS_VALUE = 10;
    public static final int ADS_TYPE_HUATI_PAGE_VIDEO_VALUE = 12;
    public static final int ADS_TYPE_LANDING_PAGE_VALUE = 4;
    public static final int ADS_TYPE_NATIVE_WEBVIEW_VALUE = 11;
    public static final int ADS_TYPE_NOTE_FEED_URL_LINK_VALUE = 8;
    public static final int ADS_TYPE_NOTE_VALUE = 5;
    public static final int ADS_TYPE_PIC_VALUE = 2;
    public static final int ADS_TYPE_RN_VALUE = 17;
    public static final int ADS_TYPE_SEARCH_BRAND_ZONE_VALUE = 7;
    public static final int ADS_TYPE_VIDEO_FEED_URL_LINK_VALUE = 9;
    public static final int ADS_TYPE_VIDEO_VALUE = 1;
    public static final int ADS_TYPE_WEBVIEW_VALUE = 6;
    public static final int DEFAULT_33_VALUE = 0;
    /**
     * Runtime-facing lookup that only delegates to forNumber, so unknown numbers yield null here
     * too.
     */
    public static final Internal.EnumLiteMap<AdsType> internalValueMap = new Internal.EnumLiteMap<AdsType>() {
        public AdsType findValueByNumber(int number) {
            return AdsType.forNumber(number);
        }
    };
    public final int value;

    private AdsType(int i) {
        this.value = i;
    }

    public static Internal.EnumLiteMap<AdsType> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static AdsType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * 17 is tested before the switch, which lists only 0–13. For example, forNumber(17) returns
     * ADS_TYPE_RN, while forNumber(15) falls to the default branch and returns null.
     */
    public static AdsType forNumber(int i) {
        if (i == 17) {
            return ADS_TYPE_RN;
        }
        switch (i) {
            default:
                return null;
            case 0:
                return DEFAULT_33;
            case 1:
                return ADS_TYPE_VIDEO;
            case 2:
                return ADS_TYPE_PIC;
            case 3:
                return ADS_TYPE_GIF;
            case 4:
                return ADS_TYPE_LANDING_PAGE;
            case 5:
                return ADS_TYPE_NOTE;
            case 6:
                return ADS_TYPE_WEBVIEW;
            case 7:
                return ADS_TYPE_SEARCH_BRAND_ZONE;
            case 8:
                return ADS_TYPE_NOTE_FEED_URL_LINK;
            case 9:
                return ADS_TYPE_VIDEO_FEED_URL_LINK;
            case 10:
                return ADS_TYPE_GOODS;
            case 11:
                return ADS_TYPE_NATIVE_WEBVIEW;
            case 12:
                return ADS_TYPE_HUATI_PAGE_VIDEO;
            case 13:
                return ADS_TYPE_DOWNLOAD_CARD;
        }
    }

    /**
     * Returns the stored code, which is -1 for UNRECOGNIZED.
     */
    public final int getNumber() {
        return this.value;
    }
}
