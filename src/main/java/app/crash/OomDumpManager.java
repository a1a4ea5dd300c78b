/*
 * Manages heap dumps attached to Sentry events. attachHprofUrl writes a dump named oom_ into the
 * external crash directory, falling back to the internal one. It then records the URL the archive
 * will have on the event and trims old dumps to a size budget. uploadOomDumps later queues
 * HprofUploadTask, which shrinks, zips and uploads whatever dumps are present. Both directories
 * and the oom_ name filter are static state that HprofUploadTask also reads.
 */
package app.crash;

import android.os.Debug;

import app.push.dispatch.ThreadManager;
import app.core.base.utils.FileUtils;
import app.core.main.crash.shrink.ShrinkHProfTask;
import app.core.main.util.log.AppLogger;

import com.lorvodex.utils.XYUtilsCenter;

import io.sentry.core.SentryEvent;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

/**
 * Oom dump 管理
 */
public final class OomDumpManager {
    public static final OomDumpManager INSTANCE = new OomDumpManager();
    private static final File primaryDir = XYUtilsCenter.getApp().getExternalFilesDir("crash");
    private static final File secondaryDir = XYUtilsCenter.getApp().getDir("crash", 0);
    private static final FileFilter hprofFilter = OomFileFilter.INSTANCE;

    private OomDumpManager() {
    }

    public final File getPrimaryDir() {
        return primaryDir;
    }

    public final File getSecondaryDir() {
        return secondaryDir;
    }

    public final FileFilter getHprofFilter() {
        return hprofFilter;
    }

    public final File shrinkHprof(File srcFile) {
        // The output path is the source path plus .hprof, e.g. .../oom_171_7 becomes
        // .../oom_171_7.hprof, which HprofUploadTask then zips.
        File shrinkHProfFile = new File(srcFile.getAbsolutePath() + ".hprof");
        try {
            (new ShrinkHProfTask()).shrink(srcFile, shrinkHProfFile);
        } catch (Throwable e) {
            AppLogger.logAppError("oom snapshot shrink " + e);
            // On any failure the partial output is removed, so callers can treat a missing file as
            // a failed shrink.
            FileUtils.deleteFile(shrinkHProfFile);
        }
        return shrinkHProfFile;
    }

    public final void trimOldFiles() {
        List<File> files = FileUtils.listFilesInDir(primaryDir, hprofFilter);
        files.addAll(FileUtils.listFilesInDir(secondaryDir, hprofFilter));
        // FileTimeComparator sorts by name descending. Since names are oom_ plus a millisecond
        // timestamp of the same digit count, newer dumps usually come first and are the ones kept.
        files = CollectionsKt.sortedWith((Iterable) files, new FileTimeComparator());
        // The budget is 512,000,000 bytes across both directories together.
        long maxSize = 512000000L;
        long dirSize = 0L;
        for (File file : files) {
            // A file is deleted when adding it would reach the budget, and it is not counted.
            // Later, smaller files can still fit: with 300 MB kept, a 250 MB file is deleted but a
            // following 100 MB file is kept.
            if (dirSize + file.length() >= maxSize) {
                FileUtils.deleteFile(file);
            } else {
                dirSize += file.length();
            }
        }
    }

    public final void attachHprofUrl(SentryEvent sentryEvent) {
        Intrinsics.checkParameterIsNotNull(sentryEvent, "sentryEvent");
        String time = String.valueOf(System.currentTimeMillis());
        // The name is oom_, the current millis, an underscore and nextInt() % 100. That last part
        // lies in -99..99 because nextInt can be negative.
        String fileName = "oom_" + time + '_' + Random.Default.nextInt() % 100;
        String dstPath = new File(primaryDir, fileName).getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull((Object) dstPath, "File(primaryDir, fileName).absolutePath");
        // The external directory is tried first, then the internal one. If both dumps fail, the
        // event gets no extra and no trimming happens.
        if (!dumpHprof(dstPath)) {
            dstPath = new File(secondaryDir, fileName).getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull((Object) dstPath, "File(secondaryDir, fileName).absolutePath");
            if (!dumpHprof(dstPath)) {
                return;
            }
        }
        // The URL is set before any upload takes place. It names fileName plus .zip, which is the
        // archive name and file id HprofUploadTask will later use.
        sentryEvent.setExtra("hprof", "http://uploads.example/" + fileName + ".zip");
        // Trimming runs after the new dump is written, so the new dump counts toward the budget
        // and, being newest, is considered first.
        trimOldFiles();
    }

    public final boolean dumpHprof(String dst) {
        boolean dumped;
        try {
            // Debug.dumpHprofData writes the heap to dst and throws IOException on failure. Any
            // Throwable is caught here, so a failed dump only returns false.
            Debug.dumpHprofData(dst);
            dumped = true;
        } catch (Throwable e) {
            AppLogger.logAppError("oom dump " + e);
            dumped = false;
        }
        return dumped;
    }

    /**
     * The names the start-up code calls: the Sentry hook on a fatal OutOfMemoryError, and the
     * application's start once the main process is up.
     */
    public final void upload(SentryEvent sentryEvent) {
        attachHprofUrl(sentryEvent);
    }

    public final void upload() {
        uploadOomDumps();
    }

    public final void uploadOomDumps() {
        // The work runs on ThreadManager, not on the caller's thread.
        ThreadManager.execute(new HprofUploadTask("uploadMem"));
    }
}
