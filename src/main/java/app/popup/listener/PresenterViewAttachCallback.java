/*
 * ViewListener that, for each View it receives, calls TipPresenter.refresh with the boolean flag
 * fixed at construction and that View, so one presenter can own differently flagged callbacks.
 */
package app.popup.listener;

import android.view.View;

public final class PresenterViewAttachCallback implements ViewListener {
    private final TipPresenter target;
    private final boolean enabled;

    public PresenterViewAttachCallback(TipPresenter target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void onView(View v) {
        this.target.refresh(this.enabled, v);
    }
}
