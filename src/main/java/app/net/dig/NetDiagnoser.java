/*
 * Starts a network diagnosis when a request fails with a timeout or connection error. onError
 * classifies the throwable and calls diagnose. If the remote config enables it, diagnose reads the
 * direct-connect ip list for one host and runs a DigTask on the io scheduler, feeding the result
 * to DigResultConsumer and any error to ErrorLogger. The running flag keeps runs from overlapping:
 * it is set before subscribing and cleared by ResetFlagAction when the stream ends.
 */
package app.net.dig;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import app.push.dispatch.ThreadManager;
import app.executor.pool.Executors2;
import app.net.trace.AppConfig;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class NetDiagnoser {

    public static final NetDiagnoser INSTANCE = new NetDiagnoser();

    /**
     * Probe pool shared by every diagnosis run; DigTask submits two tasks per ip to it.
     */
    public static ExecutorService executor = Executors2.newNamedPool(10, "netipcp");

    public static final AtomicBoolean running = new AtomicBoolean(false);

    public static final AtomicBoolean access$getRunning$p(NetDiagnoser netDiagnoser) {
        return running;
    }

    public final void diagnose() {
        // Comparing with true through areEqual also treats a null config value as disabled.
        if (!Intrinsics.areEqual(AppConfig.instance.getNetDiagnose(), true)) {
            return;
        }
        List<String> list = AppConfig.instance.getApiIpDirectConfig().getIp_mapping().get("edith.appsite.example");
        // A missing entry becomes an empty list, so DigTask returns empty maps and the consumer
        // sends no events.
        if (list == null) {
            list = new ArrayList<>();
        }
        Intrinsics.checkExpressionValueIsNotNull(list, "NetConfigManager.ipDirec\u2026           ?: ArrayList()");
        // only one diagnosis runs at a time
        if (!running.get()) {
            running.getAndSet(true);
            Observable<DigResult> observable = io.reactivex.Observable.fromCallable(new DigTask(list, executor)).subscribeOn(ThreadManager.ioWorkerScheduler()).doFinally(ResetFlagAction.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable(\u2026se)\n                    }");
            ScopeProvider provider = ScopeProvider.UNBOUND;
            Intrinsics.checkExpressionValueIsNotNull(provider, "ScopeProvider.UNBOUND");
            // The UNBOUND scope means the subscription is not tied to any lifecycle and lasts
            // until the stream ends.
            Object as = observable.as(AutoDispose.autoDisposable(provider));
            Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy) as).subscribe(new DigResultConsumer(list), ErrorLogger.INSTANCE);
        }
    }

    public final void onError(Throwable th) {
        boolean z2;
        Intrinsics.checkParameterIsNotNull(th, "e");
        String message = th.getMessage();
        if (message == null) {
            message = "";
        }
        boolean z3 = th instanceof InterruptedIOException;
        // An InterruptedIOException counts only when its message is exactly timeout.
        // SocketTimeoutException, checked below, is a subclass of it and counts with any message.
        if (!z3 || !Intrinsics.areEqual(message, "timeout")) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (th instanceof ConnectException) {
            z2 = true;
        }
        if (th instanceof SocketTimeoutException) {
            z2 = true;
        }
        if (z2) {
            diagnose();
        }
    }
}
