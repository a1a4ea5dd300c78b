/*
 * Keeps one Room database per database class in a concurrent map. init builds a database from a
 * RoomDbConfig when none is cached or the cached one is closed, get returns the cached one, and
 * close closes it and drops it from the map. When the config supplies a passphrase, the database
 * is opened through a WCDB open-helper factory with a cipher spec. loadNativeLib loads the native
 * library, either through SQLiteGlobal or by falling back to the bundled library.
 */
package app.core.main.storage;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.lib.loader.NativeLibLoader;
import com.tencent.wcdb.database.SQLiteCipherSpec;
import com.tencent.wcdb.database.SQLiteGlobal;
import com.lorvodex.xhs.xhsstorage.XhsDatabase;
import com.lorvodex.xhs.xhsstorage.safe.WCDBOpenHelperFactory;

import java.util.concurrent.ConcurrentHashMap;

public class DatabaseManager {
    /**
     * Keys are the Class objects returned by databaseClass(), and values are the built databases;
     * get casts without a check, so a mismatch only shows up as a ClassCastException at the
     * caller.
     */
    public static final ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<>();

    public static <T extends XhsDatabase> T get(Class<T> clazz) {
        return (T) instances.get(clazz);
    }

    public static void loadNativeLib(Context context) {
        try {
            SQLiteGlobal.loadLib();
        } catch (Throwable e) {
            // fall back to loading the bundled native library directly
            NativeLibLoader.loadLibrary(context, "reddb");
        }
    }

    public static <T extends XhsDatabase> void init(Context context, RoomDbConfig dbConfig) {
        XhsDatabase instance = get((Class<XhsDatabase>) dbConfig.databaseClass());
        // A closed database stays in the map after it is closed elsewhere, so the isOpen check
        // lets init replace it with a fresh build.
        if (instance == null || !instance.isOpen()) {
            RoomDatabase.Builder<XhsDatabase> dbBuilder = Room.databaseBuilder(context, (Class<XhsDatabase>) dbConfig.databaseClass(), dbConfig.configDatabaseName());
            if (dbConfig.allowedMainThread()) {
                dbBuilder.allowMainThreadQueries();
            }
            if (dbConfig.passphrase() != null) {
                // An existing encrypted database file only opens with the same page size and KDF
                // iteration count it was created with, so these values cannot change for existing
                // data.
                SQLiteCipherSpec cspec = new SQLiteCipherSpec().setPageSize(1024).setKDFIteration(64000);
                WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory();
                factory.setKey(dbConfig.passphrase());
                factory.setCipherSpec(cspec);
                factory.setWriteAheadLogging(dbConfig.setWALEnabled());
                dbBuilder.openHelperFactory(factory);
            }
            if (dbConfig.migrations() != null) {
                dbBuilder.addMigrations(dbConfig.migrations());
            }
            // The WAL flag drives both the factory above and Room's journal mode, so the two
            // agree; false selects TRUNCATE.
            dbBuilder.setJournalMode(dbConfig.setWALEnabled() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE);
            instances.put(dbConfig.databaseClass(), dbBuilder.build());
        }
    }

    public static <T extends XhsDatabase> void close(Class<T> clazz) {
        XhsDatabase database = get(clazz);
        if (database != null) {
            database.close();
            // Removing the entry after close makes the next init build a new instance.
            instances.remove(clazz);
        }
    }
}
