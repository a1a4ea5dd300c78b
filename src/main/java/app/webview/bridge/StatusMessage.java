package app.webview.bridge;

import app.common.ui.status.model.StatusParams;

public final class StatusMessage extends BridgeMessage<StatusParams> {
    public StatusMessage(StatusParams statusParams, String callback) {
        super(statusParams, callback);
    }
}
