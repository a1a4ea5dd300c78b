/*
 * Keeps a bounded list of player urls under the object's lock; getUrls returns a copy, so callers
 * can read it while recording goes on.
 */
package app.media.record;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The last urls the players opened, newest last, for crash and bug reports.
 */
public final class PlayerUrlRecorder {

    public static final PlayerUrlRecorder INSTANCE = new PlayerUrlRecorder();

    private static final int MAX_URLS = 10;

    private final ArrayDeque<String> urls = new ArrayDeque<>();

    private PlayerUrlRecorder() {
    }

    public synchronized void record(String url) {
        // With 10 urls stored, the 11th call drops the oldest first, so the list never holds more
        // than 10.
        if (urls.size() == MAX_URLS) {
            urls.removeFirst();
        }
        urls.addLast(url);
    }

    public synchronized List<String> getUrls() {
        return new ArrayList<>(urls);
    }
}
