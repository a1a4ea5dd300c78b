/*
 * Contract for a tip popup tied to a parent view, driven by its owner through attach, show, hide
 * and destroy.
 */
package app.popup.listener;

import android.view.View;

/**
 * A tip that attaches to a view: shown, hidden (hide reports whether it was showing) and
 * destroyed by its owner.
 */
public interface PopupPresenter<T> {
    void attachView(View parent);

    boolean isShowing();

    void show();

    boolean hide();

    void destroy();
}
