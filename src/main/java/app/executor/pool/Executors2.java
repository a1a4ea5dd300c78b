/*
 * Static factories build MonitoredThreadPool and MonitoredPool executors. Shorter overloads fill
 * in defaults and call down to a fuller one: NORMAL thread priority, DISCARD_OLDEST rejection and
 * no discard handler unless these are given. Three shapes recur: a fixed pool whose core and
 * maximum sizes match over a bounded LinkedBlockingQueue; a pool with no core threads over a
 * SynchronousQueue with a 45-second keep-alive; and a one-thread pool over a bounded queue.
 * Scheduled variants build a MonitoredPool instead, and some results are wrapped in the nested
 * delegating services, which forward each call to the pool they hold. Overloads ending in an int
 * mask and an unused marker replace each argument whose bit is set with its default before
 * delegating.
 */
package app.executor.pool;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.cpu.RejectPolicyType;
import app.task.priority.TaskInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** 创建各类线程池的工厂方法 */
public final class Executors2 {

    static {
        new Executors2();
    }

    /**
     * Creates a fixed-size thread pool executor ([ExecutorService]) with a bounded
     * [LinkedBlockingQueue], NORMAL priority and DISCARD_OLDEST policy.
     *
     * @param poolSize Number of core and maximum threads in the pool.
     * @param queueCapacity Capacity of the work queue.
     * @param name Name given to the pool.
     */
    public static final ExecutorService newPool(int poolSize, int queueCapacity, String name) {
        // Each factory checks its non-null arguments first; Intrinsics.checkParameterIsNotNull
        // throws when one is null, before any pool is built.
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Chains through newPoolWithPriority to newPoolWithPolicy, so the result is a fixed pool
        // of poolSize threads with DISCARD_OLDEST and no discard handler.
        return newPoolWithPriority(poolSize, queueCapacity, name, ThreadPriority.NORMAL);
    }

    /**
     * Creates a fixed-size thread pool executor ([ExecutorService]) with a bounded
     * [LinkedBlockingQueue] and DISCARD_OLDEST policy.
     *
     * @param poolSize Number of core and maximum threads in the pool.
     * @param queueCapacity Capacity of the work queue.
     * @param name Name given to the pool.
     * @param threadPriority Priority of threads in the pool.
     */
    public static final ExecutorService newPoolWithPriority(int poolSize, int queueCapacity,
            String name, ThreadPriority threadPriority) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        return newPoolWithPolicy(poolSize, queueCapacity, name, threadPriority,
                RejectPolicyType.DISCARD_OLDEST, null);
    }

    /**
     * Creates a fixed-size thread pool executor ([ExecutorService]) with a bounded
     * [LinkedBlockingQueue] and no keep-alive time.
     *
     * @param poolSize Number of core and maximum threads in the pool.
     * @param queueCapacity Capacity of the work queue.
     * @param name Name given to the pool.
     * @param threadPriority Priority of threads in the pool.
     * @param rejectPolicyType Policy for rejected tasks.
     */
    public static final ExecutorService newPoolWithPolicy(int poolSize, int queueCapacity,
            String name, ThreadPriority threadPriority, RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // Core and maximum are both poolSize, so under ThreadPoolExecutor rules no thread beyond
        // the core is ever added and the zero keep-alive has nothing to expire. Once all threads
        // are busy, tasks wait in the queue, and only a full queue reaches the rejection policy:
        // poolSize 4 with queueCapacity 100 holds 4 running and 100 waiting tasks.
        // LinkedBlockingQueue throws IllegalArgumentException for a capacity below 1. The two
        // false arguments sit where newCustomPool passes allowCoreTimeout and prestartCore.
        MonitoredThreadPool poolWithDelay = new MonitoredThreadPool(
                poolSize, poolSize,
                0L, TimeUnit.SECONDS, new LinkedBlockingQueue(queueCapacity),
                name, threadPriority, rejectPolicyType, false, false, discardHandle);
        return poolWithDelay;
    }

    /**
     * Creates a new [MonitoredThreadPool] with the given parameters.
     *
     * @param corePoolSize The number of threads to keep in the pool.
     * @param maxPoolSize The maximum number of threads to allow in the pool.
     * @param workQueue The queue to use for holding tasks before they are executed.
     * @param keepAliveSeconds Keep-alive time, in seconds.
     * @param name Name given to the pool.
     * @param xyThreadPriority Priority of threads in the pool.
     * @param rejectPolicyType Policy for rejected tasks.
     * @return A special thread pool executor [MonitoredThreadPool]
     * @throws IllegalArgumentException if [workQueue] is a [LinkedBlockingQueue] whose remaining
     * capacity is above 1024.
     */
    public static final ExecutorService newCustomPool(int corePoolSize, int maxPoolSize,
            BlockingQueue<Runnable> workQueue, int keepAliveSeconds, String name,
            boolean allowCoreTimeout, ThreadPriority xyThreadPriority, boolean prestartCore,
            RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(workQueue, "workQueue");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(xyThreadPriority, "xyThreadPriority");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // Every pool setting here comes from the caller; keepAliveSeconds is paired with
        // TimeUnit.SECONDS, so 30 means 30 seconds of idle time.
        MonitoredThreadPool executor = new MonitoredThreadPool(corePoolSize, maxPoolSize,
                keepAliveSeconds, TimeUnit.SECONDS, workQueue, name, xyThreadPriority,
                rejectPolicyType, allowCoreTimeout, prestartCore, discardHandle);

        // Only a LinkedBlockingQueue is checked, and remainingCapacity counts the slots free right
        // now. A new LinkedBlockingQueue(1024) passes, but a new LinkedBlockingQueue(2000) and an
        // unbounded LinkedBlockingQueue(), which has Integer.MAX_VALUE free slots, both throw. A
        // LinkedBlockingQueue(2000) already holding 1500 tasks passes with 500 free slots. A
        // SynchronousQueue or ArrayBlockingQueue is returned without any check.
        if (!(workQueue instanceof LinkedBlockingQueue) || workQueue.remainingCapacity() <= 1024) {
            return executor;
        }
        throw new IllegalArgumentException("Too large capacity".toString());
    }

    public static ExecutorService newCustomPool(int corePoolSize, int maxPoolSize,
            BlockingQueue workQueue, int keepAliveSeconds, String name, boolean allowCoreTimeout,
            ThreadPriority xyThreadPriority, boolean prestartCore,
            RejectPolicyType rejectPolicyType, Function4 discardHandle, int mask, Object marker) {
        // Bits 0x20 to 0x200 stand for the five trailing parameters, and a set bit swaps in that
        // parameter's default. For example, mask 0x300 keeps the given values except that
        // rejectPolicyType becomes DISCARD_OLDEST and discardHandle becomes null. Lower bits are
        // not read, so corePoolSize through name are always taken as passed.
        if ((mask & 0x20) != 0) {
            allowCoreTimeout = false;
        }

        if ((mask & 0x40) != 0) {
            xyThreadPriority = ThreadPriority.NORMAL;
        }

        if ((mask & 0x80) != 0) {
            prestartCore = false;
        }

        if ((mask & 0x100) != 0) {
            rejectPolicyType = RejectPolicyType.DISCARD_OLDEST;
        }

        if ((mask & 0x200) != 0) {
            discardHandle = null;
        }

        return newCustomPool(corePoolSize, maxPoolSize, workQueue, keepAliveSeconds, name,
                allowCoreTimeout, xyThreadPriority, prestartCore, rejectPolicyType, discardHandle);
    }

    /**
     * Creates a thread pool executor ([ExecutorService]) without core threads, backed by a
     * [SynchronousQueue], with NORMAL priority and DISCARD_OLDEST policy.
     *
     * @param poolSize Max size of the thread pool.
     * @param name Name given to the pool.
     */
    public static final ExecutorService newNamedPool(int poolSize, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Fills in DISCARD_OLDEST and no discard handler; NORMAL priority is added one step
        // further down.
        return newNamedPoolWithPolicy(poolSize, name, RejectPolicyType.DISCARD_OLDEST, null);
    }

    /**
     * Creates a thread pool executor ([ExecutorService]) without core threads, backed by a
     * [SynchronousQueue], with NORMAL priority.
     *
     * @param poolSize Max size of the thread pool.
     * @param name Name given to the pool.
     * @param rejectPolicyType Policy for rejected tasks.
     */
    public static final ExecutorService newNamedPoolWithPolicy(int poolSize, String name,
            RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // Fills in NORMAL priority; the pool itself is built in newNamedPoolWithPriority.
        return newNamedPoolWithPriority(poolSize, name, ThreadPriority.NORMAL, rejectPolicyType,
                discardHandle);
    }

    public static ExecutorService newNamedPoolWithPolicy(int poolSize, String name,
            RejectPolicyType rejectPolicyType, Function4 discardHandle, int mask, Object marker) {
        // Bit 4 defaults rejectPolicyType to DISCARD_OLDEST and bit 8 defaults discardHandle to
        // null; poolSize and name pass unchanged whatever the mask.
        if ((mask & 4) != 0) {
            rejectPolicyType = RejectPolicyType.DISCARD_OLDEST;
        }

        if ((mask & 8) != 0) {
            discardHandle = null;
        }

        return newNamedPoolWithPolicy(poolSize, name, rejectPolicyType, discardHandle);
    }

    /**
     * Creates a thread pool executor ([ExecutorService]) without core threads, backed by a
     * [SynchronousQueue]; idle threads are kept alive for 45 seconds.
     *
     * @param poolSize Max size of the thread pool.
     * @param name Name given to the pool.
     * @param threadPriority Priority of threads in the pool.
     * @param rejectPolicyType Policy for rejected tasks.
     */
    public static final ExecutorService newNamedPoolWithPriority(int poolSize, String name,
            ThreadPriority threadPriority, RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // No core threads and a SynchronousQueue, which stores no tasks. Under ThreadPoolExecutor
        // rules, each task is handed to an idle thread or gets a new one while fewer than poolSize
        // threads exist; otherwise it goes straight to the rejection policy. With poolSize 3, a
        // fourth concurrent task is rejected. Threads idle for 45 seconds exit, so an unused pool
        // shrinks to zero threads.
        MonitoredThreadPool defaultTimeout = new MonitoredThreadPool(
                0, poolSize, 45L, TimeUnit.SECONDS, new SynchronousQueue(),
                name, threadPriority, rejectPolicyType, false, false, discardHandle);

        return defaultTimeout;
    }

    public static final ExecutorService newSizedPool(String name, int poolSize) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Delegates with NORMAL priority; poolSize ends up as the queue capacity of a
        // single-thread pool, not as a thread count.
        return newSizedPoolWithPriority(name, poolSize, ThreadPriority.NORMAL);
    }

    public static ExecutorService newSizedPool(String name, int poolSize, int mask, Object marker) {
        // Bit 2 replaces poolSize with 32, the same capacity that newNamedSinglePool uses; name is
        // always kept.
        if ((mask & 2) != 0) {
            poolSize = 32;
        }

        return newSizedPool(name, poolSize);
    }

    public static final ExecutorService newSizedPoolWithPolicy(String name, int poolSize,
            RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // Fills in NORMAL priority but keeps the caller's rejection policy and handler.
        return newSizedPoolWithPriorityAndPolicy(name, poolSize, ThreadPriority.NORMAL,
                rejectPolicyType, discardHandle);
    }

    public static final ExecutorService newSizedPoolWithPriority(String name, int poolSize,
            ThreadPriority xyThreadPriority) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(xyThreadPriority, "xyThreadPriority");
        // Fills in DISCARD_OLDEST and no discard handler.
        return newSizedPoolWithPriorityAndPolicy(name, poolSize, xyThreadPriority,
                RejectPolicyType.DISCARD_OLDEST, null);
    }

    /**
     * Single-thread executor; [poolSize] is the capacity of its [LinkedBlockingQueue].
     */
    public static final ExecutorService newSizedPoolWithPriorityAndPolicy(String name,
            int poolSize, ThreadPriority threadPriority, RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // Core 0 and maximum 1 over a bounded queue. Under ThreadPoolExecutor rules, tasks are
        // queued rather than starting threads, a lone worker is started when none exists, and at
        // most one thread runs, so tasks run one at a time in queue order. That thread exits after
        // 45 idle seconds. With poolSize 32, once 32 tasks are waiting behind a running one, the
        // next task reaches the rejection policy.
        MonitoredThreadPool sizedTimeout = new MonitoredThreadPool(
                0, 1, 45L, TimeUnit.SECONDS, new LinkedBlockingQueue(poolSize),
                name, threadPriority, rejectPolicyType, false, false, discardHandle);

        // Mask 2 forces allowCoreTimeout to false, so the wrapper changes no pool setting; the
        // returned object is not a MonitoredThreadPool, and a cast to that type fails.
        return new CoreTimeoutExecutorService(sizedTimeout, false, 2, null);
    }

    public static final ExecutorService newNamedSinglePool(String name,
            RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // The result is a single-thread pool whose queue holds 32 tasks, with NORMAL priority.
        return newSizedPoolWithPolicy(name, 32, rejectPolicyType, discardHandle);
    }

    public static ExecutorService newNamedSinglePool(String name, RejectPolicyType rejectPolicyType,
            Function4 discardHandle, int mask, Object marker) {
        // Bit 2 defaults rejectPolicyType to DISCARD_OLDEST and bit 4 defaults discardHandle to
        // null; name is always passed through.
        if ((mask & 2) != 0) {
            rejectPolicyType = RejectPolicyType.DISCARD_OLDEST;
        }

        if ((mask & 4) != 0) {
            discardHandle = null;
        }

        return newNamedSinglePool(name, rejectPolicyType, discardHandle);
    }

    public static final ScheduledExecutorService newScheduledPool(int poolSize, String name,
            ThreadPriority threadPriority) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        // Passes discardWithDelay as false and keeps the caller's priority.
        return newScheduledPoolWithPriority(poolSize, name, false, threadPriority);
    }

    public static final ScheduledExecutorService newScheduledPoolWithDelay(int poolSize, String name,
            boolean discardWithDelay) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Keeps the caller's discardWithDelay and fills in NORMAL priority.
        return newScheduledPoolWithPriority(poolSize, name, discardWithDelay,
                ThreadPriority.NORMAL);
    }

    public static final ScheduledExecutorService newScheduledPoolWithPriority(int poolSize,
            String name, boolean discardWithDelay, ThreadPriority threadPriority) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        return newScheduledPoolWithPolicy(poolSize, name, discardWithDelay, threadPriority,
                RejectPolicyType.DISCARD_OLDEST, null);
    }

    public static final ScheduledExecutorService newScheduledPoolWithPolicy(int poolSize,
            String name, boolean discardWithDelay, ThreadPriority threadPriority,
            RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // Each argument reaches MonitoredPool unchanged, and the pool is returned unwrapped,
        // unlike in newNamedScheduledPoolWithPolicy.
        MonitoredPool scheduledPool = new MonitoredPool(poolSize,
                name, discardWithDelay, rejectPolicyType, threadPriority, false, discardHandle);

        return scheduledPool;
    }

    public static final ScheduledExecutorService newNamedScheduledPool(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        return newNamedScheduledPoolWithPriority(name, ThreadPriority.NORMAL);
    }

    public static final ScheduledExecutorService newNamedScheduledPoolWithPriority(String name,
            ThreadPriority threadPriority) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        return newNamedScheduledPoolWithPolicy(name, threadPriority, RejectPolicyType.DISCARD_OLDEST, null);
    }

    public static final ScheduledExecutorService newNamedScheduledPoolWithPolicy(String name,
            ThreadPriority threadPriority, RejectPolicyType rejectPolicyType,
            Function4<? super Runnable, ? super ThreadPoolExecutor, ? super List<TaskInfo>, ? super List<TaskInfo>, Unit> discardHandle) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(threadPriority, "threadPriority");
        Intrinsics.checkParameterIsNotNull(rejectPolicyType, "policyType");
        // A one-thread MonitoredPool with discardWithDelay false. Wrapping it in
        // DelegatingScheduledExecutorService means the result is not a MonitoredPool, while every
        // scheduling and lifecycle call still reaches the pool.
        MonitoredPool scheduledPool = new MonitoredPool(1, name, false, rejectPolicyType, threadPriority, false, discardHandle);
        return new DelegatingScheduledExecutorService(scheduledPool);
    }

    /**
     * Delegates all calls to [executor].
     *
     * @param executor The wrapped [ExecutorService].
     */
    public static class DelegatingExecutorService extends AbstractExecutorService {

        public DelegatingExecutorService(ExecutorService executor) {
            super();
            // The superclass constructor runs first; a null executor then makes
            // checkParameterIsNotNull throw.
            Intrinsics.checkParameterIsNotNull(executor, "e");
            this.executor = executor;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            Intrinsics.checkParameterIsNotNull(unit, "unit");
            return this.executor.awaitTermination(timeout, unit);
        }

        @Override
        public void execute(Runnable command) {
            Intrinsics.checkParameterIsNotNull(command, "command");
            this.executor.execute(command);
        }

        @Override
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
            Intrinsics.checkParameterIsNotNull(tasks, "tasks");
            // Each result from the wrapped executor passes through checkExpressionValueIsNotNull,
            // which throws if the delegate returns null instead of a list or future.
            List list = this.executor.invokeAll(tasks);
            Intrinsics.checkExpressionValueIsNotNull(list, "e.invokeAll(tasks)");
            return list;
        }

        @Override
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout,
                TimeUnit unit) throws InterruptedException {
            Intrinsics.checkParameterIsNotNull(tasks, "tasks");
            Intrinsics.checkParameterIsNotNull(unit, "unit");
            List list = this.executor.invokeAll(tasks, timeout, unit);
            Intrinsics.checkExpressionValueIsNotNull(list, "e.invokeAll(tasks, timeout, unit)");
            return list;
        }

        @Override
        public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
                throws InterruptedException, ExecutionException {
            Intrinsics.checkParameterIsNotNull(tasks, "tasks");
            // Forwarded rather than left to AbstractExecutorService's own implementation, so the
            // wrapped executor decides how the tasks run and which result is returned.
            return this.executor.invokeAny(tasks);
        }

        @Override
        public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            Intrinsics.checkParameterIsNotNull(tasks, "tasks");
            Intrinsics.checkParameterIsNotNull(unit, "unit");
            return this.executor.invokeAny(tasks, timeout, unit);
        }

        @Override
        public boolean isShutdown() {
            return this.executor.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return this.executor.isTerminated();
        }

        @Override
        public void shutdown() {
            this.executor.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            List list = this.executor.shutdownNow();
            Intrinsics.checkExpressionValueIsNotNull(list, "e.shutdownNow()");
            return list;
        }

        @Override
        public Future<?> submit(Runnable task) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            // Overriding submit keeps AbstractExecutorService from wrapping the task in its own
            // FutureTask and calling execute; the Future returned is the one the wrapped executor
            // creates.
            Future future = this.executor.submit(task);
            Intrinsics.checkExpressionValueIsNotNull(future, "e.submit(task)");
            return future;
        }

        @Override
        public <T> Future<T> submit(Runnable task, T result) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            Future future = this.executor.submit(task, result);
            Intrinsics.checkExpressionValueIsNotNull(future, "e.submit(task, result)");
            return future;
        }

        @Override
        public <T> Future<T> submit(Callable<T> task) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            Future future = this.executor.submit(task);
            Intrinsics.checkExpressionValueIsNotNull(future, "e.submit(task)");
            return future;
        }

        /**
         * The wrapped executor receives every call; being public, it also lets holders of the
         * wrapper reach the pool directly.
         */
        public final ExecutorService executor;
    }

    public static final class DelegatingScheduledExecutorService extends DelegatingExecutorService
            implements ScheduledExecutorService {

        /**
         * Same object as the inherited executor field, kept under its scheduled type so the
         * scheduling methods can call it without a cast.
         */
        public final ScheduledExecutorService scheduledExecutor;

        @Override
        public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            Intrinsics.checkParameterIsNotNull(command, "command");
            Intrinsics.checkParameterIsNotNull(unit, "unit");
            // Delays and periods are forwarded unchanged, so timing is decided entirely by the
            // wrapped scheduler.
            ScheduledFuture future = this.scheduledExecutor.schedule(command, delay, unit);
            Intrinsics.checkExpressionValueIsNotNull(future, "e.schedule(command, delay, unit)");
            return future;
        }

        @Override
        public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
            Intrinsics.checkParameterIsNotNull(callable, "callable");
            Intrinsics.checkParameterIsNotNull(unit, "unit");
            ScheduledFuture future = this.scheduledExecutor.schedule(callable, delay, unit);
            Intrinsics.checkExpressionValueIsNotNull(future, "e.schedule(callable, delay, unit)");
            return future;
        }

        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay,
                long period, TimeUnit unit) {
            Intrinsics.checkParameterIsNotNull(command, "command");
            Intrinsics.checkParameterIsNotNull(unit, "unit");
            ScheduledFuture future = this.scheduledExecutor
                    .scheduleAtFixedRate(command, initialDelay, period, unit);
            Intrinsics.checkExpressionValueIsNotNull(future, "e.scheduleAtFixedRate(co\u2026itialDelay, period, unit)");
            return future;
        }

        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay,
                long delay, TimeUnit unit) {
            Intrinsics.checkParameterIsNotNull(command, "command");
            Intrinsics.checkParameterIsNotNull(unit, "unit");
            ScheduledFuture future = this.scheduledExecutor
                    .scheduleWithFixedDelay(command, initialDelay, delay, unit);
            Intrinsics.checkExpressionValueIsNotNull(future, "e.scheduleWithFixedDelay\u2026nitialDelay, delay, unit)");
            return future;
        }

        public DelegatingScheduledExecutorService(ScheduledExecutorService scheduledExecutor) {
            // The superclass stores and checks the same reference as executor, so lifecycle and
            // submit calls reach the same scheduler as the scheduling calls.
            super(scheduledExecutor);
            Intrinsics.checkParameterIsNotNull(scheduledExecutor, "e");
            this.scheduledExecutor = scheduledExecutor;
        }
    }

    /**
     * Enables core thread time-out on a wrapped [ThreadPoolExecutor] when requested and its
     * keep-alive time is positive.
     */
    public static final class CoreTimeoutExecutorService extends DelegatingExecutorService {

        public CoreTimeoutExecutorService(ExecutorService executor, boolean allowCoreTimeout) {
            super(executor);
            Intrinsics.checkParameterIsNotNull(executor, "executor");
            if (executor instanceof ThreadPoolExecutor) {
                ThreadPoolExecutor threadPool = (ThreadPoolExecutor) executor;
                // Without the keep-alive check, a zero keep-alive would make
                // allowCoreThreadTimeOut(true) throw IllegalArgumentException. The value is read
                // in whole seconds, so a keep-alive of 500 milliseconds reads as 0 and time-out
                // stays off, while 45 seconds with the flag set turns it on. An executor that is
                // not a ThreadPoolExecutor is wrapped unchanged.
                if (threadPool.getKeepAliveTime(TimeUnit.SECONDS) > 0L && allowCoreTimeout) {
                    threadPool.allowCoreThreadTimeOut(true);
                }
            }
        }

        public CoreTimeoutExecutorService(ExecutorService executor, boolean allowCoreTimeout, int mask,
                DefaultConstructorMarker marker) {
            // Bit 2 forces allowCoreTimeout to false; the executor is always passed through.
            this(executor, (mask & 2) != 0 ? false : allowCoreTimeout);
        }
    }
}
