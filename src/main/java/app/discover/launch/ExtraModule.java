/*
 * Implements ExtraApi with no members of its own; its only code passes the factory entry to
 * BaseModule.
 */
package app.discover.launch;

import app.api.extra.ExtraApi;
import app.module.BaseModule;
import app.module.BaseModuleFactory;

/**
 * The extra module's service while the module itself is absent: its page opens the update page
 * (ExtraRouter's route).
 */
public final class ExtraModule extends BaseModule implements ExtraApi {
    public ExtraModule(BaseModuleFactory<?> entry) {
        super(entry);
    }
}
