/*
 * Each constant carries the fixed source string that LoginValidateCall puts into the login page's
 * "source" extra.
 */
package app.base.account.login;

/**
 * Why a login is asked for; the login page is opened with it as its source.
 */
public enum LoginConfig {
    COMMENT("comment"),
    LIKE("like"),
    FOLLOW("follow");

    private final String source;

    LoginConfig(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
