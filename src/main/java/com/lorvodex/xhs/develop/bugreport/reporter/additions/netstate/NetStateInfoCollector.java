/*
 * Produces a NetStateInfo for a bug report and keeps it in mNetStateInfo for reuse.
 * generateAdditionInfo switches to the main thread and flat-maps through a mapper built with this
 * collector. fetchNetState returns the cached info when one is set; otherwise runNetDiagnose hands
 * this collector to a summary mapper on the io scheduler. It then returns to the main thread and
 * passes each result to a consumer built with this collector. setNetStateInfo is the only writer
 * of the cache shown here.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate;

import android.os.SystemClock;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crash.report.task.netstate.NetStateCollectorMapper;
import app.crash.report.task.netstate.NetStateInfoConsumer;
import app.crash.report.task.netstate.NetStateListLogger;
import app.crash.report.task.netstate.NetStateStringLogger;
import app.crash.report.task.netstate.NetStateSummaryMapper;
import app.core.netdiagnose.DiagnoseListener;
import app.core.netdiagnose.DomainInfoUpdater;
import app.core.netdiagnose.NetDiagnoser;
import app.push.dispatch.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class NetStateInfoCollector implements AdditionInfo.Collector {
    public DomainInfoUpdater domainInfoUpdate;
    public DiagnoseListener diagnoseListener;
    public NetStateInfo mNetStateInfo;

    public NetStateInfoCollector() {
        // Both listeners are shared singletons; the domain updater is attached to every domain
        // diagnosed below.
        this.domainInfoUpdate = NetStateListLogger.instance;
        this.diagnoseListener = NetStateStringLogger.instance;
    }

    public void setNetStateInfo(NetStateInfo obj) throws Exception {
        this.mNetStateInfo = obj;
    }

    /**
     * Runs the diagnoser synchronously and times it with elapsedRealtime, so the cost is in
     * milliseconds and is unaffected by wall-clock changes. For example, a start of 5000 and an
     * end of 5320 give a cost of 320.
     */
    public NetStateInfo diagnose(NetStateInfoCollector obj) throws Exception {
        Map map = new HashMap();
        // A single domain, so the map passed to NetDiagnoser holds exactly one entry, pointing at
        // domainInfoUpdate.
        String[] domains = {"www.notes-app.example"};
        int length = domains.length;
        for (int i = 0; i < length; i++) {
            map.put(domains[i], this.domainInfoUpdate);
        }
        NetDiagnoser netDiagnoser = new NetDiagnoser(XYUtilsCenter.getApplication(), map, this.diagnoseListener);
        long start = SystemClock.elapsedRealtime();
        String diagnoseResult = netDiagnoser.diagnose();
        return new NetStateInfo(diagnoseResult, SystemClock.elapsedRealtime() - start);
    }

    private Observable<NetStateInfo> runNetDiagnose() {
        // The summary mapper runs off the main thread, and the consumer then runs on the main
        // thread with its result.
        return Observable.just(this).observeOn(ThreadManager.ioScheduler()).map(new NetStateSummaryMapper(this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new NetStateInfoConsumer(this));
    }

    @Override
    public Observable<? extends AdditionInfo> generateAdditionInfo() {
        return Observable.just(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(new NetStateCollectorMapper(this));
    }

    // Reuses the cached result once a diagnosis has completed.
    public ObservableSource fetchNetState(NetStateInfoCollector collector) throws Exception {
        // A non-null cache skips diagnosis entirely and emits the stored info at once.
        if (collector.mNetStateInfo != null) {
            return Observable.just(collector.mNetStateInfo);
        }
        return runNetDiagnose();
    }

    // Diagnosis callbacks; their output is discarded.
    public static void logText(String log) {
    }

    public static void logItems(List list) {
    }
}
