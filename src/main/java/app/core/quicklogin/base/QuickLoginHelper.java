/*
 * Wraps OneAuthClient.requestToken. It logs the asking page unless silent is set, packs the SDK's
 * four result strings into a QuickLoginResult, and hands that to the callback through the
 * main-thread scheduler. The static overload maps the Kotlin default-argument call onto the
 * instance method.
 */
package app.core.quicklogin.base;

import android.content.Context;

import app.core.login.entity.QuickLoginResult;
import app.log.AppLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import oneauth.sdk.OneAuthClient;

/**
 * Asks the operator's gateway (carrier one-tap SDK) for a login token of the device's SIM.
 */
public final class QuickLoginHelper {

    public static final QuickLoginHelper INSTANCE = new QuickLoginHelper();

    private static final String TAG = "QuickLoginHelper";

    private QuickLoginHelper() {
    }

    /**
     * The result reaches callback on the main thread; a failed request gives a result with the
     * gateway's error code and an empty token. silent leaves the request out of the log; pageCode
     * names the page that asked.
     */
    public final void requestToken(Context context, final Function1<? super QuickLoginResult, Unit> callback, boolean silent, String pageCode) {
        if (!silent) {
            AppLogger.logInfo(TAG, "token requested by " + pageCode);
        }
        OneAuthClient.requestToken(context, new OneAuthClient.Listener() {
            @Override
            public void onResult(String resultCode, String token, String operatorType, String gwAuth) {
                // Built in the SDK's callback before the thread hop, so the runnable only carries
                // the finished result.
                final QuickLoginResult result = new QuickLoginResult(resultCode, token, operatorType, gwAuth);
                // scheduleDirect posts the runnable to the main thread, so callback can touch
                // views whatever thread onResult came on.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        callback.invoke(result);
                    }
                });
            }
        });
    }

    /**
     * Kotlin default-argument form: bit 4 of mask leaves silent false.
     */
    public static void requestToken(QuickLoginHelper helper, Context context, Function1<? super QuickLoginResult, Unit> callback, boolean silent, String pageCode, int mask, Object marker) {
        // With mask 4 and silent true, the call goes out as not silent; with mask 0, silent passes
        // through unchanged.
        helper.requestToken(context, callback, (mask & 4) == 0 && silent, pageCode);
    }
}
