/*
 * Download callback for HomeImageLoader: when the file has finished downloading to filePath, it
 * queues a worker task that decodes it, caches the drawable under cacheKey and posts the result to
 * the callback on the main thread, the same steps DecodeCachedImageTask takes for a disk hit.
 * Values delivered through onNext are cast to Integer and ignored.
 */
package app.home.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lorvodex.xhs.app.AppThreadUtils;

import app.download.FileDownloader;
import app.task.priority.PriorityTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 下载完成回调。
 */
public final class ImageDownloadObserver extends FileDownloader.DownloadObserver {
    public final String url;
    public final Function1 onSuccess;
    public final String filePath;
    public final Context context;
    public final String cacheKey;

    public ImageDownloadObserver(String url, String filePath, Context context, String cacheKey, Function1 listener) {
        super();
        this.url = url;
        this.filePath = filePath;
        this.context = context;
        this.cacheKey = cacheKey;
        this.onSuccess = listener;
    }

    /**
     * Receives each value forwarded by onNext and discards it.
     */
    public void onResult(Integer num) {
    }

    @Override
    public void onComplete() {
        // Decoding is queued as a worker task named HomeBmpFet instead of running inside
        // onComplete itself.
        AppThreadUtils.postOnWorker(new PriorityTask("HomeBmpFet", null, 2, null) {
            @Override
            public void execute() {
                final Drawable drawable = HomeImageLoader.decodeWith(HomeImageLoader.instance, ImageDownloadObserver.this.url, ImageDownloadObserver.this.filePath, ImageDownloadObserver.this.context);
                // Caching first lets later loads of the same URL skip both download and decode.
                HomeImageLoader.getDrawableCache(HomeImageLoader.instance).put(ImageDownloadObserver.this.cacheKey, drawable);
                HomeImageLoader.getMainHandler(HomeImageLoader.instance).post(new Runnable() {
                    @Override
                    public final void run() {
                        Function1 function1 = ImageDownloadObserver.this.onSuccess;
                        // A null callback is skipped.
                        if (function1 != null) {
                            Unit unit = (Unit) function1.invoke(drawable);
                        }
                    }
                });
            }
        });
    }

    public void onNext(Object o) {
        // The cast throws ClassCastException if a non-Integer value arrives.
        onResult((Integer) o);
    }
}
