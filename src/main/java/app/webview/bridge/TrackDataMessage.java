/*
 * Bridge message carrying TrackParams, with no null checks on either value.
 */
package app.webview.bridge;

public final class TrackDataMessage extends BridgeMessage<TrackParams> {
    public TrackDataMessage(TrackParams data, String callback) {
        super(data, callback);
    }
}
