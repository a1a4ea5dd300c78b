/*
 * PopupWindow dismiss listener that reacts to each dismissal by calling notifyStateChange on the
 * TipPresenter passed at construction.
 */
package app.popup.listener;

import android.widget.PopupWindow;

public final class PresenterPopupDismissListener implements PopupWindow.OnDismissListener {
    private final TipPresenter target;

    public PresenterPopupDismissListener(
            TipPresenter target) {
        this.target = target;
    }

    public final void onDismiss() {
        this.target.notifyStateChange();
    }
}
