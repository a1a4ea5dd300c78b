/*
 * RxJava Function that hands each incoming ImageData, together with the Uri fixed at construction,
 * to ImageLoader.load and emits whatever load returns.
 */
package app.util;

import android.net.Uri;

import app.image.ImageData;
import io.reactivex.functions.Function;

public final class ImageUriMapper implements Function {
    private final ImageLoader loader;

    @Override
    public final Object apply(Object imageData) throws Exception {
        return loader.load(uri, (ImageData) imageData);
    }

    public ImageUriMapper(ImageLoader target, Uri uri) {
        loader = target;
        this.uri = uri;
    }

    private final Uri uri;
}
