/*
 * OkHttp interceptor that always forwards the request first and returns the response unchanged,
 * inspecting it only afterward. A static timestamp shared by every instance throttles the
 * follow-up work.
 */
package app.net.interceptor;

import android.text.TextUtils;

import app.util.ScreenUtils;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.text.StringsKt;

/**
 * RateLimitInterceptor
 * Intercepts HTTP 460 responses and runs {@link AppStartupTask} shortly after,
 * at most once every three seconds. Requests from the web view and React bridges are left alone.
 */
public final class RateLimitInterceptor implements Interceptor {
    public static long lastThrottleTime;

    static {
        new CompanionHolder(null);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response proceed;
        Request request = chain.request();
        proceed = chain.proceed(request);
        // The _requestFrom header is matched case-sensitively; bridge requests return before the
        // 460 check, so they neither trigger AppStartupTask nor move lastThrottleTime.
        String header = request.header("_requestFrom");
        if (!TextUtils.isEmpty(header)) {
            if (StringsKt.contains((CharSequence) header, (CharSequence) "WebViewBridge", false)
                    || StringsKt.contains((CharSequence) header, (CharSequence) "ReactBridge", false)) {
                return proceed;
            }
        }
        // The gap must exceed 3000 ms: with lastThrottleTime at 10000, a 460 at 13500 fires, while
        // one at 13000 does not.
        if (proceed.code() == 460 && System.currentTimeMillis() - lastThrottleTime > 3000) {
            lastThrottleTime = System.currentTimeMillis();
            ScreenUtils.postDelayedToMainThread(AppStartupTask.instance, 500L);
        }
        return proceed;
    }

    public static final class CompanionHolder {
        public CompanionHolder() {
        }

        public CompanionHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
