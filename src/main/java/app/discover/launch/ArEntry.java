/*
 * Factory for the AR service: it builds an ArModule tied to itself and records whether it may load
 * during application onCreate.
 */
package app.discover.launch;

import app.module.BaseModuleFactory;
import moduleapi.ar.ArService;

public final class ArEntry extends BaseModuleFactory<ArService> {
    @Override
    public ArService createModule() {
        return new ArModule(this);
    }

    public ArEntry(boolean canLoadWhenApplicationOncreate) {
        setCanLoadWhenApplicationOncreate(canLoadWhenApplicationOncreate);
    }
}
