/*
 * Protobuf-lite enum with one real constant, number 0, plus an UNRECOGNIZED placeholder numbered
 * -1. The forNumber method, its deprecated valueOf alias and the value map resolve only 0 and
 * return null for anything else.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum FeedScope implements Internal.EnumLite {
    DEFAULT_76(0),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_76_VALUE = 0;
    public static final Internal.EnumLiteMap<FeedScope> internalValueMap = new Internal.EnumLiteMap<FeedScope>() {
        @Override
        public FeedScope findValueByNumber(int number) {
            return FeedScope.forNumber(number);
        }
    };
    public final int value;

    FeedScope(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static FeedScope valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Returns DEFAULT_76 for 0 and null for every other number, including -1, so callers must
     * handle null rather than expect UNRECOGNIZED.
     */
    public static FeedScope forNumber(int i) {
        if (i != 0) {
            return null;
        }
        return DEFAULT_76;
    }

    public static Internal.EnumLiteMap<FeedScope> internalGetValueMap() {
        return internalValueMap;
    }
}
