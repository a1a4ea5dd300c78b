/*
 * Stateless touch listener shared through the single INSTANCE; it returns
 * TipPresenter.dispatchToActivity for each View and MotionEvent, so it holds no presenter
 * reference.
 */
package app.popup.listener;

import android.view.MotionEvent;
import android.view.View;

public final class StaticTouchListener implements View.OnTouchListener {
    public static final StaticTouchListener INSTANCE = new StaticTouchListener();

    private StaticTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return TipPresenter.dispatchToActivity(v, event);
    }
}
