/*
 * Configures media playback at launch. When the remote config flag "android_media_remote_load" is
 * true, it first loads the media library module through ModuleLoader. It then installs a URI
 * interceptor that swaps a playback URI for a locally cached file when one exists, and a listener
 * that records each played URL. Only after both are set does it initialise the player.
 */
package com.lorvodex.xhs.app;

import android.app.Application;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

import app.config.ConfigStore;
import app.config.ConfigStoreProvider;
import app.discover.launch.MediaLibConfig;
import app.lifecycle.AppLaunchHook;
import app.log.BusinessLogger;
import app.log.LogBusinessType;
import core.app.media.cache.MediaCacheManager;
import app.media.init.MediaPlayerInitializer;
import app.media.player.MediaPlayerConfig;
import app.media.record.PlayerUrlRecorder;
import app.module.ModuleLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerApplication extends AppLaunchHook {
    public static final MediaPlayerApplication INSTANCE = new MediaPlayerApplication();

    @Override
    public void onCreate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        ConfigStore configStore = ConfigStoreProvider.get();
        // The Gson TypeToken supplies the Boolean type for the typed config lookup, with false as
        // the default, so a missing key means no remote load.
        Type type = new TypeToken<Boolean>(){}.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {}.type");
        // Intrinsics.areEqual is null-safe, so only a stored true loads the module and a null
        // result counts as false.
        if (Intrinsics.areEqual((Boolean) configStore.getValue("android_media_remote_load", type, (Boolean) false), true)) {
            ModuleLoader.load(app, new MediaLibConfig(true));
        }
        MediaPlayerConfig.UriInterceptor loadMediaCallback = new MediaPlayerConfig.UriInterceptor() {
            @Override
            public String intercept(String uriString) {
                Intrinsics.checkParameterIsNotNull(uriString, "uriString");
                // A cache hit returns the file: URI built from the cached file's path in place of
                // the network URI, and logs both.
                File file = MediaCacheManager.INSTANCE.getCacheFile(uriString);
                if (file != null) {
                    Uri uri = Uri.fromFile(file);
                    BusinessLogger.logBusiness(LogBusinessType.COMMON_LOG,
                            MediaPlayerApplication.INSTANCE.getTAG(), "hint " + uriString + " -> " + uri);
                    String uri2 = uri.toString();
                    Intrinsics.checkExpressionValueIsNotNull((Object) uri2, "newUri.toString()");
                    return uri2;
                } else {
                    // On a miss, the cache manager is told about the URI first, and the result
                    // then comes from the base interceptor.
                    MediaCacheManager.INSTANCE.onCacheMiss(uriString);
                    return super.intercept(uriString);
                }
            }
        };
        // Both hooks are set before the player is initialised below, so playback started during
        // init already goes through them.
        MediaPlayerConfig.Companion.setUriInterceptor(loadMediaCallback);
        MediaPlayerConfig.Companion.setUrlListener(new Function1<String, Unit>() {
            public Unit invoke(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                PlayerUrlRecorder.INSTANCE.record(it);
                return Unit.INSTANCE;
            }
        });
        MediaPlayerInitializer.INSTANCE.init(app);
    }
}
