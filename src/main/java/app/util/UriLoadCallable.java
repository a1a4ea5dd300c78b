/*
 * Callable that defers the call to ImageLoader.loadUri with the stored Uri until call() runs,
 * returning its result.
 */
package app.util;

import android.net.Uri;

import java.util.concurrent.Callable;

public final class UriLoadCallable implements Callable {
    private final ImageLoader loader;

    @Override
    public final Object call() throws Exception {
        return loader.loadUri(uri);
    }

    public UriLoadCallable(ImageLoader target, Uri uri) {
        loader = target;
        this.uri = uri;
    }

    private final Uri uri;
}
