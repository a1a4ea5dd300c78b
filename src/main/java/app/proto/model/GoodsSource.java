package app.proto.model;

/**
 * <pre>
 *商品源
 * </pre>
 */
public enum GoodsSource
    implements com.google.protobuf.Internal.EnumLite {
    DEFAULT(0),
    GOODS_SOURCE_XINGYIN(1),
    GOODS_SOURCE_TAOBAO(2),
    GOODS_SOURCE_MINIPROGRAM(3),
    /**
     * UNRECOGNIZED has no _VALUE constant, and forNumber never returns it. Its -1 is not a wire
     * number.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * The same constant as DEFAULT (number 0), under the name the messages that use this enum give it.
     */
    public static final GoodsSource DEFAULT_69 = DEFAULT;

    public static final int DEFAULT_VALUE = 0;
    public static final int GOODS_SOURCE_XINGYIN_VALUE = 1;
    public static final int GOODS_SOURCE_TAOBAO_VALUE = 2;
    public static final int GOODS_SOURCE_MINIPROGRAM_VALUE = 3;


    /**
     * This is the number written on the wire. Changing a constant's number changes how stored or
     * sent data is read.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static GoodsSource valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static GoodsSource forNumber(int value) {
        // Any number outside 0..3, including -1, gives null, so callers must handle a null result.
        switch (value) {
            case 0:
                return DEFAULT;
            case 1:
                return GOODS_SOURCE_XINGYIN;
            case 2:
                return GOODS_SOURCE_TAOBAO;
            case 3:
                return GOODS_SOURCE_MINIPROGRAM;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GoodsSource>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * This lets the protobuf runtime map wire numbers to constants through forNumber, with the
     * same null for unknown numbers.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
        GoodsSource> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<GoodsSource>() {
            @Override
            public GoodsSource findValueByNumber(int number) {
                return GoodsSource.forNumber(number);
            }
        };

    public final int value;

    GoodsSource(int value) {
        this.value = value;
    }
}
