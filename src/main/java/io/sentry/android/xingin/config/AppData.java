/*
 * Collects application metadata for crash and session reports: package name, label, version name
 * and code, release stage, foreground state, active screen and memory use. The constructor reads
 * PackageInfo and ApplicationInfo once from the PackageManager and caches them along with a
 * release tag and the app label. The getters later combine these cached values with live values
 * from the Configuration and SessionTracker. getAppData renders every value as a string, while
 * getAppDataForSession keeps numbers and booleans boxed and adds timing and memory figures. One
 * process-wide start time, fixed when the class is loaded, is the base for all durations.
 */
package io.sentry.android.xingin.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

import io.sentry.android.xingin.session.SessionTracker;

import java.util.HashMap;
import java.util.Map;

public final class AppData {

    /**
     * Set once when the class is loaded, not when an instance is built, so every AppData in the
     * process shares it and getDurationMs counts from that moment.
     */
    public static final long startTimeMs = System.currentTimeMillis();


    /**
     * These two values are what guessReleaseStage returns when the Configuration gives no explicit
     * release stage.
     */
    public static final String RELEASE_STAGE_PRODUCTION = "production";
    public static final String RELEASE_STAGE_DEVELOPMENT = "development";
    public final SessionTracker sessionTracker;
    public final Configuration config;
    public String releaseTag;
    /**
     * packageInfo and applicationInfo stay null if the lookup in the constructor fails; the
     * methods that read them check for null first.
     */
    public PackageInfo packageInfo;
    public ApplicationInfo applicationInfo;
    public PackageManager packageManager;
    public final String packageName;
    public final String appName;
    /**
     * Null unless assigned after construction; it is passed into both maps as is.
     */
    public String binaryArch = null;

    public AppData(Context ctx, PackageManager packageManager, Configuration config,
                   SessionTracker sessionTracker) {
        this.packageManager = packageManager;
        this.config = config;
        this.sessionTracker = sessionTracker;
        this.packageName = ctx.getPackageName();

        // If the package cannot be found, packageInfo, applicationInfo and releaseTag stay null
        // and construction still completes; appName then becomes null too.
        try {
            this.packageManager = packageManager;
            this.packageInfo = this.packageManager.getPackageInfo(packageName, 0);
            this.applicationInfo = this.packageManager.getApplicationInfo(packageName, 0);

            // Example: package com.a.b with versionName 1.2 gives the tag com.a.b-1.2; a null
            // versionName gives com.a.b-null.
            this.releaseTag = this.packageInfo.packageName + "-" + this.packageInfo.versionName;
        } catch (NameNotFoundException e) {
        }

        // Must run after the try block, since getAppName reads the applicationInfo set there.
        this.appName = getAppName();
    }

    /**
     * Reads the label through the PackageManager and returns null when either the manager or the
     * cached ApplicationInfo is absent.
     */
    private String getAppName() {
        final PackageManager pm = packageManager;
        if (pm != null) {
            final ApplicationInfo ctxInfo = applicationInfo;
            if (ctxInfo != null) {
                return pm.getApplicationLabel(ctxInfo).toString();
            }
        }
        return null;
    }

    public static long getDurationMs() {
        // Example: if the class loaded at 1000 ms and now is 4500 ms, the result is 3500.
        return System.currentTimeMillis() - startTimeMs;
    }

    private long getMemoryUsage() {
        Runtime runtime = Runtime.getRuntime();
        // Heap the Java runtime has claimed minus what is free within it; a 64 MB total with 24 MB
        // free gives 40 MB, returned in bytes. Native memory is not counted.
        long usedMemInBytes = (runtime.totalMemory() - runtime.freeMemory());
        return usedMemInBytes;
    }

    private long calculateDurationInForeground() {
        long now = System.currentTimeMillis();
        // The tracker computes the time spent in the foreground up to this timestamp.
        return sessionTracker.getDurationInForegroundMs(now);
    }

    private Integer calculateVersionCode() {
        if (packageInfo != null) {
            // From API 28 the long version code is read and cast to int, which keeps only its low
            // 32 bits; older releases use the int field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return (int) packageInfo.getLongVersionCode();
            } else {
                return packageInfo.versionCode;
            }
        }
        return null;
    }

    private String calculateVersionName() {
        // An app version set on the Configuration takes precedence over the manifest versionName;
        // if both are null the result is null.
        String versionName = config.getAppVersion();
        if (versionName != null) {
            return versionName;
        }

        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return null;
    }

    public String getActiveScreenClass() {
        return sessionTracker.getContextActivity();
    }

    public String guessReleaseStage() {
        String releaseStage = config.getReleaseStage();
        if (releaseStage != null) {
            return releaseStage;
        } else {
            // With no configured stage, a debuggable build or any packageType other than 3 gives
            // development. Example: not debuggable with packageType 3 gives production, and
            // packageType 1 gives development. If applicationInfo is null the result is production
            // whatever the packageType.
            if (applicationInfo != null &&
                ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                || config.getPackageType() != 3)) {
                return RELEASE_STAGE_DEVELOPMENT;
            } else {
                return RELEASE_STAGE_PRODUCTION;
            }
        }
    }

    public Map<String, String> getAppData() {
        Map<String, String> app = new HashMap<>();
        // Entries are put one at a time inside the try, so if a call throws, the map returned
        // holds only the entries put before it.
        try {
            app.put("name", this.appName);
            app.put("appName", this.packageName);
            app.put("appIdentifier", this.releaseTag);
            app.put("appBuild", config.getBuildUUID());
            // String.valueOf turns a null version name or code into the text "null" rather than a
            // missing value; other entries may hold real nulls, which HashMap accepts.
            app.put("appVersion", String.valueOf(calculateVersionName()));
            app.put("appVersionCode", String.valueOf(calculateVersionCode()));
            app.put("inForeground", String.valueOf(sessionTracker.isInForeground()));

            app.put("releaseStage", guessReleaseStage());

            app.put("channelId", config.getChannelId());
            app.put("processName", config.getProcessName());

            app.put("binaryArch", binaryArch);
            app.put("cpuInstallType", config.getCpuInstallType());

            app.put("activeScreen", getActiveScreenClass());

        } catch (Exception e) {
        }
        return app;
    }


    public Map<String, Object> getAppDataForSession() {
        Map<String, Object> app = new HashMap<>();
        try {
            app.put("name", this.appName);
            app.put("appName", this.packageName);
            app.put("appIdentifier", this.releaseTag);
            app.put("appBuild", config.getBuildUUID());
            app.put("cpuInstallType", config.getCpuInstallType());

            // Unlike getAppData, numbers and booleans stay boxed here, so a null version name or
            // code stays null.
            app.put("appVersion", calculateVersionName());
            app.put("appVersionCode", calculateVersionCode());
            // Start time and duration both rest on the class-load timestamp, while
            // durationInForeground comes from the SessionTracker.
            app.put("appStartTime", AppData.startTimeMs);
            app.put("duration", AppData.getDurationMs());
            app.put("durationInForeground", calculateDurationInForeground());
            app.put("inForeground", sessionTracker.isInForeground());

            app.put("releaseStage", guessReleaseStage());

            app.put("channelId", config.getChannelId());
            app.put("processName", config.getProcessName());

            app.put("binaryArch", binaryArch);

            app.put("activeScreen", getActiveScreenClass());

            app.put("memoryUsage", getMemoryUsage());

        } catch (Exception e) {
        }
        return app;
    }



}
