/*
 * Maps the wire numbers of a message-kind field to enum constants and back for protobuf lite.
 * getNumber gives a constant's number, while forNumber and the deprecated valueOf turn a number
 * into a constant. internalValueMap offers that same lookup to protobuf code through
 * internalGetValueMap. Numbers 4 to 9, numbers above 15 and negative numbers have no matching
 * constant.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum MessageType implements Internal.EnumLite {
    DEFAULT_30(0),
    MESSAGE_TEXT(1),
    MESSAGE_IMAGE(2),
    MESSAGE_HINT(3),
    MESSAGE_CARD_OTHER(10),
    MESSAGE_CARD_NOTE(11),
    MESSAGE_CARD_GOODS(12),
    MESSAGE_CARD_COUPON(13),
    MESSAGE_CARD_ATME(14),
    MESSAGE_CARD_HEY(15),
    /**
     * UNRECOGNIZED stands for numbers with no constant, but forNumber never returns it, so
     * forNumber(-1) gives null and getNumber on UNRECOGNIZED gives -1.
     */
    UNRECOGNIZED(-1);

    /**
     * Each _VALUE constant must equal the number passed to its enum constant; as compile-time ints
     * they can serve as switch case labels.
     */
    public static final int DEFAULT_30_VALUE = 0;
    public static final int MESSAGE_CARD_ATME_VALUE = 14;
    public static final int MESSAGE_CARD_COUPON_VALUE = 13;
    public static final int MESSAGE_CARD_GOODS_VALUE = 12;
    public static final int MESSAGE_CARD_HEY_VALUE = 15;
    public static final int MESSAGE_CARD_NOTE_VALUE = 11;
    public static final int MESSAGE_CARD_OTHER_VALUE = 10;
    public static final int MESSAGE_HINT_VALUE = 3;
    public static final int MESSAGE_IMAGE_VALUE = 2;
    public static final int MESSAGE_TEXT_VALUE = 1;
    /**
     * Delegates to forNumber, so map lookups and direct lookups agree, including null for unknown
     * numbers.
     */
    public static final Internal.EnumLiteMap<MessageType> internalValueMap = new Internal.EnumLiteMap<MessageType>() {
        @Override
        public MessageType findValueByNumber(int number) {
            return MessageType.forNumber(number);
        }
    };
    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static MessageType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Numbers 0 to 3 are matched by the outer switch and 10 to 15 by the inner one. For example,
     * 12 falls through to the inner switch and yields MESSAGE_CARD_GOODS, while 5 misses both
     * switches and yields null, so callers must handle null.
     */
    public static MessageType forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_30;
            case 1:
                return MESSAGE_TEXT;
            case 2:
                return MESSAGE_IMAGE;
            case 3:
                return MESSAGE_HINT;
            default:
                switch (value) {
                    case 10:
                        return MESSAGE_CARD_OTHER;
                    case 11:
                        return MESSAGE_CARD_NOTE;
                    case 12:
                        return MESSAGE_CARD_GOODS;
                    case 13:
                        return MESSAGE_CARD_COUPON;
                    case 14:
                        return MESSAGE_CARD_ATME;
                    case 15:
                        return MESSAGE_CARD_HEY;
                    default:
                        return null;
                }
        }
    }

    public static Internal.EnumLiteMap<MessageType> internalGetValueMap() {
        return internalValueMap;
    }
}
