/*
 * AnimCallback adapter whose invoke calls the no-argument onClickEvent on the TipPopup supplied at
 * construction.
 */
package app.popup.listener;

import guide.anim.core.AnimCallback;

public final class PopupJumpCallback implements AnimCallback {
    private final TipPopup target;

    public PopupJumpCallback(TipPopup target) {
        this.target = target;
    }

    @Override
    public final void invoke() {
        this.target.onClickEvent();
    }
}
