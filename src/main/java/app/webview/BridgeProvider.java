/*
 * A zero-argument function that builds a new version-2 web bridge on each invoke; WebInitializer
 * registers the shared INSTANCE as the factory's bridge V2 creator.
 */
package app.webview;

import com.lorvodex.xywebview.bridge.XhsWebViewBridgeV2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BridgeProvider extends Lambda<XhsWebViewBridgeV2> implements Function0<XhsWebViewBridgeV2> {
    public static final BridgeProvider INSTANCE;

    public BridgeProvider() {
        super(0);
    }

    @Override
    public final XhsWebViewBridgeV2 invoke() {
        return new XhsWebViewBridgeV2();
    }

    static {
        INSTANCE = new BridgeProvider();
    }
}
