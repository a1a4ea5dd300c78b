/*
 * Bridge message whose payload is a plain String, with no null checks.
 */
package app.webview.bridge;

public final class StringMessage extends BridgeMessage<String> {
    public StringMessage(String data, String callback) {
        super(data, callback);
    }
}
