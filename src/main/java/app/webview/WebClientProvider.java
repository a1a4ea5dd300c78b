/*
 * A zero-argument function that builds a new JsBridge on every call; WebInitializer registers the
 * shared INSTANCE as the factory's bridge V3 creator.
 */
package app.webview;

import app.web.bridge.JsBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebClientProvider extends Lambda<JsBridge> implements Function0<JsBridge> {
    public static final WebClientProvider INSTANCE;

    public WebClientProvider() {
        super(0);
    }

    @Override
    public final JsBridge invoke() {
        return new JsBridge();
    }

    static {
        INSTANCE = new WebClientProvider();
    }
}
