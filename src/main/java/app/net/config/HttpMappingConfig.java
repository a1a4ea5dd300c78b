/*
 * Holds an on/off switch, off by default, and a map from string keys to MappingEntry values that
 * starts empty. Each entry pairs a protocol code with a URL and defaults to protocol HTTP1 and an
 * empty URL. The setters for the URL and the map reject null, but the public fields can still be
 * assigned directly.
 */
package app.net.config;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 协议映射的配置
 */

public final class HttpMappingConfig {

    public boolean enable;
    public HashMap<String, MappingEntry> mapping = new HashMap<>();

    /**
     * The three protocol codes are 1, 2 and 3, but protocol is a plain int, so nothing limits it
     * to these values.
     */
    public static final class MappingEntry {
        public static final Companion Companion = new Companion(null);
        public static final int H2C = 1;
        public static final int HTTP1 = 2;
        public static final int HTTPS_2 = 3;
        public int protocol = HTTP1;
        public String url = "";

        /**
         * Companion has no members, and its second constructor only delegates to the first.
         */
        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        public final int getProtocol() {
            return this.protocol;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setProtocol(int protocol) {
            this.protocol = protocol;
        }

        public final void setUrl(String str) {
            // A null argument throws here, before the assignment, so url keeps its previous value.
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.url = str;
        }
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final HashMap<String, MappingEntry> getMapping() {
        return this.mapping;
    }

    public final void setEnable(boolean z) {
        this.enable = z;
    }

    public final void setMapping(HashMap<String, MappingEntry> hashMap) {
        Intrinsics.checkParameterIsNotNull(hashMap, "<set-?>");
        this.mapping = hashMap;
    }
}
