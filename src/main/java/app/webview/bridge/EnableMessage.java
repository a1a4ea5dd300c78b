/*
 * Bridge message carrying EnableParams; a null data throws, and the callback is left unchecked.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class EnableMessage extends BridgeMessage<EnableParams> {
    public EnableMessage(EnableParams data, String callback) {
        super(data, callback);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }
}
