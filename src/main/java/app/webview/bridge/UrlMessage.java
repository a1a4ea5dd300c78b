/*
 * Bridge message carrying UrlParams, with no null checks on either value.
 */
package app.webview.bridge;

public final class UrlMessage extends BridgeMessage<UrlParams> {
    public UrlMessage(UrlParams data, String callback) {
        super(data, callback);
    }
}
