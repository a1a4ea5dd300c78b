/*
 * Keeps one waiting link in a volatile static field: push overwrites it, and pop returns and
 * clears it, so each link is handed out once.
 */
package app.account.pending;

/**
 * A link that arrived while the user still had to agree to the terms (or log in); it waits here
 * to be opened once that is done. A newer link replaces the waiting one.
 */
public final class PendingDeepLink {

    private static volatile String pending;

    private PendingDeepLink() {
    }

    public static void push(String link) {
        pending = link;
    }

    /** The waiting link, taken away, or null when none waits. */
    public static String pop() {
        String link = pending;
        pending = null;
        return link;
    }
}
