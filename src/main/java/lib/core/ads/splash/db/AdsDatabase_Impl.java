/*
 * Room's open helper drives this class: a new file gets createAllTables, onValidateSchema compares
 * the table on disk with the expected shape, and every open ends in onOpen, which wires the
 * invalidation tracker and the registered callbacks to the database. The same identity hash is
 * written into room_master_table on creation and handed to RoomOpenHelper, which compares the two
 * on later opens.
 */
package lib.core.ads.splash.db;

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

/**
 * Concrete database for AdsDatabase (what Room builds by the name AdsDatabase_Impl) with the one
 * table `splash_ads` at schema version 1.
 */
public final class AdsDatabase_Impl extends AdsDatabase {
    public static final String IDENTITY_HASH = "b3f0c1a2d4e5f60718293a4b5c6d7e8f";

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only splash_ads is watched for changes; the two empty maps mean there are no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "splash_ads");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument is the schema version, 1, which the open helper compares with
        // the version stored in the file.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Dropping the table loses every stored ad; registered callbacks are then told a
                // destructive migration happened.
                db.execSQL("DROP TABLE IF EXISTS `splash_ads`");
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `splash_ads` (`id` TEXT NOT NULL, `adType` INTEGER NOT NULL, `targetUrl` TEXT NOT NULL, `title` TEXT, `resourceUrl` TEXT, PRIMARY KEY(`id`))");
                // The master table's single row carries the identity hash, so a later open can
                // tell whether the file was made for this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored first, so the instance is usable by the time the
                // invalidation tracker is set up and the callbacks run.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected shape mirrors the CREATE statement: id is the primary key at
                // position 1; id, adType and targetUrl are NOT NULL; title and resourceUrl may be
                // null; and there are no foreign keys or indices.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columns.put("adType", new TableInfo.Column("adType", "INTEGER", true, 0, null, 1));
                columns.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", true, 0, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", false, 0, null, 1));
                TableInfo expected = new TableInfo("splash_ads", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "splash_ads");
                // Any difference, such as a missing column or a changed type, gives a failed
                // result whose message shows both shapes, and the open then fails instead of
                // reading a wrong table.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "splash_ads.\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        };
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build());
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `splash_ads`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so the transaction closes even when the delete
            // throws; a full checkpoint then moves the write-ahead log into the database file.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while one is still open,
            // for example when this call was made inside an outer transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
