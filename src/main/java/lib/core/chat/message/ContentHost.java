/*
 * A bounded first-in-first-out queue behind the instance lock: add, getAll and clear are
 * synchronized, so readers never see a half-applied change.
 */
package lib.core.chat.message;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The IM module's cache of the chat packets received in this process (the last MAX_SIZE), cleared
 * when the app terminates.
 */
public final class ContentHost {
    public static final ContentHost INSTANCE = new ContentHost();
    public static final int MAX_SIZE = 100;

    private final ArrayDeque<byte[]> packets = new ArrayDeque<>();

    private ContentHost() {
    }

    public synchronized void add(byte[] packet) {
        // At the limit the oldest packet goes first: the 101st add drops the first packet and the
        // size stays 100.
        if (packets.size() == MAX_SIZE) {
            packets.removeFirst();
        }
        packets.addLast(packet);
    }

    public synchronized List<byte[]> getAll() {
        // A snapshot list, so callers can iterate it while new packets arrive.
        return new ArrayList<>(packets);
    }

    public synchronized void clear() {
        packets.clear();
    }
}
