/*
 * Worker task that refreshes hybrid resources. It updates the React Native bridge from the extra
 * module entry when both are present, then the built-in web resources, which WebViewResCache
 * throttles.
 */
package app.startup2;

import android.content.Context;

import app.task.priority.PriorityTask;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.discover.launch.ExtraModuleEntry;
import rn.bridge.host.core.manager.RnBridgeManager;

public final class ResourceUpdateTask extends PriorityTask {

    @Override
    public void execute() {
        // The RN bridge updates its resources first, then the built-in web resources follow.
        if (ModuleLoader.get(ExtraModuleEntry.class) != null) {
            // The entry is looked up again at each step instead of kept in a local. If either the
            // entry or its bridge is null, only the web step runs.
            BaseModuleFactory moduleFactory2 = ModuleLoader.get(ExtraModuleEntry.class);
            if (((ExtraModuleEntry) moduleFactory2).getRnBridge() != null) {
                BaseModuleFactory moduleFactory3 = ModuleLoader.get(ExtraModuleEntry.class);
                ((RnBridgeManager) ((ExtraModuleEntry) moduleFactory3).getRnBridge()).updateResources();
            }
        }
        WebViewResCache.checkAndUpdateRes(context);
    }

    public final Context context;

    public ResourceUpdateTask(Context context, String str) {
        super(str, null, 2, null);
        this.context = context;
    }
}
