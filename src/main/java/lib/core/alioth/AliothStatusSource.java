/*
 * The state is one volatile Application field in the companion object: start stores it, isStarted
 * tests it for null, and getApplication returns it, or null before start.
 */
package lib.core.alioth;

import android.app.Application;

/**
 * The search (Alioth) module's start at launch: the module keeps the application it runs in and
 * answers whether it was started; its status stream is app.alioth.AliothStatusSource.
 */
public final class AliothStatusSource {
    public static final Companion Companion = new Companion();

    private AliothStatusSource() {
    }

    public static final class Companion {
        private volatile Application application;

        private Companion() {
        }

        /**
         * A later start replaces the stored application, and start(null) turns isStarted back to
         * false.
         */
        public void start(Application app) {
            application = app;
        }

        public boolean isStarted() {
            return application != null;
        }

        public Application getApplication() {
            return application;
        }
    }
}
