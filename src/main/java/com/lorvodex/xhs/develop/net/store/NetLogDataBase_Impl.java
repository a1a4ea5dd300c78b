/*
 * Implements the network log database over SQLite: it creates, checks and drops the single
 * net_recode table, tracks that table for change notifications, clears it on request and hands out
 * one shared DAO. When the database opens, the open helper's delegate creates the tables and
 * records an identity string in room_master_table. It then validates the on-disk columns against
 * the expected schema and starts invalidation tracking before telling registered callbacks.
 * getNetLogDao lazily builds one INetLogDao_Impl bound to this database, and that DAO's Flowable
 * query relies on the tracker set up here.
 */
package com.lorvodex.xhs.develop.net.store;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class NetLogDataBase_Impl extends NetLogDataBase {
    /**
     * volatile so that a DAO built under the lock in getNetLogDao is seen fully by threads that
     * read it without locking.
     */
    public volatile INetLogDao _iNetLogDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only net_recode is tracked, with empty shadow-table and view maps; Flowables watching
        // this name are refreshed after writes to it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "net_recode");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 3 and the two strings at the end of this call are checked against the
        // stored database; the first string must equal the identity string written in
        // createAllTables.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the only table, then tells each registered callback about the destructive
                // migration; with no callbacks the loop is skipped.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `net_recode`");
                if (NetLogDataBase_Impl.this.mCallbacks != null) {
                    int size = NetLogDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) NetLogDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Nullability here must match onValidateSchema below: every column is NOT NULL
                // except responseBody and requestbody. id is an AUTOINCREMENT key, which is what
                // lets the DAO's nullif(?, 0) produce new ids.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `net_recode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `scheme` TEXT NOT NULL, `host` TEXT NOT NULL, `path` TEXT NOT NULL, `query` TEXT NOT NULL, `statusCode` INTEGER NOT NULL, `responseDuration` INTEGER NOT NULL, `dnsDuration` INTEGER NOT NULL, `tcpDuration` INTEGER NOT NULL, `tlsDuration` INTEGER NOT NULL, `rxScheduleDuration` INTEGER NOT NULL, `parseDuration` INTEGER NOT NULL, `scheduleDuration` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `resultCode` INTEGER NOT NULL, `protocol` TEXT NOT NULL, `exceptionType` TEXT NOT NULL, `tlsVersion` TEXT NOT NULL, `method` TEXT NOT NULL, `requestHeaders` TEXT NOT NULL, `responseHeaders` TEXT NOT NULL, `responseBody` BLOB, `requestbody` BLOB, `errorStackTrace` TEXT NOT NULL, `requestFrom` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single row at the fixed id, so recreating the tables
                // overwrites the identity entry rather than duplicating it.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6614bc33496b97ce54f555e7d3882d3e')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (NetLogDataBase_Impl.this.mCallbacks != null) {
                    int size = NetLogDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) NetLogDataBase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database handle and invalidation tracker are set up before any callback
                // runs, so callbacks see an initialized database.
                NetLogDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                NetLogDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (NetLogDataBase_Impl.this.mCallbacks != null) {
                    int size = NetLogDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) NetLogDataBase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected layout of 26 columns, each with the same type and nullability as in
                // createAllTables. id has primary key position 1 and all other columns 0; the two
                // empty sets mean no foreign keys or indices are expected.
                HashMap hashMap = new HashMap(26);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("scheme", new TableInfo.Column("scheme", "TEXT", true, 0, null, 1));
                hashMap.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
                hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
                hashMap.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, 1));
                hashMap.put("responseDuration", new TableInfo.Column("responseDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("dnsDuration", new TableInfo.Column("dnsDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("tcpDuration", new TableInfo.Column("tcpDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("tlsDuration", new TableInfo.Column("tlsDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("rxScheduleDuration", new TableInfo.Column("rxScheduleDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("parseDuration", new TableInfo.Column("parseDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("scheduleDuration", new TableInfo.Column("scheduleDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, 1));
                hashMap.put("resultCode", new TableInfo.Column("resultCode", "INTEGER", true, 0, null, 1));
                hashMap.put("protocol", new TableInfo.Column("protocol", "TEXT", true, 0, null, 1));
                hashMap.put("exceptionType", new TableInfo.Column("exceptionType", "TEXT", true, 0, null, 1));
                hashMap.put("tlsVersion", new TableInfo.Column("tlsVersion", "TEXT", true, 0, null, 1));
                hashMap.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
                hashMap.put("requestHeaders", new TableInfo.Column("requestHeaders", "TEXT", true, 0, null, 1));
                hashMap.put("responseHeaders", new TableInfo.Column("responseHeaders", "TEXT", true, 0, null, 1));
                hashMap.put("responseBody", new TableInfo.Column("responseBody", "BLOB", false, 0, null, 1));
                hashMap.put("requestbody", new TableInfo.Column("requestbody", "BLOB", false, 0, null, 1));
                hashMap.put("errorStackTrace", new TableInfo.Column("errorStackTrace", "TEXT", true, 0, null, 1));
                hashMap.put("requestFrom", new TableInfo.Column("requestFrom", "TEXT", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("net_recode", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "net_recode");
                // Any difference, such as a column added in createAllTables but not here, fails
                // validation with a message listing both layouts.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "net_recode(com.lorvodex.xhs.develop.net.store.NetRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "6614bc33496b97ce54f555e7d3882d3e", "9363737242dfc61dc24294bdc6f8873a")).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Fails fast on the main thread because the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, the transaction is rolled back, but the checkpoint and VACUUM
            // in finally still run.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `net_recode`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log content back into the database file before
            // VACUUM rebuilds it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.lorvodex.xhs.develop.net.store.NetLogDataBase
    public INetLogDao getNetLogDao() {
        INetLogDao iNetLogDao;
        // Fast path without locking once the DAO exists; the second check under the lock stops two
        // racing threads from each building one.
        if (this._iNetLogDao != null) {
            return this._iNetLogDao;
        }
        synchronized (this) {
            if (this._iNetLogDao == null) {
                this._iNetLogDao = new INetLogDao_Impl(this);
            }
            iNetLogDao = this._iNetLogDao;
        }
        return iNetLogDao;
    }
}
