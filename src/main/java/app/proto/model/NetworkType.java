/*
 * Maps wire numbers 0 to 4 of a network type field to enum constants and back; lookups by number
 * go through forNumber, directly or through the shared value map.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum NetworkType implements Internal.EnumLite {
    DEFAULT_7(0),
    wifi(1),
    mobile(2),
    offline(3),
    unknow(4),
    /**
     * getNumber returns -1 for this constant, a number that forNumber maps to null.
     */
    UNRECOGNIZED(-1);
    
    public static final int DEFAULT_7_VALUE = 0;
    public static final int mobile_VALUE = 2;
    public static final int offline_VALUE = 3;
    public static final int unknow_VALUE = 4;
    public static final int wifi_VALUE = 1;
    public static final Internal.EnumLiteMap<NetworkType> internalValueMap = new Internal.EnumLiteMap<NetworkType>() {
        public NetworkType findValueByNumber(int number) {
            return NetworkType.forNumber(number);
        }
    };
    public final int value;

    private NetworkType(int value) {
        this.value = value;
    }

    @Deprecated
    public static NetworkType valueOf(int value) {
        return forNumber(value);
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Any number other than 0 to 4 gives null; for example, 5 and -1 both return null rather than
     * UNRECOGNIZED.
     */
    public static NetworkType forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_7;
            case 1:
                return wifi;
            case 2:
                return mobile;
            case 3:
                return offline;
            case 4:
                return unknow;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<NetworkType> internalGetValueMap() {
        return internalValueMap;
    }
}
