/*
 * RTT module that is marked loaded when the "rtt_init" route opens. It opens URLs in the app's web
 * view page through the router.
 */
package app.discover.launch;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import app.api.rtt.RttApi;
import app.module.BaseModule;
import app.module.BaseModuleFactory;
import kotlin.jvm.internal.Intrinsics;

public final class RttModule extends BaseModule implements RttApi {
    public RttModule(BaseModuleFactory<?> entry) {
        super((BaseModuleFactory) entry);
        Intrinsics.checkParameterIsNotNull(entry, "entry");
    }

    public void initRtt(Context context) {
        if (Routers.build("rtt_init").open(context)) {
            getEntry().notifyLoaded();
        }
    }

    @Override
    public void openUrl(Context context, String url) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The URL goes under "key_raw_url". Whether the route opened is not checked.
        Routers.build("xhsdiscover://webview").withString("key_raw_url", url).open(context);
    }
}
