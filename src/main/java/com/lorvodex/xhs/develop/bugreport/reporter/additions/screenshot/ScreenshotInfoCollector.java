package com.lorvodex.xhs.develop.bugreport.reporter.additions.screenshot;

import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import o.a.r_2;

public class ScreenshotInfoCollector implements AdditionInfo.Collector {
    public final String mScreenshotFile;

    public ScreenshotInfoCollector(String screenshotFile) {
        this.mScreenshotFile = screenshotFile;
    }

    @Override
    public r_2<? extends AdditionInfo> generateAdditionInfo() {
        // The file is not opened here; a missing screenshot only shows up later in getInputStream.
        return r_2.c(new ScreenshotInfo(this.mScreenshotFile));
    }
}
