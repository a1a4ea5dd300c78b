/*
 * Immutable report of a finished share: the channel as an int and the success flag, both set once
 * in the constructor.
 */
package app.share.event;

/**
 * The end of a share: the channel shared to and whether it succeeded.
 */
public final class ShareResultEvent {
    private final int shareType;
    private final boolean success;

    public ShareResultEvent(int shareType, boolean success) {
        this.shareType = shareType;
        this.success = success;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isSuccess() {
        return success;
    }
}
