/*
 * Startup hook that, on API 19 and above, initializes the shared application and sets up the
 * service locator with the pages provider. It registers one AppHostImpl under two HostProvider
 * types. It then posts an InitIdleTask to the idle queue, which calls initCore so that the
 * lifecycle engine can finish its initialization there.
 */
package app.startup;

import android.app.Application;
import android.os.Build;

import com.lorvodex.xhs.app.AppThreadUtils;
import com.lorvodex.xhs.app.ShareApplication;

import app.discover.launch.AppHostImpl;
import app.discover.launch.SwanModuleFactory;
import app.pages.PagesProviderImpl;
import app.module.ModuleLoader;
import app.core.service.ServiceLocator;
import platform.engine.LifecycleEngine;
import app.api.host.HostProvider;
import app.lifecycle.AppLaunchHook;

public class AppInitializer extends AppLaunchHook {
    public static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(Application application) {
        // Below API 19 the method returns before any setup, so no services are registered and no
        // idle task is posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            /* 低于Android 4.4时不做初始化 */
            return;
        }

        ShareApplication.INSTANCE.onCreate(application);
        // 设置page provider
        ServiceLocator.init(application, new PagesProviderImpl());
        // 注册host服务provider
        AppHostImpl host = new AppHostImpl();
        ServiceLocator.register(HostProvider.class, host);
        // Both interfaces are bound to one host instance, so a lookup through either type reaches
        // the same object.
        ServiceLocator.register(hybrid.bridge.api.host.provider.HostProvider.class, host);

        onAsynCreate(application);
    }

    @Override
    public void onAsynCreate(Application application) {
        // 放在idle queue中执行
        AppThreadUtils.postIdle(new InitIdleTask(application));
    }

    public static void initCore(Application application) {
        // Expects ModuleLoader to return a SwanModuleFactory. SdkBootstrap.initSdk registers one.
        LifecycleEngine engine = (LifecycleEngine) ((SwanModuleFactory) ModuleLoader.get(SwanModuleFactory.class)).getLifecycleEngine();
        engine.initOnIdle(application);
    }

    @Override
    public void onTerminate(Application application) {
    }
}
