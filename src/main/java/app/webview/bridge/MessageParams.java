/*
 * Message payload made of a text and a mode string. Both are stored unchecked, so either may be
 * null when read back.
 */
package app.webview.bridge;

public final class MessageParams {
    public final String message;
    public final String mode;

    public final String getMessage() {
        return this.message;
    }

    public final String getMode() {
        return this.mode;
    }

    public MessageParams(String message, String mode) {
        this.message = message;
        this.mode = mode;
    }
}
