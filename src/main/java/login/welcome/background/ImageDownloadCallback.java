/*
 * Download callback for CachedImageSource. On success, it hands the stream to the presenter's
 * cacheImageFile, emits the resulting path and completes. On failure, it forwards the error, which
 * cacheImageAsync's onErrorReturn turns into an empty path.
 */
package login.welcome.background;

import android.content.Context;

import java.io.InputStream;

import app.image.util.ImageLoader;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDownloadCallback implements ImageLoader.Callback<InputStream> {
    @Override
    public void onSuccess(InputStream result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        Context ctx = this.source.ctx;
        Intrinsics.checkExpressionValueIsNotNull(ctx, "ctx");
        // The path is empty when writing fails. ImagePathMerger then leaves that item without a
        // path.
        String imgPath = this.source.presenter.cacheImageFile(ctx, this.source.imgUrl, result);
        this.emitter.onNext(imgPath);
        this.emitter.onComplete();
    }

    public void onFailure(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // No onComplete follows, because onError already ends the stream.
        this.emitter.onError(throwable);
    }

    public final CachedImageSource source;
    public final ObservableEmitter<String> emitter;

    public ImageDownloadCallback(CachedImageSource source,
                                 ObservableEmitter<String> emitter) {
        this.source = source;
        this.emitter = emitter;
    }

}
