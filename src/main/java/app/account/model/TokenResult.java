/*
 * Holds the single "token" field of the answer, read by Gson; it starts empty rather than null.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of a verification-code check: the phone token that stands for the checked number in
 * the bind request that follows.
 */
public final class TokenResult {

    @SerializedName("token")
    public String token = "";

    public final String getToken() {
        return this.token;
    }
}
