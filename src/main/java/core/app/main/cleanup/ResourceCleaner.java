/*
 * On termination, clears the image pipeline's memory caches.
 */
package core.app.main.cleanup;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.log.AppLogger;

/**
 * Frees what the process holds when the application terminates: the image pipeline's memory
 * caches.
 */
public final class ResourceCleaner {

    private ResourceCleaner() {
    }

    public static void cleanUp() {
        try {
            // Skipped when Fresco was never initialized.
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearMemoryCaches();
            }
        } catch (Throwable t) {
            // Any failure is logged, not rethrown, so termination goes on.
            AppLogger.logThrowable(t);
        }
    }
}
