/*
 * A singleton whose only state is the first non-null Application passed to preload; isPreloaded
 * reports whether one has arrived.
 */
package app.core.search.shop.preload;

import android.app.Application;

/**
 * Gets the store search ready before its page opens. The search-and-store module is not in this
 * app, so there is nothing to load ahead; the preloader notes the application it was asked for,
 * once.
 */
public final class StoreSearchPreloader {

    public static final StoreSearchPreloader INSTANCE = new StoreSearchPreloader();

    private volatile Application application;

    private StoreSearchPreloader() {
    }

    public void preload(Application application) {
        // Only the first non-null application is kept. preload(null) changes nothing, and any call
        // after a value is stored is ignored.
        if (this.application == null) {
            this.application = application;
        }
    }

    public boolean isPreloaded() {
        return application != null;
    }
}
