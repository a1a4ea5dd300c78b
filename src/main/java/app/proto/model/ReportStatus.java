/*
 * Defines a protobuf lite enum whose only named value is number 0. Number lookups go through
 * forNumber, either directly or through the shared value map that the protobuf runtime requests.
 */
package app.proto.model;

import com.google.protobuf.Internal;

/**
 * Only the default constant DEFAULT_21 (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum ReportStatus implements Internal.EnumLite {
    DEFAULT_21(0),
    /**
     * Marks numbers outside the known set. forNumber never returns it, so a number lookup cannot
     * produce it.
     */
    UNRECOGNIZED(-1);

    /**
     * Forwards to forNumber: findValueByNumber(0) gives DEFAULT_21, and findValueByNumber(5) gives
     * null.
     */
    public static final Internal.EnumLiteMap<ReportStatus> internalValueMap = new Internal.EnumLiteMap<ReportStatus>() {
        public ReportStatus findValueByNumber(int number) {
            return ReportStatus.forNumber(number);
        }
    };
    public final int value;

    private ReportStatus(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static ReportStatus forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_21;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ReportStatus> internalGetValueMap() {
        return internalValueMap;
    }
}
