/*
 * Maps coupon discount kinds to protobuf enum numbers 0 to 3, with UNRECOGNIZED as -1. forNumber
 * decodes a number, valueOf(int) and internalValueMap delegate to it, and getNumber returns the
 * stored number.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum CouponDiscountType
        implements Internal.EnumLite {
    DEFAULT_54(0),
    MALL_COUPON_DISCOUNT_TYPE_VOUCHER(1),
    MALL_COUPON_DISCOUNT_TYPE_DISCOUNT(2),
    MALL_COUPON_DISCOUNT_TYPE_EXCHANGE(3),
    /**
     * No forNumber case gives this constant; getNumber on it returns -1.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_54_VALUE = 0;
    public static final int MALL_COUPON_DISCOUNT_TYPE_DISCOUNT_VALUE = 2;
    public static final int MALL_COUPON_DISCOUNT_TYPE_EXCHANGE_VALUE = 3;
    public static final int MALL_COUPON_DISCOUNT_TYPE_VOUCHER_VALUE = 1;
    /**
     * Decodes via forNumber, so numbers outside 0 to 3 map to null.
     */
    public static final Internal.EnumLiteMap<CouponDiscountType> internalValueMap = new Internal.EnumLiteMap<CouponDiscountType>() {
        public CouponDiscountType findValueByNumber(int number) {
            return CouponDiscountType.forNumber(number);
        }
    };
    public final int value;

    CouponDiscountType(int value) {
        this.value = value;
    }

    @Deprecated
    public static CouponDiscountType valueOf(int value) {
        // Alias for forNumber with identical results.
        return forNumber(value);
    }

    /**
     * Example: forNumber(2) returns MALL_COUPON_DISCOUNT_TYPE_DISCOUNT, and forNumber(4) returns
     * null.
     */
    public static CouponDiscountType forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_54;
            case 1:
                return MALL_COUPON_DISCOUNT_TYPE_VOUCHER;
            case 2:
                return MALL_COUPON_DISCOUNT_TYPE_DISCOUNT;
            case 3:
                return MALL_COUPON_DISCOUNT_TYPE_EXCHANGE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<CouponDiscountType>
    internalGetValueMap() {
        return internalValueMap;
    }

    public final int getNumber() {
        return value;
    }
}
