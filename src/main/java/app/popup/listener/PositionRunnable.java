/*
 * Runnable carrying a duration and x and y offsets; run() hands them to TipPopup.showAtOffset
 * unchanged, so the offsets are those computed when it was built, not when it runs.
 */
package app.popup.listener;

/**
 * Shows the popup at the offsets computed for it once the bind view has been laid out.
 */
public final class PositionRunnable implements Runnable {
    private final TipPopup target;
    private final int duration;
    private final int offsetX;
    private final int offsetY;

    public PositionRunnable(TipPopup target, int duration, int offsetX, int offsetY) {
        this.target = target;
        this.duration = duration;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        this.target.showAtOffset(this.duration, this.offsetX, this.offsetY);
    }
}
