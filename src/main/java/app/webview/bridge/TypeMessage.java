/*
 * Bridge message carrying TypeParams, with no null checks on either value.
 */
package app.webview.bridge;

public final class TypeMessage extends BridgeMessage<TypeParams> {
    public TypeMessage(TypeParams data, String callback) {
        super(data, callback);
    }
}
