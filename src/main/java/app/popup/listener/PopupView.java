package app.popup.listener;

import android.view.View;

/**
 * Popup contract: attach to a parent, show (also for a given key), hide and destroy.
 */
public interface PopupView<T> {
    void attachView(View parent);

    boolean isShowing();

    void show();

    boolean hide();

    void destroy();

    void showWithKey(T key);
}
