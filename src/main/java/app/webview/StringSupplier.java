/*
 * A zero-argument function that returns the host's region through WebBridgeHelper, or an empty
 * string when no host is bound; it is registered as the factory's data-free name supplier.
 */
package app.webview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringSupplier extends Lambda<String> implements Function0<String> {
    public static final StringSupplier INSTANCE;

    public StringSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return WebBridgeHelper.INSTANCE.getRegion();
    }

    static {
        INSTANCE = new StringSupplier();
    }
}
