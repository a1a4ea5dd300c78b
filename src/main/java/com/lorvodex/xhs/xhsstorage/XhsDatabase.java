/*
 * Room database base class in which init and the three query overloads each call Room's own
 * implementation unchanged and turn a WCDB SQLiteException into this package's SQLiteException, so
 * callers handle one exception type without depending on WCDB. Other exceptions pass through
 * untouched.
 */
package com.lorvodex.xhs.xhsstorage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * 封装原有{@link RoomDatabase}，将WCDB抛出的 com.tencent.wcdb.database.SQLiteException
 * 重新封装为 {@link SQLiteException} 抛出，以隐藏掉WCDB
 */
public abstract class XhsDatabase extends RoomDatabase {
    @Override
    public void init(DatabaseConfiguration configuration) {
        try {
            super.init(configuration);
        } catch (com.tencent.wcdb.database.SQLiteException e) {
            // Only the message and the WCDB exception's own cause are carried over. The new
            // exception's cause is that inner cause, not the WCDB exception itself.
            throw new SQLiteException(e.getMessage(), e.getCause());
        }
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        try {
            return super.query(query);
        } catch (com.tencent.wcdb.database.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e.getCause());
        }
    }

    @Override
    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        try {
            return super.query(query, signal);
        } catch (com.tencent.wcdb.database.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e.getCause());
        }
    }

    @Override
    public Cursor query(String sql, Object[] bindArgs) {
        try {
            return super.query(sql, bindArgs);
        } catch (com.tencent.wcdb.database.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e.getCause());
        }
    }
}
