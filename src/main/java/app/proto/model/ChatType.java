/*
 * Defines the protobuf-lite enum of chat kinds with wire numbers 0 to 13, plus UNRECOGNIZED at -1.
 * forNumber maps a wire number back to a constant, and internalValueMap exposes that lookup to the
 * protobuf runtime; the *_VALUE constants repeat the numbers as compile-time ints.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum ChatType implements Internal.EnumLite {
    DEFAULT_29(0),
    CHAT_FRIEND(1),
    CHAT_STRANGER(2),
    CHAT_STRANGER_BOX(3),
    CHAT_NOTIFICATION(4),
    CHAT_CUSTOMER_SERVICE(5),
    CHAT_LIKE_COLLECT(6),
    CHAT_NEW_FOLLOWER(7),
    CHAT_COMMENT_AT(8),
    CHAT_HEY(9),
    CHAT_BRAND(10),
    CHAT_BRAND_BOX(11),
    CHAT_OFFICIAL_BOX(12),
    CHAT_OFFICIAL(13),
    /**
     * -1 lies outside forNumber's cases, so a lookup never returns this constant.
     */
    UNRECOGNIZED(-1);
    
    public static final int CHAT_BRAND_BOX_VALUE = 11;
    public static final int CHAT_BRAND_VALUE = 10;
    public static final int CHAT_COMMENT_AT_VALUE = 8;
    public static final int CHAT_CUSTOMER_SERVICE_VALUE = 5;
    public static final int CHAT_FRIEND_VALUE = 1;
    public static final int CHAT_HEY_VALUE = 9;
    public static final int CHAT_LIKE_COLLECT_VALUE = 6;
    public static final int CHAT_NEW_FOLLOWER_VALUE = 7;
    public static final int CHAT_NOTIFICATION_VALUE = 4;
    public static final int CHAT_OFFICIAL_BOX_VALUE = 12;
    public static final int CHAT_OFFICIAL_VALUE = 13;
    public static final int CHAT_STRANGER_BOX_VALUE = 3;
    public static final int CHAT_STRANGER_VALUE = 2;
    public static final int DEFAULT_29_VALUE = 0;
    /**
     * Lets the protobuf runtime turn a decoded int into a constant through forNumber.
     */
    public static final Internal.EnumLiteMap<ChatType> internalValueMap = new Internal.EnumLiteMap<ChatType>() {
        public ChatType findValueByNumber(int number) {
            return ChatType.forNumber(number);
        }
    };
    public final int value;

    @Deprecated
    public static ChatType valueOf(int i) {
        return forNumber(i);
    }

    public static ChatType forNumber(int i) {
        switch (i) {
            case 0:
                return DEFAULT_29;
            case 1:
                return CHAT_FRIEND;
            case 2:
                return CHAT_STRANGER;
            case 3:
                return CHAT_STRANGER_BOX;
            case 4:
                return CHAT_NOTIFICATION;
            case 5:
                return CHAT_CUSTOMER_SERVICE;
            case 6:
                return CHAT_LIKE_COLLECT;
            case 7:
                return CHAT_NEW_FOLLOWER;
            case 8:
                return CHAT_COMMENT_AT;
            case 9:
                return CHAT_HEY;
            case 10:
                return CHAT_BRAND;
            case 11:
                return CHAT_BRAND_BOX;
            case 12:
                return CHAT_OFFICIAL_BOX;
            case 13:
                return CHAT_OFFICIAL;
            // Any other number, such as 14 or -1, yields null rather than UNRECOGNIZED, so callers
            // must handle null.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ChatType> internalGetValueMap() {
        return internalValueMap;
    }

    private ChatType(int i) {
        this.value = i;
    }

    public final int getNumber() {
        // Returns the wire number, which is -1 for UNRECOGNIZED.
        return this.value;
    }
}
