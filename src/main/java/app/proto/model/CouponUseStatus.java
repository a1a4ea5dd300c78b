/*
 * Maps the wire numbers of a protobuf lite enum to constants: 0 for the default and 4 to 7 for
 * four coupon states, with UNRECOGNIZED (-1) for anything else. forNumber does the lookup, and
 * internalValueMap exposes it to the protobuf runtime for parsing.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum CouponUseStatus implements Internal.EnumLite {
    DEFAULT_55(0),
    MALL_COUPON_USE_STATUS_USED(4),
    MALL_COUPON_USE_STATUS_INVISIBLE(5),
    MALL_COUPON_USE_STATUS_UNUSED(6),
    MALL_COUPON_USE_STATUS_FRAUD(7),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_55_VALUE = 0;
    public static final int MALL_COUPON_USE_STATUS_FRAUD_VALUE = 7;
    public static final int MALL_COUPON_USE_STATUS_INVISIBLE_VALUE = 5;
    public static final int MALL_COUPON_USE_STATUS_UNUSED_VALUE = 6;
    public static final int MALL_COUPON_USE_STATUS_USED_VALUE = 4;
    public final int value;

    private CouponUseStatus(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static CouponUseStatus valueOf(int i) {
        return forNumber(i);
    }

    /**
     * The numbers are not contiguous: 1, 2 and 3 fail every check and return null, as does any
     * value above 7 or below 0. For example, forNumber(3) gives null while forNumber(6) gives
     * MALL_COUPON_USE_STATUS_UNUSED.
     */
    public static CouponUseStatus forNumber(int i) {
        if (i == 0) {
            return DEFAULT_55;
        }
        if (i == 4) {
            return MALL_COUPON_USE_STATUS_USED;
        }
        if (i == 5) {
            return MALL_COUPON_USE_STATUS_INVISIBLE;
        }
        if (i == 6) {
            return MALL_COUPON_USE_STATUS_UNUSED;
        }
        if (i != 7) {
            return null;
        }
        return MALL_COUPON_USE_STATUS_FRAUD;
    }

    public static Internal.EnumLiteMap<CouponUseStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static final Internal.EnumLiteMap<CouponUseStatus> internalValueMap = new Internal.EnumLiteMap<CouponUseStatus>() {
        @Override
        public CouponUseStatus findValueByNumber(int number) {
            return CouponUseStatus.forNumber(number);
        }
    };
}
