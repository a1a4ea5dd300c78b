/*
 * AnimCallback adapter whose invoke calls dismissPopup on the TipPresenter held since
 * construction; it keeps no other state.
 */
package app.popup.listener;

import guide.anim.core.AnimCallback;

public final class PresenterDismissCallback implements AnimCallback {
    private final TipPresenter target;

    public PresenterDismissCallback(TipPresenter target) {
        this.target = target;
    }

    @Override
    public final void invoke() {
        this.target.dismissPopup();
    }
}
