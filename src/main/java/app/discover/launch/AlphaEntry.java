/*
 * Factory for the alpha service: it builds an AlphaModule tied to itself and records whether it
 * may load during application onCreate.
 */
package app.discover.launch;

import app.module.BaseModuleFactory;
import moduleapi.alpha.AlphaService;

public final class AlphaEntry extends BaseModuleFactory<AlphaService> {
    @Override
    public AlphaService createModule() {
        return new AlphaModule(this);
    }

    public AlphaEntry(boolean canLoadWhenApplicationOncreate) {
        setCanLoadWhenApplicationOncreate(canLoadWhenApplicationOncreate);
    }
}
