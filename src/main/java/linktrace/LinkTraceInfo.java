/*
 * Immutable pair of a business type and a parameter. The constructor replaces null with NORMAL and
 * with an empty string, so the getters never return null.
 */
package linktrace;

/**
 * The business key of an image request: which business it belongs to (whose images are traced
 * under their own sample rate) and its business parameter.
 */
public final class LinkTraceInfo {

    /** The business an image request belongs to. */
    public enum LinkTraceType {
        NORMAL, ALPHA, CAPA;

        /** The name as reports write it. */
        public String getStr() {
            // Locale.ROOT keeps the lower-casing the same whatever the device language; for
            // example, CAPA becomes capa.
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    private final LinkTraceType linkTraceType;
    private final String param;

    public LinkTraceInfo(LinkTraceType linkTraceType, String param) {
        this.linkTraceType = linkTraceType == null ? LinkTraceType.NORMAL : linkTraceType;
        this.param = param == null ? "" : param;
    }

    public LinkTraceType getLinkTraceType() {
        return linkTraceType;
    }

    /** The same as getLinkTraceType. */
    public LinkTraceType getGroup() {
        return linkTraceType;
    }

    public String getParam() {
        return param;
    }
}
