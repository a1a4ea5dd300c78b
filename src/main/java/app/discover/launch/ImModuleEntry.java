/*
 * Factory that applies the lazy-load flag and creates a new ImModule bound to itself on each
 * createModule call.
 */
package app.discover.launch;

import app.api.im.ImModuleApi;
import app.module.BaseModuleFactory;

public final class ImModuleEntry extends BaseModuleFactory<ImModuleApi> {
    public ImModuleEntry(boolean lazyLoad) {
        setLazyLoad(lazyLoad);
    }

    @Override
    public ImModuleApi createModule() {
        return new ImModule(this);
    }
}
