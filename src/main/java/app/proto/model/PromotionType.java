/*
 * Maps the wire numbers of a promotion-kind field to enum constants and back for protobuf lite.
 * The numbers are sparse: 0, 3 to 5, 7 and 10 to 15 have constants, while 1, 2, 6, 8, 9 and all
 * other values do not. getNumber returns a constant's number, and forNumber and the deprecated
 * valueOf go the other way. internalValueMap hands forNumber to protobuf code through
 * internalGetValueMap.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum PromotionType implements Internal.EnumLite {
    DEFAULT_19(0),
    PROMOTION_TYPE_BULK_SALE(3),
    PROMOTION_TYPE_SPECIAL_PRICE(4),
    PROMOTION_TYPE_PROMOTION_SPECIAL_OFFER(5),
    PROMOTION_TYPE_SPECIAL_RATE(7),
    PROMOTION_TYPE_ITEM_THRESHOLD_REDUCTION(10),
    PROMOTION_TYPE_LIMIT_NUM(11),
    PROMOTION_TYPE_CROSS_SELLER(12),
    PROMOTION_TYPE_SPECIAL_CROSS_SELLER(13),
    PROMOTION_TYPE_M_PRICE_N_FOLD(14),
    PROMOTION_TYPE_PLATFORM_CE_N_FOLD(15),
    /**
     * UNRECOGNIZED is never produced by forNumber, because -1 falls to the last default and yields
     * null; getNumber on UNRECOGNIZED returns -1.
     */
    UNRECOGNIZED(-1);

    /**
     * Each _VALUE constant must match the number given to its enum constant, so adding a constant
     * means adding both and a case in forNumber.
     */
    public static final int DEFAULT_19_VALUE = 0;
    public static final int PROMOTION_TYPE_BULK_SALE_VALUE = 3;
    public static final int PROMOTION_TYPE_CROSS_SELLER_VALUE = 12;
    public static final int PROMOTION_TYPE_ITEM_THRESHOLD_REDUCTION_VALUE = 10;
    public static final int PROMOTION_TYPE_LIMIT_NUM_VALUE = 11;
    public static final int PROMOTION_TYPE_M_PRICE_N_FOLD_VALUE = 14;
    public static final int PROMOTION_TYPE_PLATFORM_CE_N_FOLD_VALUE = 15;
    public static final int PROMOTION_TYPE_PROMOTION_SPECIAL_OFFER_VALUE = 5;
    public static final int PROMOTION_TYPE_SPECIAL_CROSS_SELLER_VALUE = 13;
    public static final int PROMOTION_TYPE_SPECIAL_PRICE_VALUE = 4;
    public static final int PROMOTION_TYPE_SPECIAL_RATE_VALUE = 7;
    /**
     * Delegates to forNumber, so protobuf code looking up through the map also gets null for
     * unlisted numbers.
     */
    public static final Internal.EnumLiteMap<PromotionType> internalValueMap = new Internal.EnumLiteMap<PromotionType>() {
        @Override
        public PromotionType findValueByNumber(int number) {
            return PromotionType.forNumber(number);
        }
    };
    /**
     * Wire number fixed by the constructor; it is -1 for UNRECOGNIZED.
     */
    public final int value;

    PromotionType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Gives the same result as forNumber, including null for numbers without a constant.
     */
    @Deprecated
    public static PromotionType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Tries 0 and 7 with single tests, then 3 to 5 in the outer switch, then 10 to 15 in the inner
     * one. For example, 7 returns PROMOTION_TYPE_SPECIAL_RATE before any switch runs, 14 reaches
     * the inner switch and returns PROMOTION_TYPE_M_PRICE_N_FOLD, and 6 misses every test and
     * returns null.
     */
    public static PromotionType forNumber(int value) {
        if (value == 0) {
            return DEFAULT_19;
        }
        if (value == 7) {
            return PROMOTION_TYPE_SPECIAL_RATE;
        }
        switch (value) {
            case 3:
                return PROMOTION_TYPE_BULK_SALE;
            case 4:
                return PROMOTION_TYPE_SPECIAL_PRICE;
            case 5:
                return PROMOTION_TYPE_PROMOTION_SPECIAL_OFFER;
            default:
                switch (value) {
                    case 10:
                        return PROMOTION_TYPE_ITEM_THRESHOLD_REDUCTION;
                    case 11:
                        return PROMOTION_TYPE_LIMIT_NUM;
                    case 12:
                        return PROMOTION_TYPE_CROSS_SELLER;
                    case 13:
                        return PROMOTION_TYPE_SPECIAL_CROSS_SELLER;
                    case 14:
                        return PROMOTION_TYPE_M_PRICE_N_FOLD;
                    case 15:
                        return PROMOTION_TYPE_PLATFORM_CE_N_FOLD;
                    default:
                        return null;
                }
        }
    }

    public static Internal.EnumLiteMap<PromotionType> internalGetValueMap() {
        return internalValueMap;
    }
}
