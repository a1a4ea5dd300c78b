package app.rn.service;

/**
 * What the React Native module offers the router.
 */
public interface RnService {

    /**
     * Told before a URI is routed to a React Native page.
     */
    void onEnterRnRouter(String uri);
}
