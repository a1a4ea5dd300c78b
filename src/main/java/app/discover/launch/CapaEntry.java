package app.discover.launch;

import app.module.BaseModuleFactory;
import moduleapi.capa.CapaService;

public final class CapaEntry extends BaseModuleFactory<CapaService> {
    @Override
    public CapaService createModule() {
        // Passing this lets the module reach the entry through getEntry and report loading.
        return new CapaModule(this);
    }

    /**
     * The module's handler of media shared into the app: its service.
     */
    public CapaService getShareApi() {
        return getService();
    }

    public CapaEntry(boolean canLoadWhenApplicationOncreate) {
        setCanLoadWhenApplicationOncreate(canLoadWhenApplicationOncreate);
    }
}
