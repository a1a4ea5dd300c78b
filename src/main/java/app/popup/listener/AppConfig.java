/*
 * ViewListener that forwards the resolved view to TipPopup.bindAndShow, together with the always
 * flag and duration fixed when it was built.
 */
package app.popup.listener;

import android.view.View;

/**
 * Receives the view the popup's bind target resolved to and binds the popup to it, rebuilding
 * the popup when always is set.
 */
public final class AppConfig implements ViewListener {
    private final TipPopup target;
    private final boolean always;
    private final int duration;

    public AppConfig(TipPopup target, boolean always, int duration) {
        this.target = target;
        this.always = always;
        this.duration = duration;
    }

    @Override
    public final void onView(View v) {
        this.target.bindAndShow(this.always, this.duration, v);
    }
}
