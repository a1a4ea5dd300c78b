/*
 * Bridge message carrying MessageParams, with no null checks on either value.
 */
package app.webview.bridge;

public final class ToastMessage extends BridgeMessage<MessageParams> {
    public ToastMessage(MessageParams data, String callback) {
        super(data, callback);
    }
}
