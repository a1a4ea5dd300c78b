/*
 * Holds one album row read from a cursor. Companion.valueOf builds it from the current row. The
 * all-media and all-video rows are told apart only by mId, through isAll and isAllVideo.
 * Everything except the onlyShowImg flag is fixed at construction.
 */
package com.lorvodex.xhs.v2.album.entities;

import android.database.Cursor;

/**
 * One bucket of the device media, read from a row of the album loaders (_id, bucket_id,
 * bucket_display_name, _data of the cover, count). The loaders add two synthetic rows: id "-1" for
 * all media and id "-2" for all videos.
 */
public final class AlbumBean {
    public static final String ALBUM_ID_ALL = "-1";
    public static final String ALBUM_ID_ALL_VIDEO = "-2";

    public static final Companion Companion = new Companion();

    public final String mId;
    public final String coverPath;
    public final String displayName;
    public final long count;
    /**
     * Set while the bucket shows images only.
     */
    public boolean onlyShowImg;

    public AlbumBean(String mId, String coverPath, String displayName, long count) {
        this.mId = mId;
        this.coverPath = coverPath;
        this.displayName = displayName;
        this.count = count;
    }

    public final String getMId() {
        return mId;
    }

    public final String getCoverPath() {
        return coverPath;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final long getCount() {
        return count;
    }

    public final boolean getOnlyShowImg() {
        return onlyShowImg;
    }

    public final void setOnlyShowImg(boolean onlyShowImg) {
        this.onlyShowImg = onlyShowImg;
    }

    public final boolean isAll() {
        return ALBUM_ID_ALL.equals(mId);
    }

    public final boolean isAllVideo() {
        return ALBUM_ID_ALL_VIDEO.equals(mId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumBean)) {
            return false;
        }
        AlbumBean that = (AlbumBean) other;
        // onlyShowImg is left out of both equals and hashCode. Toggling it keeps a bean equal to a
        // copy and in the same hash bucket.
        return count == that.count && equal(mId, that.mId) && equal(coverPath, that.coverPath) && equal(displayName, that.displayName);
    }

    /**
     * This comparison is null-safe: two null values are equal, while a null and a non-null value
     * are not.
     */
    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        result = result * 31 + (coverPath != null ? coverPath.hashCode() : 0);
        result = result * 31 + (displayName != null ? displayName.hashCode() : 0);
        // Folds the 64-bit count into 32 bits the way Long.hashCode does. Count 5 gives 5. Count
        // 4294967296 gives 1, because its high word 1 is XORed with its low word 0.
        return result * 31 + (int) (count ^ (count >>> 32));
    }

    @Override
    public String toString() {
        return "AlbumBean(mId=" + mId + ", coverPath=" + coverPath + ", displayName=" + displayName + ", count=" + count + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads the current row; a missing cover path or name becomes "".
         */
        public final AlbumBean valueOf(Cursor cursor) {
            // mId comes from bucket_id, not _id, so isAll and isAllVideo see those rows only
            // through that column. The cursor must already be positioned on a row.
            String id = cursor.getString(cursor.getColumnIndex("bucket_id"));
            String cover = cursor.getString(cursor.getColumnIndex("_data"));
            String name = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
            long count = cursor.getLong(cursor.getColumnIndex("count"));
            return new AlbumBean(id, cover != null ? cover : "", name != null ? name : "", count);
        }
    }
}
