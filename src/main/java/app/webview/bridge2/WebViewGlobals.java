/*
 * Process-wide access point that reads one static WebViewFactory set through setFactory. The
 * bridge getters never return null: with no factory, or with a supplier that yields null, they
 * fall back to a new base WebViewBridge. The data-free name and resource manager getters return
 * null instead.
 */
package app.webview.bridge2;

public final class WebViewGlobals {
    public static final WebViewGlobals instance = new WebViewGlobals();

    /**
     * Null until setFactory runs; after that, every getter reads whichever factory was set last.
     */
    public static WebViewFactory factory = null;

    public final String getDataFreeName() {
        // Copies the static field into a local so the null check and the call use the same
        // factory.
        WebViewFactory factory = WebViewGlobals.factory;
        if (factory != null) {
            return factory.getDataFreeName();
        }
        return null;
    }

    public final void setFactory(WebViewFactory factory) {
        WebViewGlobals.factory = factory;
    }

    public final WebViewBridge getBridgeV2() {
        WebViewBridge bridge = createBridgeV2();
        return bridge != null ? bridge : new WebViewBridge();
    }

    public final WebViewBridge getBridgeV3() {
        WebViewBridge bridge = createBridgeV3();
        return bridge != null ? bridge : new WebViewBridge();
    }

    private final WebViewBridge createBridgeV2() {
        WebViewFactory factory = WebViewGlobals.factory;
        if (factory != null) {
            return factory.getBridgeV2();
        }
        return null;
    }

    private final WebViewBridge createBridgeV3() {
        WebViewFactory factory = WebViewGlobals.factory;
        if (factory != null) {
            return factory.getBridgeV3();
        }
        return null;
    }

    public final WebResourceManager getResourceManager() {
        WebViewFactory factory = WebViewGlobals.factory;
        if (factory != null) {
            return factory.getResourceManager();
        }
        return null;
    }

}
