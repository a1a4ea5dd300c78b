package app.webview.bridge;

public final class TrackMessage extends BridgeMessage<TrackInfo> {
    public TrackMessage(TrackInfo data, String callback) {
        super(data, callback);
    }
}
