/*
 * Task that fetches one image URL into Fresco's disk cache rather than memory, tagged
 * rnPrefetchImage. The first constructor argument is the URL; the second is the task name.
 */
package app.startup2;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import app.task.priority.PriorityTask;

public final class PrefetchImageTask extends PriorityTask {

    @Override
    public void execute() {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(imageUrl), "rnPrefetchImage");
    }

    public final String imageUrl;

    public PrefetchImageTask(String str, String str2) {
        super(str2, null, 2, null);
        this.imageUrl = str;
    }
}
