/*
 * Maps the wire numbers 0, 1 and 2 of a protobuf lite enum to constants. UNRECOGNIZED (-1) stands
 * for any value outside that set. forNumber does the lookup, and internalValueMap hands it to the
 * protobuf runtime.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum AdsSubType implements Internal.EnumLite {
    DEFAULT_41(0),
    ADS_SUB_TYPE_WITH_TAG(1),
    ADS_SUB_TYPE_WITHOUT_TAG(2),
    UNRECOGNIZED(-1);

    public static final int ADS_SUB_TYPE_WITHOUT_TAG_VALUE = 2;
    public static final int ADS_SUB_TYPE_WITH_TAG_VALUE = 1;
    public static final int DEFAULT_41_VALUE = 0;
    public final int value;

    private AdsSubType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static AdsSubType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0, 1 or 2; for example
     * forNumber(3) and forNumber(-1) both give null.
     */
    public static AdsSubType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_41;
        }
        if (i == 1) {
            return ADS_SUB_TYPE_WITH_TAG;
        }
        if (i != 2) {
            return null;
        }
        return ADS_SUB_TYPE_WITHOUT_TAG;
    }

    public static Internal.EnumLiteMap<AdsSubType> internalGetValueMap() {
        return internalValueMap;
    }

    public static final Internal.EnumLiteMap<AdsSubType> internalValueMap = new Internal.EnumLiteMap<AdsSubType>() {
        @Override
        public AdsSubType findValueByNumber(int number) {
            return AdsSubType.forNumber(number);
        }
    };
}
