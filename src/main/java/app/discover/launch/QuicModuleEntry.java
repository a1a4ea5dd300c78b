/*
 * Factory that creates a new QuicModule bound to itself on each createModule call.
 */
package app.discover.launch;

import app.api.quic.QuicApi;
import app.module.BaseModuleFactory;

public final class QuicModuleEntry extends BaseModuleFactory<QuicApi> {
    public QuicModuleEntry(boolean lazyLoad) {
    }

    @Override
    public QuicApi createModule() {
        return new QuicModule(this);
    }
}
