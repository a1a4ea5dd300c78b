/*
 * Probes each ip in a list over TCP and ICMP in parallel and gathers the results into a DigResult.
 * call submits one TcpTask and one IcmpTask per ip to the given executor. All tasks of a run share
 * one CountDownLatch and two HashMaps, one per probe kind, keyed by ip. Each task resolves its ip,
 * picks the address family, runs the probe and stores either the probe's result or an
 * illegal-ip-format sentinel, locking the map around each put. call waits on the latch and then
 * wraps the maps, so an ip whose probe had not finished in time is absent from that map.
 */
package app.net.dig;

import android.annotation.SuppressLint;

import com.lorvodex.netdiagnose.XYBioTcpQuery;
import com.lorvodex.netdiagnose.XYIcmpTrace;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.task.priority.PriorityTask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CallableExtendsForbid"})
public final class DigTask implements Callable<DigResult> {

    public static final Companion companion = new Companion(null);

    public final List<String> ips;

    public final Executor executor;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Returns null when the ip cannot be resolved. */
        public final InetAddress resolve(String str) {
            Intrinsics.checkParameterIsNotNull(str, "ip");
            try {
                return InetAddress.getByName(str);
            } catch (Exception unused) {
                return null;
            }
        }
    }

    public static final class IcmpTask extends PriorityTask {
        public final CountDownLatch countDownLatch;
        public final String ip;
        public final HashMap<String, IcmpResult> results;

        public IcmpTask(String str, HashMap<String, IcmpResult> hashMap, CountDownLatch countDownLatch2) {
            super("icmptest", null, 2, null);
            Intrinsics.checkParameterIsNotNull(str, "ip");
            Intrinsics.checkParameterIsNotNull(hashMap, "results");
            Intrinsics.checkParameterIsNotNull(countDownLatch2, "countDownLatch");
            this.ip = str;
            this.results = hashMap;
            this.countDownLatch = countDownLatch2;
        }

        /**
         * The family code is 1 for IPv4 and 2 for IPv6. A null or other address stores type 255,
         * code 255, duration -1 and errno -1, then returns without probing.
         */
        public final void traceIcmp() {
            XYIcmpTrace xYIcmpTrace;
            InetAddress address = DigTask.companion.resolve(this.ip);
            if (address instanceof Inet4Address) {
                xYIcmpTrace = new XYIcmpTrace(1, this.ip);
            } else if (address instanceof Inet6Address) {
                xYIcmpTrace = new XYIcmpTrace(2, this.ip);
            } else {
                // the map is shared between the pool's threads
                synchronized (this.results) {
                    this.results.put(this.ip, new IcmpResult(255, 255, -1, -1, "illegal ip format."));
                }
                return;
            }
            try {
                xYIcmpTrace.g();
                xYIcmpTrace.a();
                // The constructor order is type, code, duration, errno, so f(), e(), c() and d()
                // fill those fields in turn; strerrno stays empty on a completed probe.
                IcmpResult icmpResult = new IcmpResult(xYIcmpTrace.f(), xYIcmpTrace.e(), xYIcmpTrace.c(), xYIcmpTrace.d(), "");
                synchronized (this.results) {
                    this.results.put(this.ip, icmpResult);
                }
            } finally {
                // This call runs even when the earlier calls throw. The exception then reaches
                // execute, and no result is stored for this ip.
                xYIcmpTrace.b();
            }
        }

        @Override
        public void execute() {
            try {
                traceIcmp();
            } finally {
                // Counting down in finally keeps the latch total right when the probe throws, so
                // call is not left waiting for the full timeout.
                this.countDownLatch.countDown();
            }
        }
    }

    public static final class TcpTask extends PriorityTask {
        public final CountDownLatch countDownLatch;
        public final String ip;
        public final HashMap<String, TcpResult> results;

        public TcpTask(String str, HashMap<String, TcpResult> hashMap, CountDownLatch countDownLatch2) {
            super("tcptest", null, 2, null);
            Intrinsics.checkParameterIsNotNull(str, "ip");
            Intrinsics.checkParameterIsNotNull(hashMap, "results");
            Intrinsics.checkParameterIsNotNull(countDownLatch2, "countDownLatch");
            this.ip = str;
            this.results = hashMap;
            this.countDownLatch = countDownLatch2;
        }

        public final void queryTcp() {
            XYBioTcpQuery xYBioTcpQuery2;
            // Uses the same family choice as the ICMP task, with the probe aimed at port 443. An
            // unusable address stores errno -1 and duration -1 with the sentinel text.
            InetAddress address = DigTask.companion.resolve(this.ip);
            if (address instanceof Inet4Address) {
                xYBioTcpQuery2 = new XYBioTcpQuery(1, this.ip, 443, 3L);
            } else if (address instanceof Inet6Address) {
                xYBioTcpQuery2 = new XYBioTcpQuery(2, this.ip, 443, 3L);
            } else {
                // the map is shared between the pool's threads
                synchronized (this.results) {
                    this.results.put(this.ip, new TcpResult(-1, "illegal ip format.", -1));
                }
                return;
            }
            try {
                xYBioTcpQuery2.b();
                xYBioTcpQuery2.a();
                // TcpResult takes errno, strerrno and duration, so e(), f() and d() fill them in
                // that order.
                TcpResult tcpResult = new TcpResult(xYBioTcpQuery2.e(), xYBioTcpQuery2.f(), xYBioTcpQuery2.d());
                synchronized (this.results) {
                    this.results.put(this.ip, tcpResult);
                }
            } finally {
                xYBioTcpQuery2.c();
            }
        }

        @Override
        public void execute() {
            try {
                queryTcp();
            } finally {
                this.countDownLatch.countDown();
            }
        }
    }

    public DigTask(List<String> list, Executor executor2) {
        Intrinsics.checkParameterIsNotNull(list, "ips");
        Intrinsics.checkParameterIsNotNull(executor2, "executor");
        this.ips = list;
        this.executor = executor2;
    }

    @Override // java.util.concurrent.Callable
    public DigResult call() throws InterruptedException {
        // With no ips there is nothing to wait for, so two empty maps are returned without using
        // the executor.
        if (this.ips.isEmpty()) {
            return new DigResult(new HashMap(), new HashMap());
        }
        // one tcp and one icmp probe per ip
        CountDownLatch countDownLatch = new CountDownLatch(this.ips.size() * 2);
        // hashMap collects the TCP results and hashMap2 the ICMP results. For example, three ips
        // start the latch above at 6.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        try {
            for (String ip : this.ips) {
                this.executor.execute(new TcpTask(ip, hashMap, countDownLatch));
                this.executor.execute(new IcmpTask(ip, hashMap2, countDownLatch));
            }
            // After 20 seconds call stops waiting and returns whatever has been stored, since the
            // result of await is not checked. An interrupt while waiting throws
            // InterruptedException out of call.
            countDownLatch.await(20, TimeUnit.SECONDS);
            return new DigResult(hashMap, hashMap2);
        } catch (Exception e) {
            throw e;
        }
    }
}
