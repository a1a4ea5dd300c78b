/*
 * Shows one preview image from a local path or a network URL. The viewer depends on the format
 * read from the file: JPEG and PNG go to a tiled subsampling view, and any other format goes to a
 * Fresco view. A network image is downloaded once, with a shared OkHttp client, into a cache file
 * named by the MD5 of its URL, and later calls show that file directly. Each new viewer replaces
 * every child, becomes currentView, forwards its clicks to this container and is passed to the
 * optional listener.
 */
package com.lorvodex.xhs.v2.album.ui.preview.previewimage;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.ScaleViewAbs;
import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.fresco.FrescoScaleView;
import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.subsampling.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import album.preview.cache.PreviewCache;
import app.album.preview.tile.ImageSource;
import app.util.Md5Utils;
import com.facebook.common.util.UriUtil;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreviewImageView extends FrameLayout {
    /**
     * One client is built in the static initializer and shared by every instance, so all downloads
     * use the same connection pool and dispatcher.
     */
    public static final OkHttpClient httpClient;
    /**
     * Holds the viewer set last by setScaleView, and stays null until an image is shown.
     * removeAllViews does not clear it.
     */
    public ScaleViewAbs currentView;
    public ImageViewAddedListener imageViewAddedListener;

    static {
        new Companion(null);
        httpClient = new OkHttpClient();
    }

    public interface ImageViewAddedListener {
        void onImageViewAdded(ScaleViewAbs scaleViewAbs);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PreviewImageView(Context context) {
        super(context);
    }

    /**
     * These static forwarders let the anonymous network callback reach instance methods of the
     * enclosing view.
     */
    public static final void clearViewsOf(PreviewImageView view) {
        view.clearViews();
    }

    public static final void showLocalFileOf(PreviewImageView view, String filePath) {
        view.showLocalFile(filePath);
    }

    public static final void showCachedFileOf(PreviewImageView view, String url, String filePath) {
        view.showCachedFile(url, filePath);
    }

    public final void clearViews() {
        // The removal is posted to the UI thread because this is called from OkHttp callbacks,
        // which run on a background thread.
        post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
            }
        });
    }

    public final void showFrescoImage(Uri uri) {
        FrescoScaleView frescoScaleView = new FrescoScaleView(getContext());
        frescoScaleView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frescoScaleView.setImageURI(uri, this);
        setScaleView(frescoScaleView);
    }

    public final void setScaleView(ScaleViewAbs scaleViewAbs) {
        // Clearing first leaves exactly one child, the new viewer, so it also removes the loading
        // layout or an earlier viewer.
        removeAllViews();
        addView(scaleViewAbs);
        // Taps on the viewer are re-dispatched as clicks on this container, so a click listener on
        // the container also sees taps on the image.
        scaleViewAbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviewImageView.this.performClick();
            }
        });
        scaleViewAbs.setBackgroundResource(android.R.color.black);
        this.currentView = scaleViewAbs;
        ImageViewAddedListener imageViewAddedListener = this.imageViewAddedListener;
        if (imageViewAddedListener != null) {
            imageViewAddedListener.onImageViewAdded(scaleViewAbs);
        }
    }

    public final void showSubsamplingImage(String filePath) {
        SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(getContext());
        subsamplingScaleImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subsamplingScaleImageView.setImage(ImageSource.fromFile(filePath));
        setScaleView(subsamplingScaleImageView);
    }

    public final void showCachedFile(String url, final String filePath) {
        // The url-to-path entry is written at once on the calling thread. Only the view change is
        // deferred to the UI thread.
        PreviewCache.INSTANCE.putPath(url, filePath);
        post(new Runnable() {
            @Override
            public void run() {
                // Removes the loading layout before the downloaded file is shown in a new viewer.
                removeAllViews();
                PreviewImageView.showLocalFileOf(PreviewImageView.this, filePath);
            }
        });
    }

    public final void showLocalFile(String filePath) {
        // A null path shows nothing and leaves the current children in place.
        if (filePath != null) {
            ImageFormat imageFormat = ImageFormatChecker.getImageFormat(filePath);
            // JPEG and PNG go to the subsampling view, other formats to Fresco
            List supportedFormats = CollectionsKt.listOf(new String[]{DefaultImageFormats.JPEG.getName(), DefaultImageFormats.PNG.getName()});
            // Only the names JPEG and PNG take the subsampling path. An unknown format falls
            // through to Fresco.
            if (supportedFormats.contains(imageFormat.getName())) {
                showSubsamplingImage(filePath);
                return;
            }
            Uri uri = Uri.parse("file://" + filePath);
            showFrescoImage(uri);
        }
    }

    public final void loadNetworkImage(final String url) {
        Request request = new Request.Builder().url(url).build();
        // Builds the cache path as cacheDir + separator + md5(url) + ".tmp", so the same URL
        // always maps to the same file.
        StringBuilder pathBuilder = new StringBuilder();
        PreviewCache previewCache = PreviewCache.INSTANCE;
        Context context = getContext();
        pathBuilder.append(previewCache.getCacheDir(context));
        pathBuilder.append(File.separator);
        pathBuilder.append(Md5Utils.md5OfText(url));
        pathBuilder.append(".tmp");
        final String cachePath = pathBuilder.toString();
        File file = new File(cachePath);
        // A file left by an earlier download is shown at once with no network request, and is
        // registered again in PreviewCache.
        if (file.exists()) {
            PreviewCache.INSTANCE.putPath(url, cachePath);
            showLocalFile(cachePath);
            return;
        }
        removeAllViews();
        // With attachToRoot true, the loading layout becomes the only child until the request
        // ends.
        LayoutInflater.from(getContext()).inflate(R.layout.album_v2_loading, this, true);
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure removes the loading layout and leaves the container empty.
                PreviewImageView.clearViewsOf(PreviewImageView.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    try {
                        // The whole body is read into memory with bytes() and written in one call,
                        // to the same path the existence check above tests.
                        FileOutputStream stream = new FileOutputStream(cachePath);
                        stream.write(body.bytes());
                        stream.close();
                        PreviewImageView.showCachedFileOf(PreviewImageView.this, url, cachePath);
                        return;
                    } catch (Exception e) {
                        // A failed write deletes the partial file, so a later existence check
                        // cannot show a truncated image.
                        new File(cachePath).delete();
                        PreviewImageView.clearViewsOf(PreviewImageView.this);
                        return;
                    }
                }
                // A non-2xx response, or one with no body, also ends with an empty container.
                PreviewImageView.clearViewsOf(PreviewImageView.this);
            }
        });
    }

    public final ImageViewAddedListener getImageViewAddedListener$album_release() {
        return this.imageViewAddedListener;
    }

    public final void setImageInfo(String uriString) {
        Uri uri = Uri.parse(uriString);
        if (UriUtil.isNetworkUri(uri)) {
            loadNetworkImage(uriString);
            return;
        }
        showLocalFile(uri.getPath());
    }

    public final void setImageViewAddedListener$album_release(ImageViewAddedListener imageViewAddedListener) {
        this.imageViewAddedListener = imageViewAddedListener;
    }

    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Only hiding has an effect: the current viewer goes back to its fit scale, so it is not
        // still zoomed when shown again.
        if (!isVisibleToUser) {
            ScaleViewAbs scaleViewAbs = this.currentView;
            if (scaleViewAbs != null) {
                scaleViewAbs.resetZoom();
            }
        }
    }
}
