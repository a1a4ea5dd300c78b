/*
 * Immutable holder of the four strings of a carrier answer. The constructor stores them unchecked,
 * so any of them may be null, and each getter returns its field exactly as given.
 */
package app.core.login.entity;

/**
 * The answer of the carrier to a one-tap login request: a result code ("103000" is success), the
 * token that stands for the SIM's number, the carrier type and its gateway authorisation.
 */
public final class QuickLoginResult {
    public final String resultCode;
    public final String token;
    public final String type;
    public final String gwAuth;

    public QuickLoginResult(String resultCode, String token, String type, String gwAuth) {
        this.resultCode = resultCode;
        this.token = token;
        this.type = type;
        this.gwAuth = gwAuth;
    }

    public final String getResultCode() {
        return resultCode;
    }

    public final String getToken() {
        return token;
    }

    public final String getType() {
        return type;
    }

    public final String getGwAuth() {
        return gwAuth;
    }
}
