/*
 * Loads images by URL through three tiers: an in-memory map keyed by the URL's MD5, a cache file
 * whose path comes from that MD5, and a download. A memory hit calls back at once on the caller's
 * thread. A disk hit or a finished download is decoded on a worker by DecodeCachedImageTask or
 * ImageDownloadObserver, which reach the shared cache and main handler through the static
 * accessors. Decoding chooses a GIF or a bitmap drawable by the file's detected format and returns
 * a transparent drawable on any exception.
 */
package app.home.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.lorvodex.xhs.app.AppThreadUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.FileDownloader;
import app.image.util.BitmapFileUtils;
import app.log.AppLogger;
import app.util.FileUtils2;
import app.util.Md5Utils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;

/**
 * Home 图片加载。
 */
public final class HomeImageLoader {
    public static final Handler mainHandler;
    public static final Map<String, Drawable> drawableCache;
    public static final HomeImageLoader instance = new HomeImageLoader();

    static {
        // Worker tasks post through this handler so callbacks run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // Synchronized because worker tasks write entries while other threads read them.
        drawableCache = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Static forwarders used by the task and observer classes; the two getters ignore their loader
     * argument.
     */
    public static final Drawable decodeWith(HomeImageLoader loader, String url, String filePath, Context context) {
        return loader.decodeDrawable(url, filePath, context);
    }

    public static final Map<String, Drawable> getDrawableCache(HomeImageLoader loader) {
        return drawableCache;
    }

    public static final Handler getMainHandler(HomeImageLoader loader) {
        return mainHandler;
    }

    public final Drawable decodeDrawable(String url, String filePath, Context context) {
        Drawable imgDrawable;

        // The format is detected from the file's content, so a GIF is recognized whatever the URL
        // looks like.
        ImageFormat imageFormat = ImageFormatChecker.getImageFormat(filePath);
        try {
            if (Intrinsics.areEqual(imageFormat, com.facebook.imageformat.DefaultImageFormats.GIF)) {
                imgDrawable = new pl.droidsonroids.gif.GifDrawable(filePath);
            } else {
                Bitmap bitmap = BitmapFileUtils.loadBitmap(filePath);
                imgDrawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (Exception e2) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("url:");
            stringBuilder.append(url);
            stringBuilder.append('-');
            stringBuilder.append("format:");
            stringBuilder.append(imageFormat);

            // 解码失败时返回透明图
            imgDrawable = new ColorDrawable(Color.TRANSPARENT);
            // Wraps the cause with context, e.g. "url:<url>-format:<format>", so the log shows
            // which image failed.
            AppLogger.logThrowable(new Exception(stringBuilder.toString(), e2));
        }
        return imgDrawable;
    }

    public final void loadImageAsync(Context context, String url, Function1<? super Drawable, Unit> onSuccessBlock) {
        String md5OfUrl;
        String localPath;
        // One MD5 serves as the memory key and as the source of the cache file name, so equal URLs
        // share both.
        md5OfUrl = Md5Utils.md5OfText(url);
        localPath = BitmapFileUtils.getCachePath(md5OfUrl);
        // With no cache path nothing is loaded and the callback is never called.
        if (localPath == null) {
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(localPath, "BitmapUtil.getMyBitmapFi\u2026ileNameWithMD5) ?: return");
        // Memory hit: the callback runs synchronously on the calling thread, not via the main
        // handler.
        if (drawableCache.containsKey(md5OfUrl)) {
            Drawable drawable = drawableCache.get(md5OfUrl);
            if (drawable != null && onSuccessBlock != null) {
                onSuccessBlock.invoke(drawable);
            }
        } else if (FileUtils2.fileExists(new File(localPath))) {
            AppThreadUtils.postOnWorker(new DecodeCachedImageTask(url, localPath, context, md5OfUrl, onSuccessBlock, "HomeImgFet"));
        } else {
            // Otherwise the URL is downloaded to the cache path, and the observer decodes it once
            // the download completes.
            ImageDownloadObserver observer = new ImageDownloadObserver(url, localPath, context, md5OfUrl, onSuccessBlock);
            FileDownloader.instance.download(url, localPath, observer);
        }
    }

    /**
     * 异步加载图片, 如果磁盘中存在, 回调直接带上drawable
     *
     * 说明: 图片加载不会在主线程执行, 回调执行onSuccessBlock会在主线程执行
     */
    public final void loadImage(Context context, String imageUrl, Function1<? super Drawable, Unit> onSuccessBlock) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(onSuccessBlock, "onSuccessBlock");
        // The wrapper rejects a null drawable before the caller's block sees it.
        loadImageAsync(context, imageUrl, new DrawableCallback(onSuccessBlock));
    }
}
