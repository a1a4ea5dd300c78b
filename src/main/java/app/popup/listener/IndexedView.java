package app.popup.listener;

/**
 * A PopupView that also selects and inserts items by integer position.
 */
public interface IndexedView<T> extends PopupView<T> {
    void select(int index);

    void insert(T value, int index);
}
