/*
 * Loads the list of media folders (buckets) from MediaStore for an album picker. Companion.create
 * picks an images-only or an images-and-videos selection grouped by bucket_id. loadInBackground
 * runs the query only when the storage permission is granted. It then puts a synthetic row with
 * ids -1 ahead of the raw bucket rows in a MergeCursor; that row's cover is the first existing
 * file path and its count is the sum of the counts of buckets whose file exists.
 */
package com.lorvodex.xhs.v2.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;
import androidx.loader.content.CursorLoader;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlbumLoader extends CursorLoader {
    /**
     * Once rows are grouped by bucket, COUNT(*) AS count gives each bucket's item total;
     * matrixColumns uses the same names so both halves of the MergeCursor expose identical
     * columns.
     */
    public static final String[] bucketProjection = {"_id", "bucket_id", "bucket_display_name", "_data", "COUNT(*) AS count"};
    public static final Companion Companion = new Companion(null);
    public static final String[] imageAndVideoArgs;
    public static final String[] imageArgs;
    public static final String[] matrixColumns = {"_id", "bucket_id", "bucket_display_name", "_data", "count"};
    public static final Uri uri;

    public AlbumLoader(Context context, String str, String[] strArr) {
        super(context, uri, bucketProjection, str, strArr, "datetaken DESC");
    }

    static {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        uri = contentUri;
        // MediaStore media types: 1 = image, 3 = video
        imageArgs = new String[]{String.valueOf(1)};
        imageAndVideoArgs = new String[]{String.valueOf(1), String.valueOf(3)};
    }

    public AlbumLoader(Context context, String str, String[] strArr, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, str, strArr);
    }

    public static final String[] getImageAndVideoArgs() {
        return imageAndVideoArgs;
    }

    public static final String[] getImageArgs() {
        return imageArgs;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor cursor = null;
        // 0 means the permission is granted; without it the cursor stays null and only the
        // synthetic row is returned, with an empty cover and a count of 0.
        if (PermissionChecker.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            cursor = super.loadInBackground();
        }
        MatrixCursor matrixCursor = new MatrixCursor(matrixColumns);
        String str = "";
        int i = 0;
        if (cursor != null) {
            int i2 = 0;
            String str2 = str;
            while (cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndex("_data"));
                if (string == null) {
                    string = str;
                }
                if (!TextUtils.isEmpty(string)) {
                    // A bucket whose representative file is missing is left out of the cover and
                    // the total but still appears as its own row later; for example, buckets
                    // counting 5 (file present) and 3 (file missing) give a total of 5.
                    if (new File(string).exists()) {
                        // Only the first existing path is kept as the cover.
                        str2 = TextUtils.isEmpty(str2) ? string : str2;
                        i2 += cursor.getInt(cursor.getColumnIndex("count"));
                    }
                }
            }
            i = i2;
            str = str2;
        }
        // All columns are passed as strings; the ids -1 mark this as the synthetic row rather than
        // a real bucket.
        matrixCursor.addRow(new String[]{"-1", "-1", "全部", str, String.valueOf(i)});
        // The synthetic row comes first, so it is at position 0 of the merged result.
        return new MergeCursor(cursor != null ? new Cursor[]{matrixCursor, cursor} : new Cursor[]{matrixCursor});
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // The unbalanced parentheses in the selection append a GROUP BY clause to the query
        public final AlbumLoader create(Context context, boolean z) {
            // true selects images only with one argument; false selects images and videos with two
            // arguments, one for each placeholder.
            if (z) {
                return new AlbumLoader(context, "media_type=? AND _size>0) GROUP BY (bucket_id", AlbumLoader.getImageArgs(), null);
            }
            return new AlbumLoader(context, "(media_type=? OR media_type=?) AND _size>0) GROUP BY (bucket_id", AlbumLoader.getImageAndVideoArgs(), null);
        }
    }
}
