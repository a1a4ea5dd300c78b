package app.horizon.model;

/**
 * Receives the answer of an asynchronous bridge method.
 */
public interface HorizonCallback {
    void onResult(HorizonResult result);
}
