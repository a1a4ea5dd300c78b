/*
 * Generic single-method callback that takes one result of type T.
 */
package hybrid.bridge.api.host;

/**
 * Receives the result of a call the host app answers later.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
