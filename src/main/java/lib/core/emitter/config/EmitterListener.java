/*
 * Emitter calls these from its pool threads after each posted batch, passing the event ids joined
 * by commas.
 */
package lib.core.emitter.config;

/**
 * What an emitter reports about its requests: the collector's answer, successes and failures
 * (url, event ids, message), counts, and errors of its cache.
 */
public interface EmitterListener {

    void onCacheException(Exception e);

    void onFailure(String url, String eventIds, String message);

    /**
     * Receives the running buildCount and emitterCount after each accepted batch.
     */
    void onMonitor(long built, long emitted);

    void onPopup(String title, String message, String url, String extra);

    void onResponse(String response);

    void onSuccess(String url, String eventIds, String response);
}
