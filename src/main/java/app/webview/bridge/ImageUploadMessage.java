/*
 * Bridge message carrying ImageUploadParams; here the callback, not the payload, must be non-null,
 * so data may be null.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadMessage extends BridgeMessage<ImageUploadParams> {
    public ImageUploadMessage(ImageUploadParams data, String callback) {
        super(data, callback);
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }
}
