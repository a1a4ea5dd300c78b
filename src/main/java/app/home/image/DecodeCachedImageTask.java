/*
 * Worker task for an image whose file is already on disk: it decodes the file through
 * HomeImageLoader, stores the drawable in the shared cache under the URL key, then posts the
 * result to the callback on the main thread.
 */
package app.home.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.task.priority.PriorityTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 磁盘命中。
 */
public final class DecodeCachedImageTask extends PriorityTask {
    public final String url;
    public final Function1 onSuccess;
    public final String filePath;
    public final Context context;
    public final String cacheKey;

    public DecodeCachedImageTask(String url, String filePath, Context context, String cacheKey, Function1 listener, String str) {
        // Passes the task name, the value 2 and two nulls to PriorityTask; their meaning is
        // defined there.
        super(str, null, 2, null);
        this.url = url;
        this.filePath = filePath;
        this.context = context;
        this.cacheKey = cacheKey;
        this.onSuccess = listener;
    }

    @Override
    public void execute() {
        final Drawable drawable = HomeImageLoader.decodeWith(HomeImageLoader.instance, this.url, this.filePath, this.context);
        // Because the drawable is cached before posting, a later load of the same URL is answered
        // from memory; a failed decode caches the transparent fallback the same way.
        HomeImageLoader.getDrawableCache(HomeImageLoader.instance).put(this.cacheKey, drawable);
        HomeImageLoader.getMainHandler(HomeImageLoader.instance).post(new Runnable() {
            @Override
            public final void run() {
                Function1 function1 = DecodeCachedImageTask.this.onSuccess;
                // A null callback is allowed and simply receives nothing.
                if (function1 != null) {
                    Unit unit = (Unit) function1.invoke(drawable);
                }
            }
        });
    }
}
