/*
 * Runnable that AppInitializer posts to the idle queue. It runs AppInitializer.initCore with the
 * application it was built with.
 */
package app.startup;

import android.app.Application;

public final class InitIdleTask implements Runnable {
    private final Application application;

    public InitIdleTask(Application application) {
        this.application = application;
    }

    @Override
    public final void run() {
        AppInitializer.initCore(application);
    }
}
