/*
 * Bridge message carrying ModelParams; a null data throws, and the callback may be null.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ModelMessage extends BridgeMessage<ModelParams> {
    public ModelMessage(ModelParams data, String callback) {
        super(data, callback);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }
}
