/*
 * Bridge message carrying CommentParams, with no null checks on either value.
 */
package app.webview.bridge;

public final class TrackMessage extends BridgeMessage<CommentParams> {
    public TrackMessage(CommentParams data, String callback) {
        super(data, callback);
    }
}
