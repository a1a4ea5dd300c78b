/*
 * Contract of two start calls that take the Application and one listener registration; how
 * listeners are kept is up to the implementation.
 */
package host.bridge.api.module.capa;

import android.app.Application;

/**
 * What the app asks of the post (Capa) module at start-up: its two start steps, and the listener
 * it tells about each published note.
 */
public interface CapaModuleProxy {
    void onCreate(Application app);

    void onAsynCreate(Application app);

    void addShareOperateListener(CapaShareListener listener);
}
