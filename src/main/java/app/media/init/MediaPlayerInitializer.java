/*
 * Stores the first application passed to init and treats its presence as the ready flag; later
 * calls change nothing, even with another application.
 */
package app.media.init;

import android.app.Application;

/**
 * Marks the players ready once the media configuration (uri interceptor, url listener) is set;
 * the player itself is created by the pages that play media, which check this first.
 */
public final class MediaPlayerInitializer {

    public static final MediaPlayerInitializer INSTANCE = new MediaPlayerInitializer();

    private volatile Application application;

    private MediaPlayerInitializer() {
    }

    /**
     * Synchronized so that two racing first calls cannot both see null; a null argument leaves the
     * initializer not ready.
     */
    public synchronized void init(Application application) {
        if (this.application == null) {
            this.application = application;
        }
    }

    public boolean isInitialized() {
        return application != null;
    }
}
