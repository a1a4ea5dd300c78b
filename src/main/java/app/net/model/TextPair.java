package app.net.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields start as empty strings, so a new pair never returns null from its getters.
 */
public final class TextPair {

    public String key = "";

    public String value = "";

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.value = str;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.key = str;
    }

    /** The pair as business info: the business type is the key. */
    public final String getBusinessType() {
        return this.key;
    }

    /** The business parameters are the value. */
    public final String getBusinessParams() {
        return this.value;
    }
}
