/*
 * Probes name resolution for domains listed in remote config and reports each result as an APM
 * trace event and a log line. probe() runs only when a switch flag is on; it reads a DnsConfig and
 * schedules one IO task per domain. Entries under dns go through probeDns, which uses the system
 * resolver, and entries under httpdns go through probeHttpDns, which uses MSDKDnsResolver. Both
 * end in reportProbe with the domain, type, status, elapsed time and address lists. The singleton
 * keeps no fields of its own, so tasks on different threads can probe at the same time.
 */
package net.jalbelia;

import android.os.SystemClock;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.config.ConfigStoreProvider;
import app.core.device.network.NetworkUtils;
import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import app.lbs.model.LocationInfo;
import app.device.NetworkStatusHolder;
import app.log.AppLogger;
import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.push.dispatch.ThreadManager;
import app.cpu.ThreadType;

import kotlin.TuplesKt;
import kotlin._Assertions;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class DnsProber {
    public static final DnsProber INSTANCE = new DnsProber();

    /**
     * Compares the raw bytes InetAddress returns, 4 for IPv4 and 16 for IPv6, so both addresses
     * are expected to be of the same family.
     */
    public final int compareAddresses(InetAddress firstAddress, InetAddress secondAddress) {
        byte[] address = firstAddress.getAddress();
        Intrinsics.checkExpressionValueIsNotNull((Object) address, "inet1.address");
        byte[] otherAddress = secondAddress.getAddress();
        Intrinsics.checkExpressionValueIsNotNull((Object) otherAddress, "inet2.address");
        return compareBytes(address, otherAddress);
    }

    // Compares two addresses byte by byte as unsigned values.
    public final int compareBytes(byte[] first, byte[] second) {
        // Equal lengths are required, but the check only runs when Kotlin assertions are enabled;
        // the loop reads second at each index of first.
        boolean sameLength = first.length == second.length;
        if (_Assertions.ENABLED && !sameLength) {
            throw new AssertionError("Assertion failed");
        }
        int index = 0;
        for (byte octet : first) {
            int value = octet & 255;
            int otherValue = second[index] & 255;
            if (value > otherValue) {
                return 1;
            }
            if (value < otherValue) {
                return -1;
            }
            index++;
        }
        return 0;
    }

    /**
     * Joins the addresses as formatted by AddressFormatter with ';' and no prefix or suffix. The
     * limit of -1 means no length limit, so the "..." truncation marker never appears.
     */
    public final String joinAddresses(InetAddress[] addresses) {
        StringBuffer stringBuffer = new StringBuffer();
        ArraysKt.joinTo(addresses, stringBuffer, ";", "", "", -1, "...", AddressFormatter.INSTANCE);
        String joined = stringBuffer.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) joined, "ips.joinTo(StringBuffer(\u2026            }).toString()");
        return joined;
    }

    public final void probeDns(String domain) {
        try {
            // Only the lookup is timed, using the monotonic elapsedRealtime so wall-clock changes
            // do not skew TIME-COST.
            long startTime = SystemClock.elapsedRealtime();
            InetAddress[] allByName = InetAddress.getAllByName(domain);
            Intrinsics.checkExpressionValueIsNotNull((Object) allByName, "InetAddress.getAllByName(domain)");
            long endTime = SystemClock.elapsedRealtime();
            // An empty result is turned into UnknownHostException so that it takes the same FAIL
            // path as an unresolved name.
            if (allByName == null || allByName.length == 0) {
                throw new UnknownHostException();
            }
            // The resolver's order has to be joined before sortAddresses reorders the array in
            // place. IPS-ORG gets the original order and IPS-SORTED the ascending one.
            String joinedAddresses = joinAddresses(allByName);
            sortAddresses(allByName);
            reportProbe(domain, "DNS", "SUCCESS", endTime - startTime, joinedAddresses, joinAddresses(allByName));
        } catch (UnknownHostException ignored) {
            // A failure reports -1 as the time cost and empty address lists.
            reportProbe(domain, "DNS", "FAIL", -1L, "", "");
        }
    }

    public final void probeHttpDns(String domain) {
        boolean hasAddress = true;
        // Without an available network the probe returns and sends no report at all.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        long startTime = SystemClock.elapsedRealtime();
        String addrByName = MSDKDnsResolver.getInstance().getAddrByName(domain);
        long endTime = SystemClock.elapsedRealtime();
        // A null or empty answer, or one whose entries are all "0", is reported as FAIL. Unlike
        // probeDns, the measured time is still reported, and IPS-SORTED is always empty.
        if (addrByName == null || addrByName.length() == 0) {
            hasAddress = false;
        }
        if (hasAddress) {
            boolean hasValidAddress = hasValidAddress(addrByName);
            if (hasValidAddress) {
                reportProbe(domain, "HTTP-DNS", "SUCCESS", endTime - startTime, addrByName, "");
                return;
            }
        }
        reportProbe(domain, "HTTP-DNS", "FAIL", endTime - startTime, "", "");
    }

    /**
     * Sends one NET-PROBE trace event with eight attributes, then logs the same values as
     * "KEY:value" lines under the DnsProber tag.
     */
    public final void reportProbe(String host, String type, String status, long timeCost, String ipsOrg, String ipsSorted) {
        String cityName;
        String city;
        String networkLabel = NetworkStatusHolder.INSTANCE.getNetworkLabel();
        LocationInfo sessionStore = NetworkStatusHolder.INSTANCE.getSessionStore();
        // A missing location or a missing city is reported as "unknown".
        if (sessionStore == null || (city = sessionStore.getCity()) == null) {
            cityName = "unknown";
        } else {
            cityName = city;
        }
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.withEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
        traceParamsBuilder.setEventName("NET-PROBE");
        traceParamsBuilder.setAttributes(MapsKt.mapOf(TuplesKt.to("STATUS", status), TuplesKt.to("TYPE", type), TuplesKt.to("NETWORK-TYPE", networkLabel), TuplesKt.to("CITY", cityName), TuplesKt.to("HOST", host), TuplesKt.to("TIME-COST", Long.valueOf(timeCost)), TuplesKt.to("IPS-ORG", ipsOrg), TuplesKt.to("IPS-SORTED", ipsSorted)));
        apmEventBuilder.withTraceParams(traceParamsBuilder);
        apmEventBuilder.track();
        StringBuilder sb = new StringBuilder();
        sb.append("TYPE:");
        sb.append(type);
        sb.append(" \n");
        sb.append("STATUS:");
        sb.append(status);
        sb.append(" \n");
        sb.append("NETWORK-TYPE:");
        sb.append(networkLabel);
        sb.append(" \n");
        sb.append("CITY:");
        sb.append(cityName);
        sb.append(" \n");
        sb.append("TIME-COST:");
        sb.append(timeCost);
        sb.append(" \n");
        sb.append("IPS-ORG:");
        sb.append(ipsOrg);
        sb.append(" \n");
        sb.append("IPS-SORTED:");
        sb.append(ipsSorted);
        sb.append(" \n");
        sb.append("HOST:");
        sb.append(host);
        sb.append(" \n");
        AppLogger.log("DnsProber", sb.toString());
    }

    // Bubble sort in place, stopping early once a pass makes no swap.
    public final void sortAddresses(InetAddress[] addresses) {
        // Sorts ascending by compareAddresses; arrays of zero or one element skip the loop. Each
        // pass moves the largest remaining address to the end, so the next pass stops one slot
        // earlier.
        int length = addresses.length;
        for (int pass = 0; pass < length - 1; pass++) {
            boolean swapped = false;
            for (int index = 0; index < length - pass - 1; index++) {
                if (compareAddresses(addresses[index], addresses[index + 1]) > 0) {
                    InetAddress inetAddress = addresses[index];
                    addresses[index] = addresses[index + 1];
                    addresses[index + 1] = inetAddress;
                    swapped = true;
                }
            }
            if (!swapped) {
                return;
            }
        }
    }

    public final void probe() {
        // The whole probe is skipped unless the android_infra_dns_probe_switch flag is true.
        if (((Boolean) ((ConfigStore) ApiServiceProvider.getService()).getFlag("android_infra_dns_probe_switch", Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue()) {
            // The value under android_infra_dns_probe is read as a DnsConfig through the type
            // token. A null value means nothing is probed.
            DnsConfig dnsConfig = (DnsConfig) ConfigStoreProvider.getStore().getValue("android_infra_dns_probe", new DnsConfigType().getType(), null);
            if (dnsConfig != null) {
                ArrayList<String> dns = dnsConfig.getDns();
                if (dns != null) {
                    // Each domain gets its own IO task, so one slow lookup does not hold up the
                    // others. Duplicate entries are probed more than once.
                    for (String domain : dns) {
                        ThreadManager.executeOn(new NsProbeTask(domain, "nsp"), ThreadType.IO);
                    }
                }
                ArrayList<String> httpdns = dnsConfig.getHttpdns();
                if (httpdns != null) {
                    for (String domain : httpdns) {
                        ThreadManager.executeOn(new HttpJalbeLiaTask(domain, "nsp-http"), ThreadType.IO);
                    }
                }
            }
        }
    }

    // True when the ";"-separated list holds at least one entry other than "0".
    public final boolean hasValidAddress(String addresses) {
        Iterable parts = StringsKt.split(addresses, new String[]{";"}, false, 0);
        Collection validParts = new ArrayList();
        Iterator it = parts.iterator();
        while (true) {
            Object obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (!Intrinsics.areEqual((Object) (String) next, (Object) "0")) {
                obj = next;
            }
            if (obj != null) {
                validParts.add(obj);
            }
        }
        if (!validParts.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Static entry points that the probe tasks call on the singleton.
     */
    public static final void runJalbeLia(DnsProber dnsProber, String domain) {
        dnsProber.probeDns(domain);
    }

    public static final void runHttpJalbeLia(DnsProber dnsProber, String domain) {
        dnsProber.probeHttpDns(domain);
    }
}
