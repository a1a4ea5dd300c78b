/*
 * Installs the media native libraries from a zip into a private directory and loads them in a
 * fixed order. Installing wipes the directory, unzips the archive and records a version under
 * "<libName>_version". load tries the local libraries first and falls back to the base loader only
 * when that fails. A load counts as ready only when the recorded version matches a constant and
 * every listed .so file exists. A failed readiness check wipes the stored module data and the
 * directory, and each load attempt is reported as an APM trace.
 */
package app.discover.launch;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;
import java.util.HashMap;

import app.api.MediaLibApi;
import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.module.BaseModuleLoader;
import app.core.main.storage.KeyValueStore;
import app.util.AppUtils;
import app.util.FileUtils2;
import app.util.ZipUtils;
import app.log.AppLogger;

import tv.danmaku.ijk.media.edit.FFmpegMediaReceiver;
import tv.danmaku.ijk.media.encoder.IjkAudioEncoder;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.prelru.IjkPreLru;

public class MediaLibLoader extends BaseModuleLoader implements MediaLibApi {
    /**
     * Loaded in this array order by loadLibs and MediaLibModule. Each name is also checked as
     * "<name>.so" inside libDir.
     */
    public static final String[] libNames = {"libijkffmpeg", "libijksdl", "libswdecoder", "libijkencoder", "libGMediaFramework", "libijkplayer", "libijkprelru"};
    /**
     * Set once when the class loads, so XYUtilsCenter's application must exist by then. getDir
     * creates the directory if it is missing.
     */
    public static final String libDir = XYUtilsCenter.getApp().getDir("media_lib", 0).getAbsolutePath() + "/";

    public MediaLibLoader(MediaLibConfig mediaLibConfig) {
        super(mediaLibConfig);
    }

    public boolean installLibs(Context context, File file) throws Throwable {
        // Old files are removed first, so no stale library survives next to the unpacked ones.
        FileUtils2.deleteDirectoryByPath(libDir);
        ZipUtils.unzipPaths(file.getAbsolutePath(), libDir);
        KeyValueStore unencrypted = KeyValueStore.getUnencrypted("remote_module");
        // The version is written only after unzipping succeeds. If unzip throws, no new version is
        // recorded.
        unencrypted.putInt(getConfig().getLibName() + "_version", AppUtils.getVersionCode(context));
        // Failures come out as exceptions rather than as false.
        return true;
    }

    @Override
    public void load(Context context) {
        // The base loader runs only when the local libraries could not be loaded.
        if (!loadLibs(context)) {
            super.load(context);
        }
    }

    public boolean isLibsReady() {
        // Unpacked libraries are only used when the stored version is 6700132 and every .so file exists.
        if (KeyValueStore.getUnencrypted("remote_module").getInt(getConfig().getLibName() + "_version", 0) != 6700132) {
            return false;
        }
        for (String str : libNames) {
            if (!FileUtils2.fileExistsIn(libDir, str + ".so")) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint({"UnsafeDynamicallyLoadedCode"})
    public final boolean loadLibs(final Context context) {
        if (!isLibsReady()) {
            // Clears every key in the "remote_module" store, not only this library's version, and
            // then removes the unpacked files.
            KeyValueStore.getUnencrypted("remote_module").clear();
            FileUtils2.deleteDirectoryByPath(libDir);
            AppLogger.info("local media so not loaded");
            return false;
        }
        try {
            for (String str : libNames) {
                // A failure partway leaves the earlier libraries loaded. The catch still returns
                // false, so load falls back to the base loader.
                System.load(libDir + str + ".so");
            }
            // The players are told the libraries are present only after all of them have loaded.
            IjkPreLru.setHaveLoadLibraries(true);
            IjkMediaPlayer.setHaveLoadLibraries(true);
            IjkAudioEncoder.setHaveLoadLibraries(true);
            FFmpegMediaReceiver.setHaveLoadLibraries(true);
            AppLogger.info("local media so loaded");
            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
            traceParamsBuilder.setName("media_so_load_success");
            // An anonymous HashMap subclass whose initializer block fills the two version entries.
            traceParamsBuilder.setParams(new HashMap<String, Object>() {
                {
                    put("version1", AppUtils.getVersionCode(context));
                    put("version2", 6700132);
                }
            });
            apmEventBuilder.setTraceParams(traceParamsBuilder);
            apmEventBuilder.send();
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            // The error trace carries the exception message and both versions.
            HashMap hashMap = new HashMap();
            hashMap.put("error", th.getMessage());
            hashMap.put("version1", AppUtils.getVersionCode(context));
            hashMap.put("version2", 6700132);
            ApmEventBuilder apmEventBuilder2 = new ApmEventBuilder();
            apmEventBuilder2.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            ApmEventBuilder.TraceParamsBuilder traceParamsBuilder2 = new ApmEventBuilder.TraceParamsBuilder();
            traceParamsBuilder2.setName("media_so_load_error");
            traceParamsBuilder2.setParams(hashMap);
            apmEventBuilder2.setTraceParams(traceParamsBuilder2);
            apmEventBuilder2.send();
            return false;
        }
    }
}
