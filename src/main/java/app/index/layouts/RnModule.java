package app.index.layouts;

import app.module.BaseModuleFactory;

/**
 * The entry of the React Native module; its service makes the RN network client builder
 * (an app.net.trace.RnClientFactory).
 */
public abstract class RnModule extends BaseModuleFactory<Object> {

    public Object clientFactory() {
        return getService();
    }
}
