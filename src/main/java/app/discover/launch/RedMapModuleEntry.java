/*
 * Factory that creates a new RedMapModule bound to itself on each createModule call.
 */
package app.discover.launch;

import app.api.redmap.RedmapRouter;
import app.module.BaseModuleFactory;

public class RedMapModuleEntry extends BaseModuleFactory<RedmapRouter> {
    @Override
    public RedmapRouter createModule() {
        return new RedMapModule(this);
    }
}
