/*
 * Process-wide front end to a native logging library. initWithContext starts one writer
 * HandlerThread, loads the library on it and initializes it with a per-process directory. The
 * Companion's log, flush and cache-dir calls then run their native work on that thread. Static
 * state gates all of this: isReady needs enabled to be true and state to equal 2, and log, flush
 * and getCacheDirSync return early when it is false. log only posts its work, while flush and
 * getCacheDirSync block the caller until the writer thread has finished.
 */
package com.lorvodex.xhs.xylog;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.process.ProcessUtils;
import com.getkeepsafe.relinker.ReLinker;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class XyLog {
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion; // the name AppLogger and LogBuilder use
    /**
     * Stays null until initWithContext creates the writer thread, so runOnWriter may only be
     * reached once isReady is true.
     */
    public static Handler writerHandler;
    /**
     * Initialization state: 0 not started, 1 claimed by an initWithContext call, 2 writer thread
     * created and native init queued. It only moves forward.
     */
    public static final AtomicInteger state = new AtomicInteger(0);
    public static boolean enabled;

    // Native methods (backed by native lib xylog)
    public static final native String nativeGetCacheDir(String baseDirPath);

    public static final native void nativeDeinit();

    public static final native void nativeLog(int level, String business, String tag,
            String content);

    public static final native void nativeInit(String baseDirPath, long maxBlockFileSize, boolean compressedMode, int logLevel);

    public static final native void nativeFlush(String baseDirPath);

    /**
     * Calls native code directly on the caller's thread, skipping the readiness check and the
     * writer thread. The native library must already be loaded.
     */
    public static final void log(int level, String business, String tag, String content) {
        XyLog.nativeLog(level, business, tag, content);
    }

    public static final void setWriterHandler(Handler handler) {
        writerHandler = handler;
    }

    public static final Handler getWriterHandler() {
        return writerHandler;
    }

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final AtomicInteger getState() {
        return state;
    }

   public static final class Companion {

	    public final boolean isReady() {
	        return XyLog.isEnabled() && XyLog.getState().get() == 2;
	    }

	    public final void initWithContext(boolean enabled, final Context app, final long maxBlockFileSize, final boolean compressedMode, final int logLevel) {
	        Intrinsics.checkParameterIsNotNull(app, "app");
	        // enabled is updated on every call, even after initialization, so a later call can
	        // turn isReady off or back on.
	        XyLog.setEnabled(enabled);
	        // Only the first caller moves state from 0 to 1, and later calls stop here. If that
	        // first call passed enabled false, state stays 1 and isReady stays false for the life
	        // of the process.
	        if (!XyLog.getState().compareAndSet(0, 1)) return;
	        if (enabled) {
	            HandlerThread handlerThread = new HandlerThread("xylog");
	            handlerThread.start();
	            XyLog.setWriterHandler(new Handler(handlerThread.getLooper()));
	            XyLog.getWriterHandler().post(new Runnable() {
	                public final void run() {
	                    final ProcessUtils processUtils = ProcessUtils.INSTANCE;
	                    // one log directory per process, ':' is not allowed in the directory name
	                    String processDir = StringsKt.replace(processUtils.getProcessName(app), ':', '_', false);
	                    // Example: a process named "com.example:push" logs under
	                    // xylog/com.example_push in the app's external files directory.
	                    File subDir = new File(app.getExternalFilesDir("xylog"), processDir);
	                    String baseDir = subDir.getAbsolutePath();
	                    // The library is loaded on the writer thread before nativeInit, which
	                    // needs it.
	                    ReLinker.loadLibrary(app, "xylog");
	                    init(baseDir, maxBlockFileSize, compressedMode, logLevel);
	                }
	            });
	            // State becomes ready as soon as the init task is queued, not when it finishes.
	            // Work posted afterwards still runs after nativeInit because the handler runs its
	            // tasks in order.
	            XyLog.getState().set(2);
	        }
	    }

	    public final void init(String baseDirPath, long maxBlockFileSize, boolean compressedMode, int logLevel) {
	        nativeInit(baseDirPath, maxBlockFileSize, compressedMode, logLevel);
	    }

	    public final void runOnWriter(final Runnable runner, boolean sync) {
	        Looper myLooper = Looper.myLooper();
	        Handler writer = XyLog.getWriterHandler();
	        // On the writer thread the runner runs inline, so the thread never posts a task to
	        // itself and then waits for it, which would block forever.
	        if (Intrinsics.areEqual((Object) myLooper, (Object) writer.getLooper())) {
	            runner.run();
	        } else if (!sync) {
	            XyLog.getWriterHandler().post(runner);
	        } else {
	            final Object lock = new Object();
	            Object resultLock = lock;
	            // The lock is held while posting and is released only by wait. The writer's notify
	            // must take the same lock, so it cannot fire before the caller is waiting.
	            synchronized (resultLock) {
	                XyLog.getWriterHandler().post(new Runnable() {
	                    public final void run() {
	                        runner.run();
	                        Object object = lock;
	                        synchronized (object) {
	                            lock.notify();
	                        }
	                    }
	                });
	                try {
	                    resultLock.wait();
	                } catch (InterruptedException e) {
	                    // An InterruptedException leaves unchecked through rethrow, and the posted
	                    // task may still run afterwards.
	                    throw rethrow(e);
	                }
	            }
	        }
	    }

	    public final void logDirect(int level, String business, String tag, String content) {
	        nativeLog(level, business, tag, content);
	    }

	    public final void log(final int level, final String business, final String tag, final String content) {
	        // Records are dropped silently when not ready. Otherwise they are queued without
	        // waiting, so records from one thread reach native code in call order.
	        if (!isReady()) return;
	        runOnWriter(new Runnable() {
	            public final void run() {
	                XyLog.companion.logDirect(level, business, tag, content);
	            }
	        }, false);
	    }

	    public final void flushNow(String baseDirPath) {
	        nativeFlush(baseDirPath);
	    }

	    public final void flush(final String baseDirPath) {
	        if (!isReady()) return;
	        runOnWriter(new Runnable() {
	            public final void run() {
	                // A null directory reaches native code as an empty string.
	                flushNow(baseDirPath != null?baseDirPath:"");
	            }
	        }, true);
	    }

	    public final String getCacheDirNative(String baseDirPath) {
	        return XyLog.nativeGetCacheDir(baseDirPath);
	    }

	    public final String getCacheDirSync(final String baseDirPath) {
	        if (!isReady()) {
	            return "";
	        } else {
	        	// ObjectRef lets the writer-thread Runnable store the result. The caller reads it
	        	// only after the synchronous wait returns, and the shared lock makes the write
	        	// visible.
	        	final Ref.ObjectRef result = new Ref.ObjectRef();
	            result.element = "";
	            runOnWriter(new Runnable() {
	                public final void run() {
	                    String path = baseDirPath != null ? baseDirPath : "";
	                    String cacheDir = XyLog.companion.getCacheDirNative(path);
	                    result.element = cacheDir != null ? cacheDir : "";
	                }
	            }, true);
	            return (String) result.element;
	        }
	    }

		public Companion() {}

	    public final void verbose(String business, String tag, String content) {
	        Intrinsics.checkParameterIsNotNull(business, "business");
	        Intrinsics.checkParameterIsNotNull(tag, "tag");
	        Intrinsics.checkParameterIsNotNull(content, "content");
	        // Each level wrapper checks its arguments for null and forwards a fixed level code:
	        // verbose 3, debug 0, info 1, warn 2, error 4.
	        log(3, business, tag, content);
	    }

	    public final void debug(String business, String tag, String content) {
	        Intrinsics.checkParameterIsNotNull(business, "business");
	        Intrinsics.checkParameterIsNotNull(tag, "tag");
	        Intrinsics.checkParameterIsNotNull(content, "content");
	        log(0, business, tag, content);
	    }

	    public final void info(String business, String tag, String content) {
	        Intrinsics.checkParameterIsNotNull(business, "business");
	        Intrinsics.checkParameterIsNotNull(tag, "tag");
	        Intrinsics.checkParameterIsNotNull(content, "content");
	        log(1, business, tag, content);
	    }

	    public final void warn(String business, String tag, String content) {
	        Intrinsics.checkParameterIsNotNull(business, "business");
	        Intrinsics.checkParameterIsNotNull(tag, "tag");
	        Intrinsics.checkParameterIsNotNull(content, "content");
	        log(2, business, tag, content);
	    }

	    public final void error(String business, String tag, String content) {
	        Intrinsics.checkParameterIsNotNull(business, "business");
	        Intrinsics.checkParameterIsNotNull(tag, "tag");
	        Intrinsics.checkParameterIsNotNull(content, "content");
	        log(4, business, tag, content);
	    }

	    // Rethrows a checked exception without declaring it
	    @SuppressWarnings("unchecked")
	    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	        // The cast to T is unchecked and erased, so the original exception object is thrown as
	        // it is. The RuntimeException return type is never produced and only lets callers
	        // write throw rethrow(e).
	        throw (T) thrown;
	    }
   }
}
