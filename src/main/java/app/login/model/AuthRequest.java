/*
 * Immutable request value with two fields, written and read by Gson under the names app_key and
 * auth_state, and compared by value over both fields. The no-argument constructor goes through the
 * mask constructor, which swaps in an empty key and state 0, so a default instance passes the
 * non-null key check.
 */
package app.login.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRequest {
    @SerializedName("app_key")
    public final String app_key;
    @SerializedName("auth_state")
    public final int auth_state;

    /**
     * Mask 3 sets both bits, so the null and 0 passed here become "" and 0.
     */
    public AuthRequest() {
        this(null, 0, 3, null);
    }

    public AuthRequest(String app_key, int auth_state) {
        // Throws when app_key is null; only the two-argument path runs this check.
        Intrinsics.checkParameterIsNotNull(app_key, "app_key");
        this.app_key = app_key;
        this.auth_state = auth_state;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public AuthRequest(String app_key, int auth_state, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : app_key,
                (mask & 2) != 0 ? 0 : auth_state);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AuthRequest) {
                AuthRequest other = (AuthRequest) o;
                if (Intrinsics.areEqual((Object) app_key, (Object) other.app_key) && auth_state == other.auth_state) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String appKey = app_key;
        int hashCode;
        if (appKey != null) {
            hashCode = appKey.hashCode();
        } else {
            hashCode = 0;
        }
        // Combines the key hash with the state as hash*31+state, and a null key counts as 0; for
        // example, key hash 2 and state 1 give 63.
        return hashCode * 31 + auth_state;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AuthRequest(app_key=");
        builder.append(app_key);
        builder.append(", auth_state=");
        builder.append(auth_state);
        builder.append(")");
        return builder.toString();
    }

}
