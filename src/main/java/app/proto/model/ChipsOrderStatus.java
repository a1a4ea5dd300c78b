/*
 * Maps the six order-status wire numbers 0 to 5 onto enum constants and back, so protobuf messages
 * can store a status as a plain int. getNumber returns the number each constant was built with.
 * forNumber, its deprecated alias valueOf and the value map built on it turn a number back into a
 * constant. Numbers with no constant give null, and forNumber(-1) is null too even though
 * UNRECOGNIZED reports -1.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum ChipsOrderStatus implements Internal.EnumLite {
    CHIPS_ORDER_STATUS_CANCEL(0),
    CHIPS_ORDER_STATUS_PROMOTION(1),
    CHIPS_ORDER_STATUS_FINISH(2),
    CHIPS_ORDER_STATUS_REVIEW(3),
    CHIPS_ORDER_STATUS_NOPASS(4),
    CHIPS_ORDER_STATUS_TERMINATION(5),
    UNRECOGNIZED(-1);

    /**
     * Integer copies of the constructor numbers, usable as switch case labels; each must equal the
     * number passed to its constant above.
     */
    public static final int CHIPS_ORDER_STATUS_CANCEL_VALUE = 0;
    public static final int CHIPS_ORDER_STATUS_FINISH_VALUE = 2;
    public static final int CHIPS_ORDER_STATUS_NOPASS_VALUE = 4;
    public static final int CHIPS_ORDER_STATUS_PROMOTION_VALUE = 1;
    public static final int CHIPS_ORDER_STATUS_REVIEW_VALUE = 3;
    public static final int CHIPS_ORDER_STATUS_TERMINATION_VALUE = 5;
    public static final Internal.EnumLiteMap<ChipsOrderStatus> internalValueMap = new Internal.EnumLiteMap<ChipsOrderStatus>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public ChipsOrderStatus findValueByNumber(int i) {
            return ChipsOrderStatus.forNumber(i);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static ChipsOrderStatus valueOf(int i) {
        return forNumber(i);
    }

    public static ChipsOrderStatus forNumber(int i) {
        if (i == 0) {
            return CHIPS_ORDER_STATUS_CANCEL;
        }
        if (i == 1) {
            return CHIPS_ORDER_STATUS_PROMOTION;
        }
        if (i == 2) {
            return CHIPS_ORDER_STATUS_FINISH;
        }
        if (i == 3) {
            return CHIPS_ORDER_STATUS_REVIEW;
        }
        if (i == 4) {
            return CHIPS_ORDER_STATUS_NOPASS;
        }
        // Every number above 5, and every negative number including -1, ends here and yields null.
        if (i != 5) {
            return null;
        }
        return CHIPS_ORDER_STATUS_TERMINATION;
    }

    public static Internal.EnumLiteMap<ChipsOrderStatus> internalGetValueMap() {
        return internalValueMap;
    }

    ChipsOrderStatus(int i) {
        this.value = i;
    }
}
