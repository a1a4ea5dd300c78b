/*
 * Converts between the wire numbers 0 to 5 and the constants of a protobuf lite enum. getNumber
 * gives a constant's number, and forNumber, the deprecated valueOf and internalValueMap share one
 * lookup from number to constant.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum PackageInvoiceStatus implements Internal.EnumLite {
    DEFAULT_42(0),
    PACKAGE_INVOICE_STATUS_NEVER_APPLIED(1),
    PACKAGE_INVOICE_STATUS_IN_APPLICATION(2),
    PACKAGE_INVOICE_STATUS_FINISHED(3),
    PACKAGE_INVOICE_STATUS_INVALID(4),
    PACKAGE_INVOICE_STATUS_FAILED(5),
    /**
     * Holds -1, yet forNumber never yields it; -1 falls through to null like any number outside 0
     * to 5.
     */
    UNRECOGNIZED(-1);
    
    /**
     * Int copies of the numbers, listed by name, for use where a constant expression is needed.
     */
    public static final int DEFAULT_42_VALUE = 0;
    public static final int PACKAGE_INVOICE_STATUS_FAILED_VALUE = 5;
    public static final int PACKAGE_INVOICE_STATUS_FINISHED_VALUE = 3;
    public static final int PACKAGE_INVOICE_STATUS_INVALID_VALUE = 4;
    public static final int PACKAGE_INVOICE_STATUS_IN_APPLICATION_VALUE = 2;
    public static final int PACKAGE_INVOICE_STATUS_NEVER_APPLIED_VALUE = 1;
    /**
     * Delegates to forNumber, so the protobuf runtime also gets null for undefined numbers.
     */
    public static final Internal.EnumLiteMap<PackageInvoiceStatus> internalValueMap = new Internal.EnumLiteMap<PackageInvoiceStatus>() {
        public PackageInvoiceStatus findValueByNumber(int number) {
            return PackageInvoiceStatus.forNumber(number);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        int i = this.value;
        return i;
    }

    @Deprecated
    public static PackageInvoiceStatus valueOf(int value2) {
        PackageInvoiceStatus forNumber = forNumber(value2);
        return forNumber;
    }

    /**
     * Tests 0 to 4 one by one, then returns PACKAGE_INVOICE_STATUS_FAILED only for 5; for example
     * 2 gives PACKAGE_INVOICE_STATUS_IN_APPLICATION and 9 gives null.
     */
    public static PackageInvoiceStatus forNumber(int value2) {
        if (value2 == 0) {
            return DEFAULT_42;
        }
        if (value2 == 1) {
            return PACKAGE_INVOICE_STATUS_NEVER_APPLIED;
        }
        if (value2 == 2) {
            return PACKAGE_INVOICE_STATUS_IN_APPLICATION;
        }
        if (value2 == 3) {
            return PACKAGE_INVOICE_STATUS_FINISHED;
        }
        if (value2 == 4) {
            return PACKAGE_INVOICE_STATUS_INVALID;
        }
        if (value2 != 5) {
            return null;
        }
        return PACKAGE_INVOICE_STATUS_FAILED;
    }

    public static Internal.EnumLiteMap<PackageInvoiceStatus> internalGetValueMap() {
        return internalValueMap;
    }

    private PackageInvoiceStatus(int value2) {
        this.value = value2;
    }
}
