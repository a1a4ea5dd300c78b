/*
 * Launch hook for hybrid web and React Native features. onCreate registers the extra module,
 * configures the RN network client, and initializes web and monitoring on the launch path.
 * onAsynCreate only queues cache-directory setup on a worker, and updateHybridRes queues a
 * resource refresh the same way. Two static flags are shared process-wide through INSTANCE's
 * getters and setters.
 */
package app.startup2;

import android.app.Application;
import android.content.Context;

import com.lorvodex.bridgecore.XYHorizonInstance;
import com.lorvodex.xhs.app.AppThreadUtils;
import com.lorvodex.xybridge.plugin.XhsBasicHorizonPluginMethod;

import app.module.ModuleLoader;
import app.lifecycle.AppLaunchHook;
import app.net.trace.XhsNetworkModule;
import app.discover.launch.ExtraModuleEntry;
import app.core.monitor.startup.MonitorInitializer;
import app.webview.WebInitializer;

public final class HybridAppInitializer extends AppLaunchHook {

    /**
     * Static, so every caller sees the same values; this class only stores them and never sets
     * them itself.
     */
    public static boolean hybridReady;
    public static boolean resUpdated;
    public static final HybridAppInitializer INSTANCE = new HybridAppInitializer();

    public final void updateHybridRes(Context context) {
        AppThreadUtils.postOnWorker(new ResourceUpdateTask(context, "HBUpdRes"));
    }

    public final void setResUpdated(boolean resUpdated) {
        HybridAppInitializer.resUpdated = resUpdated;
    }

    public final boolean getResUpdated() {
        return resUpdated;
    }

    public final void setHybridReady(boolean hybridReady) {
        HybridAppInitializer.hybridReady = hybridReady;
    }

    public final boolean getHybridReady() {
        return hybridReady;
    }

    @Override
    public void onAsynCreate(Application application) {
        AppThreadUtils.postOnWorker(new HybridInitTask(application, "HybridApp"));
    }

    @Override
    public void onCreate(Application application) {
        ModuleLoader.register(application, new ExtraModuleEntry(true));

        XhsNetworkModule.INSTANCE.configureRnClient(application);
        WebInitializer.INSTANCE.init(application);
        MonitorInitializer.getInstance().init(application);
        ((XYHorizonInstance) new XhsBasicHorizonPluginMethod()).addSubscriber();
    }
}
