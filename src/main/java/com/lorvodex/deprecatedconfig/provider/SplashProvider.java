/*
 * A ContentProvider over one table, splash, in the file splash.db. Each operation ignores the
 * Uri's path and acts on the whole table, narrowed only by the selection the caller passes. The
 * helper is made in onCreate, but the file opens on the first query or write.
 */
package com.lorvodex.deprecatedconfig.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.lorvodex.deprecatedconfig.model.entities.SplashData;

/**
 * Keeps the splash set of {@link SplashData} in a small database of the app.
 */
public class SplashProvider extends ContentProvider {
    private static final String TABLE = "splash";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "splash.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The table has no primary key or unique column, so inserting the same id twice
                // keeps two rows. times is 0 when a row leaves it out.
                db.execSQL("CREATE TABLE " + TABLE + " (" + SplashData.COLUMN_ID + " TEXT, "
                        + SplashData.COLUMN_IMAGE + " TEXT, " + SplashData.COLUMN_TIMES + " INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no sortOrder, rows come back by rowid, which follows insertion order; getAllSplashs
        // depends on this.
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
                sortOrder == null ? "rowid" : sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // The dir MIME type marks the Uri as a set of rows rather than a single item.
        return "vnd.android.cursor.dir/vnd.com.lorvodex.xhs.splash";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = helper.getWritableDatabase().insert(TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure, and that is reported as a null Uri.
        // Otherwise the row id is appended, so row 5 gives .../splash/5.
        return row < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(row));
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        // All rows are committed together. The count includes only inserts that did not return -1;
        // for example, three rows with one failing insert commit two and return 2.
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                if (db.insert(TABLE, null, row) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // delete and update pass the selection through unchanged. A null selection touches every
        // row, and the return value is the number of rows affected.
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }
}
