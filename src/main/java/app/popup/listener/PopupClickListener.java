/*
 * Android click listener that forwards every click, with the clicked View, to the onClick method
 * of the TipPopup it holds.
 */
package app.popup.listener;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {
    private final TipPopup target;

    public PopupClickListener(TipPopup target) {
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        this.target.onClick(it);
    }
}
