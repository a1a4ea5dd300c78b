/*
 * Checks the network log database through its DAO: paged listing newest first, a detail stream
 * that emits again when the table changes, and migration of a version-one file. open() builds the
 * database exactly from NetRecordConfig's class, name and migrations, and keeps it so the teardown
 * closes it. Reads use blockingGet or a TestSubscriber on the test thread.
 */
package com.lorvodex.xhs.develop.net.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

/** J55: the network log database keeps the captured requests and serves the log screens. */
@RunWith(RobolectricTestRunner.class)
public class NetLogDataBaseTest {

    private NetLogDataBase db;

    /** Opened the way the storage manager opens it from the record config. */
    private NetLogDataBase open(Context context) {
        NetRecordConfig config = new NetRecordConfig();
        // Main-thread queries are allowed because the tests call the DAO and blockingGet directly
        // on the test thread, which Room would otherwise reject.
        db = (NetLogDataBase) Room.databaseBuilder(context, config.databaseClass().asSubclass(NetLogDataBase.class),
                config.configDatabaseName()).addMigrations(config.migrations()).allowMainThreadQueries().build();
        return db;
    }

    @After
    public void close() {
        // db stays null when a test fails before opening the database.
        if (db != null) {
            db.close();
        }
    }

    /**
     * Only host, timestamp and status vary between records; path and method are fixed.
     */
    private static NetRecord record(String host, long timestamp, int status) {
        NetRecord record = new NetRecord();
        record.host = host;
        record.path = "/api/feed";
        record.method = "GET";
        record.timestamp = timestamp;
        record.statusCode = status;
        return record;
    }

    @Test
    public void recordedRequestsAreListedNewestFirstPageByPage() {
        INetLogDao dao = open(RuntimeEnvironment.getApplication()).getNetLogDao();
        // Insertion order differs from time order: timestamps 1000, 3000, 2000 must come back as b
        // (3000), c (2000), then a (1000).
        dao.insert(record("a.example", 1000L, 200));
        dao.insert(record("b.example", 3000L, 500));
        dao.insert(record("c.example", 2000L, 404));

        // The arguments are the page size and then the offset: (2, 0) gives b and c, and (2, 2)
        // gives only a.
        List<BriefNetRecord> first = dao.queryRecordByTimestampDesc(2, 0).blockingGet();
        assertEquals(2, first.size());
        assertEquals("b.example", first.get(0).getHost());
        assertEquals(500, first.get(0).getStatusCode());
        assertEquals("c.example", first.get(1).getHost());
        List<BriefNetRecord> second = dao.queryRecordByTimestampDesc(2, 2).blockingGet();
        assertEquals(1, second.size());
        assertEquals("a.example", second.get(0).getHost());
    }

    @Test
    public void detailOfARecordIsEmittedAgainAfterTheTableChanges() throws Exception {
        INetLogDao dao = open(RuntimeEnvironment.getApplication()).getNetLogDao();
        dao.insert(record("a.example", 1000L, 200));
        // The id is read back from the listing, since the insert call's result is not used.
        long id = dao.queryRecordByTimestampDesc(1, 0).blockingGet().get(0).getId();

        TestSubscriber<NetRecord> detail = dao.queryRecordInfoById(id).test();
        detail.awaitCount(1);
        assertEquals("a.example", detail.values().get(0).host);

        dao.insert(record("b.example", 2000L, 200));
        // Inserting another row re-emits the same record's detail; the wait polls every 10 ms for
        // up to 5000 ms.
        detail.awaitCount(2, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5000);
        assertEquals(2, detail.valueCount());
        // The second emission is still record a, read again after the table changed.
        assertEquals("a.example", detail.values().get(1).host);
        detail.dispose();
    }

    @Test
    public void aVersionOneLogIsMigratedKeepingItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The hand-made file uses the name the config opens, so Room finds version 1 and runs the
        // configured migrations on it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("net_record"), null);
        old.execSQL("CREATE TABLE `net_recode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `scheme` TEXT NOT NULL, `host` TEXT NOT NULL, `path` TEXT NOT NULL, `query` TEXT NOT NULL, `statusCode` INTEGER NOT NULL, `responseDuration` INTEGER NOT NULL, `dnsDuration` INTEGER NOT NULL, `tcpDuration` INTEGER NOT NULL, `tlsDuration` INTEGER NOT NULL, `rxScheduleDuration` INTEGER NOT NULL, `parseDuration` INTEGER NOT NULL, `scheduleDuration` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `resultCode` INTEGER NOT NULL, `protocol` TEXT NOT NULL, `exceptionType` TEXT NOT NULL, `tlsVersion` TEXT NOT NULL, `method` TEXT NOT NULL, `requestHeaders` TEXT NOT NULL, `responseHeaders` TEXT NOT NULL, `responseBody` BLOB, `requestbody` BLOB)");
        old.execSQL("INSERT INTO net_recode (timestamp, scheme, host, path, query, statusCode, responseDuration, dnsDuration, tcpDuration, tlsDuration, rxScheduleDuration, parseDuration, scheduleDuration, errorCode, resultCode, protocol, exceptionType, tlsVersion, method, requestHeaders, responseHeaders) VALUES (5, 'https', 'old.example', '/', '', 200, 1, 0, 0, 0, 0, 0, 0, 0, 0, 'h2', 'Nothing', 'TLSv1.3', 'GET', '', '')");
        old.setVersion(1);
        old.close();

        List<BriefNetRecord> rows = open(context).getNetLogDao().queryRecordByTimestampDesc(10, 0).blockingGet();
        assertEquals(1, rows.size());
        assertEquals("old.example", rows.get(0).getHost());
        // A row carried over from version one comes back with an empty requestFrom value.
        assertEquals("", rows.get(0).getRequestFrom());
    }
}
