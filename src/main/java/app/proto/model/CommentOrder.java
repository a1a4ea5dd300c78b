/*
 * Protobuf Lite enum of the codes 0–3 plus UNRECOGNIZED. forNumber and an EnumLiteMap convert a
 * wire number back to a constant, and getNumber returns a constant's code.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum CommentOrder
        implements Internal.EnumLite {
    DEFAULT_39(0),
    FIRST_COMMENT_FROM_USER(1),
    SECOND_COMMENT_FROM_USER(2),
    FIRST_REPLY_FROM_VENDOR(3),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_39_VALUE = 0;
    public static final int FIRST_COMMENT_FROM_USER_VALUE = 1;
    public static final int FIRST_REPLY_FROM_VENDOR_VALUE = 3;
    public static final int SECOND_COMMENT_FROM_USER_VALUE = 2;
    public static final Internal.EnumLiteMap<CommentOrder> internalValueMap = new Internal.EnumLiteMap<CommentOrder>() {
        public CommentOrder findValueByNumber(int number) {
            return CommentOrder.forNumber(number);
        }
    };
    public final int value;

    private CommentOrder(int i) {
        this.value = i;
    }

    public static Internal.EnumLiteMap<CommentOrder> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static CommentOrder valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Tests 0, 1 and 2 in turn, then returns FIRST_REPLY_FROM_VENDOR only for 3. Any other number,
     * such as 4 or -1, gives null.
     */
    public static CommentOrder forNumber(int i) {
        if (i == 0) {
            return DEFAULT_39;
        }
        if (i == 1) {
            return FIRST_COMMENT_FROM_USER;
        }
        if (i == 2) {
            return SECOND_COMMENT_FROM_USER;
        }
        if (i != 3) {
            return null;
        }
        return FIRST_REPLY_FROM_VENDOR;
    }

    /**
     * Gives -1 for UNRECOGNIZED, a number that forNumber does not map back to a constant.
     */
    public final int getNumber() {
        return this.value;
    }
}
