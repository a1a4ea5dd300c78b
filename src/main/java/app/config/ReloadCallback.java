/*
 * Receives how a reload of the configuration store ended: onSuccess, or onError with its cause.
 */
package app.config;

/**
 * Told how a reload of a {@link ConfigStore} from the server ended.
 */
public interface ReloadCallback {

    void onSuccess();

    void onError(Throwable error);
}
