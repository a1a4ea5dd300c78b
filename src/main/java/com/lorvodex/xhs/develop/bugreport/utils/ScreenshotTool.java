/*
 * Produces a screenshot File as an RxJava Observable, choosing the method by API level. Below API
 * 21 the current activity's views are drawn into a bitmap on the main thread through Falcon, then
 * saved as JPEG on the IO scheduler. From API 21 it starts ScreenshotTransparentActivity with the
 * output path and waits until callbackScreenshotGenerated hands back a path through a static
 * emitter, while an AtomicBoolean drops requests made during a pending capture. Several failure
 * and skip cases emit a File built from an empty path instead of an error.
 */
package com.lorvodex.xhs.develop.bugreport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;
import app.push.dispatch.ThreadManager;
import app.util.BitmapUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

/**
 * 截图工具类
 */
public class ScreenshotTool {


    public static final String tag = "ScreenshotTool";


    /**
     * Sends a DEBUG log under this tag with the upload flag set; used to trace the capture steps.
     */
    public static void ld(String message) {
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.setLevel(LogLevel.DEBUG);
        builder.setTag(tag);
        builder.appendMessage(message);
        builder.setUploadFlag(true);
        builder.send();
    }

    /**
     * Carries the target file and, once captured, the bitmap from the main-thread step to the
     * IO-thread step; bitmap stays null when no activity was available.
     */
    public static class Data {
        public File output;
        public Bitmap bitmap;

        public Data(File output) {
            this.output = output;
        }
    }

    /**
     * Runs on the main thread in genScreenshotLowerThan21; the context is read at that point, and
     * a non-Activity context leaves data.bitmap null.
     */
    public static Data captureScreenshotBitmap(Data data) throws Exception {
        ld("genScreenshotLowerThan21");
        final Context context = XYUtilsCenter.getCurrentContext();
        if (context instanceof Activity) {
            data.bitmap = Falcon.takeScreenshotBitmap((Activity) context);
        }

        return data;
    }

    /**
     * Writes the bitmap to file but returns data.output; genScreenshotLowerThan21 passes the same
     * File for both. A null bitmap or a false result from saveBitmap yields an empty-path File.
     */
    public static File saveScreenshot(File file, Data data) throws Exception {
        if (data.bitmap != null
            && BitmapUtils.saveBitmap(data.bitmap, file, Bitmap.CompressFormat.JPEG, true)) {
            return data.output;
        } else {
            return new File("");
        }
    }

    /**
     * 根据sdk版本决定生成截图方法
     *
     * @param input input
     * @return 截图后的输出File
     */
    public static Observable<File> genScreenshotFile(File input) {
        // A null target skips capture entirely and emits an empty-path File.
        if (input == null) {
            return Observable.just(new File(""));
        }

        Observable<File> screenshotFileObservable;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 21API版本以下
            screenshotFileObservable = genScreenshotLowerThan21(input);
        } else {
            // 21API版本以及以上
            screenshotFileObservable = genScreenshotApi21(input);
        }

        return screenshotFileObservable;
    }

    /**
     * 生成需要上传的截图的文件
     * 在截图过程中可能会出现磁盘读写阻塞，为了不阻塞主线程，需要转移线程到IO操作
     * API21以下
     *
     * @param output 输出的截图文件
     * @return 返回rxjava2 Observable
     */
    public static Observable<File> genScreenshotLowerThan21(File output) {
        // Nothing runs until subscription; the same Data object then travels from the capture step
        // to the save step.
        return Observable.just(new Data(output)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // 捕获截图
            .map(ScreenshotTool::captureScreenshotBitmap)
            .observeOn(ThreadManager.ioScheduler())
            // 压缩图片
            .map(data -> saveScreenshot(output, data));
    }

    /**
     * 生成需要上传的截图的文件
     * API21以上
     *
     * @param output 输出的截图文件
     * @return 返回rxjava2 Observable
     */
    public static Observable<File> genScreenshotApi21(File output) {
        // Unlike the lower-API path, the current context is read when this method is called, not
        // on subscription; a non-Activity context gives an empty-path File at once.
        ld("genScreenshotApi21");
        final Context ctx = XYUtilsCenter.getCurrentContext();
        if (ctx instanceof Activity) {
            return MediaProjectionScreenshotCaller.genScreenshot((Activity) ctx, output);
        } else {
            return Observable.just(new File(""));
        }
    }

    /**
     * Allows one capture at a time through static state: opened marks a capture in progress, and
     * currentEmitter is the pending Observable that callbackScreenshotGenerated completes.
     */
    public static class MediaProjectionScreenshotCaller {
        public final static AtomicBoolean opened = new AtomicBoolean(false);
        public static ObservableEmitter<File> currentEmitter;

        public static Observable<File> genScreenshot(Activity activity, File output) {
            return Observable.just(output).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap((File file) -> getScreenshot(activity, file));
        }

        public static ObservableSource<File> getScreenshot(Activity activity, File output) throws Exception {
            ld("getScreenshot: opened = " + opened.get());
            // Once opened is set, it is cleared on the first result, on error or on dispose, so a
            // cancelled capture does not block later ones.
            if (opened.get()) {
                // 上一次截屏没结束，过过滤本次截屏
                return Observable.just(new File(""));
            }

            opened.set(true);
            return callMediaProjection(activity, output).doOnNext(MediaProjectionScreenshotCaller::resetOpened)
                .doOnError(e -> opened.set(false)).doOnDispose(() -> opened.set(false));
        }

        public static Observable<File> callMediaProjection(Activity activity,
                                                   File output) {
            ld("callMediaProjection: " + activity + ", " + output);
            // On subscription the emitter is stored in currentEmitter and the transparent activity
            // is started with the output path under EXTRA_OUTPUT; the result is then moved to the
            // main thread, where the stored emitter is cleared.
            return Observable.create(MediaProjectionScreenshotCaller::setCurrentEmitter)
                .doOnSubscribe(subscription -> startTransparentActivity(activity, output, subscription))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(MediaProjectionScreenshotCaller::onMediaProjectionReturned);
        }

        public static void startTransparentActivity(final Activity activity, File output, Disposable subscription) throws Exception {
            ld("startActivity: ScreenshotTransparentActivity");
            activity.overridePendingTransition(0, 0);
            Intent intent = new Intent(activity, ScreenshotTransparentActivity.class);
            intent.putExtra("EXTRA_OUTPUT", output.getAbsolutePath());
            activity.startActivity(intent);
        }

        public static void setCurrentEmitter(ObservableEmitter<File> emitter) throws Exception {
            currentEmitter = emitter;
        }

        /**
         * Emits the given path, or an empty-path File for null, then completes the pending
         * capture; with no pending emitter the call does nothing.
         */
        public static void callbackScreenshotGenerated(String path) {
            ld("callbackScreenshotGenerated: " + path);
            ObservableEmitter<File> emitter = currentEmitter;
            if (emitter != null) {
                emitter.onNext(path == null ? new File("") : new File(path));
                emitter.onComplete();
            }
        }

        public static void onMediaProjectionReturned(File file) throws Exception {
            ld("mediaProjection returned");
            currentEmitter = null;
        }

        public static void resetOpened(File file) throws Exception {
            opened.set(false);
        }
    }
}
