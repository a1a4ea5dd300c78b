/*
 * Bridge message carrying ContentParams; neither payload nor callback is checked for null.
 */
package app.webview.bridge;

public final class ContentMessage extends BridgeMessage<ContentParams> {
    public ContentMessage(ContentParams data, String callback) {
        super(data, callback);
    }
}
