/*
 * Immutable pair handed to onAuthSuccess. SocialLoginHelper fills code with an empty string when
 * WeChat sent none, and fills type from SocialType.getTypeStr().
 */
package app.social.callback.model;

/**
 * What a third-party login hands back: the auth code its SDK gave and the account type
 * ("weixin", ...), which the server exchanges for the account.
 */
public final class BindingAccount {
    private final String code;
    private final String type;

    public BindingAccount(String code, String type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
