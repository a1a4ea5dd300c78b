/*
 * Worker task that prepares the web resource cache directory for the given application; the launch
 * hook's async phase posts it under the name it passes.
 */
package app.startup2;

import android.app.Application;

import app.task.priority.PriorityTask;
import app.resource.download.WebResourceCache;

public final class HybridInitTask extends PriorityTask {

    @Override
    public void execute() {
        WebResourceCache.instance.setupCacheDir(application);
    }

    public final Application application;

    public HybridInitTask(Application application, String str) {
        super(str, null, 2, null);
        this.application = application;
    }
}
