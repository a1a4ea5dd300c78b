/*
 * Supplies one splash-image file as an AdditionInfo attachment. generateAdditionInfo emits a
 * single SplashResourceInfo built from the stored path. That info is labelled SplashResource with
 * the file's base name and opens the file on demand through getInputStream, returning null when
 * the file is missing. cleanup does nothing, so the caller must close any stream it gets.
 */
package app.splash.resource;

import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开屏图收集器，收集一个开屏图信息
 */

public final class SplashResourceCollector implements AdditionInfo.Collector {

    public final String filePath;

    public SplashResourceCollector(@NotNull String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        this.filePath = filePath;
    }

    @NotNull
    @Override
    public Observable<? extends AdditionInfo> generateAdditionInfo() {
        // Observable.just builds the info eagerly, so its label is computed from the path at this
        // call even if nobody subscribes.
        Observable<SplashResourceInfo> observable = Observable.just(new SplashResourceInfo(this.filePath));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(info)");
        return observable;
    }

    public final class SplashResourceInfo extends AdditionInfo {

        public final String filePath;

        public SplashResourceInfo(@NotNull String filePath) {
            // The parent constructor runs before the null check, so a null path fails inside new
            // File with a NullPointerException instead of the parameter message.
            super("SplashResource", new File(filePath).getName());
            Intrinsics.checkParameterIsNotNull(filePath, "filePath");
            this.filePath = filePath;
        }

        @Nullable
        @Override
        public InputStream getInputStream() {
            InputStream inputStream;
            try {
                // A new stream is opened on every call.
                inputStream = new FileInputStream(this.filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                inputStream = null;
            }

            return inputStream;
        }

        @Override
        public void cleanup() {
        }
    }

}
