/*
 * Builds one summary row for a virtual video album. It queries video buckets grouped by bucket_id,
 * adds up the counts of rows whose path passes FileUtils2.isExistingPath, and takes the first such
 * path as the cover. It then closes the raw cursor and returns only a one-row MatrixCursor with
 * ids -2. Unlike AlbumLoader, it does not check storage permission and does not return the
 * individual bucket rows.
 */
package com.lorvodex.xhs.v2.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.FileUtils2;

public final class VideoAlbumLoader extends CursorLoader {
    public static final String[] bucketProjection = {"_id", "bucket_id", "bucket_display_name", "_data", "COUNT(*) AS count"};
    public static final Companion Companion = new Companion(null);
    public static final String[] matrixColumns = {"_id", "bucket_id", "bucket_display_name", "_data", "count"};
    // MediaStore media type 3 = video
    public static final String[] videoArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
    public static final Uri videoUri;

    public VideoAlbumLoader(Context context, String selection, String[] selectionArgs) {
        super(context, videoUri, bucketProjection, selection, selectionArgs, "datetaken DESC");
    }

    public VideoAlbumLoader(Context context, String selection, String[] selectionArgs, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, selection, selectionArgs);
    }

    static {
        videoUri = MediaStore.Files.getContentUri("external");
    }

    public static final String[] getVideoArgs() {
        return videoArgs;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor cursor = super.loadInBackground();
        MatrixCursor matrixCursor = new MatrixCursor(matrixColumns);
        String coverPath = "";
        int videoCount = 0;
        if (cursor != null) {
            int countSum = 0;
            String firstPath = coverPath;
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                // A null path becomes the empty string before the existence check.
                if (path == null) {
                    path = coverPath;
                }
                if (FileUtils2.isExistingPath(path)) {
                    firstPath = TextUtils.isEmpty(firstPath) ? path : firstPath;
                    countSum += cursor.getInt(cursor.getColumnIndex("count"));
                }
            }
            // Closing is needed here because the raw cursor is not passed on to the caller.
            cursor.close();
            videoCount = countSum;
            coverPath = firstPath;
        }
        // For example, three video buckets with counts 4, 2 and 1, all existing, give a count of
        // "7"; if the query yields no cursor, the row has an empty cover and a count of "0".
        matrixCursor.addRow(new String[]{"-2", "-2", "视频", coverPath, String.valueOf(videoCount)});
        return matrixCursor;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // The unbalanced parentheses in the selection append a GROUP BY clause to the query
        public final VideoAlbumLoader create(Context context) {
            // Videos only, one argument for its single placeholder, grouped so each bucket yields
            // one row carrying its count.
            return new VideoAlbumLoader(context, "media_type=? AND _size>0) GROUP BY (bucket_id", VideoAlbumLoader.getVideoArgs(), null);
        }
    }
}
