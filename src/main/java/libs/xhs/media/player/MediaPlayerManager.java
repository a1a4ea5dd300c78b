/*
 * Singleton whose init runs the module lookup at most once per process. The lock makes concurrent
 * calls to init wait, and the volatile flag lets isInitialized be read without that lock.
 */
package libs.xhs.media.player;

import android.app.Application;

import app.discover.launch.MediaLibModule;
import app.discover.launch.MediaLibModuleEntry;
import app.module.ModuleLoader;

/**
 * Gets media playback ready in a process: the player's native libraries are loaded through the
 * media library module that the process installed, once.
 */
public final class MediaPlayerManager {

    public static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private volatile boolean initialized;

    private MediaPlayerManager() {
    }

    public synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        MediaLibModuleEntry entry = ModuleLoader.get(MediaLibModuleEntry.class);
        // If there is no entry or the service is not a MediaLibModule, nothing loads, but the
        // manager is still marked initialized, so a later init returns at once.
        if (entry != null && entry.getService() instanceof MediaLibModule) {
            ((MediaLibModule) entry.getService()).loadMediaLibs(application);
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
