/*
 * Defers a clipboard read on Android 10 and later by posting it to the main looper, where it
 * repeats until it runs out of tries or is replaced. Earlier versions run the direct task
 * synchronously on the caller's thread. post() and release() share the single pending field, so at
 * most one focus task is queued at a time.
 */
package com.app.common.clipboard;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a clipboard read at a time the system allows it. From Android 10 on only the app whose
 * window has input focus may read the clipboard, so the focus task is posted to the main thread
 * (it runs once the focus change has been handled) and is replaced by a newer one until
 * release(). Older versions run the direct task at once.
 */
public final class FocusRunner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public final void post(final Function0<Unit> focusTask, Function0<Unit> directTask) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            directTask.invoke();
            return;
        }
        release();
        pending = new Runnable() {
            private int tries;

            @Override
            public void run() {
                focusTask.invoke();
                // The window gets focus some time after the resume: try again until release().
                if (pending == this && ++tries < 20) {
                    // The count is raised before the check, so the task runs 20 times in all: once
                    // at once, then 19 more times 100 ms apart, about 1.9 s. focusTask is invoked
                    // on every run, so it must tolerate repeats. After release() or a newer post,
                    // pending no longer equals this, so a run already under way does not post
                    // itself again.
                    handler.postDelayed(this, 100);
                }
            }
        };
        handler.post(pending);
    }

    /**
     * Drops the task that has not run yet.
     */
    public final void release() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
