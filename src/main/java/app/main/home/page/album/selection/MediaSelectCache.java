/*
 * Holds album selection state across the process, keyed by string; each entry pairs a
 * SelectionModel with an image list. The map is a static ConcurrentHashMap behind the INSTANCE
 * singleton, so entries outlive any one screen. An entry stays until removeSelection is called
 * with the same key.
 */
package app.main.home.page.album.selection;

import com.lorvodex.xhs.v2.album.entities.ImageBean;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaSelectCache {
    @NotNull
    public static final MediaSelectCache INSTANCE;
    public static final ConcurrentHashMap<String, Pair<SelectionModel, ArrayList<ImageBean>>> cache;

    @Nullable
    public final Pair<SelectionModel, ArrayList<ImageBean>> getSelection(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Returns null when nothing was stored under the key or it was removed.
        return (Pair)cache.get(key);
    }

    public final void putSelection(@NotNull String key, @NotNull SelectionModel medialSelectedModel, @NotNull ArrayList<ImageBean> imageList) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(medialSelectedModel, "medialSelectedModel");
        Intrinsics.checkParameterIsNotNull(imageList, "imageList");
        // Replaces any earlier pair under the same key; the model and list are stored as given, so
        // later changes to them show through the cache.
        cache.put(key, new Pair(medialSelectedModel, imageList));
    }

    public final void removeSelection(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Removing a key that is not present does nothing.
        cache.remove(key);

    }

    static {
        MediaSelectCache instance = new MediaSelectCache();
        INSTANCE = instance;
        cache = new ConcurrentHashMap();
    }
}
