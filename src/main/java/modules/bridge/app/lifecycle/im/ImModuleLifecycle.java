/*
 * Four start stages that the IM service must implement, each taking the Application; none of them
 * has a default body.
 */
package modules.bridge.app.lifecycle.im;

import android.app.Application;

/**
 * The stages of the start that the IM module's service takes part in; IMApplication hands them
 * on.
 */
public interface ImModuleLifecycle {
    void onInit(Application application);

    void onCreate(Application application);

    void onAsynCreate(Application application);

    void onTerminate(Application application);
}
