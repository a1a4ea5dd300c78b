package app.api;

import io.reactivex.Observable;

/**
 * Fetches a store's values from the server.
 */
public interface ApiService {

    /**
     * Loads the values from the server; emits how many arrived, then completes.
     */
    Observable<Integer> create();
}
