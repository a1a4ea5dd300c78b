/*
 * Enum with a single real value, DEFAULT_71 at wire number 0, plus UNRECOGNIZED reporting -1;
 * forNumber and the value map accept only 0.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum EmptyStatus implements Internal.EnumLite {
    DEFAULT_71(0),
    UNRECOGNIZED(-1);

    public static final int DEFAULT_71_VALUE = 0;
    public static final Internal.EnumLiteMap<EmptyStatus> internalValueMap = new Internal.EnumLiteMap<EmptyStatus>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public EmptyStatus findValueByNumber(int i) {
            return EmptyStatus.forNumber(i);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static EmptyStatus valueOf(int i) {
        return forNumber(i);
    }

    public static EmptyStatus forNumber(int i) {
        // Only 0 maps to a constant, so forNumber(-1) gives null even though UNRECOGNIZED reports
        // -1.
        if (i != 0) {
            return null;
        }
        return DEFAULT_71;
    }

    public static Internal.EnumLiteMap<EmptyStatus> internalGetValueMap() {
        return internalValueMap;
    }

    EmptyStatus(int i) {
        this.value = i;
    }
}
