/*
 * Factory that applies the lazy-load flag and creates a new RttModule bound to itself on each
 * createModule call.
 */
package app.discover.launch;

import app.api.rtt.RttApi;
import app.module.BaseModuleFactory;

public final class RttModuleEntry extends BaseModuleFactory<RttApi> {
    public RttModuleEntry(boolean lazyLoad) {
        setLazyLoad(lazyLoad);
    }

    @Override
    public RttApi createModule() {
        return new RttModule(this);
    }
}
