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

/**
 * Summarises every video bucket into one synthetic "video" row; per-bucket rows are never
 * returned.
 */
public final class VideoAlbumLoader extends CursorLoader {
    public static final String[] bucketProjection = {"_id", "bucket_id", "bucket_display_name", "_data", "COUNT(*) AS count"};
    public static final Companion Companion = new Companion(null);
    public static final String[] matrixColumns = {"_id", "bucket_id", "bucket_display_name", "_data", "count"};
    // MediaStore media type 3 = video
    public static final String[] videoArgs = {String.valueOf(3)};
    public static final Uri videoUri;

    public VideoAlbumLoader(Context context, String str, String[] strArr) {
        super(context, videoUri, bucketProjection, str, strArr, "datetaken DESC");
    }

    public VideoAlbumLoader(Context context, String str, String[] strArr, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, str, strArr);
    }

    static {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        videoUri = contentUri;
    }

    public static final String[] getVideoArgs() {
        return videoArgs;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor loadInBackground = super.loadInBackground();
        MatrixCursor matrixCursor = new MatrixCursor(matrixColumns);
        String str = "";
        int i = 0;
        if (loadInBackground != null) {
            int i2 = 0;
            String str2 = str;
            // The first row whose path FileUtils2 reports as existing becomes the cover, and only
            // those rows add their bucket count. An empty path takes the same check.
            while (loadInBackground.moveToNext()) {
                String string = loadInBackground.getString(loadInBackground.getColumnIndex("_data"));
                if (string == null) {
                    string = str;
                }
                if (FileUtils2.isExistingPath(string)) {
                    str2 = TextUtils.isEmpty(str2) ? string : str2;
                    i2 += loadInBackground.getInt(loadInBackground.getColumnIndex("count"));
                }
            }
            loadInBackground.close();
            i = i2;
            str = str2;
        }
        // Ids "-2" mark the video row. Only the MatrixCursor is returned, so callers never see the
        // grouped query cursor.
        matrixCursor.addRow(new String[]{"-2", "-2", "视频", str, String.valueOf(i)});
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
            // Groups videos by bucket, so each row's count is that bucket's size before summing.
            return new VideoAlbumLoader(context, "media_type=? AND _size>0) GROUP BY (bucket_id", VideoAlbumLoader.getVideoArgs(), null);
        }
    }
}
