/*
 * Turns an image URI into a bitmap scaled down for the screen and rotated upright from its EXIF
 * orientation. decodeBitmap drives the work: it first asks calculateSampleSize for a power-of-two
 * sample size from a bounds-only decode, then decodes the pixels from a fresh stream, then applies
 * the matrix from getExifRotationMatrix. That method needs a real file path from resolveFilePath
 * to read EXIF data. Failures are printed and turned into null or an unrotated matrix rather than
 * thrown.
 */
package app.album.clip.task;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.InputStream;

import app.util.IoUtils;
import app.util.ScreenUtils;
import app.log.AppLogger;
import app.compat.ConnectivityCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BitmapLoader {
    @NonNull
    public final Context context;

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public BitmapLoader(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Reads only the image's dimensions, then doubles the sample size from 1 until both scaled
     * sides fit within twice the screen limit. For a 4000-pixel side and a limit of 2000, size 1
     * fails and size 2 gives 2000, so 2 is returned. If the bounds could not be read, the sizes
     * are not positive and 1 is returned.
     */
    public final int calculateSampleSize(Uri fileUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        InputStream inputStream = null;
        try {
            inputStream = this.context.getContentResolver().openInputStream(fileUri);
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }finally {
            // The stream is used up by this pass, so decodeBitmap opens its own.
            IoUtils.closeQuietly(inputStream);
        }
        

        int width = options.outWidth;
        int height = options.outHeight;

        int maxWidth = ScreenUtils.getScreenHeight();
        int maxHeight = ScreenUtils.getScreenHeight();

        int sampleSize = 1;
        while (true) {
            if ((height / sampleSize) <= maxHeight * 2 && (width / sampleSize) <= maxWidth * 2) {
                AppLogger.logError("TEST", "SampleSize" + sampleSize);
                return sampleSize;
            }
            sampleSize = sampleSize << 1;
        }
        
    }

    @Nullable
    public final File resolveFilePath(@NonNull ContentResolver resolver, @NonNull Uri uri) {
        if (Intrinsics.areEqual("file", uri.getScheme())) {
            String path = uri.getPath();
            if (path == null) {
                Intrinsics.throwNpe();
            }
            return new File(path);
        } else {
            Cursor cursor = null;
            if (!Intrinsics.areEqual("content", uri.getScheme()))
                return null;
            String[] array = null;
            try {
                array = new String[]{"_data", "_display_name"};
                cursor = ConnectivityCompat.query(resolver, uri, array, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                    int columnIndex;
                    // For URIs under that gallery authority, the display name column is read as
                    // the path instead of the data column.
                    if (StringsKt.startsWith(uriString, "content://com.google.android.gallery3d", false)) {
                        columnIndex = cursor.getColumnIndex("_display_name");
                    } else {
                        columnIndex = cursor.getColumnIndex("_data");
                    }
                    
                    if (columnIndex == -1)
                        return null;
                    String filePath = cursor.getString(columnIndex);
                    File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
                    return file;
                }
            } catch (SecurityException securityException) {
                return null;
            } finally {
                // Closed on every exit from the query, including the early returns.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    @Nullable
    public final Bitmap decodeBitmap(@NonNull Uri fileUri) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        InputStream inputStream = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Computed before the main stream is opened, as it opens and reads a stream of its own.
        options.inSampleSize = this.calculateSampleSize(fileUri);

        try {
            inputStream = this.context.getContentResolver().openInputStream(fileUri);
            
            
            Bitmap rawBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            if (rawBitmap != null) {
                Matrix matrix = getExifRotationMatrix(fileUri);
                // Copies the decoded image through the rotation matrix with filtering; for 90 or
                // 270 degrees the width and height swap.
                Bitmap bitmap = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, true);
                return bitmap;
            }
            
        } catch (Exception ignored) {
            ignored.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return null;
    }
    
    /**
     * Falls back to an identity matrix when the URI has no file path or EXIF cannot be read.
     * Mirrored or transposed orientations hit the default branch and also stay unrotated.
     */
    public final Matrix getExifRotationMatrix(Uri fileUri) {
        Matrix matrix = new Matrix();
        matrix.postRotate(0);
        
        File filePath = this.resolveFilePath(this.context.getContentResolver(), fileUri);
        if (filePath == null) {
            return matrix;
        }

        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(filePath.getAbsolutePath());
            int attributeInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (attributeInt) {
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                    matrix.postRotate(0);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return matrix;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
