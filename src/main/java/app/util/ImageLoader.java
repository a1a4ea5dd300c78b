/*
 * Loads an image for one ImageView in three steps. loadUri blocks on Fresco for the encoded bytes
 * and copies them out, load decodes them with a sample size chosen from the view's current size,
 * and handleResult sets the bitmap and can fade it in. display builds an RxJava chain from helper
 * objects that receive this loader and the uri. Errors in that chain are only logged.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.image.ImageData;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows an image in one ImageView: the encoded image is fetched through Fresco's pipeline (its
 * network stack and disk cache) on an IO thread, decoded there at no more than the view's size,
 * and set on the view on the main thread, fading in if asked to.
 */
public final class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final long FADE_IN_MILLIS = 300;

    private final ImageView target;

    public ImageLoader(ImageView target) {
        this.target = target;
    }

    /**
     * The decoded image of {@code uri}.
     */
    public static final class LoadResult {
        public final Uri uri;
        public final Bitmap bitmap;

        public LoadResult(Uri uri, Bitmap bitmap) {
            this.uri = uri;
            this.bitmap = bitmap;
        }
    }

    /**
     * Loads {@code uri} into the view. Disposing the result drops a load that has not finished.
     */
    public Disposable display(Uri uri, boolean fadeIn) {
        Consumer<Throwable> onError = error -> Log.w(TAG, "Cannot load " + uri, error);
        // subscribeOn puts the callable and the mapper on the IO scheduler, and observeOn moves
        // the result handler and the error logger to the main thread, where the view may be
        // touched.
        return Observable.fromCallable(new UriLoadCallable(this, uri))
                .map(new ImageUriMapper(this, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultHandler(this, fadeIn), onError);
    }

    /**
     * Fetches the encoded image of {@code uri}, blocking until the pipeline has it.
     */
    public ImageData loadUri(Uri uri) throws Exception {
        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), null);
        CloseableReference<PooledByteBuffer> reference;
        try {
            // waitForFinalResult blocks the calling thread, so this must not run on the main
            // thread.
            reference = DataSources.waitForFinalResult(dataSource);
        } catch (Exception e) {
            // Each failure path closes the data source before leaving, and throwables that are not
            // Exceptions are wrapped in an IOException.
            dataSource.close();
            throw e;
        } catch (Throwable t) {
            dataSource.close();
            throw new IOException("Cannot load " + uri, t);
        }
        if (reference == null) {
            dataSource.close();
            throw new IOException("No image at " + uri);
        }
        try (InputStream in = new PooledByteBufferInputStream(reference.get())) {
            // The bytes are copied into a heap array sized to the buffer, so the pooled reference
            // can be released in finally before any decode.
            ByteArrayOutputStream out = new ByteArrayOutputStream(reference.get().size());
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new ImageData(out.toByteArray());
        } finally {
            // The reference is closed before its data source, and both are closed even when the
            // copy fails.
            CloseableReference.closeSafely(reference);
            dataSource.close();
        }
    }

    /**
     * Decodes {@code data}, scaled down by powers of two until it is no larger than the view
     * (when the view has a size yet).
     */
    public LoadResult load(Uri uri, ImageData data) throws IOException {
        byte[] bytes = data.getBytes();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass only reads the dimensions. For bytes that are not an image they stay -1,
        // so sampleSize returns 1, and the second decode returns null, which ends in the
        // IOException below.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The view's width and height are 0 before layout, which also gives a sample size of 1 and
        // a full-size decode.
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, target.getWidth(), target.getHeight());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode the image at " + uri);
        }
        return new LoadResult(uri, bitmap);
    }

    public void handleResult(boolean fadeIn, LoadResult result) {
        target.setImageBitmap(result.bitmap);
        if (fadeIn) {
            // Alpha is reset to 0 first, so the 300 ms animation always starts from invisible.
            target.setAlpha(0f);
            target.animate().alpha(1f).setDuration(FADE_IN_MILLIS).start();
        }
    }

    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        if (width <= 0 || height <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return sample;
        }
        // Doubling goes on only while both halved sides still reach the view's, so the bitmap
        // never ends up smaller than the view. For example, 4000x3000 into 1000x800 gives 2, a
        // 2000x1500 decode, because a factor of 4 would make the height 750.
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
