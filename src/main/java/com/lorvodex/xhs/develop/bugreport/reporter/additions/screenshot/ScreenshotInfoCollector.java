/*
 * Supplies one ScreenshotInfo for the path given at construction, emitted through Observable.just
 * with no thread switch.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.screenshot;

import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import io.reactivex.Observable;

public class ScreenshotInfoCollector implements AdditionInfo.Collector {
    public final String mScreenshotFile;

    public ScreenshotInfoCollector(String screenshotFile) {
        this.mScreenshotFile = screenshotFile;
    }

    @Override
    public Observable<? extends AdditionInfo> generateAdditionInfo() {
        // Each call builds a new ScreenshotInfo, so separate calls never share an open stream.
        return Observable.just(new ScreenshotInfo(this.mScreenshotFile));
    }
}
