/*
 * Builds plain threads with counted names, resetting the daemon flag and priority that a new
 * Thread copies from its creator.
 */
package app.threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads it creates "<name>-<n>", n counting from 1 per factory. The threads are user
 * threads of normal priority, whatever the creating thread is.
 */
public final class NamedThreadFactory implements ThreadFactory {

    private final String name;
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // No group is given, so the thread joins the creating thread's group; getAndIncrement
        // keeps names unique under concurrent calls.
        Thread thread = new Thread(runnable, name + "-" + threadNumber.getAndIncrement());
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
