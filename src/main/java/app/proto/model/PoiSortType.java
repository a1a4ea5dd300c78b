/*
 * Maps the wire numbers 0 to 3 of a protobuf enum to Java constants for the lite runtime.
 * forNumber does the lookup for valueOf(int) and for the value map.
 */
package app.proto.model;

import com.google.protobuf.Internal;

public enum PoiSortType implements Internal.EnumLite {
    DEFAULT_57(0),
    POI_SORT_TYPE_AI(1),
    POI_SORT_TYPE_POPULARITY(2),
    POI_SORT_TYPE_DISTANCE(3),
    /**
     * -1 marks UNRECOGNIZED, but forNumber has no branch for it, so forNumber(-1) returns null.
     */
    UNRECOGNIZED(-1);

    public static final int DEFAULT_57_VALUE = 0;
    public static final int POI_SORT_TYPE_AI_VALUE = 1;
    public static final int POI_SORT_TYPE_DISTANCE_VALUE = 3;
    public static final int POI_SORT_TYPE_POPULARITY_VALUE = 2;
    public static final Internal.EnumLiteMap<PoiSortType> internalValueMap = new Internal.EnumLiteMap<PoiSortType>() {

        public final PoiSortType findValueByNumber(int i) {
            return PoiSortType.forNumber(i);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static PoiSortType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Numbers outside 0 to 3 give null, never UNRECOGNIZED. For example, forNumber(3) is
     * POI_SORT_TYPE_DISTANCE and forNumber(4) is null.
     */
    public static PoiSortType forNumber(int i) {
        if (i == 0) {
            return DEFAULT_57;
        }
        if (i == 1) {
            return POI_SORT_TYPE_AI;
        }
        if (i == 2) {
            return POI_SORT_TYPE_POPULARITY;
        }
        if (i != 3) {
            return null;
        }
        return POI_SORT_TYPE_DISTANCE;
    }

    public static Internal.EnumLiteMap<PoiSortType> internalGetValueMap() {
        return internalValueMap;
    }

    private PoiSortType(int i) {
        this.value = i;
    }
}
