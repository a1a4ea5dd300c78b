/*
 * A singleton that gates and gathers data for in-app bug reporting. isEnabled decides from a
 * stored local state, then build debuggability, then two remote config flags. The HTTP logger and
 * the WebView error listener check it before recording entries in bounded LRU caches, whose
 * snapshots are returned by the getters. makeAndReportScreenshot captures a screenshot and hands
 * it to the two consumer classes. createTask delegates to Task.create.
 */
package com.lorvodex.xhs.develop.bugreport;

import android.annotation.SuppressLint;

import androidx.collection.LruCache;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;
import com.lorvodex.xhs.develop.bugreport.utils.BugReportFileUtil;
import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTool;

import java.util.LinkedList;
import java.util.List;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import net.mivetra.Logger;
import net.mivetra.RequestInfo;
import app.config.ConfigStoreProvider;
import app.util.AppUtils;
import app.util.SharedPrefsUtils;
import app.push.dispatch.ThreadManager;
import app.webview.bridge2.WebErrorInfo;
import app.webview.bridge2.WebErrorListener;

public final class BugReporter {
    /**
     * These values are stored under SP_KEY_BUH_REPORT_LOCAL_STATE. The value 0 makes isEnabled
     * fall back to the build and config checks.
     */
    public static final int BR_DISABLED = 2;
    public static final int BR_ENABLED = 1;
    public static final int BR_NOT_SET = 0;
    public static final BugReporter INSTANCE = new BugReporter();
    public static final String SP_KEY_BUH_REPORT_LOCAL_STATE = "Android_bug_report_local_state";
    public static final String TAG = "BugReporter";
    /**
     * Each entry maps a RequestInfo to itself, so the cache acts as a bounded set of the last 100
     * entries. An equal entry replaces the old one instead of adding another.
     */
    public static final LruCache<RequestInfo, RequestInfo> httpLogCache = new LruCache<>(100);
    public static final Logger skynetLogger = new Logger() {
        @Override
        public void log(RequestInfo requestInfo) {
            // Only responses with code 300 or above are kept. For example, a 404 is cached and a
            // 200 is not. Nothing is recorded while reporting is disabled.
            if (BugReporter.INSTANCE.isEnabled() && requestInfo.getResponseCode() >= 300) {
                BugReporter.httpLogCache.put(requestInfo, requestInfo);
            }
        }
    };
    /**
     * Works the same way as the HTTP cache but holds at most 20 WebView errors.
     */
    public static final LruCache<WebErrorInfo, WebErrorInfo> webViewErrorCache = new LruCache<>(20);
    public static final WebErrorListener webViewErrorListener = new WebErrorListener() {
        @Override
        public void onError(WebErrorInfo webViewError) {
            if (BugReporter.INSTANCE.isEnabled()) {
                BugReporter.webViewErrorCache.put(webViewError, webViewError);
            }
        }
    };

    /**
     * Reads a boolean from the config store, defaulting to false when unset. The TypeToken tells
     * the store which type to decode.
     */
    private final boolean isIntranet() {
        return ((Boolean) ConfigStoreProvider.get().get("android_infra_inhouse_distribute", new TypeToken<Boolean>() {
        }.getType(), Boolean.FALSE)).booleanValue();
    }

    private final boolean isAdmin() {
        return ((Boolean) ConfigStoreProvider.get().get("all_is_admin", new TypeToken<Boolean>() {
        }.getType(), Boolean.FALSE)).booleanValue();
    }

    public final List<WebErrorInfo> getWebViewErrors() {
        // snapshot returns a copy ordered from least to most recently accessed. The returned list
        // can therefore be changed without touching the cache.
        return new LinkedList(webViewErrorCache.snapshot().values());
    }

    public final List<RequestInfo> getHttpLogs() {
        return new LinkedList(httpLogCache.snapshot().values());
    }

    /**
     * A stored 1 or 2 takes priority: for example, 2 disables reporting even in a debuggable
     * build. Any other nonzero value also yields false. Only 0 falls through to the debuggable
     * check, then the intranet or admin config.
     */
    public final boolean isEnabled() {
        int result = SharedPrefsUtils.getDefault().getInt(SP_KEY_BUH_REPORT_LOCAL_STATE, 0);
        if (result != 0) {
            return result == 1;
        }
        if (AppUtils.isCurrentAppDebuggable()) {
            return true;
        }
        return isIntranet() || isAdmin();
    }

    @SuppressLint({"CheckResult"})
    public final void makeAndReportScreenshot() {
        // Skips when reporting is disabled, when the app is in the background, or when the
        // screenshot screen is already current, so the screenshot screen is never captured itself.
        if (isEnabled() && XYUtilsCenter.isForeground() && !(XYUtilsCenter.getCurrentContext() instanceof ReportingScreenshotActivity)) {
            // The result is observed on a ThreadManager scheduler. With ScopeProvider.UNBOUND, no
            // lifecycle disposes the subscription.
            ScreenshotTool.genScreenshotFile(BugReportFileUtil.getScreenshotFilepath()).observeOn(ThreadManager.createScheduler()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND)).subscribe(BugReporter$makeAndReportScreenshot$1.INSTANCE, BugReporter$makeAndReportScreenshot$2.INSTANCE);
        }
    }

    public final Logger getSkynetLogger() {
        return skynetLogger;
    }

    public final WebErrorListener getWebViewErrorListener() {
        return webViewErrorListener;
    }

    /**
     * additions are passed unchanged. Task.create places three built-in collectors ahead of them.
     */
    public final Task createTask(String reporter, String buzi, String desc, List<? extends AdditionInfo.Collector> additions) {
        Task create = Task.create(reporter, buzi, desc, (List) additions);
        return create;
    }
}
