package app.callback;

/**
 * Receives the result code that CallbackRegistry delivers.
 */
public interface ResultListener {
    void onResult(int code);
}
