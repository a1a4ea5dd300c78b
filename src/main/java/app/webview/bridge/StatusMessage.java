/*
 * Bridge message carrying a MapData payload with a callback, with no null checks.
 */
package app.webview.bridge;

import app.map.model.MapData;

public final class StatusMessage extends BridgeMessage<MapData> {
    public StatusMessage(MapData statusParams, String callback) {
        super(statusParams, callback);
    }
}
