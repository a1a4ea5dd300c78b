/*
 * Maps order status numbers used on the wire to constants and back for protobuf lite. getNumber
 * gives a constant's number, while forNumber, the deprecated valueOf and internalValueMap each
 * turn a number into a constant.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum OrderStatus implements Internal.EnumLite {
    ORDERSTATUS_CREATING(0),
    ORDERSTATUS_CREATED(1),
    ORDERSTATUS_PAID(2),
    ORDERSTATUS_DELIVERING(3),
    ORDERSTATUS_FINISHED(4),
    ORDERSTATUS_SYS_VOID(5),
    ORDERSTATUS_CSA_VOID(6),
    ORDERSTATUS_PENDING(7),
    ORDERSTATUS_USER_VOID(8),
    ORDERSTATUS_USE_CANCELLED(9),
    ORDERSTATUS_CSA_CANCELLED(10),
    /**
     * Numbers are not contiguous: nothing is defined from 11 to 20, and the remaining constants
     * jump to 21 and then to 997 through 1001.
     */
    ORDERSTATUS_WAITING(21),
    ORDERSTATUS_PARTIALLY_CANCELLED(997),
    ORDERSTATUS_CANCELLED(998),
    ORDERSTATUS_OTHERS(999),
    ORDERSTATUS_DELIVERED(1000),
    ORDERSTATUS_CLOSED(1001),
    /**
     * Carries -1, but forNumber never returns it because -1 is not among the numbers it tests.
     */
    UNRECOGNIZED(-1);
    
    /**
     * Int copies of each constant's number, listed by name rather than by number.
     */
    public static final int ORDERSTATUS_CANCELLED_VALUE = 998;
    public static final int ORDERSTATUS_CLOSED_VALUE = 1001;
    public static final int ORDERSTATUS_CREATED_VALUE = 1;
    public static final int ORDERSTATUS_CREATING_VALUE = 0;
    public static final int ORDERSTATUS_CSA_CANCELLED_VALUE = 10;
    public static final int ORDERSTATUS_CSA_VOID_VALUE = 6;
    public static final int ORDERSTATUS_DELIVERED_VALUE = 1000;
    public static final int ORDERSTATUS_DELIVERING_VALUE = 3;
    public static final int ORDERSTATUS_FINISHED_VALUE = 4;
    public static final int ORDERSTATUS_OTHERS_VALUE = 999;
    public static final int ORDERSTATUS_PAID_VALUE = 2;
    public static final int ORDERSTATUS_PARTIALLY_CANCELLED_VALUE = 997;
    public static final int ORDERSTATUS_PENDING_VALUE = 7;
    public static final int ORDERSTATUS_SYS_VOID_VALUE = 5;
    public static final int ORDERSTATUS_USER_VOID_VALUE = 8;
    public static final int ORDERSTATUS_USE_CANCELLED_VALUE = 9;
    public static final int ORDERSTATUS_WAITING_VALUE = 21;
    /**
     * Gives the protobuf runtime the same lookup as forNumber, so undefined numbers come back as
     * null.
     */
    public static final Internal.EnumLiteMap<OrderStatus> internalValueMap = new Internal.EnumLiteMap<OrderStatus>() {
        public OrderStatus findValueByNumber(int number) {
            return OrderStatus.forNumber(number);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        int i = this.value;
        return i;
    }

    @Deprecated
    public static OrderStatus valueOf(int value2) {
        OrderStatus forNumber = forNumber(value2);
        return forNumber;
    }

    public static OrderStatus forNumber(int value2) {
        // The nested conditional tests 21 and 997 to 1001 first, then 0 to 10 in order; for
        // example 998 yields ORDERSTATUS_CANCELLED, while 11, 500 or -1 reach the innermost branch
        // and yield null.
        return value2 != 21 ? value2 != 997 ? value2 != 998 ? value2 != 999 ? value2 != 1000 ? value2 != 1001 ? value2 != 0 ? value2 != 1 ? value2 != 2 ? value2 != 3 ? value2 != 4 ? value2 != 5 ? value2 != 6 ? value2 != 7 ? value2 != 8 ? value2 != 9 ? value2 != 10 ? null : ORDERSTATUS_CSA_CANCELLED : ORDERSTATUS_USE_CANCELLED : ORDERSTATUS_USER_VOID : ORDERSTATUS_PENDING : ORDERSTATUS_CSA_VOID : ORDERSTATUS_SYS_VOID : ORDERSTATUS_FINISHED : ORDERSTATUS_DELIVERING : ORDERSTATUS_PAID : ORDERSTATUS_CREATED : ORDERSTATUS_CREATING : ORDERSTATUS_CLOSED : ORDERSTATUS_DELIVERED : ORDERSTATUS_OTHERS : ORDERSTATUS_CANCELLED : ORDERSTATUS_PARTIALLY_CANCELLED : ORDERSTATUS_WAITING;
    }

    public static Internal.EnumLiteMap<OrderStatus> internalGetValueMap() {
        return internalValueMap;
    }

    private OrderStatus(int value2) {
        this.value = value2;
    }
}
