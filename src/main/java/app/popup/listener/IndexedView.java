package app.popup.listener;

/**
 * A PopupView that also selects by integer position and shows for a given key and duration.
 */
public interface IndexedView<T> extends PopupView<T> {
    void select(int index);

    void showWithDuration(T key, int duration);
}
