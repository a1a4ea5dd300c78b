/*
 * Payload builder that reportSysOutline gives to the APM sender. It fills a
 * ThreadCrashSystemMemory record with the crash type and the memory figures captured there. The
 * Dalvik heap and native allocation values are read from ThreadMonitor when the builder runs.
 */
package com.lorvodex.xhs.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import thread.monitor.ThreadMonitor;

import proto.data.tracker.apm.ThreadCrashSystemMemory;

public final class BaseApplication$reportSysOutline$1 extends Lambda implements Function1 {
    public final int $currentCrashType;
    public final int $memFree;
    public final int $memTotal;
    public final int $vmRss;
    public final int $vmSize;

    public BaseApplication$reportSysOutline$1(int currentCrashType, int memTotal, int memFree, int vmRss, int vmSize) {
        super(1);
        $currentCrashType = currentCrashType;
        $memTotal = memTotal;
        $memFree = memFree;
        $vmRss = vmRss;
        $vmSize = vmSize;
    }

    @Override
    public Object invoke(Object o) {
        // Generic Function1 entry: casts the argument to the builder, fills it, and returns Unit
        // as the Kotlin contract requires.
        invoke((ThreadCrashSystemMemory.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ThreadCrashSystemMemory.Builder $receiver) {
        $receiver.setVersion(7);
        $receiver.setSampleRate(0.9F);
        $receiver.setCrashType((long) $currentCrashType);
        $receiver.setMemTotal($memTotal);
        $receiver.setMemFree($memFree);
        $receiver.setVmRss($vmRss);
        $receiver.setVmSize($vmSize);
        $receiver.setDalvikHeap(ThreadMonitor.INSTANCE.getHeapUsage());
        $receiver.setNativeHeap(ThreadMonitor.INSTANCE.getAllocatedCount());
    }
}
