/*
 * Implements the AR service without AR features. initAr opens the ar_init route and, when the
 * route opens, marks the factory loaded. Both page openers route to auto_update with a source tag
 * and pass nothing from bundle or requestCode.
 */
package app.discover.launch;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.Routers;

import app.module.BaseModule;
import app.module.BaseModuleFactory;
import moduleapi.ar.ArService;
import kotlin.jvm.internal.Intrinsics;

public final class ArModule extends BaseModule implements ArService {
    public void initAr(Context context) {
        // The module counts as loaded only when the router reports that ar_init opened.
        if (Routers.build("ar_init").open(context)) {
            getEntry().onLoaded();
        }
    }

    public void openArLipPage(Context context, Bundle bundle, int requestCode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "openArLipPage").open(context);
    }

    public void openArSkinDetection(Context context, Bundle bundle, int requestCode) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // The source tag is sent exactly as written, and it does not match the method name.
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "openArSkinDeDetection").open(context);
    }

    public ArModule(BaseModuleFactory<?> baseModuleFactory) {
        super(baseModuleFactory);
        // super has already run with the factory before this null check can throw.
        Intrinsics.checkParameterIsNotNull(baseModuleFactory, "entry");
    }
}
