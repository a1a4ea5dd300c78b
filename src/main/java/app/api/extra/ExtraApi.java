package app.api.extra;

import services.api.module.entry.extra.ExtraRouter;

/**
 * The extra module's service: it opens the module's page.
 */
public interface ExtraApi extends ExtraRouter {
}
