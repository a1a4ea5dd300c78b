/*
 * Bridge message carrying a ShareInfo payload; a null payload throws after the base constructor
 * stores it, and the callback may be null.
 */
package app.webview.bridge;

import app.sharesdk.entities.ShareInfo;

import kotlin.jvm.internal.Intrinsics;

public final class DataMessage extends BridgeMessage<ShareInfo> {
    public DataMessage(ShareInfo shareInfo, String callback) {
        super(shareInfo, callback);
        Intrinsics.checkParameterIsNotNull(shareInfo, "data");
    }
}
