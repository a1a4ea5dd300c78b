/*
 * Static helpers that choose where work runs: inline, when the current looper is idle, on the main
 * thread, on the serial "open" queue, or on the IO pool.
 */
package com.lorvodex.xhs.app;

import android.os.Handler;
import android.os.Looper;

import app.push.dispatch.ThreadManager;
import app.task.priority.PriorityTask;
import app.thread.idle.IdleRunnableHandler;

public class AppThreadUtils {

    public static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs on the caller's thread and always returns false.
     */
    public static boolean runDirectly(Runnable runnable) {
        runnable.run();
        return false;
    }

    public static void postIdle(Runnable runnable) {
        // Uses the calling thread's queue, so the caller must be on a thread that has a Looper.
        Looper.myQueue().addIdleHandler(new IdleRunnableHandler(runnable));
    }

    /**
     * 主线程
     */
    public static void postOnUI(Runnable runnable) {
        // Runs inline when already on the main thread and avoids a post; otherwise it queues the
        // runnable on UI_HANDLER.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    /**
     * 串行执行
     */
    public static void postOnSkynetSerial(PriorityTask priorityTask) {
        ThreadManager.executeSingle("open", priorityTask);
    }

    /**
     * 工作线程
     */
    public static void postOnWorker(PriorityTask task) {
        ThreadManager.executeIo(task);
    }
}
