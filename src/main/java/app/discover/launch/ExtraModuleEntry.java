package app.discover.launch;

import app.api.extra.ExtraApi;
import app.module.BaseModuleFactory;
import rn.bridge.host.core.manager.RnBridgeManager;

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

    /**
     * The loaded module's RN bridge manager, or null while the module is not an RN bridge (the RN
     * module is absent), so the host skips the RN resource update.
     */
    public Object getRnBridge() {
        ExtraApi service = getService();
        return service instanceof RnBridgeManager ? service : null;
    }
}
