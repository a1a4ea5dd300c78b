/*
 * Maps the chat button type numbers 0 to 3 to enum constants and back, for use as protocol buffer
 * enum values. getNumber gives a constant's number, and forNumber, internalValueMap and valueOf
 * turn a number back into a constant, returning null for anything outside 0 to 3.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum ChatButtonType implements Internal.EnumLite {
    DEFAULT_53(0),
    CHAT_BUTTON_TYPE_LINK(1),
    CHAT_BUTTON_TYPE_REQUESST(2),
    CHAT_BUTTON_TYPE_MENU(3),
    /**
     * forNumber never returns this constant, and looking up its number -1 gives null.
     */
    UNRECOGNIZED(-1);

    /**
     * The same constant as DEFAULT_53 (number 0), under the name the messages that use this enum give it.
     */
    public static final ChatButtonType DEFAULT = DEFAULT_53;
    
    public static final int CHAT_BUTTON_TYPE_LINK_VALUE = 1;
    public static final int CHAT_BUTTON_TYPE_MENU_VALUE = 3;
    public static final int CHAT_BUTTON_TYPE_REQUESST_VALUE = 2;
    public static final int DEFAULT_53_VALUE = 0;
    /**
     * Lets the protobuf runtime look up constants by number; it only delegates to forNumber.
     */
    public static final Internal.EnumLiteMap<ChatButtonType> internalValueMap = new Internal.EnumLiteMap<ChatButtonType>() {
        public ChatButtonType findValueByNumber(int number) {
            return ChatButtonType.forNumber(number);
        }
    };
    public final int value;

    private ChatButtonType(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    /**
     * Unknown numbers give null, not UNRECOGNIZED: forNumber(4) and forNumber(-1) both return
     * null.
     */
    public static ChatButtonType forNumber(int value) {
        if (value == 0) {
            return DEFAULT_53;
        }
        if (value == 1) {
            return CHAT_BUTTON_TYPE_LINK;
        }
        if (value == 2) {
            return CHAT_BUTTON_TYPE_REQUESST;
        }
        if (value != 3) {
            return null;
        }
        return CHAT_BUTTON_TYPE_MENU;
    }

    public static Internal.EnumLiteMap<ChatButtonType> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static ChatButtonType valueOf(int value) {
        return forNumber(value);
    }
}
