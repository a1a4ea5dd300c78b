/*
 * Hands out the service loaded by BaseModuleFactory. clientFactory returns it unchanged, while
 * getImageRequestHandler returns it only when it is an h.b.a.a.m.a, so both may return the same
 * object.
 */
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

    /**
     * The module's image request handler (an h.b.a.a.m.a), or null when the loaded service is not
     * one.
     */
    public Object getImageRequestHandler() {
        Object service = getService();
        return service instanceof h.b.a.a.m.a ? service : null;
    }
}
