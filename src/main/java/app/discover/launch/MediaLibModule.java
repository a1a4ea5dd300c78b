/*
 * Module that loads the unpacked media libraries when MediaLibLoader finds them ready, then marks
 * the player and encoder classes as having their libraries. Unlike MediaLibLoader.loadLibs, it
 * neither clears anything nor falls back.
 */
package app.discover.launch;

import android.annotation.SuppressLint;
import android.content.Context;

import app.api.MediaLibApi;
import app.module.BaseModule;
import app.module.BaseModuleFactory;
import app.log.AppLogger;

import tv.danmaku.ijk.media.edit.FFmpegMediaReceiver;
import tv.danmaku.ijk.media.encoder.IjkAudioEncoder;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.prelru.IjkPreLru;

public class MediaLibModule extends BaseModule implements MediaLibApi {
    public MediaLibModule(BaseModuleFactory<?> baseModuleFactory) {
        super((BaseModuleFactory) baseModuleFactory);
    }

    @SuppressLint({"UnsafeDynamicallyLoadedCode"})
    public void loadMediaLibs(Context context) {
        try {
            // A new loader is built only to reuse the readiness check. When the libraries are not
            // ready, nothing is deleted and the method just returns.
            if (!new MediaLibLoader(new MediaLibConfig(true)).isLibsReady()) {
                return;
            }
            for (String str : MediaLibLoader.libNames) {
                System.load(MediaLibLoader.libDir + str + ".so");
            }
            IjkPreLru.setHaveLoadLibraries(true);
            IjkMediaPlayer.setHaveLoadLibraries(true);
            IjkAudioEncoder.setHaveLoadLibraries(true);
            FFmpegMediaReceiver.setHaveLoadLibraries(true);
        } catch (Throwable th) {
            // Failures are only logged, so the have-loaded flags may stay unset.
            AppLogger.error("MediaSwan", th.getMessage());
        }
    }
}
