/*
 * Loads individual media items from MediaStore Files for one album, newest first. Companion.create
 * derives the selection and its argument array from the album kind and the type filter i. For the
 * all-media album, i == 1 gives images, i == 2 gives videos, and anything else gives both. The
 * all-video album always gives videos. A real bucket uses the same type filter plus a bucket_id
 * match. Each argument array lines up, in order, with the ? placeholders of its selection.
 */
package com.lorvodex.xhs.v2.album.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.lorvodex.xhs.v2.album.entities.AlbumBean;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlbumMediaLoader extends CursorLoader {
    public static final Companion Companion = new Companion(null);
    public static final String[] imageAndVideoArgs;
    public static final String[] imageArgs;
    public static final String[] projection = {"_id", "_display_name", "_data", "mime_type", "_size", "duration", "width", "height"};
    public static final Uri uri;
    public static final String[] videoArgs;

    public AlbumMediaLoader(Context context, String str, String[] strArr) {
        super(context, uri, projection, str, strArr, "datetaken DESC");
    }

    static {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        uri = contentUri;
        // MediaStore media types: 1 = image, 3 = video
        imageAndVideoArgs = new String[]{String.valueOf(1), String.valueOf(3)};
        imageArgs = new String[]{String.valueOf(1)};
        videoArgs = new String[]{String.valueOf(3)};
    }

    public AlbumMediaLoader(Context context, String str, String[] strArr, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, str, strArr);
    }

    public static final String[] getImageAndVideoArgs() {
        return imageAndVideoArgs;
    }

    public static final String[] getImageArgs() {
        return imageArgs;
    }

    public static final String[] getVideoArgs() {
        return videoArgs;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AlbumMediaLoader create(Context context, AlbumBean albumBean, int i) {
            String str;
            String[] strArr;
            // isAll is checked before isAllVideo, so an album that reports both takes the
            // all-media branch.
            if (albumBean.isAll()) {
                if (i == 1) {
                    strArr = AlbumMediaLoader.getImageArgs();
                    str = "media_type=? AND _size>0";
                } else if (i == 2) {
                    strArr = AlbumMediaLoader.getVideoArgs();
                    str = "media_type=? AND _size>0";
                } else {
                    strArr = AlbumMediaLoader.getImageAndVideoArgs();
                    str = "(media_type=? OR media_type=?) AND _size>0";
                }
            } else if (albumBean.isAllVideo()) {
                strArr = AlbumMediaLoader.getVideoArgs();
                str = "media_type=? AND _size>0";
            } else if (i == 1) {
                // For example, i == 1 with bucket id "123" gives {"1", "123"}, matching
                // media_type=? then bucket_id=?.
                strArr = buildArgs(1, albumBean.getMId());
                str = "media_type=? AND  bucket_id=? AND _size>0";
            } else if (i != 2) {
                strArr = buildArgsWithBucket(albumBean.getMId());
                str = "(media_type=? OR media_type=?) AND  bucket_id=? AND _size>0";
            } else {
                strArr = buildArgs(3, albumBean.getMId());
                str = "media_type=? AND  bucket_id=? AND _size>0";
            }
            return new AlbumMediaLoader(context, str, strArr, null);
        }

        public final String[] buildArgs(int i, String str) {
            return new String[]{String.valueOf(i), str};
        }

        public final String[] buildArgsWithBucket(String str) {
            // ArraysKt.plus returns a new array, so appending the bucket id gives {"1", "3", id}
            // for the three placeholders and leaves the shared static array unchanged.
            return ArraysKt.plus(AlbumMediaLoader.getImageAndVideoArgs(), str);
        }
    }
}
