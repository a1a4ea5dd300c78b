/*
 * A plain holder for one queued notification, built from a snapshot of an
 * XYNotificationManager.Builder and read field by field by showNext when the popup is built. Its
 * public fields can still be changed after construction, and the getters only return them.
 */
package app.notification2;

public class NotificationBean {

    public int iconId;
    public String title;
    public String content;
    /**
     * Passed to the popup builder as its swipe-to-dismiss flag.
     */
    public boolean canDrag;
    /**
     * Milliseconds. showNext keeps this notification on screen at least this long before it shows
     * the next queued one.
     */
    public int showTime;
    public String iconUrl;
    public ViewClickListener clickListener;
    /**
     * Given to the popup as its dismiss listener, not as a drag callback.
     */
    public ViewDragListener dragListener;
    /**
     * animFolder and assetName must not be null, because showAnimation calls isEmpty on both. An
     * empty value in either one skips the animation.
     */
    public String animFolder;
    public String assetName;

    /**
     * iconUrl is the second argument here, although it is the sixth field declared, so callers
     * must pass arguments in this order and not in field order.
     */
    public NotificationBean(int iconId, String iconUrl, String title, String content, boolean canDrag, int showTime,
                            String animFolder, String assetName, ViewClickListener clickListener, ViewDragListener dragListener) {
        this.iconId = iconId;
        this.title = title;
        this.content = content;
        this.canDrag = canDrag;
        this.showTime = showTime;
        this.animFolder = animFolder;
        this.assetName = assetName;
        this.clickListener = clickListener;
        this.dragListener = dragListener;
        this.iconUrl = iconUrl;
    }

    public String getAnimFolder() {
        return animFolder;
    }

    public String getAssetName() {
        return assetName;
    }

    public ViewClickListener getClickListener() {
        return clickListener;
    }

    public String getContent() {
        return content;
    }

    public ViewDragListener getDragListener() {
        return dragListener;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanDrag() {
        return canDrag;
    }

    @Override
    public String toString() {
        // The label reads XYNotificationBean rather than the class name, and the listeners print
        // through their own toString.
        return "XYNotificationBean{" +
                "iconId=" + iconId +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", canDrag=" + canDrag +
                ", showTime=" + showTime +
                ", animFolder='" + animFolder + '\'' +
                ", assetName='" + assetName + '\'' +
                ", clickListener=" + clickListener +
                ", dragListener=" + dragListener +
                '}';
    }
}
