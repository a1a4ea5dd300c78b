/*
 * Module stub for IM whose lifecycle hooks only reject a null application. Real setup goes through
 * the "im_init" route, and the owning entry is marked loaded only when that route opens.
 */
package app.discover.launch;

import android.app.Application;
import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import app.api.im.ImModuleApi;
import app.module.BaseModule;
import app.module.BaseModuleFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ImModule extends BaseModule implements ImModuleApi {

    public ImModule(BaseModuleFactory<?> baseModuleFactory) {
        super((BaseModuleFactory) baseModuleFactory);
    }

    @Override
    public void onAsynCreate(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "context");
    }

    @Override
    public void onInit(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "context");
    }

    @Override
    public void onTerminate(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "context");
    }

    public void initImModule(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // If the route cannot be opened, notifyLoaded is not called and nothing here retries.
        if (Routers.build("im_init").open(context)) {
            getEntry().notifyLoaded();
        }
    }
}
