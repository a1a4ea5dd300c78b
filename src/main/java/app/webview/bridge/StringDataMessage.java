/*
 * Bridge message carrying StringParams, with no null checks on either value.
 */
package app.webview.bridge;

public final class StringDataMessage extends BridgeMessage<StringParams> {
    public StringDataMessage(StringParams stringData, String callback) {
        super(stringData, callback);
    }
}
