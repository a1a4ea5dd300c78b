/*
 * Implements the alpha service without any live features. Lifecycle hooks only check their
 * arguments, and the view getters return null. Each open call routes to the auto_update page, with
 * a source extra that names the request. initAlpha opens the alpha_init route. When the router
 * reports that the route opened, it tells the owning factory that the module has loaded.
 */
package app.discover.launch;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorvodex.android.xhscomm.router.Routers;

import app.module.BaseModule;
import app.module.BaseModuleFactory;
import moduleapi.alpha.AlphaService;
import moduleapi.alpha.SquareLayout;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaModule extends BaseModule implements AlphaService {

    public void onAsynCreate(Application app) {
        // checkParameterIsNotNull throws if app is null, so a null argument fails here even though
        // the hook does nothing else.
        Intrinsics.checkParameterIsNotNull(app, "app");
    }

    public void onTerminate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
    }

    public View getPrepareLiveView(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Callers get null rather than a view, so they must handle a missing preview.
        return null;
    }

    public void initAlpha(Context context) {
        // open reports whether the route was handled. Only on success does getEntry().onLoaded()
        // mark the factory loaded, so a failed open leaves the module unloaded.
        if (Routers.build("alpha_init").open(context)) {
            getEntry().onLoaded();
        }
    }

    public SquareLayout getSquareLayout(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // No square layout exists here, so callers must handle null.
        return null;
    }

    public void openAudiencePage(Context context, Bundle bundle, int requestCode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // bundle and requestCode are checked or ignored. Only the source string reaches the
        // auto_update page, so the target page cannot tell callers apart beyond that tag.
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "openLiveAudiencePage").open(context);
    }

    public void openEmceePrePage(Context context, Bundle bundle, int requestCode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "openEmceePrePage").open(context);
    }

    public void openExploreLiveSquare(Context context, Bundle bundle, int requestCode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "openExploreLiveSquare").open(context);
    }

    public void openLiveSquare(Context context, Bundle bundle, int requestCode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "openLiveSquarePage").open(context);
    }

    public void openLiveWebView(Context context, Bundle bundle, int requestCode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "openLiveWebViewPage").open(context);
    }


    public AlphaModule(BaseModuleFactory<?> baseModuleFactory) {
        super(baseModuleFactory);
        // Java requires super to run first, so a null factory reaches BaseModule before this check
        // throws.
        Intrinsics.checkParameterIsNotNull(baseModuleFactory, "entry");
    }
}
