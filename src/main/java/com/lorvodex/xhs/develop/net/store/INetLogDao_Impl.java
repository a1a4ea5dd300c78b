/*
 * Persists and reads network log rows in the net_recode SQLite table through a Room database. The
 * constructor builds one insertion adapter that maps each NetRecord field onto the 26 placeholders
 * of a prepared INSERT, and insert runs that adapter inside a transaction on the shared database.
 * queryRecordByTimestampDesc pages through rows newest first as lightweight BriefNetRecord objects
 * in a one-shot Single. queryRecordInfoById loads the full row for one id as a Flowable that
 * reruns whenever net_recode changes. Each query binds its arguments once into a pooled statement
 * and reads columns by name, not by position.
 */
package com.lorvodex.xhs.develop.net.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

public final class INetLogDao_Impl implements INetLogDao {
    /**
     * Database that NetLogDataBase_Impl passes in as itself; the insert transaction and both
     * queries run against it.
     */
    public final RoomDatabase __db;
    /**
     * Built once per DAO and reused for every insert; it pairs the INSERT text from createQuery
     * with the bind mapping below.
     */
    public final EntityInsertionAdapter<NetRecord> __insertionAdapterOfNetRecord;

    public INetLogDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNetRecord = new EntityInsertionAdapter<NetRecord>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next AUTOINCREMENT
                // key. For example, a record with id 0 gets a fresh id, while id 7 is stored as 7
                // and aborts with a constraint error if row 7 already exists. OR ABORT also aborts
                // the statement on any NOT NULL violation.
                return "INSERT OR ABORT INTO `net_recode` (`id`,`timestamp`,`scheme`,`host`,`path`,`query`,`statusCode`,`responseDuration`,`dnsDuration`,`tcpDuration`,`tlsDuration`,`rxScheduleDuration`,`parseDuration`,`scheduleDuration`,`errorCode`,`resultCode`,`protocol`,`exceptionType`,`tlsVersion`,`method`,`requestHeaders`,`responseHeaders`,`responseBody`,`requestbody`,`errorStackTrace`,`requestFrom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NetRecord netRecord) {
                // Placeholder numbers follow the column list in createQuery, so adding or
                // reordering a column means changing both together.
                supportSQLiteStatement.bindLong(1, netRecord.getId());
                supportSQLiteStatement.bindLong(2, netRecord.getTimestamp());
                // A null string is bound as SQL NULL, but the table declares this and every other
                // text column NOT NULL, so such a record makes the insert abort. Only the two body
                // blobs accept NULL.
                if (netRecord.getScheme() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, netRecord.getScheme());
                }
                if (netRecord.getHost() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, netRecord.getHost());
                }
                if (netRecord.getPath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, netRecord.getPath());
                }
                if (netRecord.getQuery() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, netRecord.getQuery());
                }
                // Numeric fields are bound without a null check, each as a 64-bit integer.
                supportSQLiteStatement.bindLong(7, netRecord.getStatusCode());
                supportSQLiteStatement.bindLong(8, netRecord.getResponseDuration());
                supportSQLiteStatement.bindLong(9, netRecord.getDnsDuration());
                supportSQLiteStatement.bindLong(10, netRecord.getTcpDuration());
                supportSQLiteStatement.bindLong(11, netRecord.getTlsDuration());
                supportSQLiteStatement.bindLong(12, netRecord.getRxScheduleDuration());
                supportSQLiteStatement.bindLong(13, netRecord.getParseDuration());
                supportSQLiteStatement.bindLong(14, netRecord.getScheduleDuration());
                supportSQLiteStatement.bindLong(15, netRecord.getErrorCode());
                supportSQLiteStatement.bindLong(16, netRecord.getResultCode());
                if (netRecord.getProtocol() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, netRecord.getProtocol());
                }
                if (netRecord.getExceptionType() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, netRecord.getExceptionType());
                }
                if (netRecord.getTlsVersion() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, netRecord.getTlsVersion());
                }
                if (netRecord.getMethod() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, netRecord.getMethod());
                }
                if (netRecord.getRequestHeaders() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, netRecord.getRequestHeaders());
                }
                if (netRecord.getResponseHeaders() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, netRecord.getResponseHeaders());
                }
                if (netRecord.getResponseBody() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    // Bodies are stored as raw bytes; a null body is stored as NULL, which the
                    // schema allows for these two columns only.
                    supportSQLiteStatement.bindBlob(23, netRecord.getResponseBody());
                }
                if (netRecord.getRequestbody() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindBlob(24, netRecord.getRequestbody());
                }
                if (netRecord.getErrorStackTrace() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, netRecord.getErrorStackTrace());
                }
                if (netRecord.getRequestFrom() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, netRecord.getRequestFrom());
                }
            }
        };
    }

    @Override // com.lorvodex.xhs.develop.net.store.INetLogDao
    public void insert(NetRecord netRecord) {
        this.__db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back, leaving the table unchanged.
        this.__db.beginTransaction();
        try {
            // Executes the prepared statement bound from netRecord; the key SQLite assigns is not
            // returned to the caller.
            this.__insertionAdapterOfNetRecord.insert(netRecord);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.lorvodex.xhs.develop.net.store.INetLogDao
    public Single<List<BriefNetRecord>> queryRecordByTimestampDesc(long limit, long offset) {
        // Only the nine columns that BriefNetRecord holds are selected, which keeps headers and
        // bodies out of list pages. Paging example: limit 20 and offset 40 skip the 40 newest rows
        // and return the next 20, newest first; an offset past the end gives an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id ,host ,method,scheme,responseDuration,timestamp,statusCode ,path ,requestFrom FROM net_recode ORDER BY timestamp DESC LIMIT ? OFFSET ?", 2);
        // Arguments are bound now, when the method is called, not when the Single is subscribed.
        acquire.bindLong(1, limit);
        acquire.bindLong(2, offset);
        // No table names are passed, so this Single emits the list once and does not re-query when
        // net_recode later changes.
        return RxRoom.createSingle(new Callable<List<BriefNetRecord>>() {

            @Override
            public void finalize() {
                // The pooled query stays bound as long as this callable exists, because call
                // reuses it; it goes back to the pool only when the callable is collected.
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<BriefNetRecord> call() throws Exception {
                Cursor query = DBUtil.query(INetLogDao_Impl.this.__db, acquire, false, null);
                try {
                    // Indexes are looked up by name on every run, so the SELECT order does not
                    // matter, and a missing column throws instead of reading the wrong one.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "host");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "method");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "scheme");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "responseDuration");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "statusCode");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "path");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "requestFrom");
                    // Sized to the row count up front; zero rows yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        BriefNetRecord briefNetRecord = new BriefNetRecord();
                        briefNetRecord.setId(query.getLong(columnIndexOrThrow));
                        briefNetRecord.setHost(query.getString(columnIndexOrThrow2));
                        briefNetRecord.setMethod(query.getString(columnIndexOrThrow3));
                        briefNetRecord.setScheme(query.getString(columnIndexOrThrow4));
                        briefNetRecord.setResponseDuration(query.getLong(columnIndexOrThrow5));
                        briefNetRecord.setTimestamp(query.getLong(columnIndexOrThrow6));
                        briefNetRecord.setStatusCode(query.getInt(columnIndexOrThrow7));
                        briefNetRecord.setPath(query.getString(columnIndexOrThrow8));
                        briefNetRecord.setRequestFrom(query.getString(columnIndexOrThrow9));
                        arrayList.add(briefNetRecord);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a getter throws partway
                    // through.
                    query.close();
                }
            }
        });
    }

    @Override // com.lorvodex.xhs.develop.net.store.INetLogDao
    public Flowable<NetRecord> queryRecordInfoById(long id) {
        // id is the primary key, so at most one row matches.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM net_recode WHERE id=?", 1);
        acquire.bindLong(1, id);
        // Watching net_recode makes the Flowable run call again after any write to that table, not
        // only a write to this id, and emit the freshly read record.
        return RxRoom.createFlowable(this.__db, false, new String[]{"net_recode"}, new Callable<NetRecord>() {

            @Override
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public NetRecord call() throws Exception {
                Cursor query = DBUtil.query(INetLogDao_Impl.this.__db, acquire, false, null);
                try {
                    // All 26 columns are resolved by name because SELECT * gives no fixed order.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "scheme");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "host");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "path");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "query");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "statusCode");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "responseDuration");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "dnsDuration");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "tcpDuration");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "tlsDuration");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "rxScheduleDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "parseDuration");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "scheduleDuration");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "errorCode");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "resultCode");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "protocol");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "exceptionType");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "tlsVersion");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "method");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "requestHeaders");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "responseHeaders");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "responseBody");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "requestbody");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "errorStackTrace");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "requestFrom");
                    // Stays null when no row has this id.
                    NetRecord netRecord = null;
                    if (query.moveToFirst()) {
                        // Constructor arguments follow the table's column order. getInt reads the
                        // three int columns, and getBlob reads the two bodies, which come back
                        // null when stored as NULL.
                        netRecord = new NetRecord(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.getLong(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getLong(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16), query.getString(columnIndexOrThrow17), query.getString(columnIndexOrThrow18), query.getString(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getString(columnIndexOrThrow22), query.getBlob(columnIndexOrThrow23), query.getBlob(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26));
                    }
                    return netRecord;
                } finally {
                    query.close();
                }
            }
        });
    }
}
