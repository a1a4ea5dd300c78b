/*
 * Wraps one string that is stored unchecked, so getString may return null.
 */
package app.webview.bridge;

public final class StringParams {
    public final String string;

    public final String getString() {
        return this.string;
    }

    public StringParams(String string) {
        this.string = string;
    }
}
