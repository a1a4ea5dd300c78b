/*
 * Mutable holder of one download's progress figures. The download code fills it through setters
 * and passes it to DownloadCallback listeners. copyFrom takes over all four values at once, and
 * toString prints them for logs.
 */
package app.webresource.download;

/**
 * How far a download has come: bytes written (offset) of the total, the speed in bytes per second
 * and the share done in percent.
 */
public final class DownloadProgress {
    private long offset;
    private float speed;
    private long total;
    private float percent;

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    /** Takes over every value of other; a null other leaves this one as it is. */
    public void copyFrom(DownloadProgress other) {
        if (other == null) {
            return;
        }
        this.offset = other.offset;
        this.speed = other.speed;
        this.total = other.total;
        this.percent = other.percent;
    }

    @Override
    public String toString() {
        return "DownloadProgress(offset=" + offset + ", speed=" + speed + ", total=" + total + ", percent=" + percent + ")";
    }
}
