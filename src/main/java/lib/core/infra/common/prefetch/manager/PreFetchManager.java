/*
 * start only records the application, and load uses that value purely as a started flag. load
 * turns each non-empty image URL into its own PrefetchImageTask on ThreadManager's IO executor.
 */
package lib.core.infra.common.prefetch.manager;

import android.app.Application;
import android.text.TextUtils;

import app.push.dispatch.ThreadManager;
import app.startup2.PrefetchImageTask;
import lib.core.infra.common.prefetch.model.PreFetchResource;

/**
 * Fetches ahead the resources the remote config lists, once started: each image URL goes to the
 * image disk cache on the IO pool.
 */
public final class PreFetchManager {
    private static volatile Application application;

    private PreFetchManager() {
    }

    public static void start(Application app) {
        application = app;
    }

    /** Fetches the listed images; nothing happens before start. */
    public static void load(PreFetchResource resource) {
        // Calls made before start, or with a null resource, do nothing and are not remembered for
        // later.
        if (application == null || resource == null) {
            return;
        }
        for (String url : resource.getImages()) {
            if (!TextUtils.isEmpty(url)) {
                ThreadManager.executeIo(new PrefetchImageTask(url, "preFetch"));
            }
        }
    }
}
