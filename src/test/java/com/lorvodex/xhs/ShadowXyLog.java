/*
 * Writes xylog's native calls as plain text lines. nativeInit records the folder base/cache, and
 * nativeLog appends one line per call to that day's file in it. nativeDeinit clears the folder so
 * later lines are dropped, and nativeGetCacheDir reports it. The static cacheDir is the only
 * state, so logging before init or after deinit writes nothing.
 */
package com.lorvodex.xhs;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.lorvodex.xhs.xylog.XyLog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The native xylog writer for the start under Robolectric: its library cannot load on this host
 * (Loader lets ReLinker's loading succeed without a file), so the lines go as text to one file a
 * day, "xylog_yyyyMMdd.log", in the "cache" folder of the base directory the writer is started
 * with; that folder is the writer's cache directory, and each line is written at once, so a flush
 * has nothing left to write. Used beside ShadowMMKV.
 */
@Implements(XyLog.class)
public class ShadowXyLog {

    /**
     * Levels 0 to 4 map to these letters; any other level is written as its number, so level 7
     * appears as "7".
     */
    private static final String[] LEVELS = {"D", "I", "W", "V", "E"};

    private static volatile File cacheDir;

    @Implementation
    protected static void nativeInit(String baseDirPath, long maxBlockFileSize, boolean compressedMode, int logLevel) {
        // Only the base path is used; block size, compression and log level are ignored, so every
        // level gets written.
        cacheDir = new File(baseDirPath, "cache");
    }

    @Implementation
    protected static void nativeDeinit() {
        cacheDir = null;
    }

    @Implementation
    protected static synchronized void nativeLog(int level, String business, String tag, String content) {
        File dir = cacheDir;
        // The folder is made on first use; if it cannot be made, the line is dropped.
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        Date now = new Date();
        // The file name and the line's timestamp come from the same Date, so a line written across
        // midnight lands in the file its timestamp names.
        File file = new File(dir, "xylog_" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now) + ".log");
        try (Writer out = new FileWriter(file, true)) {
            // Each line reads timestamp, level, business, tag, then ": " and the content; level 1,
            // for example, writes "I".
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(now) + " "
                    + (level >= 0 && level < LEVELS.length ? LEVELS[level] : String.valueOf(level)) + " "
                    + business + " " + tag + ": " + content + "\n");
        } catch (IOException e) {
            // A line that cannot be written is lost, as with the native writer.
        }
    }

    @Implementation
    protected static void nativeFlush(String baseDirPath) {
    }

    @Implementation
    protected static String nativeGetCacheDir(String baseDirPath) {
        File dir = cacheDir;
        // Null before nativeInit or after nativeDeinit.
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** ReLinker, which loads the writer's library, loads nothing here. */
    @Implements(ReLinker.class)
    public static class Loader {

        @Implementation
        protected static void loadLibrary(Context context, String library) {
        }
    }
}
