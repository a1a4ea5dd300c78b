/*
 * PopupWindow dismiss listener that reacts to each dismissal by calling notifyChainType on the
 * TipPopup passed at construction.
 */
package app.popup.listener;

import android.widget.PopupWindow;

public final class PopupDismissForwarder implements PopupWindow.OnDismissListener {
    private final TipPopup target;

    public PopupDismissForwarder(
            TipPopup target) {
        this.target = target;
    }

    public final void onDismiss() {
        this.target.notifyChainType();
    }
}
