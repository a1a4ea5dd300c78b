/*
 * Read-only holder of a key string and a value string, with getters and no setters.
 */
package app.webview.bridge;

/**
 * Arguments of the page's getItem/setItem calls: the storage key and, for setItem, its value.
 */
public final class ModelParams {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
