/*
 * Maps wire numbers 0 to 11 of a protobuf enum to Java constants and back, one constant per
 * number. forNumber is the only lookup; the deprecated valueOf and the internalValueMap adapter
 * handed to protobuf lite both route through it, so all three give the same answer. UNRECOGNIZED
 * holds -1 and is not reachable from any number.
 */
package app.proto.model;

public enum NnsType implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DEFAULT_61 = 0;</code>
     */
    DEFAULT_61(0),
    /**
     * <code>NNS_TYPE_FILTER = 1;</code>
     */
    NNS_TYPE_FILTER(1),
    /**
     * <code>NNS_TYPE_MUSIC = 2;</code>
     */
    NNS_TYPE_MUSIC(2),
    /**
     * <code>NNS_TYPE_LEADS = 3;</code>
     */
    NNS_TYPE_LEADS(3),
    /**
     * <code>NNS_TYPE_BRIDGE = 4;</code>
     */
    NNS_TYPE_BRIDGE(4),
    /**
     * <code>NNS_TYPE_LOTTERY = 5;</code>
     */
    NNS_TYPE_LOTTERY(5),
    /**
     * <code>NNS_TYPE_PROPS = 6;</code>
     */
    NNS_TYPE_PROPS(6),
    /**
     * <code>NNS_TYPE_VENDOR = 7;</code>
     */
    NNS_TYPE_VENDOR(7),
    /**
     * <code>NNS_TYPE_ACTIVITY = 8;</code>
     */
    NNS_TYPE_ACTIVITY(8),
    /**
     * <code>NNS_TYPE_LIVE = 9;</code>
     */
    NNS_TYPE_LIVE(9),
    /**
     * <code>NNS_TYPE_TEMPLATE = 10;</code>
     */
    NNS_TYPE_TEMPLATE(10),
    /**
     * <code>NNS_TYPE_SEGMENT = 11;</code>
     */
    NNS_TYPE_SEGMENT(11),
    /**
     * getNumber returns -1 for this constant; because forNumber has no case for -1, a round trip
     * through the number gives null, not UNRECOGNIZED.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DEFAULT_61 = 0;</code>
     */
    public static final int DEFAULT_61_VALUE = 0;
    /**
     * <code>NNS_TYPE_FILTER = 1;</code>
     */
    public static final int NNS_TYPE_FILTER_VALUE = 1;
    /**
     * <code>NNS_TYPE_MUSIC = 2;</code>
     */
    public static final int NNS_TYPE_MUSIC_VALUE = 2;
    /**
     * <code>NNS_TYPE_LEADS = 3;</code>
     */
    public static final int NNS_TYPE_LEADS_VALUE = 3;
    /**
     * <code>NNS_TYPE_BRIDGE = 4;</code>
     */
    public static final int NNS_TYPE_BRIDGE_VALUE = 4;
    /**
     * <code>NNS_TYPE_LOTTERY = 5;</code>
     */
    public static final int NNS_TYPE_LOTTERY_VALUE = 5;
    /**
     * <code>NNS_TYPE_PROPS = 6;</code>
     */
    public static final int NNS_TYPE_PROPS_VALUE = 6;
    /**
     * <code>NNS_TYPE_VENDOR = 7;</code>
     */
    public static final int NNS_TYPE_VENDOR_VALUE = 7;
    /**
     * <code>NNS_TYPE_ACTIVITY = 8;</code>
     */
    public static final int NNS_TYPE_ACTIVITY_VALUE = 8;
    /**
     * <code>NNS_TYPE_LIVE = 9;</code>
     */
    public static final int NNS_TYPE_LIVE_VALUE = 9;
    /**
     * <code>NNS_TYPE_TEMPLATE = 10;</code>
     */
    public static final int NNS_TYPE_TEMPLATE_VALUE = 10;
    /**
     * <code>NNS_TYPE_SEGMENT = 11;</code>
     */
    public static final int NNS_TYPE_SEGMENT_VALUE = 11;


    /**
     * Returns the stored number directly, with no special case for UNRECOGNIZED.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static NnsType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Uses a switch with one case per known number; numbers above 11 and all negatives hit default
     * and give null, e.g. forNumber(12) is null while forNumber(11) is NNS_TYPE_SEGMENT. Callers
     * that read numbers from the wire must handle the null.
     */
    public static NnsType forNumber(int value) {
        switch (value) {
            case 0: return DEFAULT_61;
            case 1: return NNS_TYPE_FILTER;
            case 2: return NNS_TYPE_MUSIC;
            case 3: return NNS_TYPE_LEADS;
            case 4: return NNS_TYPE_BRIDGE;
            case 5: return NNS_TYPE_LOTTERY;
            case 6: return NNS_TYPE_PROPS;
            case 7: return NNS_TYPE_VENDOR;
            case 8: return NNS_TYPE_ACTIVITY;
            case 9: return NNS_TYPE_LIVE;
            case 10: return NNS_TYPE_TEMPLATE;
            case 11: return NNS_TYPE_SEGMENT;
            default: return null;
        }
    }

    /**
     * Exposes the shared adapter; the same object is returned on every call.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<NnsType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Anonymous EnumLiteMap that keeps no state and simply forwards to forNumber, so it inherits
     * the null result for unknown numbers.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
            NnsType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<NnsType>() {
                public NnsType findValueByNumber(int number) {
                    return NnsType.forNumber(number);
                }
            };


    /**
     * Public and final; set once by the private constructor and read by getNumber.
     */
    public final int value;

    private NnsType(int value) {
        this.value = value;
    }

}
