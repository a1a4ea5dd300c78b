/*
 * Startup hook for the app. onCreate records the package type and sets up process detection and
 * the WebView data directory; then, in the main process only, it initialises Sentry, SafeMode, the
 * event tracker and the UI frame monitor, in that order. The callback classes in this package are
 * built here with captured flags, and several call back into this singleton's crash, heartbeat and
 * session helpers. Tracker setup registers three emitters and compares the tracker emitter's built
 * and emitted counts, switching it to direct sending when the rate is poor. A static flag passes
 * Sentry's last crash state to the success report.
 */
package com.lorvodex.xhs.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.advert.report.mma.MmaSdkManager;
import com.lorvodex.android.performance.monitor.v2.XYLagMonitor2;

import io.sentry.android.xingin.Client;
import io.sentry.android.xingin.XYSentry;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.session.SessionTracker;
import io.sentry.core.protocol.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.core.account.AppConfig;
import lib.core.account.entities.UserInfo2;
import app.notification.ProcessManager;
import app.push.dispatch.ProcessStats;
import thread.monitor.ThreadMonitor;
import lib.core.base.monitor.thread.vm.ThreadVirtualInfo;
import lib.core.base.monitor.thread.vm.ThreadVirtualMemoryScanner;
import app.util.ChannelUtils;
import app.util.CurrentProcess;
import app.util.DeviceUtil;
import app.util.StringUtils;
import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import app.api.ApiService;
import lib.core.emitter.XYEmitterManager;
import lib.core.emitter.config.BufferType;
import lib.core.emitter.config.EmitterConfig;
import lib.core.emitter.config.EmitterMode;
import lib.core.emitter.config.HttpOption;
import lib.core.emitter.core.EmitterCacheConfig;
import app.lifecycle.Marker;
import lib.core.infra.launch.CpuInstallType;
import lib.core.infra.launch.PackageTypeRecorder;
import com.lorvodex.xhs.develop.CrashHandler;
import lib.core.main.network.NetworkModule;
import app.settings.AppSettings;
import app.core.main.storage.KeyValueStore;
import app.image.util.PublishConfig;
import app.log.AppLogger;
import app.config.ConfigStoreProvider;
import lib.core.safemode.record.SafeMode;
import lib.core.tracker.Tracker;
import lib.core.tracker.config.TrackerSettings;
import app.apm.ApmEventBuilder;
import app.apm.ApmEventSender;
import app.apm.ApmEventType;
import app.tracker.ShareSheetBuilder;
import lib.core.validation.dialog.TrackerEmitter;
import lib.core.validation.view.TrackerAgent;

import app.proto.model.ActionType;

/**
 * Singleton reached through INSTANCE; the nested callback classes call its package-private helpers
 * through that field.
 */
public final class BaseApplication implements Marker {
    public static final BaseApplication INSTANCE = new BaseApplication();
    /**
     * ProcessManager receives this name for main-process detection, and any process whose name
     * does not match it gets its own WebView data directory suffix.
     */
    public static final String MAIN_PROCESS_NAME = "com.lorvodex.xhs";
    public static final String TAG = "APP_LAUNCH";
    /**
     * Default for the APM filter setting when the config store has no value; both lists start
     * empty, so the tracker then receives an empty Android filter list.
     */
    public static final ApmCustomFilter customFilterDefault = new ApmCustomFilter();
    /**
     * Set by the Sentry before-send hook to whether the last processed event was a crash, and read
     * when the success-rate report is built.
     */
    public static boolean has_sentry_crashed;
    /**
     * Passed to the tracker as its normalized action list: session start and session end.
     */
    public static final List<ActionType> normalizedActions = Arrays.asList(new ActionType[]{ActionType.session_start, ActionType.session_end});

    private BaseApplication() {
    }

    public final boolean getHas_sentry_crashed() {
        return has_sentry_crashed;
    }

    public final void setHas_sentry_crashed(boolean z) {
        has_sentry_crashed = z;
    }

    /**
     * Runs at app start in every process. The steps before the main-process check run everywhere,
     * and the MmaSdkManager init after the check also runs in every process.
     */
    public void onCreate(Application application) {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseApplication.onCreate Pid is: ");
        sb.append(android.os.Process.myPid());
        AppLogger.log(TAG, sb.toString());
        // The package type goes to the launch recorder; the same value drives the production
        // checks below, where 2 and 3 count as production.
        PackageTypeRecorder.INSTANCE.setPackageType(PublishConfig.INSTANCE.getMaxCount());
        // Runs before any isMainProcess check below and passes the name that main-process
        // detection compares against.
        ProcessManager.Companion.getInstance().initProcessType(MAIN_PROCESS_NAME);
        settingWebViewDataDirectory();
        // Sentry comes first because the tracker setup reads the Sentry session tracker for its
        // session id, and the tracker info provider reads the launch id from it.
        if (ProcessManager.Companion.getInstance().isMainProcess()) {
            initSentry(application);
            initSafeMode(application);
            initTracker(application);
            initUIFrameTracker(application);
        }
        MmaSdkManager.init(application);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("BaseApplication.onCreate end Pid is: ");
        sb2.append(android.os.Process.myPid());
        AppLogger.log(TAG, sb2.toString());
    }

    /**
     * True unless the package type is 3 or 2; type 1, for example, gives true. The tracker info
     * provider's isDevelopment returns this.
     */
    final boolean checkDevelopment() {
        return (3 == PublishConfig.INSTANCE.getMaxCount() || 2 == PublishConfig.INSTANCE.getMaxCount()) ? false : true;
    }

    /**
     * Environment name for Sentry: "production" for package types 3 and 2, "development" for any
     * other value.
     */
    final String checkCurrentEnv() {
        return (3 == PublishConfig.INSTANCE.getMaxCount() || 2 == PublishConfig.INSTANCE.getMaxCount()) ? "production" : "development";
    }

    /**
     * Sends one APM success-monitor event with build count i and emitted count i2 from tracker
     * startup; a build count of 0 sends nothing.
     */
    private final void trackSuccessRate(int i, int i2) {
        if (i != 0) {
            ApmEventSender apmEventSender = new ApmEventSender();
            apmEventSender.setName("apm_client_tracker_success_monitor");
            apmEventSender.setRateBuilder(new BaseApplication$trackSuccessRate$1(i, i2));
            apmEventSender.send();
        }
    }

    /**
     * Classifies a crash throwable. It returns -1 for anything that is not an OutOfMemoryError, or
     * whose message is null or lacks "pthread_create". Otherwise it returns 1 if the message
     * mentions "Try again", 2 if it mentions "Out of memory", and 0 if it mentions neither. "Try
     * again" is tested first, so a message with both gives 1; reportSysOutline skips -1.
     */
    final int createCrashType(Throwable th) {
        if (th instanceof OutOfMemoryError) {
            String message = th.getMessage();
            if (message == null || !message.contains("pthread_create")) {
                return -1;
            }
            String message2 = th.getMessage();
            if (message2 != null && message2.contains("Try again")) {
                return 1;
            }
            if (message2 != null && message2.contains("Out of memory")) {
                return 2;
            }
            return 0;
        }
        return -1;
    }

    /**
     * Sends one heart_beat action event through ShareSheetBuilder when z is true, and nothing
     * otherwise.
     */
    final void trackHeartBeatData(boolean z) {
        if (z) {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setEventInfo(BaseApplication$trackHeartBeatData$1.INSTANCE);
            shareSheetBuilder.send();
        }
    }

    /**
     * Builds and sends a session_end event with the background duration and the context; any
     * exception while building or sending is swallowed, so the background callback carries on.
     */
    final void trackSessionEndWithPermission(long j, Context context) {
        try {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setDuration(new BaseApplication$trackSessionEndWithPermission$1(j));
            shareSheetBuilder.setContext(new BaseApplication$trackSessionEndWithPermission$2(context));
            shareSheetBuilder.setEventInfo(BaseApplication$trackSessionEndWithPermission$3.INSTANCE);
            shareSheetBuilder.send();
        } catch (Exception unused) {
        }
    }

    /**
     * Reports memory state after a thread-creation OOM. It is skipped when i is -1 or when any of
     * the fd, MemTotal, MemFree, VmRSS or VmSize readings is missing. It builds a
     * CUSTOM_EVENT_TRACE trace named ThreadCrashSysMem with the figures, then sends them as a
     * ThreadCrashSystemMemory payload event.
     */
    final void reportSysOutline(int i) {
        if (i != -1) {
            // The fd entry is the only string value; it goes into the trace unchanged as FDSize.
            String str = (String) ThreadMonitor.INSTANCE.getProcessStatus(false).get("fd");
            if (str != null) {
                Map<String, Integer> memInfo = ProcessStats.getMemInfo();
                if (memInfo != null) {
                    Map<String, Integer> processStatus = ProcessStats.getProcessStatus();
                    if (processStatus != null) {
                        final Integer num = (Integer) memInfo.get("MemTotal");
                        if (num != null) {
                            final int intValue = num.intValue();
                            final Integer num2 = (Integer) memInfo.get("MemFree");
                            if (num2 != null) {
                                final int intValue2 = num2.intValue();
                                final Integer num3 = (Integer) processStatus.get("VmRSS");
                                if (num3 != null) {
                                    final int intValue3 = num3.intValue();
                                    final Integer num4 = (Integer) processStatus.get("VmSize");
                                    if (num4 != null) {
                                        final int intValue4 = num4.intValue();
                                        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                                        apmEventBuilder.setType(ApmEventType.CUSTOM_EVENT_TRACE);
                                        ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
                                        traceParamsBuilder.setName("ThreadCrashSysMem");
                                        // The Dalvik and native figures are read here and read
                                        // again by the payload lambda, so the two records may not
                                        // match.
                                        traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("CrashType", Integer.valueOf(i)), TuplesKt.to("MemTotal", Integer.valueOf(intValue)), TuplesKt.to("MemFree", Integer.valueOf(intValue2)), TuplesKt.to("VmRSS", Integer.valueOf(intValue3)), TuplesKt.to("VmSize", Integer.valueOf(intValue4)), TuplesKt.to("Dalvik", Integer.valueOf(ThreadMonitor.INSTANCE.getHeapUsage())), TuplesKt.to("Native", Integer.valueOf(ThreadMonitor.INSTANCE.getAllocatedCount())), TuplesKt.to("FDSize", str)));
                                        apmEventBuilder.setTraceParams(traceParamsBuilder);
                                        apmEventBuilder.build();
                                        ApmEventSender apmEventSender = new ApmEventSender();
                                        apmEventSender.setName("android_thread_crash_system_memory");
                                        apmEventSender.setPayload(new BaseApplication$reportSysOutline$1(i, intValue, intValue2, intValue3, intValue4));
                                        apmEventSender.send();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private final void initSafeMode(Context context) {
        // SafeMode learns whether this is the app's main process by comparing the package name
        // with the current process name.
        SafeMode.init(context, Intrinsics.areEqual((Object) context.getPackageName(), (Object) CurrentProcess.getProcessName()));
    }

    private final void initCrashHandler(Context context) {
        CrashHandler.getInstance().init(context);
    }

    /**
     * Returns string forms of threads with at least 1 MB of virtual memory. It returns null when
     * the android_vm_listen flag is 0, when i is -1, or when the scan stored no list; the listener
     * writes its result into objectRef, which is read right after the scan call.
     */
    private final List<String> listenThreadVirtual(int i) {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = null;
        if (((Number) ((ConfigStore) ApiServiceProvider.get()).getValue("android_vm_listen", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() != 0 && i != -1) {
            ThreadVirtualMemoryScanner.scan(new BaseApplication$listenThreadVirtual$1(objectRef));
        }
        Iterable iterable = (List) objectRef.element;
        if (iterable != null) {
            // Kotlin's collectionSizeOrDefault gives the initial capacity and falls back to 10
            // when the iterable is not a Collection.
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object info : iterable) {
                arrayList.add(((ThreadVirtualInfo) info).getInfo().toString());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Reads three boolean flags (heartbeat, OOM upload and tombstone upload), builds the first
     * Sentry user and subscribes to login changes. It then initialises Sentry with option and
     * listener objects built from those flags. After init it rewrites the two endpoints and starts
     * a session, and the crash handler is installed last.
     */
    private final void initSentry(Context context) {
        boolean z = true;
        final boolean booleanValue = ((Boolean) ((ConfigStore) ApiServiceProvider.get()).getValue("android_infra_heart_beat_track", JvmClassMappingKt.getKotlinClass(Boolean.TYPE))).booleanValue();
        final boolean booleanValue2 = ((Boolean) ((ConfigStore) ApiServiceProvider.get()).getValue("andr_oom_upload", JvmClassMappingKt.getKotlinClass(Boolean.TYPE))).booleanValue();
        final boolean booleanValue3 = ((Boolean) ((ConfigStore) ApiServiceProvider.get()).getValue("android_tombstone_upload", JvmClassMappingKt.getKotlinClass(Boolean.TYPE))).booleanValue();
        // If reading the account throws, Sentry starts with an empty user, and the login-state
        // consumer sets the user on later state changes.
        User user = new User();
        try {
            user.setId(((UserInfo2) AppConfig.accountManager.getUserInfo()).getUserid());
            user.setUsername(((UserInfo2) AppConfig.accountManager.getUserInfo()).getNickname());
        } catch (Exception unused) {
        }
        try {
            // The unbound AutoDispose scope keeps the subscription alive for the life of the
            // process; its errors go to the shared Rx error handler.
            Object as = AppConfig.accountManager.observeLoginState().as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
            ((ObservableSubscribeProxy) as).subscribe(BaseApplication$initSentry$1.INSTANCE, BaseApplication$initSentry$2.INSTANCE);
        } catch (Exception unused2) {
        }
        // z is always true, so session auto-capture is on; the time difference comes from the
        // stored TIME_DIFF_VALUE, or 0 when unset, and tombstones follow the remote flag.
        XYSentry.init(context, new Configuration.SentryConfigBuilder().channelId(ChannelUtils.getChannel(context)).currentUser(user).deviceId(DeviceUtil.getDeviceId(context)).processName(CurrentProcess.getProcessName()).timeDiff(KeyValueStore.getDefault().getLong("TIME_DIFF_VALUE", 0L)).packageType(PublishConfig.INSTANCE.getMaxCount()).autoCaptureSessions(z).cpuInstallType(CpuInstallType.INSTANCE.get(context)).enableTombstones(booleanValue3).sentryAndroidOptions(new BaseApplication$initSentry$3<>(context, booleanValue3)).configListener(new BaseApplication$initSentry$4(context, booleanValue, booleanValue2)));
        // The crash server is a fixed host that a setting may point elsewhere.
        Configuration configuration = XYSentry.getClient().getConfig();
        // Reads the client created by the init call above, so it has to stay after that call.
        configuration.setEndpoint(AppSettings.resolveHost(configuration.getEndpoint()));
        configuration.setSessionEndpoint(AppSettings.resolveHost(configuration.getSessionEndpoint()));
        XYSentry.startSession();
        initCrashHandler(context);
    }

    private final void settingWebViewDataDirectory() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = CurrentProcess.getProcessName();
            // From API 28 the platform does not allow processes to share one WebView data
            // directory, so each process whose name differs from the main name gets a suffix from
            // its own name.
            if (!StringUtils.equalsIgnoreCaseNullSafe(MAIN_PROCESS_NAME, processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Non-production package types (anything but 3 or 2) turn on both the new tracker and tracker
     * APM settings before the emitters are configured.
     */
    private final void settingDevEnv() {
        if (3 != PublishConfig.INSTANCE.getMaxCount() && 2 != PublishConfig.INSTANCE.getMaxCount()) {
            AppSettings.setConfigTrackerNew(true);
            AppSettings.setConfigTrackerApm(true);
        }
    }

    /**
     * Order matters: dev settings, validation tools, the APM emitter, the native emitter and its
     * success-rate check, the hybrid emitter, the config subscription, then the tracker and the
     * success report. The later emitters read settings that settingDevEnv may have changed.
     */
    private final void initTracker(Application application) {
        boolean z;
        settingDevEnv();
        trackerValidationConfig(application);
        final boolean booleanValue = ((Boolean) ((ConfigStore) ApiServiceProvider.get()).getValue("android_infra_heart_beat_track", JvmClassMappingKt.getKotlinClass(Boolean.TYPE))).booleanValue();
        XYEmitterManager instance = XYEmitterManager.getInstance();
        // First emitter: APM events over HTTPS POST with six threads; it is enabled, with single
        // rather than grouped buffering, only when tracker APM is on.
        EmitterConfig emitterConfig = new EmitterConfig("lng.collector.example/api/collect", application);
        emitterConfig.setConnectTimeout(30000L);
        emitterConfig.setReadTimeout(30000L);
        emitterConfig.setBufferSize(10);
        emitterConfig.setThreadCount(6);
        emitterConfig.setBufferType(AppSettings.isConfigTrackerApm() ? BufferType.Buffer_Single : BufferType.Buffer_GROUP);
        emitterConfig.setProtocol(HttpOption.HTTPS);
        emitterConfig.setMethod(HttpOption.POST);
        emitterConfig.setEnabled(AppSettings.isConfigTrackerApm());
        // Mode rule used by all three emitters: direct when the new tracker is on; otherwise
        // direct only if the matching send-signal flag is true, and cache when it is false.
        if (AppSettings.isConfigTrackerNew()) {
            z = true;
        } else {
            Object value = ((ConfigStore) ApiServiceProvider.get()).getValue("android_apm_send_signal", JvmClassMappingKt.getKotlinClass(Boolean.TYPE));
            z = ((Boolean) value).booleanValue();
        }
        emitterConfig.setEmitterMode(z ? EmitterMode.EMITTER_DIRECTLY : EmitterMode.EMITTER_CACHE);
        emitterConfig.build();
        instance.register(emitterConfig);
        Type requestMonitorType = new BaseApplication$initTracker$$inlined$getValueJustOnceNotNull$1().getType();
        // Request monitoring defaults to false and is passed to the OkHttp builder set up for the
        // native emitter.
        boolean booleanValue2 = ((Boolean) ConfigStoreProvider.get().getValue("android_tracker_request_monitor", requestMonitorType, Boolean.valueOf(false))).booleanValue();
        XYEmitterManager instance2 = XYEmitterManager.getInstance();
        // The native tracker emitter posts to the test collector when the new tracker is on and to
        // the regular collector otherwise; the hybrid emitter below makes the same choice.
        EmitterConfig emitterConfig2 = new EmitterConfig(AppSettings.isConfigTrackerNew() ? "t2-test.collector.example/api/collect" : "t2.collector.example/api/collect", application);
        emitterConfig2.setConnectTimeout(30000L);
        emitterConfig2.setReadTimeout(30000L);
        emitterConfig2.setBufferSize(10);
        emitterConfig2.setThreadCount(1);
        emitterConfig2.setBufferType(AppSettings.isConfigTrackerNew() ? BufferType.Buffer_Single : BufferType.Buffer_GROUP);
        emitterConfig2.setProtocol(HttpOption.HTTPS);
        emitterConfig2.setMethod(HttpOption.POST);
        emitterConfig2.setEnabled(AppSettings.isConfigTrackerNew());
        boolean z2 = true;
        if (AppSettings.isConfigTrackerNew()) {
            z = true;
        } else {
            Object value2 = ((ConfigStore) ApiServiceProvider.get()).getValue("android_native_send_signal", JvmClassMappingKt.getKotlinClass(Boolean.TYPE));
            z = ((Boolean) value2).booleanValue();
        }
        emitterConfig2.setEmitterMode(z ? EmitterMode.EMITTER_DIRECTLY : EmitterMode.EMITTER_CACHE);
        emitterConfig2.setInterceptor(NetworkModule.INSTANCE.createOkHttpBuilder(application, booleanValue2));
        emitterConfig2.setListener(new BaseApplication$initTracker$1());
        emitterConfig2.build();
        instance2.registerNative(emitterConfig2);
        XYEmitterManager instance3 = XYEmitterManager.getInstance();
        instance3.getTrackerEmitter().flushEvents();
        XYEmitterManager instance4 = XYEmitterManager.getInstance();
        // The counts are read after flushEvents; buildCount and emitterCount feed both the success
        // rate and the final success report.
        long buildCount = instance4.getTrackerEmitter().getBuildCount();
        XYEmitterManager instance5 = XYEmitterManager.getInstance();
        EmitterCacheConfig trackerEmitter = instance5.getTrackerEmitter();
        long emitterCount = trackerEmitter.getEmitterCount();
        Ref.FloatRef successRate = new Ref.FloatRef();
        successRate.element = 0.0f;
        // For example, 100 built and 85 emitted give 0.85, below 0.9, so the tracker emitter
        // switches to direct, while 95 emitted give 0.95 and keep the registered mode. With 0
        // built the rate stays 0 and the switch is skipped.
        if (buildCount != 0L) {
            successRate.element = ((float) emitterCount) / buildCount;
        }
        // Send tracker events directly when fewer than 90% of the built events were emitted.
        if (successRate.element < 0.9 && buildCount != 0L) {
            XYEmitterManager instance6 = XYEmitterManager.getInstance();
            instance6.getTrackerEmitter().setEmitterMode(EmitterMode.EMITTER_DIRECTLY);
        }
        XYEmitterManager instance7 = XYEmitterManager.getInstance();
        EmitterConfig emitterConfig3 = new EmitterConfig(AppSettings.isConfigTrackerNew() ? "t2-test.collector.example/api/collect" : "t2.collector.example/api/collect", application);
        emitterConfig3.setConnectTimeout(30000L);
        emitterConfig3.setReadTimeout(30000L);
        emitterConfig3.setBufferSize(10);
        emitterConfig3.setThreadCount(1);
        emitterConfig3.setBufferType(AppSettings.isConfigTrackerNew() ? BufferType.Buffer_Single : BufferType.Buffer_GROUP);
        emitterConfig3.setProtocol(HttpOption.HTTPS);
        emitterConfig3.setMethod(HttpOption.POST);
        emitterConfig3.setEnabled(AppSettings.isConfigTrackerNew());
        // z2 starts as true, so when the new tracker is on the hybrid emitter is direct without
        // its flag being read.
        if (!AppSettings.isConfigTrackerNew()) {
            Object value3 = ((ConfigStore) ApiServiceProvider.get()).getValue("android_hybrid_send_signal", JvmClassMappingKt.getKotlinClass(Boolean.TYPE));
            z2 = ((Boolean) value3).booleanValue();
        }
        emitterConfig3.setEmitterMode(z2 ? EmitterMode.EMITTER_DIRECTLY : EmitterMode.EMITTER_CACHE);
        emitterConfig3.setListener(new BaseApplication$initTracker$2());
        emitterConfig3.build();
        instance7.registerHybrid(emitterConfig3);
        XYEmitterManager instance8 = XYEmitterManager.getInstance();
        instance8.getHybridEmitter().flushAll();
        // Each value from this stream makes BaseApplication$initTracker$3 choose the emitter modes
        // again, using the startup rate; errors are only logged.
        Object as = ((ApiService) ApiServiceProvider.get()).create().as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        ((ObservableSubscribeProxy) as).subscribe(new BaseApplication$initTracker$3<>(successRate, buildCount), BaseApplication$initTracker$4.INSTANCE);
        Type filterType = new BaseApplication$initTracker$$inlined$getValueJustOnceNotNull$2().getType();
        // Both config reads fall back to defaults: the shared empty filter and an empty
        // sample-rate map.
        ApmCustomFilter apmCustomFilter = (ApmCustomFilter) ConfigStoreProvider.get().getValue("all_infra_apm_custom_filter", filterType, customFilterDefault);
        Type sampleRateType = new BaseApplication$initTracker$$inlined$getValueJustOnceNotNull$3().getType();
        Map map = (Map) ConfigStoreProvider.get().getValue("all_client_apm_sample_rate", sampleRateType, new HashMap<>());
        Object value6 = ((ConfigStore) ApiServiceProvider.get()).getValue("android_native_user_time_diff", JvmClassMappingKt.getKotlinClass(Boolean.TYPE));
        boolean booleanValue3 = ((Boolean) value6).booleanValue();
        TrackerSettings trackerSettings = new TrackerSettings(application, AppSettings.isConfigTrackerApm());
        Client client = XYSentry.getClient();
        SessionTracker sessionTracker = client.getSessionTracker();
        // The session id is read from the Sentry session tracker, so initSentry must already have
        // run; updateSessionId in the Sentry listener keeps it current afterwards.
        trackerSettings.setSessionId(sessionTracker.getCurrentSessionId());
        trackerSettings.setChannel(ChannelUtils.getChannel(application));
        trackerSettings.setDeviceId(DeviceUtil.getDeviceIdGlobal());
        trackerSettings.setAppVersion("6.70.0");
        trackerSettings.setBuildVersion(String.valueOf(6700132));
        trackerSettings.setImei(DeviceUtil.getImei(application));
        trackerSettings.setNormalizedActions(normalizedActions);
        trackerSettings.setBatchCount(30);
        // The stored time difference is applied only when the native user-time-diff flag is true,
        // and is 0 otherwise.
        trackerSettings.setTimeDiff(booleanValue3 ? KeyValueStore.getDefault().getLong("TIME_DIFF_VALUE", 0L) : 0L);
        // Only the Android list of the filter is passed to the tracker.
        trackerSettings.setApmFilter(apmCustomFilter.getAndroid());
        trackerSettings.setSampleRates(map);
        trackerSettings.setInfoProvider(new BaseApplication$initTracker$5(application, booleanValue));
        trackerSettings.setDebugEnabled(false);
        trackerSettings.setLogEnabled(false);
        trackerSettings.setAutoTrackEnabled(false);
        trackerSettings.setMonitorEnabled(false);
        trackerSettings.setEncryptEnabled(false);
        trackerSettings.setCompressEnabled(true);
        trackerSettings.setHeartBeatEnabled(true);
        trackerSettings.build();
        // The tracker starts only after all three emitters are registered, because its info
        // provider routes events to them.
        Tracker.init(trackerSettings).start();
        // The counts are narrowed from long to int for the report, and a build count of 0 skips
        // it.
        trackSuccessRate((int) buildCount, (int) emitterCount);
    }

    private final void initUIFrameTracker(Application application) {
        // Frame monitoring runs only when uiframe_trace_flag is non-zero and the API level is
        // above 22; the sample rate defaults to 0.
        if (((Number) ((ConfigStore) ApiServiceProvider.get()).getValue("uiframe_trace_flag", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() != 0 && Build.VERSION.SDK_INT > 22) {
            XYLagMonitor2 monitor = XYLagMonitor2.Companion.getInstance();
            Type type = new BaseApplication$initUIFrameTracker$$inlined$getValueJustOnceNotNull$1().getType();
            Object value = ConfigStoreProvider.get().getValue("android_frame_sample_rate", type, Integer.valueOf(0));
            monitor.start(application, ((Number) value).intValue());
        }
    }

    /**
     * Starts the emitter validation dialog and TrackerAgent only when their settings are on; the
     * emitter listeners record responses into TrackerAgent only under the same trackerview V2
     * setting.
     */
    private final void trackerValidationConfig(Application application) {
        if (AppSettings.isEmitterDialogV2()) {
            TrackerEmitter instance = TrackerEmitter.getInstance();
            instance.init(application);
            TrackerEmitter instance2 = TrackerEmitter.getInstance();
            instance2.setEnabled(true);
        }
        if (AppSettings.isConfigTrackerviewV2()) {
            TrackerAgent.Companion.getInstance().init(application);
        }
    }

    public void onAsynCreate(Application application) {
    }

    public void onDelayCreate(Application application) {
    }

    /**
     * Releases MmaSdkManager, which onCreate initialised in every process.
     */
    public void onTerminate(Application application) {
        MmaSdkManager.release();
    }

    /**
     * Shape of the all_infra_apm_custom_filter config value parsed through Gson: one string list
     * per platform, of which only the Android list is used here.
     */
    public static final class ApmCustomFilter {
        public final ArrayList<String> android = new ArrayList<>();
        public final ArrayList<String> ios = new ArrayList<>();

        public final ArrayList<String> getAndroid() {
            return this.android;
        }

        public final ArrayList<String> getIos() {
            return this.ios;
        }
    }
}
