/*
 * Mini-program service module made by SwanModuleFactory.create(), which passes in the factory so
 * that init can flag it. The application lifecycle callbacks do nothing. requestUpgrade opens the
 * auto_update route with source "swan". initSwanModule opens "swan_init" and calls markInitialized
 * on the factory only if the router reports success.
 */
package app.discover.launch;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.Routers;

import app.module.BaseModule;
import app.module.BaseModuleFactory;
import module.api.swan.SwanModuleService;

/**
 * des: swan 小程序框架
 */
public class SwanModuleLauncher extends BaseModule implements SwanModuleService {

    public SwanModuleLauncher(BaseModuleFactory<?> factory) {
        super(factory);
    }

    @Override
    public void onAttach(Application application) {
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onUpgrade(Application application) {
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public void requestUpgrade(Context context, Bundle bundle, int requestCode) {
        // This is the same upgrade route the RN module uses; only the source value differs.
        Routers.build("xhsdiscover://auto_update").withString("source", "swan").open(context);
    }

    public void initSwanModule(Context context) {
        // 路由打开成功才标记为已初始化
        if (Routers.build("swan_init").open(context)) {
            getFactory().markInitialized();
        }
    }
}
