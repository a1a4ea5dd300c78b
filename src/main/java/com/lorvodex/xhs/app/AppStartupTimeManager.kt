/*
 * Records uptime timestamps for the steps of a cold launch in the main process: application create
 * and its end, splash create and pause, splash ad show start and end, and home create. The first
 * call to logColdStartTime from the home activity turns them into durations and sends them as APM
 * trace events, an ApmEventSender event and a MapReporter report. The setIsOpenAds and
 * setIsCountIn* setters record the launch type, and a false count-in value keeps that launch out
 * of the timing report. All state lives in fields of this singleton, so the log* calls must run
 * before logColdStartTime for a launch to be measured. Thread, memory, context-switch and CPU
 * reports run on LightExecutor, and only after a reported launch.
 */
package com.lorvodex.xhs.app

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Process
import android.os.SystemClock
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Observable
import io.sentry.core.Sentry
import java.util.Random
import app.apm.ApmEventBuilder
import app.apm.ApmEventBuilder.TraceParamsBuilder
import app.apm.ApmEventSender
import app.apm.ApmEventType
import app.util.AppUtils
import app.util.DeviceUtils2
import app.push.dispatch.ThreadManager as LightExecutor
import app.push.dispatch.ProcessStats
import thread.monitor.ThreadMonitor
import shared.foundation.base.executor.monitor.thread.ThreadWatcher
import app.task.priority.PriorityTask
import app.notification.ProcessManager
import app.core.utils.rx.subscribeWithCrash
import shared.foundation.info.device.AbiResolver
import shared.foundation.info.device.system.ChannelUtils
import shared.foundation.launch.guard.ColdStartGuard
import shared.foundation.report.impl.MapReporter
import app.image.util.HomeUtils
import app.image.util.PublishConfig
import app.log.AppLogger
import app.image.util.StartupPageTracker.INSTANCE as StartupPageTracker
import app.notification.style.ToastUtils

object AppStartupTimeManager {
    private val TAG = "AppStartupTimeManager"

    // 开屏前的过程耗时
    // 应用初始化耗时
    var applicationStartTime: Long? = null
        private set
    private var applicationStartEndTime: Long? = null
    // 开屏页初始化耗时
    private var splashActivityOnCreateTime: Long? = null
    private var splashActivityOnPauseTime: Long? = null
    // 广告展示耗时
    private var splashAdsShowTimeCost = 0L
    private var splashAdsShowStart: Long? = null
    // home页初始化耗时
    private var indexActivityOnCreateTime: Long? = null
    /**
     * These strings are the possible values of mOpenType, which is sent as the "Type" param of the
     * ColdStartType trace.
     */
    const val ALIVE = "alive"
    const val OPENAD = "openad"
    const val CAPTCHA = "captcha"
    const val BINDPHONE = "bindphone"
    const val LOGIN = "login"
    const val PERMISSION = "permission"
    const val HOME = "home"
    const val DEVELOP = "develop"
    const val UNKNOWN = "unknown"
    const val NORMAL = "normal"
    /**
     * Every setter below overwrites this, so the last setter called wins. For example,
     * setIsCountInLogin(true) followed by setIsOpenAds(false) leaves OPENAD.
     */
    private var mOpenType = NORMAL

    /**是否为开屏广告*/
    private var isOpenAds = false
    //是否从alive进程中启动进来
    private var mIsFromAlive = false
    // 是否计入冷启动耗时统计
    private var mIsCountIn = true
    private var mIsColdStarted = false

    /**
     * True after the first call to logColdStartTime, whether or not that call reported anything.
     */
    fun getIsColdStarted(): Boolean = mIsColdStarted

    /**
     * SystemClock.uptimeMillis gives every timestamp here the same clock. mIsFromAlive is true
     * when HomeUtils reports the app is not in the foreground at this point. Such launches are
     * tagged ALIVE and their timings are not sent.
     */
    fun logApplicationStart(context: Context) {
        if (ProcessManager.getInstance().isMainProcess) {
            applicationStartTime = SystemClock.uptimeMillis()
            mIsFromAlive = HomeUtils.isAppInForeground(context).not()
        }
    }

    fun logApplicationStartEnd() {
        if (ProcessManager.getInstance().isMainProcess) {
            applicationStartEndTime = SystemClock.uptimeMillis()
        }
    }


    /**
     * The create/pause pair gives splashTimeCost. If the pause time is missing, that cost is
     * reported as 0.
     */
    fun logSplashActivityStart() {
        if (ProcessManager.getInstance().isMainProcess) {
            splashActivityOnCreateTime = SystemClock.uptimeMillis()
        }
    }

    fun logSplashActivityEnd() {
        if (ProcessManager.getInstance().isMainProcess) {
            splashActivityOnPauseTime = SystemClock.uptimeMillis()
        }
    }

    /**
     * logColdStartTime needs this timestamp. Without it, the method returns after the launch-type
     * checks and sends nothing.
     */
    fun logIndexActivityStart() {
        if (ProcessManager.getInstance().isMainProcess) {
            indexActivityOnCreateTime = SystemClock.uptimeMillis()
        }
    }

    /**
     * Even a false value sets the type to OPENAD. Only a true value stops the timing report.
     */
    fun setIsOpenAds(isOpenAds: Boolean) {
        this.isOpenAds = isOpenAds
        mOpenType = OPENAD
    }

    /**
     * The type is set even when isCountIn is true, so the ColdStartType trace shows the last
     * screen setter that was called.
     */
    fun setIsCountInHome(isCountIn: Boolean) {
        this.mIsCountIn = isCountIn
        mOpenType = HOME
    }

    fun setIsCountInPermission(isCountIn: Boolean) {
        this.mIsCountIn = isCountIn
        mOpenType = PERMISSION
    }

    fun setIsCountInLogin(isCountIn: Boolean) {
        this.mIsCountIn = isCountIn
        mOpenType = LOGIN
    }

    fun setIsCountInBindPhone(isCountIn: Boolean) {
        this.mIsCountIn = isCountIn
        mOpenType = BINDPHONE
    }

    fun setIsCountInCaptcha(isCountIn: Boolean) {
        this.mIsCountIn = isCountIn
        mOpenType = CAPTCHA
    }

    fun logSplashAdsShowStart() {
        if (ProcessManager.getInstance().isMainProcess) {
            splashAdsShowStart = SystemClock.uptimeMillis()
        }
    }

    /**
     * Has no main-process check, and does nothing if no start was recorded. Start 1000 and end
     * 3500 give a cost of 2500. A second call overwrites the cost rather than adding to it.
     */
    fun logSplashAdsShowEnd() {
        splashAdsShowStart?.apply {
            splashAdsShowTimeCost = SystemClock.uptimeMillis() - this
        }
    }

    /**
     * Builds a ColdStartType trace with Type and Path and calls build() on it. Path is empty
     * except in the UNKNOWN case, where it holds the first page name.
     */
    private fun apmCostStartTypeTracking(type: String, path: String = "") {
        ApmEventBuilder().let { apmEventBuilder ->
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
            TraceParamsBuilder().let { traceParamsBuilder ->
                traceParamsBuilder.setParams(
                    mapOf(
                        "Type" to type,
                        "Path" to path
                    )
                )
                traceParamsBuilder.setName("ColdStartType")
                apmEventBuilder.setTraceParams(traceParamsBuilder)
            }
            apmEventBuilder.build()
        }
    }

    /********************************************APM_PART********************************************/
    internal fun apmCostTimeTracking(timingMap: HashMap<String, Any?>) {
        ApmEventBuilder().let { apmEventBuilder ->
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
            TraceParamsBuilder().let { traceParamsBuilder ->
                traceParamsBuilder.setParams(timingMap as Map<String, Any>?)
                traceParamsBuilder.setName("ColdStartTiming")
                apmEventBuilder.setTraceParams(traceParamsBuilder)
            }
            apmEventBuilder.build()

        }
    }

    /**
     * True when PublishConfig.getMaxCount() returns 0 or 1. Such builds skip every report and are
     * typed DEVELOP.
     */
    internal fun isDevelop(): Boolean {
        return listOf(1, 0).contains(PublishConfig.getMaxCount())
    }

    /**
     * 首页启动后上报线程、内存及CPU数据
     */
    @SuppressLint("CheckResult")
    internal fun reportDataInIndex() {
        // 按1%采样上报线程数、内存及虚拟内存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val random: Random = Random()
            // nextInt(100) returns 0 to 99, so the check below passes on about one launch in a
            // hundred.
            val sample: Int = random.nextInt(100)
            if (sample == 1) {
                // The task is scheduled with a delay of 100 in LightExecutor's units. It sends the
                // thread, memory and virtual-memory events one after another.
                LightExecutor.scheduleRunnable(object : PriorityTask("repCtxSwi") {
                    override fun execute() {
                        reportThreadInIndex()
                        reportMemoryInIndex()
                        reportVirtualMemorySizeInIndex()
                    }
                }, 100)
            }
        }

        // 上报线程CPU占用率
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Thread CPU reporting has no sampling. It is scheduled only when
            // ChannelUtils.getCpuCount() returns 0.
            if (ChannelUtils.getCpuCount() == 0) {
                LightExecutor.scheduleRunnable(object : PriorityTask("repRunCPU"){
                   override fun execute(){
                       reportThreadCPU()
                   }
                }, 0)
            }
        }
    }

    /**
     * 物理内存
     */
    internal fun reportMemoryInIndex() {
        // Sends the native allocated count and heap usage from ThreadMonitor as one
        // MemorySizeInIndex trace.
        ApmEventBuilder().let { apmEventBuilder ->
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
            TraceParamsBuilder().let { traceParamsBuilder ->
                traceParamsBuilder.setName("MemorySizeInIndex")
                traceParamsBuilder.setParams(hashMapOf(
                        "Native" to ThreadMonitor.getAllocatedCount(),
                        "Dalvik" to ThreadMonitor.getHeapUsage()
                ))
                apmEventBuilder.setTraceParams(traceParamsBuilder)
            }
            apmEventBuilder.build()

        }
    }

    /**
     * Only created to carry the thread counts to Sentry. It is never thrown in this code.
     */
    class ThreadOverflowException(msg: String) : Exception(msg)

    /**
     * 上报线程数量及上下文切换次数
     */
    internal fun reportThreadInIndex() {
        val threadCount: Map<String, Any?> = ThreadMonitor.getThreadCountMap(ChannelUtils.getContext())
        /**
         * Missing "all" or "java" keys become -1.
         */
        val total = threadCount["all"] as Int? ?: -1
        val javaThreads = threadCount["java"] as Int? ?: -1
        /**
         * Native count is reported as 0 when total is below the java count. For example, a missing
         * total (-1) with java 40 gives native 0.
         */
        val nativeThreads = if (total >= javaThreads) {
            threadCount["native"] as Int? ?: -1
        } else {
            0
        }
        ApmEventBuilder().let { apmEventBuilder ->
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
            val map : Map<String, Any> = hashMapOf(
                    "JavaCount" to javaThreads,
                    "NativeCount" to nativeThreads
            )
            TraceParamsBuilder().let { traceParamsBuilder ->
                traceParamsBuilder.setName("ThreadCountInIndex")
                traceParamsBuilder.setParams(map)
                apmEventBuilder.setTraceParams(traceParamsBuilder)
            }
            apmEventBuilder.build()

        }
        /**
         * At 320 or more total threads, a Sentry exception with the three counts is also captured.
         * The method does not throw and carries on.
         */
        if (total >= 320) {
            Sentry.captureException(ThreadOverflowException("total:$total, java:$javaThreads, native:$nativeThreads"))
        }

        // 上报上下文切换次数
        val stats: Map<String, Int>? = ProcessStats.getProcessStatus() ?: return
        val voluntary_ctxt_switches = stats?.get("voluntary_ctxt_switches") ?: return
        val nonvoluntary_ctxt_switches = stats?.get("nonvoluntary_ctxt_switches") ?: return
        ApmEventBuilder().let { apmEventBuilder ->
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
            val ctxtSwitchesMap : Map<String, Any> = hashMapOf(
                    "voluntary_ctxt_switches" to voluntary_ctxt_switches,
                    "nonvoluntary_ctxt_switches" to nonvoluntary_ctxt_switches
            )
            TraceParamsBuilder().let { traceParamsBuilder ->
                traceParamsBuilder.setName("CtxtSwitchesInColdIndex")
                traceParamsBuilder.setParams(ctxtSwitchesMap)
                apmEventBuilder.setTraceParams(traceParamsBuilder)
            }
            apmEventBuilder.build()

        }
    }

    /**
     * 虚拟内存
     */
    internal fun reportVirtualMemorySizeInIndex() {
        ApmEventBuilder().let { apmEventBuilder ->
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
            TraceParamsBuilder().let { traceParamsBuilder ->
                traceParamsBuilder.setName("VirtualMemoryInIndex")
                // Virtual memory in MB and the ABI resolved from the app context go into one
                // VirtualMemoryInIndex trace.
                traceParamsBuilder.setParams(hashMapOf(
                        "Virtual" to ThreadMonitor.getVirtualMemoryMb(),
                        "abi" to AbiResolver.getAbi(XYUtilsCenter.getApp())
                ))
                apmEventBuilder.setTraceParams(traceParamsBuilder)
            }
            apmEventBuilder.build()

        }
    }

    /**
     * 上报cpu占用率超过10的线程
     */
    internal fun reportThreadCPU() {
        // Returns with no event when getFloatStats(true) gives null. Otherwise the map is keyed by
        // thread name, with a CPU figure as the value.
        var cpuMap = ProcessStats.getFloatStats(true) ?: return
        // Only values strictly above 10 are kept, so 10.0 is dropped. One ThreadCPUInIndex event
        // is built for each remaining thread.
        val filterMap = cpuMap.filter { c -> c.value > 10}
        filterMap.map{(k, v) ->
            ApmEventBuilder().let { apmEventBuilder ->
                apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
                TraceParamsBuilder().let { traceParamsBuilder ->
                    traceParamsBuilder.setName("ThreadCPUInIndex")
                    traceParamsBuilder.setParams(hashMapOf(
                            "name" to k,
                            "cpu" to v
                    ))
                    apmEventBuilder.setTraceParams(traceParamsBuilder)
                }
                apmEventBuilder.build()

            }
        }
    }

    internal fun showCtxSwitch(){
        // Reads /proc/<pid>/sched for this process.
        val statusPath = String.format("/proc/%s/sched", Process.myPid())
        val statusStr: String? = ThreadWatcher.getStringFromFile(statusPath)
        // Newlines are turned into ':' so that each label and its value become neighbouring
        // elements. The value for a label is then taken from the next element.
        val array: Array<String>? = statusStr?.replace("\n".toRegex(), ":")?.split(":")?.toTypedArray()
        if(array != null && array.isNotEmpty()){
            for (i in array.indices){
                // The " #threads" entry carries a trailing ')', which is stripped before logging.
                // This method only logs and sends nothing.
                if(array[i].trim().contains(" #threads")){
                    AppLogger.log(TAG, "cold start total thread count = ${array[i + 1].trim().replace(")", "")}")
                }
                if(array[i].trim() == "nr_switches"){
                    AppLogger.log(TAG, "cold start total thread switches count = ${array[i + 1].trim()}")
                }
                if(array[i].trim() == "nr_voluntary_switches"){
                    AppLogger.log(TAG, "cold start voluntary thread switches count = ${array[i + 1].trim()}")
                }
                if(array[i].trim() == "nr_involuntary_switches"){
                    AppLogger.log(TAG, "cold start involuntary thread switches count = ${array[i + 1].trim()}")
                }
            }
        }
    }

    internal fun showGcCount(){
        // Debug.getRuntimeStat with these ART keys is used only on API 23 and above. Each value is
        // a string that may be null and is logged as it is.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            val gcCount: String? = Debug.getRuntimeStat("art.gc.gc-count") //表示应用自启动以来已执行的gc总次数；gc + blocking_gc
            val gcTime: String? = Debug.getRuntimeStat("art.gc.gc-time") //表示应用自启动以来，gc占用的耗时总时长，单位ms
            val blockingGcCount: String? = Debug.getRuntimeStat("art.gc.blocking-gc-count") //表示应用自启动以来，非并发gc的总次数，阻塞式
            val blockingGcTime: String? = Debug.getRuntimeStat("art.gc.blocking-gc-time") //表示应用自启动以来，阻塞式gc的总耗时时间

            AppLogger.log(TAG, "cold start gc stats [ gc-count = $gcCount, gc-time = $gcTime, blocking-gc-count = $blockingGcCount, blocking-gc-time = $blockingGcTime]")
        }
    }

    /**
     * 冷启动耗时监控
     */
    fun logColdStartTime(context: Context, isIndexActivity: Boolean) {
        // Only the first call gets past here. If that first call does not come from the index
        // activity, no timing is ever reported in this process.
        if (mIsColdStarted) return
        mIsColdStarted = true
        if (!isIndexActivity) return

        // Exclusions are checked in this order: count-in flag, open ad, startup tracker, then
        // missing timestamps. Each of the first three sends the ColdStartType trace and returns
        // before the state reset.
        if(!mIsCountIn){
            AppLogger.log(TAG, "$mOpenType, not count in cold start")
            apmCostStartTypeTracking(mOpenType)
            return
        }
        if (isOpenAds) {
            AppLogger.log(TAG, "open ad, not count in cold start")
            apmCostStartTypeTracking(mOpenType)
            return
        }

        if (!StartupPageTracker.isTrackingActive()){
            AppLogger.log(TAG, "unknown, not count in cold start")
            mOpenType = UNKNOWN
            apmCostStartTypeTracking(mOpenType,StartupPageTracker.getFirstPageName())
            return
        }

        // A missing timestamp returns without the type trace and without resetting state.
        if (applicationStartTime == null || splashActivityOnCreateTime == null || indexActivityOnCreateTime == null) return

        // 从application onCreate 到 home首页作为 界面可交互时间
        val start = applicationStartTime!!
        val splashActivityOnCreate = splashActivityOnCreateTime!!
        val indexActivityOnCreate = indexActivityOnCreateTime!!
        // If ColdStartGuard refuses, the method also returns before the type trace and the reset.
        if (!ColdStartGuard.isAllowed(context)) return
        // 启动至打开首页总耗时
        val launchTiming = SystemClock.uptimeMillis() - start
        // 有效启动耗时(去除开屏广告耗时)
        val validLaunchTiming = launchTiming - splashAdsShowTimeCost
        val splashAdsTimeCost = splashAdsShowTimeCost
        // application初始化耗时
        val applicationTimeCost = if (applicationStartEndTime != null) {applicationStartEndTime!! - start} else 0L
        // splash页耗时
        val splashTimeCost = if (splashActivityOnPauseTime != null) {splashActivityOnPauseTime!! - splashActivityOnCreate} else 0L
        // index页耗时，超过10s视为无效
        var indexTimeCost = SystemClock.uptimeMillis() - indexActivityOnCreate
        // A home cost of 10000 ms or more is reported as 0. The other costs stay as computed.
        if (indexTimeCost >= (10 * 1000)) indexTimeCost = 0L

        AppLogger.log(TAG, "is from Alive: $mIsFromAlive, waiting time: ${splashActivityOnCreate - start}")
        // Alive launches send no timing, but they still reach the type trace and the reset below.
        if (mIsFromAlive) {
            AppLogger.log(TAG, "isAlive, not count in cold start")
            mOpenType = ALIVE
        } else if (launchTiming <= (10 * 1000)) {
            AppLogger.log(TAG, "valid launch timing = $validLaunchTiming")
            ToastUtils.show("Launch_Timing: $validLaunchTiming")
            // The channel name is fetched on the IO scheduler. The callback parameter named
            // netWorkType receives that channel name. ScopeProvider.UNBOUND ties the subscription
            // to no lifecycle. All the durations are local vals, so the reset below does not
            // change the values the callback reports.
            Observable.fromCallable {
                DeviceUtils2.getChannelName(context)
            }.subscribeOn(LightExecutor.ioScheduler()).`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND)).subscribeWithCrash{ netWorkType->
                if(!isDevelop()) {
                    val map: HashMap<String, Any?> = hashMapOf(
                        "LaunchTiming" to launchTiming,
                        "ValidLaunchTiming" to validLaunchTiming,
                        "SplashAdsTiming" to splashAdsTimeCost,
                        "applicationTimeCost" to applicationTimeCost,
                        "splashTimeCost" to splashTimeCost,
                        "indexTimeCost" to indexTimeCost,
                        "osVersion" to Build.VERSION.RELEASE,
                        "networkType" to netWorkType
                    )
                    apmCostTimeTracking(map)
                    // Each duration goes into a fixed stats slot, in this order: start for launch,
                    // min for valid, max for ads, sum for application, countTotal for splash,
                    // bytes for index. Readers of this event depend on that mapping.
                    ApmEventSender().apply {
                        setEventName("xhs_cold_start_cost_timing")
                        setStats {
                            setLevel(8)
                            setRatio(1.0f)
                            setStartNanos(launchTiming)
                            setMinNanos(validLaunchTiming)
                            setMaxNanos(splashAdsTimeCost)
                            setSumNanos(applicationTimeCost)
                            setCountTotal(splashTimeCost)
                            setBytes(indexTimeCost)
                        }
                    }.send()
                    // The same map as the ColdStartTiming trace is sent through MapReporter.
                    MapReporter(map)
                        .send()
                    // Sampled thread, memory and CPU reports run only after a reported,
                    // non-develop launch.
                    reportDataInIndex()
                }else{
                    AppLogger.log(TAG, "develop, not count in cold start")
                    mOpenType = DEVELOP
                }

                AppLogger.log(
                    TAG, "[LaunchTiming]<$launchTiming>, " +
                            "[ValidLaunchTiming]<$validLaunchTiming>, " +
                            "[SplashAdsTiming]<$splashAdsTimeCost>, " +
                            "[applicationTimeCost]<$applicationTimeCost>, " +
                            "[splashTimeCost]<$splashTimeCost>, " +
                            "[indexTimeCost]<$indexTimeCost>, " +
                            "[osVersion]<${Build.VERSION.RELEASE}>, " +
                            "[networkType]<$netWorkType>"
                )
                // 仅在可调试包中输出 sched 及 gc 信息
                if (AppUtils.isCurrentAppDebuggable()) {
                    showCtxSwitch()
                    showGcCount()
                }
            }
        }
        // Sends the final launch type for every path that gets this far, including alive launches
        // and launches over 10 s.
        apmCostStartTypeTracking(mOpenType)

        // 重置启动状态
        applicationStartTime = null
        applicationStartEndTime = 0L
        splashAdsShowStart = 0L
        splashAdsShowTimeCost = 0L
        isOpenAds = false
        mIsFromAlive = false
        mIsCountIn = true
    }
}
