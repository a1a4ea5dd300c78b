/*
 * A zero-argument function that on every call returns the host's allowed-scheme list through
 * WebBridgeHelper, which is null when no host is bound; WebInitializer registers it as the
 * factory's preload URL supplier.
 */
package app.webview;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostListProvider extends Lambda<List<String>> implements Function0<List<String>> {
    public static final HostListProvider INSTANCE;

    public HostListProvider() {
        super(0);
    }

    @Override
    public final List<String> invoke() {
        return WebBridgeHelper.INSTANCE.getAllowedSchemes();
    }

    static {
        INSTANCE = new HostListProvider();
    }
}
