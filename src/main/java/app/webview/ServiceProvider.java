/*
 * A zero-argument function that creates a fresh WebResourceCacheBridge on every call;
 * WebInitializer registers the shared INSTANCE as the factory's resource manager creator.
 */
package app.webview;

import app.webcache.WebResourceCacheBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceProvider extends Lambda<WebResourceCacheBridge> implements Function0<WebResourceCacheBridge> {
    public static final ServiceProvider INSTANCE;

    public ServiceProvider() {
        super(0);
    }

    @Override
    public final WebResourceCacheBridge invoke() {
        return new WebResourceCacheBridge();
    }

    static {
        INSTANCE = new ServiceProvider();
    }
}
