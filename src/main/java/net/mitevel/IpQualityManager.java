/*
 * Runs IP quality measurements for the two monitored hosts and exposes the resulting rank tables.
 * measureAll hands each host's current address list to scheduleMeasure. scheduleMeasure creates
 * one IpQualityMeasurer per host on first use, giving it sendExecutor and qualityStore, and queues
 * a MeasureTask on measureExecutor. getPriorityTable returns a host's ranks in the String-to-rank
 * form that IpAddressManager.adjustIpPriority takes.
 */
package net.mitevel;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.net.trace.RemoteNetConfig;
import app.core.main.storage.KeyValueStore;
import app.core.ipdirect.cache.IpCacheKey;
import app.core.ipdirect.cache.IpKeyValueStorage;
import app.core.ipdirect.quality.IpQualityMeasurer;
import app.net.trace.NetInfoCenter;
import app.cpu.RejectPolicyType;
import app.executor.pool.Executors2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IpQualityManager {
    public static final IpQualityManager INSTANCE = new IpQualityManager();
    public static ExecutorService measureExecutor = Executors2.newNamedPool(10, "netipcp");
    public static final ExecutorService sendExecutor = Executors2.newNamedPoolWithPolicy(20, "hpsp", RejectPolicyType.DISCARD, null, 8, null);
    public static final IpKeyValueStorage qualityStore = new IpKeyValueStorage() {
        public final KeyValueStore kv = KeyValueStore.getUnencrypted("ip_quality_list");

        public String getString(String key, String defaultValue) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(defaultValue, "default");
            String value = kv.getString(key, defaultValue);
            Intrinsics.checkExpressionValueIsNotNull((Object) value, "kv.getString(key, default)");
            return value;
        }

        public boolean putString(String key, String value) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(value, "value");
            kv.putString(key, value);
            return true;
        }
    };
    /**
     * Holds one measurer per host, created once and reused. MeasureTask looks its measurer up here
     * by host when it runs.
     */
    public static final HashMap<String, IpQualityMeasurer> qualityByHost = new HashMap();

    public static final HashMap qualityByHostOf(IpQualityManager manager) {
        return qualityByHost;
    }

    /**
     * Returns an empty table when the host was never scheduled or its measurer has no table.
     */
    public final HashMap<String, Integer> getPriorityTable(String host) {
        Intrinsics.checkParameterIsNotNull(host, "host");
        IpQualityMeasurer measurer = qualityByHost.get(host);
        HashMap table = measurer != null ? measurer.getPriorityTable() : null;
        return table != null ? table : new HashMap();
    }

    public final void measureAll() {
        if (RemoteNetConfig.instance.getApiNetIpCompetition() && NetInfoCenter.INSTANCE.isEnabled()) {
            scheduleMeasure("www.appsite.example", IpAddressManager.INSTANCE.getWwwAddresses());
            if (!RemoteNetConfig.instance.getAssignWwwIpPriorityToEdith()) {
                scheduleMeasure("edith.appsite.example", IpAddressManager.INSTANCE.getEdithAddresses());
            }
        }
    }

    /**
     * Only the first call for a host passes addresses to a new measurer. Later calls reuse that
     * measurer, do not hand it the new addresses and only queue another run.
     */
    public final void scheduleMeasure(String host, List<? extends InetAddress> addresses) {
        if (qualityByHost.get(host) == null) {
            // Probes port 80 at /speedtest, with alpha taken from the remote quality calculator
            // config.
            IpQualityMeasurer measurer = new IpQualityMeasurer(host, 80, "/speedtest", (List) addresses, sendExecutor, qualityStore, 0, 0, 0, RemoteNetConfig.instance.getIpQualityCalculator().getAlpha(), 448, (DefaultConstructorMarker) null);
            qualityByHost.put(host, measurer);
        }
        measureExecutor.execute(new MeasureTask(host));
    }

    /**
     * Returns the raw stored quality string for the host on the current network, read under the
     * storage key built from the same per-network cache key. Returns an empty string when nothing
     * is stored.
     */
    public final String getStoredQuality(String host) {
        Intrinsics.checkParameterIsNotNull(host, "host");
        IpCacheKey key = new IpCacheKey(host, NetInfoCenter.INSTANCE.getNetworkKey());
        return qualityStore.getString(key.toStorageKey(), "");
    }
}
