/*
 * HandlerThread that registers its name and hash with ThreadRegistry when constructed, even before
 * start, and removes that entry in quit or quitSafely before the looper is asked to stop.
 */
package app.executor.pool;

import android.os.HandlerThread;

import kotlin.jvm.internal.Intrinsics;
import thread.monitor.ThreadRegistry;

/**
 * 在创建和退出时通知 {@link ThreadRegistry} 的 {@link HandlerThread}。
 */
public final class NamedHandlerThread extends HandlerThread {
    public NamedHandlerThread(String name, int priority) {
        super(name, priority);
        Intrinsics.checkParameterIsNotNull(name, "name");
        ThreadRegistry.addHandlerThread(name, this.hashCode());
    }

    public NamedHandlerThread(String name, ThreadPriority priority) {
        this(name, priority.getAId());
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean quit() {
        // Removal uses the current name, so the entry matches only if the name is unchanged since
        // construction.
        String name = this.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "name");
        ThreadRegistry.removeHandlerThread(name, this.hashCode());
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        String name = this.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "name");
        ThreadRegistry.removeHandlerThread(name, this.hashCode());
        return super.quitSafely();
    }
}
