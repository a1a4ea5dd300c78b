/*
 * Android touch listener that passes each View and MotionEvent to the TipPopup's two-argument
 * onTouchEvent and returns its result, so TipPopup decides whether the touch is consumed.
 */
package app.popup.listener;

import android.view.MotionEvent;
import android.view.View;

public final class PopupTouchListener implements View.OnTouchListener {
    private final TipPopup target;

    public PopupTouchListener(TipPopup target) {
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return this.target.onTouchEvent(v, event);
    }
}
