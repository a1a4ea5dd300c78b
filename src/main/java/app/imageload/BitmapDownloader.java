/*
 * Turns a URL into a bitmap callback. Empty or unusable URLs are refused at once. Otherwise
 * Fresco's pipeline is asked for a decoded image, and a bitmap subscriber reports on the given
 * executor. A null or uncopyable bitmap and a pipeline failure both end in onFail.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.Executor;

/**
 * Downloads and decodes an image into a bitmap through Fresco's image pipeline, so the download
 * shares Fresco's network stack and caches.
 */
public final class BitmapDownloader {

    private BitmapDownloader() {
    }

    /**
     * Fetches {@code url} and tells {@code callback}, on {@code executor}, how it went. The bitmap
     * handed to onSuccess is a copy that stays valid after the call, unlike the pipeline's own.
     */
    public static void load(String url, final ImageLoadCallback callback, Executor executor) {
        // These early failures call onFail on the calling thread, not on the executor.
        if (TextUtils.isEmpty(url)) {
            callback.onFail();
            return;
        }
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        if (request == null) {
            callback.onFail();
            return;
        }
        // The second argument is the caller context, of which there is none here.
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline's bitmap is only valid inside this method, hence the copy. copy
                // returns null when the conversion or the allocation fails, and that case counts
                // as a failure.
                Bitmap copy = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                if (copy != null) {
                    callback.onSuccess(copy);
                } else {
                    callback.onFail();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.onFail();
            }
        }, executor);
    }
}
