/*
 * Holds the unread counts for followers, mentions and likes. Both methods are synchronized, so the
 * sum never mixes old and new counts.
 */
package app.core.chat.badge;

/**
 * Holds the unread counts shown as badges on the message entries: new followers, comments and
 * mentions, likes and collects. Negative counts (the server's "unknown") leave the badge at 0.
 */
public final class BadgeManager {

    private static final BadgeManager INSTANCE = new BadgeManager();

    private int fans;
    private int mentions;
    private int likes;

    private BadgeManager() {
    }

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Negative inputs are stored as 0. For example, (3, -1, 2) stores 3, 0 and 2, so the total is
     * 5.
     */
    public synchronized void updateCounts(int fans, int mentions, int likes) {
        this.fans = Math.max(fans, 0);
        this.mentions = Math.max(mentions, 0);
        this.likes = Math.max(likes, 0);
    }

    /**
     * The sum of the three badges.
     */
    public synchronized int getTotalCount() {
        return fans + mentions + likes;
    }
}
