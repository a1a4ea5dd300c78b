/*
 * Maps the two wire numbers of a protobuf lite enum to constants: 0 for the default and 1 for
 * goods promotion, with UNRECOGNIZED (-1) for anything else. internalValueMap hands the lookup to
 * the protobuf runtime.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum PromotionInfoType implements Internal.EnumLite {
    DEFAULT_20(0),
    PROMOTION_INFO_TYPE_GOODS_PROMOTION(1),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_20_VALUE = 0;
    public static final int PROMOTION_INFO_TYPE_GOODS_PROMOTION_VALUE = 1;
    public final int value;

    private PromotionInfoType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static PromotionInfoType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Any number other than 0 or 1 returns null rather than UNRECOGNIZED; forNumber(2) and
     * forNumber(-1) both give null.
     */
    public static PromotionInfoType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_20;
        }
        if (i != 1) {
            return null;
        }
        return PROMOTION_INFO_TYPE_GOODS_PROMOTION;
    }

    public static Internal.EnumLiteMap<PromotionInfoType> internalGetValueMap() {
        return internalValueMap;
    }

    public static final Internal.EnumLiteMap<PromotionInfoType> internalValueMap = new Internal.EnumLiteMap<PromotionInfoType>() {
        @Override
        public PromotionInfoType findValueByNumber(int number) {
            return PromotionInfoType.forNumber(number);
        }
    };
}
