/*
 * Shrinks, rotates and saves photos, and registers saved files with the system gallery.
 * compressFromPath reads only the image bounds. decodeScaled uses them to pick a power-of-two
 * sample size and a final scale, applies the EXIF rotation, and hands the result to saveBitmap,
 * which writes it as JPEG and recycles it.
 */
package album.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.compat.ConnectivityCompat;
import app.util.FileUtils2;

public final class BitmapUtils {
   public static final BitmapUtils instance;

   static {
      BitmapUtils utils = new BitmapUtils();
      instance = utils;
   }

   /**
    * Default-argument helper: when bit 8 of mask is set, the format argument is ignored and JPEG
    * is used; marker is not read.
    */
   public static String saveBitmap$default(BitmapUtils utils, Bitmap bitmap, int quality, File file, Bitmap.CompressFormat format, int mask, Object marker) {
      if ((mask & 8) != 0) {
         format = Bitmap.CompressFormat.JPEG;
      }

      return utils.saveBitmap(bitmap, quality, file, format);
   }

   /**
    * Returns the path of a fixed subfolder of the public Pictures directory and creates it when
    * missing; the result of mkdirs is not checked.
    */
   public final String getSaveDirectory() {
      File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "XHS");
      if (!file.exists()) {
         file.mkdirs();
      }

      String absolutePath = file.getAbsolutePath();
      return absolutePath;
   }

   public final String compressFromPath(int maxWidth, int maxHeight, String imagePath, File newFile) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
      // allocated; quality 100 is passed on.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(imagePath, options);
      return this.decodeScaled(options, 100, maxWidth, maxHeight, imagePath, newFile);
   }

   public final String decodeScaled(BitmapFactory.Options bitMapOptions, int quality, int maxWidth, int maxHeight, String imagePath, File newFile) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Pixels are decoded without density scaling, so the only reductions are inSampleSize and
      // the matrix scale below.
      options.inScaled = false;
      options.inSampleSize = 1;
      int outWidth = bitMapOptions.outWidth;
      int outHeight = bitMapOptions.outHeight;
      int height = outHeight;
      int width = outWidth;

      int sampledHeight;
      int sampledWidth;
      sampling: {
         // With both limits zero there is no sampling and the scale stays 1. Otherwise width is
         // tested before height, and one side that fits ends the loop. Example: for 4000x3000 with
         // maxWidth 1000 and maxHeight 0, width 4000 is over 2000, so the sample becomes 2 and
         // width 2000, which fits.
         if (maxWidth == 0) {
            sampledHeight = outHeight;
            sampledWidth = outWidth;
            if (maxHeight == 0) {
               break sampling;
            }
         }

         // Double the sample size until one side is within twice its requested size
         while(true) {
            if (maxWidth != 0) {
               sampledHeight = height;
               sampledWidth = width;
               if (width <= maxWidth * 2) {
                  break;
               }
            }

            if (maxHeight != 0) {
               sampledHeight = height;
               sampledWidth = width;
               if (height <= maxHeight * 2) {
                  break;
               }
            }

            options.inSampleSize *= 2;
            height /= 2;
            width /= 2;
         }
      }

      // Returns null when decoding yields no bitmap.
      Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
      if (bitmap == null) {
         return null;
      } else {
         double widthScale;
         if (maxWidth == 0) {
            widthScale = 1.0D;
         } else {
            widthScale = (double)maxWidth / (double)sampledWidth;
         }

         double heightScale;
         if (maxHeight == 0) {
            heightScale = 1.0D;
         } else {
            heightScale = (double)maxHeight / (double)sampledHeight;
         }

         // The smaller ratio wins, so the result fits both limits. Continuing the example,
         // 1000/2000 = 0.5 against 1.0 gives 0.5, which makes a 1000-pixel-wide output.
         double scale = heightScale;
         if (widthScale < heightScale) {
            scale = widthScale;
         }

         if (scale <= 0.0D) {
            scale = 1.0D;
         }

         Matrix matrix = new Matrix();
         matrix.postRotate(0.0F);

         // Apply the EXIF orientation so the saved image is upright
         try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt("Orientation", 0);
            // Orientation 3 rotates 180 degrees, 6 rotates 90 and 8 rotates 270. Other values, or
            // an EXIF read that fails, leave only the zero rotation.
            if (orientation != 3) {
               if (orientation != 6) {
                  if (orientation == 8) {
                     matrix.postRotate(270.0F);
                  }
               } else {
                  matrix.postRotate(90.0F);
               }
            } else {
               matrix.postRotate(180.0F);
            }
         } catch (IOException e) {
            e.printStackTrace();
         }

         float scaleFactor = (float)scale;
         matrix.postScale(scaleFactor, scaleFactor);
         Bitmap scaledPhoto = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
         return saveBitmap$default(this, scaledPhoto, quality, newFile, (Bitmap.CompressFormat)null, 8, (Object)null);
      }
   }

   public final boolean insertImageToGallery(Context context, File file) {
      // Returns false only when the file is missing; otherwise it returns true without checking
      // the insert or the broadcast.
      if (!file.exists()) {
         return false;
      } else {
         ContentValues values = new ContentValues();
         values.put("_data", file.getAbsolutePath());
         // The MIME type is always JPEG, matching saveBitmap's default format.
         values.put("mime_type", "image/jpeg");
         // From API 29 the media store refuses a row naming its file (_data); the scan request
         // below adds the file there instead.
         if (Build.VERSION.SDK_INT < 29) {
            ConnectivityCompat.insert(context.getContentResolver(), Media.EXTERNAL_CONTENT_URI, values);
         }
         context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
         return true;
      }
   }

   /**
    * Replaces any existing file and returns null for a recycled bitmap or any write error. On
    * success it recycles the bitmap, so callers must not use it afterwards.
    */
   public final String saveBitmap(Bitmap mBitmap, int quality, File file, Bitmap.CompressFormat format) {
      if (mBitmap.isRecycled()) {
         return null;
      } else {
         FileUtils2.deleteFileIfExists(file);

         try {
            FileOutputStream stream = new FileOutputStream(file);
            mBitmap.compress(format, quality, stream);
            stream.flush();
            stream.close();
         } catch (Exception e) {
            return null;
         }

         mBitmap.recycle();
         return file.getAbsolutePath();
      }
   }
}
