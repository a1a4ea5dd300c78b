/*
 * Single-method helper, reached through INSTANCE, that asks Fresco's image pipeline to prefetch a
 * URI into the bitmap cache.
 */
package lib.core.infra.common;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Decodes an image into the Fresco memory cache ahead of the page that shows it.
 */
public final class ImagePreloader {
    public static final ImagePreloader INSTANCE = new ImagePreloader();

    private ImagePreloader() {
    }

    public void preload(String url) {
        // Skips null or empty URLs, and calls made before Fresco is initialized, instead of
        // failing.
        if (url == null || url.length() == 0 || !Fresco.hasBeenInitialized()) {
            return;
        }
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(url), null);
    }
}
