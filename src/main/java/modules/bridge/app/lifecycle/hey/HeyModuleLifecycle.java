/*
 * Start stages the Hey service implements; onCreate has an empty default, so an implementer only
 * has to supply onAsynCreate and onTerminate.
 */
package modules.bridge.app.lifecycle.hey;

import android.app.Application;

/**
 * The stages of the start that the Hey module's service takes part in; HeyApplication hands them
 * on. While the module is absent its creation stage has no work.
 */
public interface HeyModuleLifecycle {
    default void onCreate(Application app) {
    }

    void onAsynCreate(Application app);

    void onTerminate(Application app);
}
