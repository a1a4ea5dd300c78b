/*
 * Maps eleven coupon-status wire numbers, 0 to 10, onto enum constants, plus UNRECOGNIZED at -1.
 * The numbers are consecutive positions and not the digits in some constant names:
 * MALL_COUPON_STATUS_9001 is number 3 and MALL_COUPON_STATUS_777 is number 8. getNumber hands back
 * the constructor's number. forNumber, valueOf and the runtime value map convert back through one
 * switch that returns null for any number outside 0 to 10.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum MallCouponStatus implements Internal.EnumLite {
    DEFAULT_31(0),
    MALL_COUPON_STATUS_SUCCESS(1),
    MALL_COUPON_STATUS_NETWORK_ERROR(2),
    MALL_COUPON_STATUS_9001(3),
    MALL_COUPON_STATUS_9002(4),
    MALL_COUPON_STATUS_9003(5),
    MALL_COUPON_STATUS_9004(6),
    MALL_COUPON_STATUS_9005(7),
    MALL_COUPON_STATUS_777(8),
    MALL_COUPON_STATUS_779(9),
    MALL_COUPON_STATUS_ERROR(10),
    UNRECOGNIZED(-1);

    /**
     * Switch-ready copies of the constructor numbers, listed by name rather than by number; a new
     * status needs a matching constant here and a case in forNumber.
     */
    public static final int DEFAULT_31_VALUE = 0;
    public static final int MALL_COUPON_STATUS_777_VALUE = 8;
    public static final int MALL_COUPON_STATUS_779_VALUE = 9;
    public static final int MALL_COUPON_STATUS_9001_VALUE = 3;
    public static final int MALL_COUPON_STATUS_9002_VALUE = 4;
    public static final int MALL_COUPON_STATUS_9003_VALUE = 5;
    public static final int MALL_COUPON_STATUS_9004_VALUE = 6;
    public static final int MALL_COUPON_STATUS_9005_VALUE = 7;
    public static final int MALL_COUPON_STATUS_ERROR_VALUE = 10;
    public static final int MALL_COUPON_STATUS_NETWORK_ERROR_VALUE = 2;
    public static final int MALL_COUPON_STATUS_SUCCESS_VALUE = 1;
    public static final Internal.EnumLiteMap<MallCouponStatus> internalValueMap = new Internal.EnumLiteMap<MallCouponStatus>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public MallCouponStatus findValueByNumber(int i) {
            return MallCouponStatus.forNumber(i);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static MallCouponStatus valueOf(int i) {
        return forNumber(i);
    }

    public static MallCouponStatus forNumber(int i) {
        // Dense switch over 0 to 10; for example forNumber(9) gives MALL_COUPON_STATUS_779, while
        // 11 or -1 reach default and give null.
        switch (i) {
            case 0:
                return DEFAULT_31;
            case 1:
                return MALL_COUPON_STATUS_SUCCESS;
            case 2:
                return MALL_COUPON_STATUS_NETWORK_ERROR;
            case 3:
                return MALL_COUPON_STATUS_9001;
            case 4:
                return MALL_COUPON_STATUS_9002;
            case 5:
                return MALL_COUPON_STATUS_9003;
            case 6:
                return MALL_COUPON_STATUS_9004;
            case 7:
                return MALL_COUPON_STATUS_9005;
            case 8:
                return MALL_COUPON_STATUS_777;
            case 9:
                return MALL_COUPON_STATUS_779;
            case 10:
                return MALL_COUPON_STATUS_ERROR;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<MallCouponStatus> internalGetValueMap() {
        return internalValueMap;
    }

    MallCouponStatus(int i) {
        this.value = i;
    }
}
