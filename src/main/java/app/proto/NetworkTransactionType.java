/*
 * Gives the protobuf lite runtime a two-way mapping for one enum field. getNumber yields the wire
 * number, and forNumber turns a number back into a constant. The shared internalValueMap performs
 * the same lookup as forNumber.
 */
package app.proto;

import com.google.protobuf.Internal;

/**
 * Only the default constant IOSAPMNetworkTransactionTypeUnknown (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum NetworkTransactionType implements Internal.EnumLite {
    IOSAPMNetworkTransactionTypeUnknown(0),
    /**
     * UNRECOGNIZED can be reached only by name, because forNumber has no case for it.
     */
    UNRECOGNIZED(-1);

    /**
     * Delegates to forNumber, so a runtime lookup of 3 yields null, the same as a direct call.
     */
    public static final Internal.EnumLiteMap<NetworkTransactionType> internalValueMap = new Internal.EnumLiteMap<NetworkTransactionType>() {
        public NetworkTransactionType findValueByNumber(int number) {
            return NetworkTransactionType.forNumber(number);
        }
    };
    public final int value;

    private NetworkTransactionType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static NetworkTransactionType forNumber(int value) {
        switch (value) {
            case 0:
                return IOSAPMNetworkTransactionTypeUnknown;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<NetworkTransactionType> internalGetValueMap() {
        return internalValueMap;
    }
}
