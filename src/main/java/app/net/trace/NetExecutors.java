/*
 * Builds two thread pools for network API work and wraps each in a TimeoutExecutor. For each call,
 * the getters choose between the plain pool and its wrapper from RemoteNetConfig's
 * executor-optimize switch. Pools and wrappers are created once in the static initializer, which
 * reads RemoteNetConfig and so forces that class to initialize first. A change to the switch takes
 * effect on the next getter call, and the timeout checks do nothing while it is off.
 */
package app.net.trace;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import app.executor.pool.Executors2;
import app.executor.pool.ThreadPriority;
import app.cpu.RejectPolicyType;
import app.executor.timeout.TimeoutExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class NetExecutors {

    public static final NetExecutors instance = new NetExecutors();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static final ExecutorService apiExecutor;

    public static final TimeoutExecutor apiTimeoutExecutor;

    public static final ExecutorService otherApiExecutor;

    public static final TimeoutExecutor otherApiTimeoutExecutor;

    private NetExecutors() {
    }

    public final Executor getApiExecutor() {
        // areEqual against true treats a null enable flag as off.
        if (Intrinsics.areEqual(RemoteNetConfig.instance.getNetExecutorOptimize().getEnable(), true)) {
            return apiTimeoutExecutor;
        }
        return apiExecutor;
    }

    public final Executor getOtherApiExecutor() {
        if (Intrinsics.areEqual(RemoteNetConfig.instance.getNetExecutorOptimize().getEnable(), true)) {
            return otherApiTimeoutExecutor;
        }
        return otherApiExecutor;
    }

    public final void checkApiTimeout() {
        if (Intrinsics.areEqual(RemoteNetConfig.instance.getNetExecutorOptimize().getEnable(), true)) {
            apiTimeoutExecutor.checkTimeout();
        }
    }

    public final void checkOtherApiTimeout() {
        if (Intrinsics.areEqual(RemoteNetConfig.instance.getNetExecutorOptimize().getEnable(), true)) {
            otherApiTimeoutExecutor.checkTimeout();
        }
    }

    static {
        // The first argument scales with the core count but stays between 2 and 10: 1 core gives
        // 2, 8 cores give 7, 16 cores give 10. The queue holds at most 128 tasks.
        apiExecutor = Executors2.newCustomPool(
                Math.min(10, Math.max(CPU_COUNT - 1, 2)),
                60,
                new LinkedBlockingQueue<>(128),
                180,
                "api_net",
                true,
                ThreadPriority.HIGH,
                false,
                null,
                null, 0x300, null
        );

        // The blocking timeout passed to the wrapper is 1000 unless remote config supplies a
        // non-null value.
        long apiTimeout = 1000L;
        Long time = RemoteNetConfig.instance.getNetExecutorOptimize().getNative_api_blocking_timeout();
        if (time != null) {
            apiTimeout = time;
        }
        apiTimeoutExecutor = new TimeoutExecutor(apiExecutor, apiTimeout);

        // The second pool gets a fixed first argument of 2, a 512-task queue and an explicit ABORT
        // reject policy.
        otherApiExecutor = Executors2.newCustomPool(
                2,
                10,
                new LinkedBlockingQueue<>(512),
                60,
                "o_api",
                false,
                null,
                false,
                RejectPolicyType.ABORT,
                null, 0x240, null
        );

        // The same null fallback to 1000 applies to this pool's wrapper.
        long otherApiTimeout = 1000L;
        Long time1 = RemoteNetConfig.instance.getNetExecutorOptimize().getOther_api_blocking_timeout();
        if (time1 != null) {
            otherApiTimeout = time1;
        }
        otherApiTimeoutExecutor = new TimeoutExecutor(otherApiExecutor, otherApiTimeout);
    }
}
