/*
 * Maps the wire numbers of a protobuf enum to Java constants for the lite runtime. The numbers
 * have gaps: only 0 to 7, 11 to 24 and 30 to 46 are defined, and forNumber returns null for
 * everything else. valueOf(int) and the internal value map both delegate to forNumber. getNumber
 * returns the number each constant was built with.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum TagType implements Internal.EnumLite {
    DEFAULT_11(0),
    tag_brand(1),
    tag_huati(2),
    tag_poi(3),
    tag_customized(4),
    tag_movie(5),
    tag_carnival(6),
    tag_branding_page(7),
    /**
     * Numbering jumps from 7 to 11 here, so from this constant on ordinal() and getNumber()
     * differ. tag_poi_destination has ordinal 8 but number 11, so code that stores or sends a tag
     * type must use getNumber.
     */
    tag_poi_destination(11),
    tag_poi_scene(12),
    tag_poi_city(13),
    tag_poi_business_hub(14),
    tag_poi_country(15),
    tag_poi_shopping(16),
    tag_poi_other(17),
    tag_poi_amusement(18),
    tag_poi_hotel(19),
    tag_poi_poi_null(20),
    tag_poi_restaurant(21),
    tag_movie_tv(22),
    tag_movie_variety(23),
    tag_movie_film(24),
    /**
     * Second gap: no constant has a number from 25 to 29.
     */
    tag_sticker(30),
    tag_price(31),
    tag_audio(32),
    tag_location(33),
    tag_user(34),
    tag_goods(35),
    tag_vender(36),
    tag_poi_province(37),
    tag_poi_district(38),
    TAG_TYPE_HISTORY(39),
    /**
     * TAG_TYPE_audio (40) and tag_audio (32) are separate constants with separate numbers.
     * Name-based lookups such as Enum.valueOf(String) need the exact spelling.
     */
    TAG_TYPE_audio(40),
    TAG_TYPE_SPV(41),
    TAG_TYPE_checkin(42),
    TAG_TYPE_BOOK(43),
    tag_food(44),
    tag_circle(45),
    tag_skin(46),
    /**
     * UNRECOGNIZED holds -1, but no branch of forNumber returns it.
     */
    UNRECOGNIZED(-1);

    /**
     * These constants repeat each number as a compile-time constant, and forNumber uses them as
     * switch labels for 39 to 46. Changing one of them moves the lookup without changing the
     * number passed to the enum constructor, so the two must stay equal.
     */
    public static final int DEFAULT_11_VALUE = 0;
    public static final int TAG_TYPE_BOOK_VALUE = 43;
    public static final int TAG_TYPE_HISTORY_VALUE = 39;
    public static final int TAG_TYPE_SPV_VALUE = 41;
    public static final int TAG_TYPE_audio_VALUE = 40;
    public static final int TAG_TYPE_checkin_VALUE = 42;
    public static final int tag_audio_VALUE = 32;
    public static final int tag_brand_VALUE = 1;
    public static final int tag_branding_page_VALUE = 7;
    public static final int tag_carnival_VALUE = 6;
    public static final int tag_circle_VALUE = 45;
    public static final int tag_customized_VALUE = 4;
    public static final int tag_food_VALUE = 44;
    public static final int tag_goods_VALUE = 35;
    public static final int tag_huati_VALUE = 2;
    public static final int tag_location_VALUE = 33;
    public static final int tag_movie_VALUE = 5;
    public static final int tag_movie_film_VALUE = 24;
    public static final int tag_movie_tv_VALUE = 22;
    public static final int tag_movie_variety_VALUE = 23;
    public static final int tag_poi_VALUE = 3;
    public static final int tag_poi_amusement_VALUE = 18;
    public static final int tag_poi_business_hub_VALUE = 14;
    public static final int tag_poi_city_VALUE = 13;
    public static final int tag_poi_country_VALUE = 15;
    public static final int tag_poi_destination_VALUE = 11;
    public static final int tag_poi_district_VALUE = 38;
    public static final int tag_poi_hotel_VALUE = 19;
    public static final int tag_poi_other_VALUE = 17;
    public static final int tag_poi_poi_null_VALUE = 20;
    public static final int tag_poi_province_VALUE = 37;
    public static final int tag_poi_restaurant_VALUE = 21;
    public static final int tag_poi_scene_VALUE = 12;
    public static final int tag_poi_shopping_VALUE = 16;
    public static final int tag_price_VALUE = 31;
    public static final int tag_skin_VALUE = 46;
    public static final int tag_sticker_VALUE = 30;
    public static final int tag_user_VALUE = 34;
    public static final int tag_vender_VALUE = 36;
    public static final Internal.EnumLiteMap<TagType> internalValueMap = new Internal.EnumLiteMap<TagType>() {

        public final TagType findValueByNumber(int i) {
            return TagType.forNumber(i);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static TagType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * The lookup runs in three stages: if tests for 0 to 7, a switch for 11 to 24, then a nested
     * switch for 30 to 46 in that switch's default. For example, forNumber(40) reaches the inner
     * switch and returns TAG_TYPE_audio, while forNumber(9) and forNumber(26) fall through both
     * switches to null.
     */
    public static TagType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_11;
        }
        if (i == 1) {
            return tag_brand;
        }
        if (i == 2) {
            return tag_huati;
        }
        if (i == 3) {
            return tag_poi;
        }
        if (i == 4) {
            return tag_customized;
        }
        if (i == 5) {
            return tag_movie;
        }
        if (i == 6) {
            return tag_carnival;
        }
        if (i == 7) {
            return tag_branding_page;
        }
        // Numbers 8 to 10 match no case here and fall through both defaults to null.
        switch (i) {
            case 11:
                return tag_poi_destination;
            case 12:
                return tag_poi_scene;
            case 13:
                return tag_poi_city;
            case 14:
                return tag_poi_business_hub;
            case 15:
                return tag_poi_country;
            case 16:
                return tag_poi_shopping;
            case 17:
                return tag_poi_other;
            case 18:
                return tag_poi_amusement;
            case 19:
                return tag_poi_hotel;
            case 20:
                return tag_poi_poi_null;
            case 21:
                return tag_poi_restaurant;
            case 22:
                return tag_movie_tv;
            case 23:
                return tag_movie_variety;
            case 24:
                return tag_movie_film;
            default:
                switch (i) {
                    case 30:
                        return tag_sticker;
                    case 31:
                        return tag_price;
                    case 32:
                        return tag_audio;
                    case 33:
                        return tag_location;
                    case 34:
                        return tag_user;
                    case 35:
                        return tag_goods;
                    case 36:
                        return tag_vender;
                    case 37:
                        return tag_poi_province;
                    case 38:
                        return tag_poi_district;
                    case TAG_TYPE_HISTORY_VALUE:
                        return TAG_TYPE_HISTORY;
                    case TAG_TYPE_audio_VALUE:
                        return TAG_TYPE_audio;
                    case TAG_TYPE_SPV_VALUE:
                        return TAG_TYPE_SPV;
                    case TAG_TYPE_checkin_VALUE:
                        return TAG_TYPE_checkin;
                    case TAG_TYPE_BOOK_VALUE:
                        return TAG_TYPE_BOOK;
                    case tag_food_VALUE:
                        return tag_food;
                    case tag_circle_VALUE:
                        return tag_circle;
                    case tag_skin_VALUE:
                        return tag_skin;
                    // Null covers 25 to 29, anything above 46 and every negative number, including
                    // -1.
                    default:
                        return null;
                }
        }
    }

    public static Internal.EnumLiteMap<TagType> internalGetValueMap() {
        return internalValueMap;
    }

    private TagType(int i) {
        this.value = i;
    }
}
