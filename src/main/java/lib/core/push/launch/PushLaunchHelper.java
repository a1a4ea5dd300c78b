/*
 * One process-wide volatile flag, read and written through the Companion instance; it starts false
 * and keeps whatever value was set last.
 */
package lib.core.push.launch;

/**
 * Whether this launch of the app came from a click on a push notification (set by the push click
 * handler).
 */
public final class PushLaunchHelper {

    public static final Companion Companion = new Companion();

    private static volatile boolean fromPush;

    private PushLaunchHelper() {
    }

    public static final class Companion {
        public boolean isFromPush() {
            return fromPush;
        }

        public void setFromPush(boolean value) {
            fromPush = value;
        }
    }
}
