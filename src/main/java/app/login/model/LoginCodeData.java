/*
 * Single-string value that Gson reads from the JSON key id and exposes as the login code; equality
 * and hash come from that string alone. The no-argument constructor passes mask 1, which replaces
 * the null argument with "".
 */
package app.login.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCodeData {
    @SerializedName("id")
    public final String loginCode;


    public final String getLoginCode() {
        return this.loginCode;
    }


    public LoginCodeData() {
        this(null, 1, null);
    }

    public LoginCodeData(String loginCode) {
        // The null check reports the parameter under the label login_code, which differs from both
        // the field name and the JSON key.
        Intrinsics.checkParameterIsNotNull(loginCode, "login_code");
        this.loginCode = loginCode;
    }

    // A set lowest bit of mask replaces the argument with its default.
    public LoginCodeData(String loginCode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : loginCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginCodeData) {
                LoginCodeData other = (LoginCodeData) o;
                if (Intrinsics.areEqual((Object) loginCode, (Object) other.loginCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String loginCode = this.loginCode;
        if (loginCode != null) {
            // Equal codes give equal hashes; a null code hashes to 0.
            return loginCode.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LoginCodeData(login_code=");
        builder.append(loginCode);
        builder.append(")");
        return builder.toString();
    }

}
