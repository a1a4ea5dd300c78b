/*
 * Holds optional supplier functions that create page bridges, a resource manager and a data-free
 * name, and invokes each one again on every getter call. Callers fill a Builder through its
 * setters and then call build; the setters reject null suppliers, except for the preload URL list.
 * A supplier left unset makes its getter return null, and WebViewGlobals turns that into a default
 * bridge for the two bridge getters.
 */
package app.webview.bridge2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewFactory {

    public final Function0<WebViewBridge> bridgeV2Creator;
    public final Function0<WebViewBridge> bridgeV3Creator;
    public final Function0<WebResourceManager> resourceManager;
    public final Function0<String> dataFreeName;

    public final String getDataFreeName() {
        Function0<String> creator = this.dataFreeName;
        // Returns null when no supplier was set; otherwise it returns the supplier's result, which
        // may itself be null.
        return creator != null ? creator.invoke() : null;
    }

    public final WebResourceManager getResourceManager() {
        Function0<WebResourceManager> creator = this.resourceManager;
        return creator != null ? creator.invoke() : null;
    }


    public final WebViewBridge getBridgeV2() {
        Function0<WebViewBridge> creator = this.bridgeV2Creator;
        return creator != null ? creator.invoke() : null;
    }

    public final WebViewBridge getBridgeV3() {
        Function0<WebViewBridge> creator = this.bridgeV3Creator;
        return creator != null ? creator.invoke() : null;
    }


    public WebViewFactory(Function0<? extends WebViewBridge> bridgeV2Creator, Function0<? extends WebViewBridge> bridgeV3Creator, Function0<? extends WebResourceManager> resourceManager, Function0<String> dataFreeName, Function0<? extends List<String>> preloadUrls) {
        // The casts narrow the wildcard supplier types to the field types; the fields are only
        // used to invoke suppliers, and whatever those return is a WebViewBridge or
        // WebResourceManager.
        this.bridgeV2Creator = (Function0<WebViewBridge>) bridgeV2Creator;
        this.bridgeV3Creator = (Function0<WebViewBridge>) bridgeV3Creator;
        this.resourceManager = (Function0<WebResourceManager>) resourceManager;
        this.dataFreeName = dataFreeName;
    }

    /**
     * Ignores the marker argument and forwards all five suppliers to the main constructor; build
     * uses this overload.
     */
    public WebViewFactory(Function0 bridgeV2Creator, Function0 bridgeV3Creator, Function0 resourceManager, Function0 dataFreeName, Function0 preloadUrls, DefaultConstructorMarker marker) {
        this(bridgeV2Creator, bridgeV3Creator, resourceManager, dataFreeName, preloadUrls);
    }

    /**
     * Mutable collector of suppliers; every setter returns the same Builder so calls can chain,
     * and a supplier set twice keeps the last value.
     */
    public static final class Builder {
        public Function0<String> dataFreeNameCreator;
        public Function0<? extends List<String>> preloadUrlsCreator;
        public Function0<? extends WebViewBridge> bridgeV2CreatorValue;
        public Function0<? extends WebViewBridge> bridgeV3CreatorValue;
        public Function0<? extends WebResourceManager> resourceManagerCreator;


        public final Builder setDataFreeName(Function0<String> xyDataFreeName) {
            Intrinsics.checkParameterIsNotNull(xyDataFreeName, "xyDataFreeName");

            this.dataFreeNameCreator = xyDataFreeName;
            return this;
        }

        public final Builder setPreloadUrls(Function0<? extends List<String>> preloadUrls) {
            this.preloadUrlsCreator = preloadUrls;
            return this;
        }

        public final Builder setBridgeV2Creator(Function0<? extends WebViewBridge> xyWebViewBridgeV2Create) {
            Intrinsics.checkParameterIsNotNull(xyWebViewBridgeV2Create, "xyWebViewBridgeV2Create");

            this.bridgeV2CreatorValue = xyWebViewBridgeV2Create;
            return this;
        }

        public final Builder setBridgeV3Creator(Function0<? extends WebViewBridge> xyWebViewBridgeV3Create) {
            Intrinsics.checkParameterIsNotNull(xyWebViewBridgeV3Create, "xyWebViewBridgeV3Create");

            this.bridgeV3CreatorValue = xyWebViewBridgeV3Create;
            return this;
        }

        public final Builder setResourceManagerCreator(Function0<? extends WebResourceManager> xyWebViewResourceManagerCreate) {
            Intrinsics.checkParameterIsNotNull(xyWebViewResourceManagerCreate, "xyWebViewResourceManagerCreate");

            this.resourceManagerCreator = xyWebViewResourceManagerCreate;
            return this;
        }

        public final WebViewFactory build() {
            // Passes the current supplier values, any of which may be null if never set, so a
            // build with no setters gives a factory whose getters all return null.
            return new WebViewFactory(this.bridgeV2CreatorValue, this.bridgeV3CreatorValue, this.resourceManagerCreator, this.dataFreeNameCreator, this.preloadUrlsCreator, (DefaultConstructorMarker) null);
        }
    }

}
