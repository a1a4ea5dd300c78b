/*
 * Bridge message carrying an AppInfo payload; a null payload throws, and the callback may be null.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class EventMessage extends BridgeMessage<AppInfo> {
    public EventMessage(AppInfo data, String callback) {
        super(data, callback);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }
}
