/*
 * Module behind the RN service, built from an ExtraModuleEntry; it routes upgrades and runs init.
 * openUpgradePage sends the user to the auto_update route tagged with source "RN". initRnModule
 * opens the "rn_module/init" route and calls markInitialized on the owning factory only when the
 * router reports that the open succeeded. A failed open leaves the factory's flag untouched.
 */
package app.discover.launch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;

import app.module.BaseModule;
import module.api.rn.RnModuleService;

public final class RnModuleLauncher extends BaseModule implements RnModuleService {
    public final String route;

    public RnModuleLauncher(ExtraModuleEntry entry) {
        super(entry);
        this.route = "";
    }

    @Override
    public Object getInstance(Context context) {
        return null;
    }

    @Override
    public void openUpgradePage(Context context, Bundle bundle, int requestCode) {
        // The bundle and request code are not passed on; only the source tag travels with the
        // route.
        Routers.build("xhsdiscover://auto_update").withString("source", "RN").open(context);
    }

    @Override
    public Object handleRequest(Object request) {
        return null;
    }

    @Override
    public void loadUrl(String url) {
    }

    @Override
    public String getRoute() {
        return this.route;
    }

    @Override
    public void destroy() {
    }

    public void consumeJson(JsonObject jsonObject) {
    }

    public final void initRnModule(Context context) {
        // 路由打开成功才标记为已初始化
        if (Routers.build("rn_module/init").open(context)) {
            getFactory().markInitialized();
        }
    }

    public boolean canHandleDeepLink(Uri uri) {
        return false;
    }
}
