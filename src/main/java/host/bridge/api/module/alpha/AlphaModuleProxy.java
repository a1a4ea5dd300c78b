/*
 * Contract of two lifecycle calls, each given the Application; implementations decide what runs in
 * them.
 */
package host.bridge.api.module.alpha;

import android.app.Application;

/**
 * The stages of the start that the live module's service takes part in; AlphaApplication hands
 * them on.
 */
public interface AlphaModuleProxy {
    void onAsynCreate(Application app);

    void onTerminate(Application app);
}
