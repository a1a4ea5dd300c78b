/*
 * Launches the album screens (file chooser, crop and image preview) and routes chooser results
 * back to callers. openFileChooser stores the caller's callback in a static map under a time-based
 * key and hands that key to the album activity. deliverResult removes the entry, fills in image
 * sizes off the main thread when a list is present, and calls back on the main thread. Each
 * launcher adds an extra intent flag only when the context is not an Activity.
 */
package album.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.xhs.v2.album.config.PreviewConfig;
import com.lorvodex.xhs.v2.album.config.SimplePreViewConfig;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.ui.choose.XhsAlbumActivity;
import com.lorvodex.xhs.v2.album.ui.clip.ClipActivity;
import com.lorvodex.xhs.v2.album.ui.clip.CropShape;
import com.lorvodex.xhs.v2.album.ui.preview.ImagePreviewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import app.push.dispatch.ThreadManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumNavigator {
    /**
     * Static and shared. A key lives from openFileChooser until deliverResult removes it, so each
     * key can deliver at most once.
     */
    public static ConcurrentHashMap<String, AlbumResultCallback> resultCallbacks = new ConcurrentHashMap();
    public static final AlbumNavigator INSTANCE = new AlbumNavigator();

    /**
     * Copies the result into a new list before any work. An unknown or already-used key finds no
     * callback, and the method then does nothing more.
     */
    public final void deliverResult(CallResult selectResult, String key, ArrayList<ImageBean> result) {
        Intrinsics.checkNotNullParameter(selectResult, "selectResult");
        Intrinsics.checkNotNullParameter(key, "key");
        ArrayList<ImageBean> list = null;
        if (result != null) {
            list = new ArrayList<>();
            Collection<ImageBean> target = list;
            Iterable<ImageBean> source = result;
            CollectionsKt.toCollection(source, target);
        }

        AlbumResultCallback callback = resultCallbacks.remove(key);
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(callback, "map.remove(key) ?: return");
            // A null result skips the background work and reaches the callback at once, on the
            // calling thread.
            if (list == null) {
                callback.onResult(selectResult, list);
            } else {
                ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
                Intrinsics.checkNotNullExpressionValue(scopeProvider, "ScopeProvider.UNBOUND");
                // ImageBeanLoader fills in sizes on the io worker by changing the beans in the
                // copied list, and the callback then runs on the main thread.
                Observable<ArrayList<ImageBean>> observable = Observable.just(list).observeOn(ThreadManager.ioWorkerScheduler()).doOnNext(new ImageBeanLoader<>(selectResult)).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkNotNullExpressionValue(observable, "Observable.just(result)\n\u2026dSchedulers.mainThread())");
                ObservableSubscribeProxy<ArrayList<ImageBean>> proxy = observable.as(AutoDispose.autoDisposable(scopeProvider));
                Intrinsics.checkNotNullExpressionValue(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
                // Errors go to a consumer that drops them. In that case the callback never runs,
                // and its map entry is already gone.
                proxy.subscribe(new AlbumResultConsumer<>(callback, selectResult), IgnoreErrorConsumer.INSTANCE);
            }
        }

    }

    /**
     * Default-argument bridge. Mask bit 4 resets currentItem to 0 and bit 8 sets allowDownload to
     * false, so a mask of 12 applies both defaults.
     */
    public static void openImagePreview(AlbumNavigator navigator, Context context, ArrayList list, int currentItem, boolean allowDownload, int mask, Object marker) {
        if ((mask & 4) != 0) {
            currentItem = 0;
        }

        if ((mask & 8) != 0) {
            allowDownload = false;
        }

        navigator.openImagePreview(context, list, currentItem, allowDownload);
    }

    public final void openCrop(Context context, Uri sourceUri, CropShape shape, String callbackKey, FileChoosingParams params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(callbackKey, "callbackKey");
        Intrinsics.checkNotNullParameter(params, "params");
        Intent intent = new Intent(context, ClipActivity.class);
        intent.putExtra("src_image_path", sourceUri);
        intent.putExtra("shape", shape);
        intent.putExtra("callbackKey", callbackKey);
        intent.putExtra("album_select_config", params);
        // Only a non-Activity context gets the extra flag before the same startActivity call.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(268435456);
            context.startActivity(intent);
        }

    }

    public final void openImagePreview(Context context, ArrayList<String> list, int currentItem, boolean allowDownload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        // Wraps the paths, start index and download switch in a SimplePreViewConfig and reuses
        // openPreview.
        openPreview(context, new SimplePreViewConfig(allowDownload, list, currentItem));
    }

    /**
     * Does nothing below API 21. On later versions the listener drops the decor view's top inset,
     * and the status bar colour becomes 0, which is fully transparent.
     */
    public final void makeStatusBarTransparent(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setOnApplyWindowInsetsListener(StatusBarInsetsListener.INSTANCE);
            // Requests a new insets pass so the listener takes effect now rather than at the next
            // change.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(0);
        }
    }

    public static final void openPreview(Context context, PreviewConfig preViewConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preViewConfig, "preViewConfig");
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        intent.putExtra("album_preview_config", preViewConfig);
        context.startActivity(intent);
    }

    public static final void openFileChooser(Context context, FileChoosingParams params, AlbumResultCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The key is the prefix plus the current time in milliseconds; for example, 12345 gives
        // album_callback_12345.
        StringBuilder builder = new StringBuilder();
        builder.append("album_callback_");
        builder.append(System.currentTimeMillis());
        String requestCode = builder.toString();
        // Stored before the activity starts, so the entry already exists when a result comes back.
        resultCallbacks.put(requestCode, callback);
        Bundle bundle = new Bundle();
        bundle.putParcelable("album_select_config", params);
        bundle.putString("callbackKey", requestCode);
        Intent intent = new Intent(context, XhsAlbumActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }

        context.startActivity(intent);
    }

    /**
     * Receives the CallResult and the image list, which is null when deliverResult was given null.
     */
    public interface AlbumResultCallback {
        void onResult(CallResult result, ArrayList<ImageBean> images);
    }
}
