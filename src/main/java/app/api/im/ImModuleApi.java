/*
 * Gives the IM service's lifecycle an empty onCreate, so implementations need not override it.
 */
package app.api.im;

import android.app.Application;

import modules.bridge.app.lifecycle.im.ImModuleLifecycle;

/**
 * The IM module's service. While the module is absent its creation stage has no work.
 */
public interface ImModuleApi extends ImModuleLifecycle {
    @Override
    default void onCreate(Application application) {
    }
}
