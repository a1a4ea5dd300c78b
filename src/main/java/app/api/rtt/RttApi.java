package app.api.rtt;

import services.api.module.entry.rtt.RttRouter;

/**
 * The real-time module's service: it opens the module's links.
 */
public interface RttApi extends RttRouter {
}
