/*
 * Crops the region under a frame out of a displayed bitmap, shrinks it to fit a shape's size,
 * saves it as a JPEG on a background thread and reports the file to a callback. bitmapRect is
 * where the bitmap is drawn and auxRect is the crop frame, both in the same coordinates.
 * cropBitmap maps the frame back to bitmap pixels, doInBackground writes the result, and
 * onPostExecute passes the file, or null on any failure, to the callback.
 */
package app.album.clip.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.xhs.v2.album.ui.clip.CropShape;

import java.io.File;

import album.util.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CropBitmapTask extends AsyncTask<Void, Void, File> {

    @Nullable
    public final CropShape shape;

    @Nullable
    public final Bitmap bitmap;

    @NonNull
    public final RectF bitmapRect;

    @NonNull
    public final RectF auxRect;

    @Nullable
    public final Paint paint;

    @Nullable
    public final CropCallback callback;

    public CropBitmapTask(@Nullable CropShape shape, @Nullable Bitmap bitmap, @NonNull RectF bitmapRect, @NonNull RectF auxRect, @Nullable Paint paint, @Nullable CropCallback callback) {
        Intrinsics.checkNotNullParameter(bitmapRect, "bitmapRect");
        Intrinsics.checkNotNullParameter(auxRect, "auxRect");
        
        this.shape = shape;
        this.bitmap = bitmap;
        this.bitmapRect = bitmapRect;
        this.auxRect = auxRect;
        this.paint = paint;
        this.callback = callback;
    }

    @Nullable
    public final Bitmap cropBitmap() {
        Bitmap originalBitmap = this.bitmap;
        if (originalBitmap == null || shape == null) {
            return null;
        }
        final Bitmap croppedImage;
        
        // The output starts at the frame's size; when the shape has a color, that color is painted
        // first, under the drawn image.
        croppedImage = Bitmap.createBitmap((int) auxRect.width(), (int) auxRect.height(), Bitmap.Config.ARGB_8888);
        
        Canvas canvas = new Canvas(croppedImage);
        Number color = shape.getColor();
        if (color != null) {
            canvas.drawColor(color.intValue());
        }
        // Screen pixels per bitmap pixel. With a 2000-wide bitmap drawn 1000 wide, zoom is 0.5,
        // and a frame 300 from the left over a bitmap drawn at 100 maps to source left
        // (300-100)/0.5 = 400.
        float zoom = bitmapRect.width() / (float)originalBitmap.getWidth(); // 缩放比例
        Rect orgRect = new Rect();

        float left = (auxRect.left - bitmapRect.left) / zoom;
        float top = (auxRect.top - bitmapRect.top) / zoom;
        
        float rawRight = left + (auxRect.width()/zoom);
        float rawBottom = top + (auxRect.height()/zoom);

        // The casts truncate toward zero, so the source edges can be off by less than a pixel.
        orgRect.set((int)left,(int)top, (int)rawRight,(int)rawBottom);

        Intrinsics.checkNotNullExpressionValue(croppedImage, "croppedImage");
        RectF imageRect = new RectF(0f, 0f, croppedImage.getWidth(), croppedImage.getHeight());
        canvas.drawBitmap(originalBitmap, orgRect, imageRect, paint);
        // Downscale by a whole factor so the result fits the shape's size
        float widthRatio = Math.max(1f, ((float)croppedImage.getWidth()) / (float)shape.getWidth());
        float heightRatio = Math.max(1f, ((float)croppedImage.getHeight()) / (float)shape.getHeight());
        // For a 1000x800 crop and a 400x400 shape, the ratios are 2.5 and 2, rounded up to 3,
        // giving 333x266; crops already within the shape keep a factor of 1.
        float scaleRatio = (float) Math.ceil(Math.max(widthRatio, heightRatio));

        Bitmap finalBitmap = Bitmap.createScaledBitmap(croppedImage, croppedImage.getWidth() / (int)scaleRatio, croppedImage.getHeight() / (int)scaleRatio, false);
        croppedImage.recycle();

        return finalBitmap;
    }

    @Override
    @Nullable
    public File doInBackground(@NonNull Void... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        try {
            Bitmap croppedBitmap = this.cropBitmap();
            if (croppedBitmap == null) {
                return null;
            }
            
            // Names the file by the current time in milliseconds inside the save directory.
            StringBuilder sb = new StringBuilder();
            sb.append(BitmapUtils.instance.getSaveDirectory());
            sb.append(File.separator);
            sb.append(System.currentTimeMillis());
            sb.append(".jpg");
            File file = new File(sb.toString());

            BitmapUtils.instance.saveBitmap(croppedBitmap, 100, file, Bitmap.CompressFormat.JPEG);
            return file;
            
            
        } catch (Exception | OutOfMemoryError ignored) {
            return null;
        }
    }

    @Override
    public void onPostExecute(@Nullable File file) {
        if (this.callback != null) {
            this.callback.onCropped(file);
        }
    }
}
