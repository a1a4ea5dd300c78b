/*
 * ViewListener that passes every View it receives to onCloseClick on the TipPresenter given at
 * construction, returning nothing.
 */
package app.popup.listener;

import android.view.View;

public final class PresenterViewCallback implements ViewListener {
    private final TipPresenter target;

    public PresenterViewCallback(TipPresenter target) {
        this.target = target;
    }

    @Override
    public final void onView(View v) {
        this.target.onCloseClick(v);
    }
}
