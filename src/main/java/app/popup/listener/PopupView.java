package app.popup.listener;

import android.view.View;

/**
 * Popup contract: attach to a parent, show, hide, destroy and bind typed data.
 */
public interface PopupView<T> {
    void attachView(View parent);

    boolean isShowing();

    void show();

    boolean hide();

    void destroy();

    void setData(T data);
}
