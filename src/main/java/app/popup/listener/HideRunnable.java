/*
 * Runnable adapter that, each time it runs, calls hide on the TipPopup given at construction.
 */
package app.popup.listener;

public final class HideRunnable implements Runnable {
    private final TipPopup target;

    public HideRunnable(TipPopup target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.hide();
    }
}
