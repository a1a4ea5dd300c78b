/*
 * Maps a sparse set of wire numbers, 0 through 999 with gaps, to enum constants and back for
 * protobuf-lite messages. getNumber gives a constant's number and forNumber reverses it.
 * internalValueMap hands forNumber to the protobuf runtime for lookups during parsing. The *_VALUE
 * int constants repeat each number so it can be used where a compile-time constant is needed, such
 * as switch cases.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum PackageStatusType implements Internal.EnumLite {
    DEFAULT_37(0),
    PACKAGE_STATUS_TYPE_PENDING(1),
    PACKAGE_STATUS_TYPE_PAID(2),
    PACKAGE_STATUS_TYPE_WAITING(4),
    PACKAGE_STATUS_TYPE_PICKING(5),
    PACKAGE_STATUS_TYPE_DELIVERING(6),
    PACKAGE_STATUS_TYPE_FINISHED(7),
    PACKAGE_STATUS_TYPE_UNDER_CUSTOM_CLEARANCE(26),
    PACKAGE_STATUS_TYPE_REJECTED(29),
    PACKAGE_STATUS_TYPE_EXCHANGE_PENDING(31),
    PACKAGE_STATUS_TYPE_GROUPON_PENDING(835),
    PACKAGE_STATUS_TYPE_UNSAFE_ISSUE(993),
    PACKAGE_STATUS_TYPE_WORDING_ERROR(994),
    PACKAGE_STATUS_TYPE_ERROR(996),
    PACKAGE_STATUS_TYPE_UNKNOWN_ERROR(997),
    PACKAGE_STATUS_TYPE_CANCELLED(998),
    PACKAGE_STATUS_TYPE_VOID(999),
    /**
     * UNRECOGNIZED carries -1 and has no _VALUE constant; forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Each value must stay equal to the number given to the matching constant above, or
     * comparisons of getNumber() against these values would disagree.
     */
    public static final int DEFAULT_37_VALUE = 0;
    public static final int PACKAGE_STATUS_TYPE_PENDING_VALUE = 1;
    public static final int PACKAGE_STATUS_TYPE_PAID_VALUE = 2;
    public static final int PACKAGE_STATUS_TYPE_WAITING_VALUE = 4;
    public static final int PACKAGE_STATUS_TYPE_PICKING_VALUE = 5;
    public static final int PACKAGE_STATUS_TYPE_DELIVERING_VALUE = 6;
    public static final int PACKAGE_STATUS_TYPE_FINISHED_VALUE = 7;
    public static final int PACKAGE_STATUS_TYPE_UNDER_CUSTOM_CLEARANCE_VALUE = 26;
    public static final int PACKAGE_STATUS_TYPE_REJECTED_VALUE = 29;
    public static final int PACKAGE_STATUS_TYPE_EXCHANGE_PENDING_VALUE = 31;
    public static final int PACKAGE_STATUS_TYPE_GROUPON_PENDING_VALUE = 835;
    public static final int PACKAGE_STATUS_TYPE_UNSAFE_ISSUE_VALUE = 993;
    public static final int PACKAGE_STATUS_TYPE_WORDING_ERROR_VALUE = 994;
    public static final int PACKAGE_STATUS_TYPE_ERROR_VALUE = 996;
    public static final int PACKAGE_STATUS_TYPE_UNKNOWN_ERROR_VALUE = 997;
    public static final int PACKAGE_STATUS_TYPE_CANCELLED_VALUE = 998;
    public static final int PACKAGE_STATUS_TYPE_VOID_VALUE = 999;


    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PackageStatusType valueOf(int value) {
        // Same result as forNumber, including null for unknown numbers.
        return forNumber(value);
    }

    /**
     * Only the seventeen listed numbers map to constants. Gaps such as 3, 8 or 1000, and also -1,
     * return null, so callers must handle null.
     */
    public static PackageStatusType forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_37;
            case 1:
                return PACKAGE_STATUS_TYPE_PENDING;
            case 2:
                return PACKAGE_STATUS_TYPE_PAID;
            case 4:
                return PACKAGE_STATUS_TYPE_WAITING;
            case 5:
                return PACKAGE_STATUS_TYPE_PICKING;
            case 6:
                return PACKAGE_STATUS_TYPE_DELIVERING;
            case 7:
                return PACKAGE_STATUS_TYPE_FINISHED;
            case 26:
                return PACKAGE_STATUS_TYPE_UNDER_CUSTOM_CLEARANCE;
            case 29:
                return PACKAGE_STATUS_TYPE_REJECTED;
            case 31:
                return PACKAGE_STATUS_TYPE_EXCHANGE_PENDING;
            case 835:
                return PACKAGE_STATUS_TYPE_GROUPON_PENDING;
            case 993:
                return PACKAGE_STATUS_TYPE_UNSAFE_ISSUE;
            case 994:
                return PACKAGE_STATUS_TYPE_WORDING_ERROR;
            case 996:
                return PACKAGE_STATUS_TYPE_ERROR;
            case 997:
                return PACKAGE_STATUS_TYPE_UNKNOWN_ERROR;
            case 998:
                return PACKAGE_STATUS_TYPE_CANCELLED;
            case 999:
                return PACKAGE_STATUS_TYPE_VOID;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PackageStatusType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Delegates to forNumber, so the runtime gets the same null for unknown numbers.
     */
    private static final Internal.EnumLiteMap<
            PackageStatusType> internalValueMap =
            new Internal.EnumLiteMap<PackageStatusType>() {
                public PackageStatusType findValueByNumber(int number) {
                    return PackageStatusType.forNumber(number);
                }
            };


    /**
     * Fixed at construction; this is the number getNumber reports.
     */
    private final int value;

    private PackageStatusType(int value) {
        this.value = value;
    }
}
