package app.net.trace;

import android.os.SystemClock;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.a.a.f.XYFpException;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventBuilder.TraceParamsBuilder;
import app.apm.ApmEventType;
import app.apm.ApmSignalType;
import app.config.ConfigStoreProvider;
import app.fingerprint.FingerPrintListener;
import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;
import app.net.trace.NetInfoCenter;
import app.net.trace.ProxyNetInfo;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks timing metrics of fingerprint operations.
 * Reports them to APM for monitoring fingerprint operation costs.
 */
public final class FingerprintTimingReporter implements FingerPrintListener {
    
    /**
     * Stores timing metrics for a single fingerprint operation
     */
    public static final class TimingRecord {
        /**
         * All times come from SystemClock.elapsedRealtime, in ms since boot, so fields of one
         * record can be subtracted. A field left at 0 means that event never arrived for this
         * operation.
         */
        public long initTime;           // Base time recorded by onPrepare
        public long startTime;          // Time at operation start
        public long reportTime;         // Time when reporting started
        public long reportSuccessTime;  // Time when reporting succeeded
        public long reportFailedTime;   // Time when reporting failed
        public long completedTime;      // Time when operation completed
        public long failedTime;         // Time when operation failed
        public long reportId;           // Identifier for this operation
        public Throwable exception;     // Error if operation failed
        
        // Getters
        public final long getInitTime() { return initTime; }
        public final long getStartTime() { return startTime; }
        public final long getReportTime() { return reportTime; }
        public final long getReportSuccessTime() { return reportSuccessTime; }
        public final long getReportFailedTime() { return reportFailedTime; }
        public final long getCompletedTime() { return completedTime; }
        public final long getFailedTime() { return failedTime; }
        public final long getReportId() { return reportId; }
        public final Throwable getException() { return exception; }
        
        // Setters
        public final void setInitTime(long time) { this.initTime = time; }
        public final void setStartTime(long time) { this.startTime = time; }
        public final void setReportTime(long time) { this.reportTime = time; }
        public final void setReportSuccessTime(long time) { this.reportSuccessTime = time; }
        public final void setReportFailedTime(long time) { this.reportFailedTime = time; }
        public final void setCompletedTime(long time) { this.completedTime = time; }
        public final void setFailedTime(long time) { this.failedTime = time; }
        public final void setReportId(long id) { this.reportId = id; }
        public final void setException(Throwable error) { this.exception = error; }
    }
    
    /** Base time reference recorded by onPrepare */
    public long baseRealtime;
    
    /** Map of active timing records by report ID */
    public ConcurrentHashMap<Long, TimingRecord> timings = new ConcurrentHashMap<>();
    
    /**
     * Records the base time reference
     */
    @Override
    public void onPrepare() {
        // This value is copied into each record only at onStart. A later onPrepare does not change
        // existing records. Without any onPrepare, initTime is 0.
        baseRealtime = SystemClock.elapsedRealtime();
    }
    
    /**
     * Logs timing metrics and reports them to APM when enabled
     */
    public final void reportTiming(TimingRecord timing) {
        // Null when a finishing callback arrives for an id that had no onStart.
        if (timing == null) return;
        
        // Extract exception info
        String exceptionName = "NO_EXCEPTION";
        // Stays 0 for success and for exceptions other than XYFpException, so IS_SUCCESS, not this
        // code, separates them.
        int exceptionCode = 0;
        Throwable exception = timing.getException();
        if (exception != null) {
            exceptionName = exception.getClass().getSimpleName();
            Intrinsics.checkExpressionValueIsNotNull(
                    exceptionName, "it.javaClass.simpleName");
            if (exception instanceof XYFpException) {
                exceptionCode = ((XYFpException) exception).getErrorCode();
            }
        }

        // Missing net info and a null availability both report false.
        boolean networkAvailable = false;
        ProxyNetInfo netInfo = NetInfoCenter.ConfigCenter.getProxyNetInfo();
        if (netInfo != null) {
            Boolean available = netInfo.isAvailable();
            if (available != null) {
                networkAvailable = available;
            }
        }
        
        // Build metrics map for APM
        HashMap<String, Object> metrics = MapsKt.hashMapOf(
                TuplesKt.to("INIT_TIMING", timing.getInitTime()),
                TuplesKt.to("START_TIMING", timing.getStartTime()),
                TuplesKt.to("REPORT_TIMING", timing.getReportTime()),
                TuplesKt.to("REPORT_SUCCESS_TIMING", timing.getReportSuccessTime()),
                TuplesKt.to("REPORT_FAILED_TIMING", timing.getReportFailedTime()),
                TuplesKt.to("COMPLETED_TIMING", timing.getCompletedTime()),
                TuplesKt.to("FAILED_TIMING", timing.getFailedTime()),
                TuplesKt.to("EXCEPTION_NAME", exceptionName),
                TuplesKt.to("IS_SUCCESS", timing.getException() == null),
                TuplesKt.to("INTERVAL_ERROR_CODE", exceptionCode),
                TuplesKt.to("NETWORK_AVAILABLE", networkAvailable),
                TuplesKt.to("REPORT_ID", timing.getReportId())
        );
        
        // Log to app logger
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.APP_LOG);
        // Logged on every call, whatever the APM flag says.
        logBuilder.appendMessage("XYFP_APM");
        logBuilder.appendMessage("trace:" + metrics);
        logBuilder.setLevel(LogLevel.DEBUG);
        logBuilder.send();
        
        // Check if APM reporting is enabled
        boolean apmEnabled = (Boolean) ConfigStoreProvider.getStore().getValue(
                "android_xyfingerprint_apm_report",
                new TypeToken<Boolean>() {}.getType(),
                true
        );
        
        if (apmEnabled) {
            // Report to APM
            ApmEventBuilder eventBuilder = new ApmEventBuilder();
            eventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            eventBuilder.setSignalType(ApmSignalType.TRACKER_SIGNALE);
            
            TraceParamsBuilder traceParams = new TraceParamsBuilder();
            traceParams.setTag("XYFingerPrint");
            traceParams.setParams(metrics);
            
            eventBuilder.setTraceParams(traceParams);
            eventBuilder.send();
        }
    }
    
    /**
     * Called when fingerprint operation completes successfully
     */
    @Override
    public void onCompleted(long reportId) {
        // Record completion time
        TimingRecord timing = timings.get(reportId);
        // The record is reported and then removed. A later callback for the same id finds no
        // record: report-phase callbacks do nothing and reportTiming returns early.
        if (timing != null) {
            timing.setCompletedTime(SystemClock.elapsedRealtime());
        }
        
        // Report all timing metrics
        reportTiming(timings.get(reportId));
        
        // Clean up
        timings.remove(reportId);
    }
    
    /**
     * Called when fingerprint operation fails
     */
    @Override
    public void onFailed(long reportId, Throwable error) {
        // Record failure time and exception
        TimingRecord timing = timings.get(reportId);
        // Both the failure time and the exception need an existing record. A failure with no prior
        // onStart reports nothing.
        if (timing != null) {
            timing.setFailedTime(SystemClock.elapsedRealtime());
        }
        
        TimingRecord exceptionTiming = timings.get(reportId);
        if (exceptionTiming != null) {
            exceptionTiming.setException(error);
        }
        
        // Report all timing metrics
        reportTiming(timings.get(reportId));
        
        // Clean up
        timings.remove(reportId);
    }
    
    /**
     * Called when reporting to server fails
     */
    @Override
    public void onReportFailed(long reportId, Throwable error) {
        // Report-phase callbacks only stamp a time. They never send or remove the record, so it is
        // sent only by onCompleted or onFailed.
        TimingRecord timing = timings.get(reportId);
        if (timing != null) {
            timing.setReportFailedTime(SystemClock.elapsedRealtime());
        }
    }
    
    /**
     * Called when reporting to server starts
     */
    @Override
    public void onReportStart(long reportId) {
        TimingRecord timing = timings.get(reportId);
        if (timing != null) {
            timing.setReportTime(SystemClock.elapsedRealtime());
        }
    }
    
    /**
     * Called when reporting to server succeeds
     */
    @Override
    public void onReportSuccess(long reportId) {
        TimingRecord timing = timings.get(reportId);
        if (timing != null) {
            timing.setReportSuccessTime(SystemClock.elapsedRealtime());
        }
    }
    
    /**
     * Called when fingerprint operation starts
     */
    @Override
    public void onStart(long reportId) {
        TimingRecord timing = new TimingRecord();
        timing.setStartTime(SystemClock.elapsedRealtime());
        timing.setInitTime(baseRealtime);
        timing.setReportId(reportId);
        
        // put replaces any record with the same id, so a repeated onStart restarts timing for that
        // id.
        timings.put(reportId, timing);
    }
}
