/*
 * Builds paths in a bug_report folder of the app cache directory; file names embed the current
 * time in milliseconds, and nothing here creates the folder.
 */
package com.lorvodex.xhs.develop.bugreport.utils;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;

public class BugReportFileUtil {

    public static File getBugReportCacheDir() {
        return new File(XYUtilsCenter.getApp().getCacheDir(), "bug_report");
    }

    public static File getScreenshotFilepath() {
        return new File(getBugReportCacheDir(), "bug_report_screenshot_" + System.currentTimeMillis() + ".jpg");
    }

    public static File getZipFilepath() {
        return new File(getBugReportCacheDir(), "bug_report_zip_" + System.currentTimeMillis() + ".zip");
    }
}
