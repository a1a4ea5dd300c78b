/*
 * AnimCallback adapter whose invoke calls the no-argument onTouchEvent on the TipPopup supplied at
 * construction.
 */
package app.popup.listener;

import guide.anim.core.AnimCallback;

public final class PopupKickCallback implements AnimCallback {
    private final TipPopup target;

    public PopupKickCallback(TipPopup target) {
        this.target = target;
    }

    @Override
    public final void invoke() {
        this.target.onTouchEvent();
    }
}
