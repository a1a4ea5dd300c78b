/*
 * Sets up web view support for the application in one call: it reads the TBS switch from the
 * config store, then installs a web view factory wired with the package's shared function objects.
 * Until init has set the switch, CookieHelper uses the platform cookie manager.
 */
package app.webview;

import android.app.Application;

import app.config.ConfigStoreProvider;
import app.webview.bridge2.WebViewFactory;
import app.webview.bridge2.WebViewGlobals;
import kotlin.jvm.internal.Intrinsics;

public final class WebInitializer {

	public static final WebInitializer INSTANCE = new WebInitializer();


    public final void init(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // The config value defaults to true, so TBS cookies are used unless the stored value turns
        // them off.
        TbsSwitch.INSTANCE.setUseTbs(((Boolean) ConfigStoreProvider.getStore().getValue("android_tbs_switch", new BooleanTypeToken().getType(), true)).booleanValue());
        WebViewGlobals globals = WebViewGlobals.instance;
        WebViewFactory.Builder webViewFactoryBuilder = new WebViewFactory.Builder();
        webViewFactoryBuilder.setBridgeV2Creator(BridgeProvider.INSTANCE);
        webViewFactoryBuilder.setBridgeV3Creator(WebClientProvider.INSTANCE);
        webViewFactoryBuilder.setResourceManagerCreator(ServiceProvider.INSTANCE);
        webViewFactoryBuilder.setDataFreeName(StringSupplier.INSTANCE);
        webViewFactoryBuilder.setPreloadUrls(HostListProvider.INSTANCE);
        // Each creator passed in is a shared singleton that builds or fetches its value only when
        // the factory invokes it, not here.
        globals.setFactory(webViewFactoryBuilder.build());
    }
}
