/*
 * A plain splash record with static helpers that read, clear and bulk-add rows through a
 * ContentResolver at CONTENT_URI. The column constants are shared with SplashProvider, which uses
 * them to build its table. Replacing the whole set means calling clearSplashs and then addSplashs.
 * Reading back returns rows in insertion order because the provider sorts by rowid by default.
 */
package com.lorvodex.deprecatedconfig.model.entities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A start-up splash image the remote configuration delivers. The current set is kept by
 * SplashProvider (content://com.lorvodex.xhs.splash/splash); times counts how often this splash
 * was shown and survives an update of the set.
 */
public class SplashData {
    public static final Uri CONTENT_URI = Uri.parse("content://com.lorvodex.xhs.splash/splash");
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_TIMES = "times";

    public String id;
    /** The image link; a ".gif" link is kept as an animation. */
    public String image;
    public int times;

    /** Every stored splash, in the order they were added. */
    public static List<SplashData> getAllSplashs(ContentResolver resolver) {
        List<SplashData> splashes = new ArrayList<>();
        Cursor cursor = resolver.query(CONTENT_URI, null, null, null, null);
        // ContentResolver.query can return null, and that case gives an empty list.
        if (cursor == null) {
            return splashes;
        }
        try {
            while (cursor.moveToNext()) {
                SplashData data = new SplashData();
                // getColumnIndexOrThrow throws when the cursor lacks a named column, so a missing
                // column fails here and is not read from a wrong index.
                data.id = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID));
                data.image = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_IMAGE));
                data.times = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_TIMES));
                splashes.add(data);
            }
        } finally {
            // Closed in finally, so a failing column lookup still releases the cursor.
            cursor.close();
        }
        return splashes;
    }

    public static void clearSplashs(ContentResolver resolver) {
        // A null selection deletes every row, which is the whole set.
        resolver.delete(CONTENT_URI, null, null);
    }

    public static void addSplashs(ContentResolver resolver, List<SplashData> splashes) {
        List<ContentValues> rows = new ArrayList<>();
        // Null entries are skipped. The rest go to the provider in one bulkInsert, which
        // SplashProvider runs in a single transaction.
        for (SplashData data : splashes) {
            if (data == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put(COLUMN_ID, data.id);
            values.put(COLUMN_IMAGE, data.image);
            // times is copied from the object. A show count carries over a replacement only if the
            // caller reads it before clearSplashs and sets it on the new object.
            values.put(COLUMN_TIMES, data.times);
            rows.add(values);
        }
        // An empty or all-null list still calls bulkInsert with an empty array, which inserts
        // nothing.
        resolver.bulkInsert(CONTENT_URI, rows.toArray(new ContentValues[0]));
    }

    @Override
    public String toString() {
        return "SplashData{id=" + id + ", image=" + image + ", times=" + times + "}";
    }
}
