/*
 * Keeps the process-wide media hooks in static volatile fields, which are changed through
 * Companion. resolve is the one path a player uses: it calls the url listener first and then the
 * interceptor. The default interceptor passes the url through, so with nothing set, resolve("a")
 * answers "a".
 */
package app.media.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * How the app's players fetch media: every url a player opens goes to the url listener and then
 * through the uri interceptor, which may hand back another uri (a cached file) to play instead.
 */
public final class MediaPlayerConfig {

    public static final Companion Companion = new Companion();

    private static volatile UriInterceptor uriInterceptor = new UriInterceptor();
    private static volatile Function1<String, Unit> urlListener;

    private MediaPlayerConfig() {
    }

    /** Plays the uri as it is; subclasses may answer another one. */
    public static class UriInterceptor {
        public String intercept(String uriString) {
            return uriString;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public void setUriInterceptor(UriInterceptor interceptor) {
            // Null restores the pass-through interceptor, so resolve never meets a null
            // interceptor.
            uriInterceptor = interceptor != null ? interceptor : new UriInterceptor();
        }

        public void setUrlListener(Function1<String, Unit> listener) {
            urlListener = listener;
        }

        /** The uri a player should open for the url. */
        public String resolve(String url) {
            // Read once into a local, so a concurrent setUrlListener(null) between the check and
            // the call cannot end in a call on null.
            Function1<String, Unit> listener = urlListener;
            if (listener != null) {
                listener.invoke(url);
            }
            // The listener has already seen the original url, even when the interceptor swaps in
            // another uri.
            return uriInterceptor.intercept(url);
        }
    }
}
