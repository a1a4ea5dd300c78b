/*
 * Process-wide uncaught-exception handler that writes a crash log before handing the crash on.
 * init records the previous default handler and installs this one, and disable puts the previous
 * one back. On a crash, a toast is shown on an IO worker, and handleCrash collects device fields
 * into the shared info map and writes them with the stack trace to a file. The crashing thread
 * waits on a latch until that work ends, then calls the previous handler.
 */
package com.lorvodex.xhs.develop;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import lib.core.base.file.FileUtils;
import app.log.AppLogger;
import app.push.dispatch.ThreadManager;
import app.executor.pool.ThreadPriority;
import app.task.priority.PriorityTask;
import app.util.FileUtils2;
import app.notification.style.ToastUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    /**
     * Single shared instance used through getInstance.
     */
    public static CrashHandler INSTANCE = new CrashHandler();
    /**
     * Gives month-day-hour-minute-second-millis with no year. It is shared and is only used on the
     * crash path.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("MM-dd-HH-mm-ss.SSS");
    public Context mContext;
    public Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Filled by collectDeviceInfo and kept between crashes; later values overwrite earlier keys.
     */
    public Map<String, String> info = new HashMap();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void disable() {
        Thread.setDefaultUncaughtExceptionHandler(this.mDefaultHandler);
    }

    public void init(Context context) {
        this.mContext = context;
        // Captured only on the first init, so calling init again cannot record this handler as its
        // own predecessor and loop on delegation.
        if (this.mDefaultHandler == null) {
            this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Toast and log writing run on other threads. The previous handler is called once the log
     * writing has finished, without waiting for the toast.
     */
    @Override
    public void uncaughtException(final Thread thread, final Throwable th) {
        // The toast needs a looper on the worker thread
        ThreadManager.executeIo(new PriorityTask("CrashHan", ThreadPriority.LOW) {
            @Override
            public void execute() {
                // Looper.loop keeps processing this worker's queue so the toast can appear; it
                // takes up this pool thread from then on.
                Looper.prepare();
                try {
                    ToastUtils.show("哎呀！APP崩溃了，保存log中");
                } catch (OutOfMemoryError | Exception e) {
                    AppLogger.logErrorException(TAG, e);
                }
                Looper.loop();
            }
        });
        // Counted down in a finally block, so the wait below ends whether handleCrash succeeds or
        // throws.
        final CountDownLatch latch = new CountDownLatch(1);
        Single.<Boolean>create(emitter -> {
            try {
                handleCrash(th, emitter);
            } finally {
                latch.countDown();
            }
        }).subscribeOn(ThreadManager.ioScheduler()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND)).subscribe(CrashHandler::markReported, CrashHandler::reportThrowable);
        try {
            latch.await();
        } catch (InterruptedException e) {
            // If interrupted, the flag is restored and the crash goes on to the previous handler
            // without waiting further.
            Thread.currentThread().interrupt();
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.mDefaultHandler;
        // With no previous handler captured, nothing after the log writing deals with the crash.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }

    public void handleCrash(Throwable th, SingleEmitter<Boolean> emitter) throws Exception {
        // Device info is collected first so the file starts with key=value lines, followed by the
        // stack traces.
        collectDeviceInfo(this.mContext);
        saveCrashInfo2File(th);
        emitter.onSuccess(true);
    }

    private void saveCrashInfo2File(Throwable th) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : this.info.entrySet()) {
            String key = entry.getKey();
            stringBuffer.append(key + "=" + entry.getValue() + "\r\n");
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // Each cause in the chain is printed after the top-level trace.
        for (Throwable cause = th.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        stringBuffer.append(stringWriter.toString());
        String time = format.format(new Date());
        String fileName = "crash-" + time + ".log";
        // When free space is low or no file can be obtained, no log is written and no error is
        // raised.
        if (FileUtils2.hasEnoughFreeSpace()) {
            File file = FileUtils.getFile("crash", fileName);
            if (file == null) {
                return;
            }
            AppLogger.logDebug("CrashHandler", file.toString());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(stringBuffer.toString().getBytes());
            fileOutputStream.close();
        }
    }

    private void collectDeviceInfo(Context context) throws Exception {
        // versionCode is joined with an empty string to make it text; versionName falls back to
        // the text null.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
            this.info.put("versionName", versionName);
            this.info.put("versionCode", packageInfo.versionCode + "");
        }
        // Every declared field of Build is read by reflection. For static fields the object passed
        // to get is ignored, and each value is stored via toString.
        for (Field field : Build.class.getDeclaredFields()) {
            field.setAccessible(true);
            this.info.put(field.getName(), field.get("").toString());
        }
    }

    public static void reportThrowable(Throwable th) throws Exception {
    }

    public static void markReported(Boolean bool) throws Exception {
    }
}
