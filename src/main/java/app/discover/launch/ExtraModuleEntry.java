package app.discover.launch;

import app.api.extra.ExtraApi;
import app.module.BaseModuleFactory;

/**
 * Factory for ExtraModule; lazy loading follows the constructor argument.
 */
public class ExtraModuleEntry extends BaseModuleFactory<ExtraApi> {
    /**
     * The data the module reports about itself (its loaded React Native bundles, a ReactBundleInfo).
     * The module in this build loads no bundles, so it reports none: readers treat null as no bundles.
     */
    public Object getData() {
        return null;
    }

    public ExtraModuleEntry(boolean lazyLoad) {
        setLazyLoad(lazyLoad);
    }

    @Override
    public ExtraApi createModule() {
        return new ExtraModule(this);
    }
}
