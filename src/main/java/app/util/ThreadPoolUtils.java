/*
 * Caches ExecutorServices in POOLS, keyed first by pool type and then by an int key, and creates
 * each one on first request. In createPool the type picks the kind of pool: -8 a CPU-sized queued
 * pool, -4 an IO-sized one, -2 a cached one, -1 a serial one. Any other type gives a fixed pool
 * with that many threads. The key also becomes the priority of every thread the pool creates.
 * getPool and getOrCreatePool follow the same lookup-then-create path and differ only in the name
 * given to new pools. So a pool first made under one name is returned for later requests under
 * another.
 */
package app.util;

import android.util.Log;

import app.threadpool.ThreadPools;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadPoolUtils {
    public static final Map<Integer, Map<Integer, ExecutorService>> POOLS = new ConcurrentHashMap<Integer, Map<Integer, ExecutorService>>();
    /**
     * Read once when the class loads.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static ExecutorService getDefaultPool(int key) {
        // Serial (-1) pool for this key.
        return getPool(-1, key);
    }

    public static ExecutorService getPool(int type, int key) {
        // New pools made here are named "default". getOrCreatePool reads the same map, so a (type,
        // key) pair first made there keeps that name.
        Map<Integer, ExecutorService> subPool = POOLS.get(type);
        if (subPool == null) {
            subPool = new ConcurrentHashMap<>();
            ExecutorService executorService = createPool(type, "default", key);
            subPool.put(key, executorService);
            POOLS.put(type, subPool);
            return executorService;
        }
        ExecutorService executorService = subPool.get(key);
        if (executorService == null) {
            executorService = createPool(type, "default", key);
            subPool.put(key, executorService);
            return executorService;
        }
        return executorService;
    }

    public static ExecutorService getNamedPool(int key, String name) {
        // The pool is always CPU-sized (type -8); name is used only if no pool is cached yet for
        // this key.
        return getOrCreatePool(-8, name, key);
    }

    public static ExecutorService createPool(int type, String name, int key) {
        switch (type) {
            case -8: {
                int cpu = CPU_COUNT;
                // With 4 processors this passes thread counts 5 and 9 and a 30-second time. The
                // queue holds up to 128 waiting tasks.
                return ThreadPools.newQueuedPool(cpu + 1, cpu * 2 + 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(128), new NamedThreadFactory("cpu", name, key));
            }
            case -4: {
                int cpu = CPU_COUNT;
                // Both thread counts are cpu*2+1, for example 9 and 9 with 4 processors.
                return ThreadPools.newQueuedPool(cpu * 2 + 1, cpu * 2 + 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(128), new NamedThreadFactory("io", name, key));
            }
            case -2:
                return ThreadPools.newCachedPool(new NamedThreadFactory("cached", name, key));
            case -1:
                return ThreadPools.newSerialExecutor(new NamedThreadFactory("single", name, key));
            default:
                // The type must be positive here; Executors.newFixedThreadPool throws
                // IllegalArgumentException for 0 or a negative value such as -3.
                return Executors.newFixedThreadPool(type, new NamedThreadFactory("fixed(" + type + ")", name, key));
        }
    }

    public static ExecutorService getOrCreatePool(int type, String name, int key) {
        Map<Integer, ExecutorService> subPool = POOLS.get(type);
        if (subPool == null) {
            subPool = new ConcurrentHashMap<>();
            ExecutorService executorService = createPool(type, name, key);
            subPool.put(key, executorService);
            POOLS.put(type, subPool);
            return executorService;
        }
        ExecutorService executorService = subPool.get(key);
        if (executorService == null) {
            executorService = createPool(type, name, key);
            subPool.put(key, executorService);
            return executorService;
        }
        return executorService;
    }

    /**
     * Extends AtomicLong so the factory itself counts the threads it makes. POOL_NUMBER numbers
     * the factories across the process, giving thread names such as "cpu-pool-x-1-thread-0".
     */
    public static final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
        public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;
        public final int priority;

        public NamedThreadFactory(String poolName, String name, int priority) {
            SecurityManager manager = System.getSecurityManager();
            ThreadGroup threadGroup;
            // With no security manager, threads join the group of the thread that creates the
            // factory.
            if (manager != null) {
                threadGroup = manager.getThreadGroup();
            } else {
                threadGroup = Thread.currentThread().getThreadGroup();
            }
            this.group = threadGroup;
            this.namePrefix = poolName + "-pool-" + name + "-" + POOL_NUMBER.getAndIncrement() + "-thread-";
            // The priority is the pool key. setPriority in newThread throws
            // IllegalArgumentException unless it lies within Thread.MIN_PRIORITY..MAX_PRIORITY
            // (1–10), so other keys fail when the first thread is made.
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 requests no particular size. Throwables from the task are logged
            // instead of escaping the thread as uncaught.
            Thread t = new Thread(this.group, runnable, this.namePrefix + getAndIncrement(), 0L) {
                @Override
                public void run() {
                    try {
                        super.run();
                    } catch (Throwable t) {
                        Log.e("ThreadUtils", "Request threw uncaught throwable", t);
                    }
                }
            };
            // New threads inherit daemon status from the thread that creates them; here they are
            // always made non-daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            t.setPriority(this.priority);
            return t;
        }
    }
}
