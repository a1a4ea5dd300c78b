/*
 * Success callback for the screenshot stream started in BugReporter.makeAndReportScreenshot. When
 * the file exists, it logs the path and opens ReportingScreenshotActivity, passing the absolute
 * path under the "screenshot_filepath" extra. A null or missing file ends the flow with nothing
 * shown.
 */
package com.lorvodex.xhs.develop.bugreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;

import app.log.AppLogger;
import app.log.LogBusinessType;

import io.reactivex.functions.Consumer;

public final class BugReporter$makeAndReportScreenshot$1<T> implements Consumer<File> {
    public static final BugReporter$makeAndReportScreenshot$1 INSTANCE = new BugReporter$makeAndReportScreenshot$1();

    @Override
    public final void accept(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        AppLogger.logBusiness(LogBusinessType.APP_LOG, BugReporter.TAG, "succeed generating screenshot: " + file);
        Intent intent = new Intent(XYUtilsCenter.getApplication(), ReportingScreenshotActivity.class);
        intent.putExtra("screenshot_filepath", file.getAbsolutePath());
        Context context2 = XYUtilsCenter.getCurrentContext();
        // The extra flag is added only when the current context is not an Activity. With an
        // Activity context the intent is started unchanged.
        if (!(context2 instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context2.startActivity(intent);
    }
}
