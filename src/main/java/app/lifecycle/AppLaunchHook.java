/*
 * Base class for application launch callbacks whose empty default bodies let subclasses override
 * only the stages they need; TAG holds a fixed log label.
 */
package app.lifecycle;

import android.app.Application;

public abstract class AppLaunchHook {
    public final String TAG = "APP_LAUNCH";

    public final String getTAG() {
        return TAG;
    }

    public void onCreate(Application app) {
    }

    public void onAsynCreate(Application app) {
    }

    public void onDelayCreate(Application app) {
    }

    public void onTerminate(Application app) {
    }
}
