/*
 * Loads images on top of the Fresco pipeline and RxJava. URL strings are shown in XYImageView
 * through Drawee controllers. Bitmaps come from BitmapDownloader, and raw bytes come from the
 * pipeline's encoded-image fetch. Bitmap downloads go through a disk cache: loadCachedBitmap wraps
 * BitmapSubscriber, whose subscription runs fetchBitmap on the IO scheduler, and fetchBitmap
 * either decodes the PNG stored under the URL's MD5 or downloads and stores one. loadCombinedImage
 * zips two such streams through BitmapCombiner into one drawable, which it delivers on the main
 * thread.
 */
package app.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorvodex.widgets.XYImageView;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Executor;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Closeables;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.imageload.BitmapDownloader;
import app.imageload.ImageLoadCallback;
import app.push.dispatch.ThreadManager;
import app.util.FileUtils2;
import app.util.Md5Utils;
import app.util.StateDrawableFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    public interface DrawableCallback {
        void onLoaded(Drawable drawable);
    }

    /**
     * Told once how a download ended.
     */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Throwable throwable);
    }

    /**
     * Downloads url into a bitmap; mask bit 4 means no executor was given, and the callback then
     * runs on the main thread.
     */
    public static void load(String url, ImageLoadCallback callback, Executor executor, int mask, Object marker) {
        // Example: mask 5 has the bit of value 4 set, so even a supplied executor is replaced by
        // the main-thread one; mask 1 with a null executor also lands there.
        if ((mask & 4) != 0 || executor == null) {
            executor = UiThreadImmediateExecutorService.getInstance();
        }
        BitmapDownloader.load(url, callback, executor);
    }

    /**
     * Shows url in view at the given aspect ratio, decoded at most width x height; listener hears
     * of the final image. An empty url clears the view.
     */
    public static void load(XYImageView view, String url, int width, int height, float aspectRatio,
                            ControllerListener<? super ImageInfo> listener) {
        // Returns before the aspect ratio is set, so a cleared view keeps its previous ratio and
        // the listener isn't attached.
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        view.setAspectRatio(aspectRatio);
        // ResizeOptions lets Fresco decode a downsampled bitmap near width x height instead of the
        // full source size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Passing the current controller as the old one lets Fresco reuse it instead of building a
        // fresh one on every call.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .setControllerListener(listener)
                .build());
    }

    /**
     * Downloads the raw bytes of uri. The stream handed to onSuccess is valid only during the
     * call; it runs on the pipeline's thread.
     */
    public void load(Uri uri, final Callback<InputStream> callback) {
        ImageRequest request = ImageRequest.fromUri(uri);
        // When fromUri yields no request, the failure is reported at once and the pipeline is not
        // asked.
        if (request == null) {
            callback.onFailure(new IllegalArgumentException("no image request for " + uri));
            return;
        }
        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(request, null);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                // Intermediate results are skipped, so the callback hears of a result only once
                // the data source has finished.
                if (!source.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = source.getResult();
                if (ref == null) {
                    callback.onFailure(new IllegalStateException("empty image " + uri));
                    return;
                }
                // The stream reads the pooled buffer in place. Closing the reference afterwards
                // returns that buffer to Fresco, which is why the stream can't outlive onSuccess,
                // even when onSuccess throws.
                InputStream stream = new PooledByteBufferInputStream(ref.get());
                try {
                    callback.onSuccess(stream);
                } finally {
                    Closeables.closeQuietly(stream);
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                Throwable failure = source.getFailureCause();
                // Falls back to a generic exception, so onFailure never receives null.
                callback.onFailure(failure != null ? failure : new IllegalStateException("download failed " + uri));
            }
        }, CallerThreadExecutor.getInstance());
    }

     /**
      * Wraps each bitmap in a BitmapDrawable and passes them to StateDrawableFactory as its first
      * and third arguments with null between, so the order of the two bitmaps matters.
      */
     public static Drawable combineDrawables(Bitmap bitmap, Bitmap bitmap2) throws Exception {
            return StateDrawableFactory.createStateDrawable(new BitmapDrawable(bitmap), null, new BitmapDrawable(bitmap2));
        }

     public static Observable<Bitmap> loadCachedBitmap(String str) {
        // subscribeOn moves the subscription, and with it the cache check, decoding and download
        // start, onto ThreadManager's IO scheduler; nothing runs until someone subscribes.
        Observable<Bitmap> observable = Observable.create(new BitmapSubscriber(str)).subscribeOn(ThreadManager.ioScheduler());
        return observable;
    }


    /**
     * The context, activity and int arguments of these loadImage overloads are ignored; all three
     * end in loadUrlIntoView.
     */
    public static void loadImage(Context context, String str, ImageView imageView) {
        loadUrlIntoView(str, imageView);
    }

    public static void loadImage(FragmentActivity fragmentActivity, String str, ImageView imageView, int i) {
        loadImage(str, imageView, i);
    }

    public static void loadUrlIntoView(String str, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            imageView.setImageURI(null);
            return;
        }
        // Only XYImageView is handled; for any other view type a non-empty url leaves the view
        // unchanged.
        if (imageView instanceof XYImageView) {
            XYImageView xYImageView = (XYImageView) imageView;
            Uri imageUri = xYImageView.getImageUri();
            Uri parse = Uri.parse(str);
            // Skips the reload when the view already holds this URI, so binding the same url again
            // doesn't restart the request.
            if (parse == null || !parse.equals(imageUri)) {
                xYImageView.setImageURI(parse);
                com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controllerBuilder = xYImageView.getControllerBuilder();
                ((com.facebook.drawee.controller.AbstractDraweeControllerBuilder) controllerBuilder).setOldController(xYImageView.getController());
                // A url ending in "gif" starts animating as soon as it loads, and any other url
                // gets autoplay off; both branches set the same uri.
                if (str.endsWith("gif")) {
                    ((com.facebook.drawee.controller.AbstractDraweeControllerBuilder) controllerBuilder).setAutoPlayAnimations(true);
                    controllerBuilder.setUri(parse);
                } else {
                    ((com.facebook.drawee.controller.AbstractDraweeControllerBuilder) controllerBuilder).setAutoPlayAnimations(false);
                    controllerBuilder.setUri(parse);
                }
                xYImageView.setController(((com.facebook.drawee.controller.AbstractDraweeControllerBuilder) controllerBuilder).build());
            }
        }
    }

    public static void loadImage(String str, ImageView imageView, int i) {
        loadUrlIntoView(str, imageView);
    }

    public static void loadCombinedImage(String str, String str2, final DrawableCallback drawableCallback) {
        // zip waits for one bitmap from each source and pairs them. Only onNext acts, so if either
        // load errors, drawableCallback is not called.
        Observable.zip(loadCachedBitmap(str), loadCachedBitmap(str2), BitmapCombiner.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Drawable>() {
            public void onNext(Drawable drawable) {
                drawableCallback.onLoaded(drawable);
            }

            public void onSubscribe(Disposable disposable) {
            }


            public void onComplete() {
            }


            public void onError(Throwable th) {
            }
        });
    }

    /**
     * Either emits one bitmap and completes, or signals an error. An empty url or a missing cache
     * path fails at once; a decodable cached PNG is emitted directly; otherwise BitmapDownloader
     * fetches the image.
     */
    public static void fetchBitmap(final String str, final ObservableEmitter observableEmitter) throws Exception {
        if (TextUtils.isEmpty(str)) {
            if (!observableEmitter.isDisposed()) {
                observableEmitter.onError(new RuntimeException("url is null"));
                observableEmitter.onComplete();
            }
        } else {
            // The cache key is the MD5 of the whole url, so two urls that differ in any character
            // get separate files.
            final String md5 = Md5Utils.md5OfText(str);
            String cachePath = BitmapFileUtils.getCachePath(md5);
            if (TextUtils.isEmpty(cachePath)) {
                if (!observableEmitter.isDisposed()) {
                    observableEmitter.onError(new RuntimeException("cacheFilePath is null or empty"));
                    observableEmitter.onComplete();
                }
            } else {
                // A file that exists but fails to decode yields null, which leads to a fresh
                // download whose save overwrites that file.
                Bitmap loadBitmap = FileUtils2.fileExists(new File(cachePath)) ? BitmapFileUtils.loadBitmap(cachePath) : null;
                if (loadBitmap != null) {
                    if (!observableEmitter.isDisposed()) {
                        observableEmitter.onNext(loadBitmap);
                        observableEmitter.onComplete();
                    }
                } else {
                    BitmapDownloader.load(str, new ImageLoadCallback() {
                        public void onSuccess(final Bitmap bitmap) {
                            // The bitmap is emitted before it is saved, so subscribers don't wait
                            // for the PNG write. Because of CallerThreadExecutor, the save runs on
                            // the downloader's callback thread.
                            observableEmitter.onNext(bitmap);
                            // The saved file is named as the MD5 plus ".png", which is what
                            // getCachePath finds on the next call for this url.
                            BitmapFileUtils.saveBitmap(md5, bitmap);
                            observableEmitter.onComplete();
                        }

                        public void onFail() {
                            if (!observableEmitter.isDisposed()) {
                                observableEmitter.onError(new Throwable("加载失败"));
                                observableEmitter.onComplete();
                            }
                        }
                    }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
                }
            }
        }
    }
}
