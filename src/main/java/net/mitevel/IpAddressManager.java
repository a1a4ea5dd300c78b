/*
 * Keeps direct-IP address lists for two fixed hosts, www and edith, together with a persistent
 * per-network IP cache, and decides whether direct IP stays on. init builds the cache over a
 * key-value store, seeds it from the remote session config and loads both lists. Until init runs,
 * the provider is null, so the cache-backed methods return empty results or do nothing. The
 * failure reporters clear the process-wide enabled flag, and no code in this class sets it back to
 * true. The lists and the error counters are static state shared by all callers.
 */
package net.mitevel;

import android.os.SystemClock;

import java.net.InetAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.net.trace.RemoteNetConfig;
import app.net.config.SessionConfig;
import app.image.tracking.NetLogger;
import longlink.metrics.MetricsReader;
import app.core.main.storage.KeyValueStore;
import app.core.ipdirect.cache.IpCache;
import app.core.ipdirect.cache.IpCacheKey;
import app.core.ipdirect.cache.IpKeyValueStorage;
import app.core.ipdirect.cache.PersistentIpCache;
import app.net.trace.NetInfoCenter;
import app.core.ipdirect.util.AddressSorter;
import app.core.ipdirect.util.InetConverter;

import okhttp3.Call;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IpAddressManager {
    public static final IpAddressManager INSTANCE = new IpAddressManager();
    /**
     * Process-wide switch that disable() clears. isEnabled also requires the remote config to
     * allow direct IP.
     */
    public static boolean enabled = true;
    /**
     * Replaced wholesale by init, loadCache and refreshAddresses. Its order supplies the ranks
     * that sortAddresses applies to the edith list.
     */
    public static ArrayList<InetAddress> wwwAddresses = new ArrayList<>();
    /**
     * Also serves as the API host's list. sortAddresses reorders this list in place rather than
     * replacing it.
     */
    public static ArrayList<InetAddress> edithAddresses = new ArrayList<>();
    /**
     * Written only by recordCallFailure. Each failure's gap is measured from this value, in
     * elapsedRealtime milliseconds.
     */
    public static volatile long lastErrorTime;
    public static volatile int errorCount;
    /**
     * Null until init runs, which is why every cache access below checks for null first.
     */
    public static PersistentIpCache ipProvider;

    /**
     * Static accessor that AddressComparator uses to size its default rank. The manager argument
     * is ignored.
     */
    public static final ArrayList edithAddressesOf(IpAddressManager manager) {
        return edithAddresses;
    }

    /**
     * Returns the raw cached IP string for the domain on the current network. Returns an empty
     * string when there is no cache or no entry.
     */
    public final String resolveDomain(String domain) {
        Intrinsics.checkParameterIsNotNull(domain, "domain");
        String fallback = "";
        IpCacheKey key = new IpCacheKey(domain, NetInfoCenter.INSTANCE.getNetworkKey());
        IpCache cache = ipProvider;
        String ips = cache != null ? cache.getRaw(key) : null;
        return ips != null ? ips : fallback;
    }

    /**
     * Reorders the edith list so that addresses also in the www list follow www order: index i in
     * www becomes rank i, and the rest get rank edith.size()/2. Example: www [A,B] and edith
     * [C,B,A] give A=0, B=1, C=3/2=1. The stable sort keeps C before B, so the result is [A,C,B].
     */
    public final void sortAddresses() {
        // If either list is empty, there are no ranks to borrow or nothing to sort, so the list is
        // left as it is.
        if (!(wwwAddresses.isEmpty()) && !(edithAddresses.isEmpty())) {
            HashMap hashMap = new HashMap();
            int size = wwwAddresses.size();
            for (int i = 0; i < size; i++) {
                Object address = wwwAddresses.get(i);
                Intrinsics.checkExpressionValueIsNotNull(address, "wwwDomainInets[i]");
                hashMap.put(address, Integer.valueOf(i));
            }
            List list = edithAddresses;
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new AddressComparator(hashMap));
            }
        }
    }

    /**
     * Rewrites the cached IP order for the domain on the current network using priorityTable,
     * which maps an IP string to a rank, lower first. IPs missing from the table get rank size/2
     * (see PriorityComparator). Nothing happens when the cache holds no list.
     */
    public final void adjustIpPriority(String domain, Map<String, Integer> priorityTable) {
        List sortedIps;
        Intrinsics.checkParameterIsNotNull(domain, "domain");
        Intrinsics.checkParameterIsNotNull(priorityTable, "priorityTable");
        IpCacheKey key = new IpCacheKey(domain, NetInfoCenter.INSTANCE.getNetworkKey());
        IpCache cache = ipProvider;
        List storedIps = cache != null ? cache.getIpList(key) : null;
        if (storedIps != null) {
            NetLogger.INSTANCE.logDebug("API_NET_DEBUG", "[Adjusting Ip priority start:] domain:" + domain + ",iplist:" + storedIps);
            if (storedIps != null) {
                sortedIps = CollectionsKt.sortedWith((Iterable) storedIps, (Comparator) new PriorityComparator(priorityTable));
            } else {
                sortedIps = null;
            }
            NetLogger.INSTANCE.logDebug("API_NET_DEBUG", "[Adjusting Ip priority end:] domain:" + domain + ",iplist:" + sortedIps);
            IpCache cache2 = ipProvider;
            if (cache2 != null) {
                cache2.putIpList(key, sortedIps);
            }
        }
    }

    /**
     * Seeds the cache for the domain from the config's ip_mapping only when the cache has no entry
     * or the config asks to flush. When ordered is false, the mapping is written in random order.
     * A domain missing from the mapping leaves the cache untouched.
     */
    public final void applyDomainConfig(String domain, SessionConfig sessionConfig) {
        String storedIps;
        boolean isEmpty;
        IpCache cache = ipProvider;
        // A missing cache reads as empty here, but the write below is then skipped as well.
        if (cache == null || (storedIps = cache.getRaw(new IpCacheKey(domain, NetInfoCenter.INSTANCE.getNetworkKey()))) == null) {
            storedIps = "";
        }
        if (storedIps.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty || sessionConfig.getFlush()) {
            List list = (List) sessionConfig.getIp_mapping().get(domain);
            if (list != null) {
                List ips = list;
                if (!sessionConfig.getOrdered()) {
                    ips = CollectionsKt.shuffled((Iterable) list);
                }
                IpCache cache2 = ipProvider;
                if (cache2 != null) {
                    cache2.putIpList(new IpCacheKey(domain, NetInfoCenter.INSTANCE.getNetworkKey()), ips);
                }
            }
        }
    }

    /**
     * Applies the config to both monitored hosts, www first and then edith.
     */
    public final void applyConfig(SessionConfig sessionConfig) {
        applyDomainConfig("www.appsite.example", sessionConfig);
        applyDomainConfig("edith.appsite.example", sessionConfig);
    }

    /**
     * Only these two hosts feed the failure handling below. Any other host, including null,
     * returns false.
     */
    public final boolean isMonitoredHost(String host) {
        return Intrinsics.areEqual((Object) host, (Object) "www.appsite.example") || Intrinsics.areEqual((Object) host, (Object) "edith.appsite.example");
    }

    /**
     * Counts failed calls to the monitored hosts while NetInfoCenter is enabled, and restarts at 1
     * when more than 10000 ms have passed since the previous failure. Example: failures at 0 s, 4
     * s and 9 s count 1, 2, 3 and disable direct IP; failures at 0 s and 11 s count 1 and then 1
     * again. Because lastErrorTime starts at 0, the first failure usually takes the reset branch.
     */
    public final void recordCallFailure(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        String host = call.request().url().host();
        Intrinsics.checkExpressionValueIsNotNull((Object) host, "call.request().url().host()");
        if (isMonitoredHost(host) && NetInfoCenter.INSTANCE.isEnabled()) {
            // three failures less than ten seconds apart switch direct IP off
            if (SystemClock.elapsedRealtime() - lastErrorTime > 10000) {
                errorCount = 1;
            } else {
                errorCount++;
            }
            // Updated after the comparison, so each gap is measured from the previous failure
            // rather than from the first one in the run.
            lastErrorTime = SystemClock.elapsedRealtime();
            if (errorCount >= 3) {
                disable();
            }
        }
    }

    /**
     * Disables direct IP at once, with no time window, for a monitored host when the metrics
     * report at least 4 exceptions and there was no proxy or only a DIRECT one.
     */
    public final void recordConnectFailure(Call call, MetricsReader metricsReader, Proxy proxy) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(metricsReader, "tag");
        String host = call.request().url().host();
        Intrinsics.checkExpressionValueIsNotNull((Object) host, "call.request().url().host()");
        if (isMonitoredHost(host) && NetInfoCenter.INSTANCE.isEnabled() && metricsReader.getExceptionCount() >= 4 && (proxy == null || proxy.type() == Proxy.Type.DIRECT)) {
            disable();
        }
    }

    /**
     * Both switches must allow direct IP. Because the remote flag is combined with AND, it cannot
     * turn direct IP back on once the local switch has been cleared.
     */
    public final boolean isEnabled() {
        return enabled && RemoteNetConfig.instance.getApiIpDirectConfig().getEnable();
    }

    /**
     * Reorders both lists by address family. A NetInfoCenter preference for IPv4, checked first,
     * and then one for IPv6 each win outright. Otherwise IPv6 goes first only when hasIpv6 is true
     * and the remote config asks for it; in every other case IPv4 goes first.
     */
    public final void refreshAddresses(boolean hasIpv6) {
        if (NetInfoCenter.INSTANCE.shouldPreferIpv4()) {
            wwwAddresses = AddressSorter.INSTANCE.preferIpv4(wwwAddresses);
            edithAddresses = AddressSorter.INSTANCE.preferIpv4(edithAddresses);
            return;
        }
        boolean preferIpv6 = false;
        if (NetInfoCenter.INSTANCE.shouldPreferIpv6()) {
            wwwAddresses = AddressSorter.INSTANCE.preferIpv6(wwwAddresses);
            edithAddresses = AddressSorter.INSTANCE.preferIpv6(edithAddresses);
            return;
        }
        if (hasIpv6 && RemoteNetConfig.instance.getIpv6DirectToFirst()) {
            preferIpv6 = true;
        }
        if (preferIpv6) {
            wwwAddresses = AddressSorter.INSTANCE.preferIpv6(wwwAddresses);
            edithAddresses = AddressSorter.INSTANCE.preferIpv6(edithAddresses);
        } else {
            wwwAddresses = AddressSorter.INSTANCE.preferIpv4(wwwAddresses);
            edithAddresses = AddressSorter.INSTANCE.preferIpv4(edithAddresses);
        }
    }

    /**
     * Stores the host-address strings of inets for the domain unless they match the cached list as
     * sets. A change of order alone therefore keeps the stored order, such as one set by
     * adjustIpPriority. Returns true when a difference was found, even if there is no cache to
     * write to.
     */
    public final boolean updateIpList(String domain, List<? extends InetAddress> inets) {
        Intrinsics.checkParameterIsNotNull(domain, "domain");
        Intrinsics.checkParameterIsNotNull(inets, "inets");
        IpCacheKey key = new IpCacheKey(domain, NetInfoCenter.INSTANCE.getNetworkKey());
        IpCache cache = ipProvider;
        List storedIps = cache != null ? cache.getIpList(key) : null;
        // Example: with nothing cached, any non-empty inets counts as changed. An empty inets
        // against an empty cache does not count as changed.
        if (storedIps == null) {
            storedIps = new ArrayList<>();
        }
        NetLogger.INSTANCE.logDebug("API_NET_DEBUG", "[Updating newly ip start] domain:" + domain + ",iplist:" + storedIps);
        HashSet storedSet = CollectionsKt.toHashSet(storedIps);
        List newIps = InetConverter.INSTANCE.toHostAddresses(inets);
        Iterable<String> iterable = newIps;
        int i = 0;
        for (String ip : iterable) {
            if (storedSet.contains(ip)) {
                i++;
            }
        }
        // Example: cached [a,b] and new [b,a] give 2 matches against set size 2 and list size 2,
        // so nothing is written. New [a,c] gives 1 match and is written.
        if (i == storedSet.size() && i == newIps.size()) {
            NetLogger.INSTANCE.logDebug("API_NET_DEBUG", "[Updating newly ip done] domain " + domain + ",no changed");
            return false;
        }
        IpCache cache2 = ipProvider;
        if (cache2 != null) {
            cache2.putIpList(key, newIps);
        }
        NetLogger.INSTANCE.logDebug("API_NET_DEBUG", "[Updating newly ip done] domain " + domain + ',' + newIps);
        return true;
    }

    public final void disable() {
        enabled = false;
    }

    /**
     * Returns the shared list itself, not a copy. Callers see later in-place sorting by
     * sortAddresses but not later reassignments of the field.
     */
    public final ArrayList<InetAddress> getWwwAddresses() {
        return wwwAddresses;
    }

    public final ArrayList<InetAddress> getEdithAddresses() {
        return edithAddresses;
    }

    /**
     * Always builds the cache over an unencrypted key-value store. Only when the remote config
     * enables direct IP does it seed the cache from the config and load both lists. Otherwise the
     * lists keep whatever they held before.
     */
    public final void init() {
        SessionConfig apiIpDirectConfig = RemoteNetConfig.instance.getApiIpDirectConfig();
        // Adapter that exposes the key-value store to PersistentIpCache. Its putString always
        // returns true.
        ipProvider = new PersistentIpCache(new IpKeyValueStorage() {
            public final KeyValueStore ipKv = KeyValueStore.getUnencrypted("xynetipssp");

            public String getString(String key, String defaultValue) {
                Intrinsics.checkParameterIsNotNull(key, "key");
                Intrinsics.checkParameterIsNotNull(defaultValue, "default");
                String value = ipKv.getString(key, defaultValue);
                Intrinsics.checkExpressionValueIsNotNull((Object) value, "ipKv.getString(key, default)");
                return value;
            }

            public boolean putString(String key, String value) {
                Intrinsics.checkParameterIsNotNull(key, "key");
                Intrinsics.checkParameterIsNotNull(value, "value");
                ipKv.putString(key, value);
                return true;
            }
        });
        if (apiIpDirectConfig.getEnable()) {
            // Seeding runs before the lists are read, so a first start already loads the
            // configured IPs.
            applyConfig(apiIpDirectConfig);
            PersistentIpCache cache = ipProvider;
            ArrayList wwwList = null;
            if (cache != null) {
                wwwList = cache.getInetAddresses(new IpCacheKey("www.appsite.example", NetInfoCenter.INSTANCE.getNetworkKey()));
            }
            if (wwwList == null) {
                wwwList = new ArrayList();
            }
            wwwAddresses = wwwList;
            PersistentIpCache cache2 = ipProvider;
            ArrayList edithList = null;
            if (cache2 != null) {
                edithList = cache2.getInetAddresses(new IpCacheKey("edith.appsite.example", NetInfoCenter.INSTANCE.getNetworkKey()));
            }
            if (edithList == null) {
                edithList = new ArrayList();
            }
            edithAddresses = edithList;
        }
    }

    /**
     * Reloads both address lists from the cache for the current network (empty lists when the
     * cache has none or init has not run).
     */
    public final void loadCache() {
        // Unlike init, this method ignores the remote enable flag and does not reseed the cache
        // from config.
        PersistentIpCache cache = ipProvider;
        ArrayList wwwList = cache == null ? null
                : cache.getInetAddresses(new IpCacheKey("www.appsite.example", NetInfoCenter.INSTANCE.getNetworkKey()));
        wwwAddresses = wwwList != null ? wwwList : new ArrayList<>();
        ArrayList edithList = cache == null ? null
                : cache.getInetAddresses(new IpCacheKey("edith.appsite.example", NetInfoCenter.INSTANCE.getNetworkKey()));
        edithAddresses = edithList != null ? edithList : new ArrayList<>();
    }

    /** Measures the quality of every cached IP of the monitored hosts. */
    public final void measureAll() {
        IpQualityManager.INSTANCE.measureAll();
    }

    /** The edith host's addresses are the API host's. */
    public final boolean isApiReady() {
        return isEdithReady();
    }

    public final ArrayList<InetAddress> getApiAddresses() {
        return getEdithAddresses();
    }

    /**
     * Ready means direct IP is allowed and the host's list has at least one address.
     */
    public final boolean isWwwReady() {
        return isEnabled() && !wwwAddresses.isEmpty();
    }

    public final boolean isEdithReady() {
        return isEnabled() && !edithAddresses.isEmpty();
    }

    public final void sortAddressesIfNeeded() {
        if (RemoteNetConfig.instance.getAssignWwwIpPriorityToEdith()) {
            sortAddresses();
        }
    }
}
