/*
 * Bridge message carrying ButtonParams; a null data throws, though the check runs only after the
 * base constructor has stored it.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonMessage extends BridgeMessage<ButtonParams> {
    public ButtonMessage(ButtonParams data, String callback) {
        super(data, callback);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }
}
