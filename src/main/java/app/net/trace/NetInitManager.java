/*
 * Starts network config loading and keeps two retry counters in static fields shared with
 * RetryErrorConsumer, RetryListener and RetryResetConsumer. init tracks analytics events,
 * registers listeners once and then reloads the config store; the instance getters and setters
 * read and write the statics.
 */
package app.net.trace;

import app.analytics.Analytics;
import app.api.ApiService;
import lib.core.config.ApiServiceProvider;
import app.util.ChannelUtils;
import app.config.ConfigStoreProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;

/**
 * Starts the network config loading and retries it up to five times
 * while a proxy is enabled.
 */
public final class NetInitManager {

    public final static NetInitManager instance = new NetInitManager();
    /**
     * Counts load failures since the last value from ApiService.create; reportRetryCount does the
     * same for config store reloads.
     */
    public static int loadRetryCount = 0;
    public static int reportRetryCount = 0;
    public static boolean initialized = false;

    public final int getReportRetryCount() {
        return reportRetryCount;
    }

    public final void setReportRetryCount(int i) {
        reportRetryCount = i;
    }

    public final int getLoadRetryCount() {
        return loadRetryCount;
    }

    public final void setLoadRetryCount(int i) {
        loadRetryCount = i;
    }

    public final void init() {
        Analytics.track(ChannelUtils.getChannel());
        registerListeners();
        Analytics.track("init");
        ConfigStoreProvider.getStore().reload();
    }

    public final void registerListeners() {
        // The flag keeps repeated init calls from subscribing and adding the callback twice; it is
        // set only after both are registered.
        if (initialized) {
            return;
        }
        ApiService service = (ApiService) ApiServiceProvider.getService();
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        Observable<Integer> create = service.create();
        Object a = create.as(AutoDispose.autoDisposable(scopeProvider));
        ((ObservableSubscribeProxy) a).subscribe(RetryResetConsumer.INSTANCE, RetryErrorConsumer.INSTANCE);
        // Registered before init's reload, so the outcome of that reload reaches RetryListener.
        ConfigStoreProvider.getStore().addCallback(new RetryListener());
        initialized = true;
    }
}
