/*
 * Handles an error from ApiService.create by raising the load retry count. Only when a proxy is
 * reported enabled does it disable IpAddressManager and, while the count is under 5, track a
 * reload event.
 */
package app.net.trace;

import app.analytics.Analytics;
import app.net.trace.NetInfoCenter;
import app.net.trace.ProxyNetInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import net.mitevel.IpAddressManager;

public final class RetryErrorConsumer<T> implements Consumer<Throwable> {
    public static final RetryErrorConsumer INSTANCE = new RetryErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        NetInitManager.instance.setLoadRetryCount(NetInitManager.instance.getLoadRetryCount() + 1);
        ProxyNetInfo proxyNetInfo = NetInfoCenter.ConfigCenter.getProxyNetInfo();
        // A null ProxyNetInfo or a null flag compares unequal to true, so it counts as no proxy.
        if (Intrinsics.areEqual((Object) (proxyNetInfo != null ? proxyNetInfo.isProxyEnabled() : null), (Object) true)) {
            IpAddressManager.INSTANCE.disable();
            if (NetInitManager.instance.getLoadRetryCount() < 5) {
                Analytics.track("reload");
            }
        }
    }
}
