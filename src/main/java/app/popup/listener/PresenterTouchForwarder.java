/*
 * Android touch listener that hands each View and MotionEvent to TipPresenter.onCircleTouch and
 * returns its boolean, so the presenter decides whether the touch is consumed there.
 */
package app.popup.listener;

import android.view.MotionEvent;
import android.view.View;

public final class PresenterTouchForwarder implements View.OnTouchListener {
    private final TipPresenter target;

    public PresenterTouchForwarder(TipPresenter target) {
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return this.target.onCircleTouch(v, event);
    }
}
