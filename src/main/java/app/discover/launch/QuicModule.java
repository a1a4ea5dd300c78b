/*
 * QUIC module stub. The OkHttp builder is returned unchanged, both error-code methods return -1,
 * and the callback and initialize calls do nothing beyond null checks. Real setup runs through the
 * "quic_init" route, which marks the entry loaded when it opens.
 */
package app.discover.launch;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import app.api.quic.QuicApi;
import app.api.quic.QuicCallback;
import app.api.quic.QuicTrace;
import app.module.BaseModule;
import app.module.BaseModuleFactory;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public final class QuicModule extends BaseModule implements QuicApi {
    public QuicModule(BaseModuleFactory<QuicApi> moduleEntry) {
        super(moduleEntry);
        Intrinsics.checkParameterIsNotNull(moduleEntry, "moduleEntry");
    }

    @Override
    public OkHttpClient.Builder configureClient(OkHttpClient.Builder okhttpBuilder, ThreadLocal<QuicTrace> trace, int first, int second) {
        Intrinsics.checkParameterIsNotNull(okhttpBuilder, "okhttpBuilder");
        Intrinsics.checkParameterIsNotNull(trace, "trace");
        // The builder comes back unchanged; trace and the two ints are not used.
        return okhttpBuilder;
    }

    @Override
    public int getErrorCode(int code, Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        // -1 for every code and exception.
        return -1;
    }

    @Override
    public void setCallback(QuicCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }

    public void initQuic(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // notifyLoaded runs only if the route opens; otherwise the entry stays unloaded.
        if (Routers.build("quic_init").open(context)) {
            getEntry().notifyLoaded();
        }
    }

    @Override
    public int getErrorCode(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        return -1;
    }

    @Override
    public void initialize(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
