/*
 * Android touch listener that hands each View and MotionEvent to TipPresenter.onContentTouch and
 * returns its boolean, so the presenter decides whether the touch is consumed.
 */
package app.popup.listener;

import android.view.MotionEvent;
import android.view.View;

public final class PresenterTouchFilter implements View.OnTouchListener {
    private final TipPresenter target;

    public PresenterTouchFilter(TipPresenter target) {
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return this.target.onContentTouch(v, event);
    }
}
