/*
 * Mixes protocol and method constants. getValue gives the text, so HTTPS yields "https" as the
 * scheme in getUrl.
 */
package lib.core.emitter.config;

/** The protocol and method of an emitter's collector requests. */
public enum HttpOption {
    HTTP("http"),
    HTTPS("https"),
    GET("GET"),
    POST("POST");

    private final String value;

    HttpOption(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
