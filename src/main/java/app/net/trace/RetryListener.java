/*
 * Config store callback that resets the report retry count on success. On error it increments the
 * count and, with a proxy enabled, disables IpAddressManager and reloads the store.
 */
package app.net.trace;

import app.config.ConfigStoreProvider;
import app.config.ReloadCallback;
import app.net.trace.NetInfoCenter;
import app.net.trace.ProxyNetInfo;

import kotlin.jvm.internal.Intrinsics;

import net.mitevel.IpAddressManager;

public final class RetryListener implements ReloadCallback {
    public RetryListener() {
    }

    @Override
    public void onError(Throwable th) {
        NetInitManager.instance.setReportRetryCount(NetInitManager.instance.getReportRetryCount() + 1);
        ProxyNetInfo proxyNetInfo = NetInfoCenter.ConfigCenter.getProxyNetInfo();
        if (Intrinsics.areEqual((Object) (proxyNetInfo != null ? proxyNetInfo.isProxyEnabled() : null), (Object) true)) {
            IpAddressManager.INSTANCE.disable();
            // Counting from 0, errors 1 to 4 reload again and the fifth error in a row stops, so
            // at most four retries follow one another.
            if (NetInitManager.instance.getReportRetryCount() < 5) {
                ConfigStoreProvider.getStore().reload();
            }
        }
    }

    @Override
    public void onSuccess() {
        NetInitManager.instance.setReportRetryCount(0);
    }
}
