/*
 * Bridge message pairing an ActionSheetConfig payload with a callback, with no null checks.
 */
package app.webview.bridge;

public final class DialogMessage extends BridgeMessage<ActionSheetConfig> {
    public DialogMessage(ActionSheetConfig actionSheetConfig, String callback) {
        super(actionSheetConfig, callback);
    }
}
