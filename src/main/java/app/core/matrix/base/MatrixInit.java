package app.core.matrix.base;

import app.discover.launch.CapaEntry;
import app.module.ModuleLoader;

/**
 * Makes sure the feed module's dependencies are up before one of its pages opens outside the
 * usual start: the post module's entry, whose drafts and progress the note pages show.
 */
public final class MatrixInit {

    /**
     * Volatile, so a thread that sees true also sees the completed load.
     */
    private static volatile boolean initialized;

    private MatrixInit() {
    }

    /**
     * Uses double-checked locking: later calls return without taking the lock, and the
     * synchronized block runs ModuleLoader.load once even when threads race.
     */
    public static void ensureInit() {
        if (initialized) {
            return;
        }
        synchronized (MatrixInit.class) {
            if (!initialized) {
                ModuleLoader.load(CapaEntry.class);
                // Set only after load returns; if load throws, the flag stays false and the next
                // call tries again.
                initialized = true;
            }
        }
    }
}
