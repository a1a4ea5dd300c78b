/*
 * An ObservableOnSubscribe that emits one local file path for an image URL, then completes. The
 * path is the cache directory plus the MD5 of the URL. If that file already exists, the path is
 * emitted at once. Otherwise the image is downloaded and ImageDownloadCallback writes it through
 * the presenter.
 */
package login.welcome.background;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import login.media.image.ImageFileUtils;
import app.image.util.ImageLoader;
import app.util.Md5Utils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class CachedImageSource<T> implements ObservableOnSubscribe<String> {
    @Override
    public final void subscribe( ObservableEmitter<String> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Intrinsics.checkExpressionValueIsNotNull(ctx, "ctx");
        // This must match the path built in WelcomeBackgroundPresenter.cacheImageFile, or files
        // written there would never be found here as cache hits.
        String path = ImageFileUtils.getCacheDirectory(ctx) + Md5Utils.md5OfText(imgUrl) + "";
        if ((new File(path)).exists()) {
            it.onNext(path);
            it.onComplete();
        } else {
            Uri uri = Uri.parse(imgUrl);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(imgUrl)");
            // Emission moves to the callback, which also completes the emitter or sends an error.
            ImageLoader.INSTANCE.load(uri, new ImageDownloadCallback(this, it));
        }
    }

    public final WelcomeBackgroundPresenter presenter;
    public final Context ctx;
    public final String imgUrl;

    public CachedImageSource(WelcomeBackgroundPresenter presenter, Context ctx, String imgUrl) {
        this.presenter = presenter;
        this.ctx = ctx;
        this.imgUrl = imgUrl;
    }

}
