/*
 * Defines a protobuf-lite enum of customer kinds numbered 0 to 2 plus UNRECOGNIZED at -1, with
 * forNumber and a value map for reverse lookup.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum CustomerType implements Internal.EnumLite {
    DEFAULT_10(0),
    new_customer(1),
    old_customer(2),
    UNRECOGNIZED(-1);
    
    public static final int DEFAULT_10_VALUE = 0;
    /**
     * Resolves numbers through forNumber for the protobuf runtime.
     */
    public static final Internal.EnumLiteMap<CustomerType> internalValueMap = new Internal.EnumLiteMap<CustomerType>() {
        public CustomerType findValueByNumber(int number) {
            return CustomerType.forNumber(number);
        }
    };
    public static final int new_customer_VALUE = 1;
    public static final int old_customer_VALUE = 2;
    public final int value;

    @Deprecated
    public static CustomerType valueOf(int i) {
        return forNumber(i);
    }

    public static CustomerType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_10;
        }
        if (i == 1) {
            return new_customer;
        }
        // Example: 2 falls through to old_customer, while 3 or -1 returns null, never
        // UNRECOGNIZED.
        if (i != 2) {
            return null;
        }
        return old_customer;
    }

    public static Internal.EnumLiteMap<CustomerType> internalGetValueMap() {
        return internalValueMap;
    }

    private CustomerType(int i) {
        this.value = i;
    }

    public final int getNumber() {
        return this.value;
    }
}
