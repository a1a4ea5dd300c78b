/*
 * Holds a page view's name and start time, both fixed at construction, and a duration that stays 0
 * until setDuration is called; the duration is the only value that can change later.
 */
package lib.common.tracking.pages;

/** One page the user saw: its name, when it was shown and how long it stayed (0 while shown). */
public final class PageInfo {
    private final String name;
    private final long timestamp;
    private long duration;

    public PageInfo(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
