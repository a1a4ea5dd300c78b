/*
 * AnimCallback adapter whose invoke calls performAnchorClick on the TipPresenter held since
 * construction, and does nothing else.
 */
package app.popup.listener;

import guide.anim.core.AnimCallback;

public final class PresenterHideCallback implements AnimCallback {
    private final TipPresenter target;

    public PresenterHideCallback(TipPresenter target) {
        this.target = target;
    }

    @Override
    public final void invoke() {
        this.target.performAnchorClick();
    }
}
