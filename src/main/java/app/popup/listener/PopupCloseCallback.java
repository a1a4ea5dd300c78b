/*
 * AnimCallback adapter whose invoke calls dismissPopup on the TipPopup held since construction; it
 * keeps no other state.
 */
package app.popup.listener;

import guide.anim.core.AnimCallback;

public final class PopupCloseCallback implements AnimCallback {
    private final TipPopup target;

    public PopupCloseCallback(TipPopup target) {
        this.target = target;
    }

    @Override
    public final void invoke() {
        this.target.dismissPopup();
    }
}
