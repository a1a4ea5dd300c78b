/*
 * Lists the numbers the cash-type field of DiscountInfo may hold and maps wire numbers back to
 * constants through forNumber. The internalValueMap lookup and the deprecated valueOf(int) both
 * delegate to forNumber.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum NonCashType implements Internal.EnumLite {
    DEFAULT_58(0),
    NON_CASH_TYPE_CUSTOM(1),
    NON_CASH_TYPE_FIXED(2),
    /**
     * Carries -1 for numbers outside the list, yet forNumber(-1) returns null rather than this
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int DEFAULT_58_VALUE = 0;
    public static final int NON_CASH_TYPE_CUSTOM_VALUE = 1;
    public static final int NON_CASH_TYPE_FIXED_VALUE = 2;

    @Override
    public final int getNumber() {
        return value;
    }

    @Deprecated
    public static NonCashType valueOf(int value) {
        return forNumber(value);
    }

    public static NonCashType forNumber(int value) {
        switch (value) {
            case 0: return DEFAULT_58;
            case 1: return NON_CASH_TYPE_CUSTOM;
            case 2: return NON_CASH_TYPE_FIXED;
            // Any unlisted number, such as 3 or -1, gives null, so callers of forNumber and
            // valueOf(int) must handle null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<NonCashType>
    internalGetValueMap() {
        return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
            NonCashType> internalValueMap =
            new Internal.EnumLiteMap<NonCashType>() {
                public NonCashType findValueByNumber(int number) {
                    return NonCashType.forNumber(number);
                }
            };


    public final int value;

    private NonCashType(int value) {
        this.value = value;
    }
}
