/*
 * Works out an image's size and EXIF rotation off the main thread. doInBackground asks the decoder
 * for the dimensions and reads the orientation, then returns {width, height, degrees}. On the main
 * thread, onPostExecute passes that triple to the view's setImageDimensions. The view, context and
 * decoder are held weakly. If any of them is gone, the result is null and nothing is delivered.
 */
package app.album.preview.tile;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import app.log.AppLogger;

import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.subsampling.SubsamplingScaleImageView;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/** Reads the image dimensions and EXIF orientation in the background. */
public class ImageInfoTask extends AsyncTask<Void, Void, int[]> {

    static {
        Arrays.asList(new Integer[]{0, 90, 180, 270, -1});
    }

    public final WeakReference<SubsamplingScaleImageView> viewRef;

    public final WeakReference<Context> contextRef;

    public final WeakReference<TileDecoder> helperRef;

    public final Uri uri;

    public ImageInfoTask(
            SubsamplingScaleImageView view, Context context, TileDecoder helper, Uri uri) {
        viewRef = new WeakReference<SubsamplingScaleImageView>(view);
        contextRef = new WeakReference<Context>(context);
        helperRef = new WeakReference<TileDecoder>(helper);
        this.uri = uri;
    }

    public static int readExifOrientation(String uri) {
        int exifOrientation = 0;
        if (uri.startsWith("file:///")) {
            try {
                ExifInterface exifInterface = new ExifInterface(uri.substring(7));
                int orientationAttr =
                        exifInterface.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Maps the EXIF tag to clockwise degrees. Mirrored or transposed values fall
                // through to the log and stay at 0.
                if (orientationAttr == ExifInterface.ORIENTATION_NORMAL
                        || orientationAttr == ExifInterface.ORIENTATION_UNDEFINED) {
                    exifOrientation = 0;
                } else if (orientationAttr == ExifInterface.ORIENTATION_ROTATE_90) {
                    exifOrientation = 90;
                } else if (orientationAttr == ExifInterface.ORIENTATION_ROTATE_180) {
                    exifOrientation = 180;
                } else if (orientationAttr == ExifInterface.ORIENTATION_ROTATE_270) {
                    exifOrientation = 270;
                } else {
                    AppLogger.logDebug(
                        "ContentValues", "Unsupported EXIF orientation: " + orientationAttr);
                }
            } catch (Exception e) {
                // An unreadable or missing file is logged and gives 0 degrees rather than failing
                // the task.
                AppLogger.logDebug("ContentValues", "Could not get EXIF orientation of image");
            }
        }
        return exifOrientation;
    }

    @Override
    public void onPostExecute(int[] xyo) {
        SubsamplingScaleImageView subsampling = viewRef.get();
        if (subsampling != null) {
            // A missing or malformed result leaves the view unchanged.
            if (xyo != null && xyo.length == 3) {
                subsampling.setImageDimensions(xyo[0], xyo[1], xyo[2]);
            }
        }
    }

    @Override
    public int[] doInBackground(Void... params) {
        try {
            final String sourceUri = this.uri.toString();
            Context ctx = contextRef.get();
            TileDecoder decoder = helperRef.get();
            SubsamplingScaleImageView view = viewRef.get();
            // All three references must still be alive. Otherwise the method falls through to
            // return null.
            if (ctx != null && decoder != null && view != null) {
                Point dimensions = decoder.decodeDimensions(ctx, uri);
                int exifOrientation = readExifOrientation(sourceUri);
                int imageWidth = dimensions.x;
                int imageHeight = dimensions.y;
                return new int[] { imageWidth, imageHeight, exifOrientation };
            }
        } catch (Exception e) {
            // A decoder error gives null, so onPostExecute makes no update.
            return null;
        }
        return null;
    }
}
