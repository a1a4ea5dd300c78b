/*
 * Describes one Room database for DatabaseManager.init; subclasses supply the file name, database
 * class and migrations, and may override the defaults: no main-thread queries, no passphrase
 * (unencrypted) and WAL off.
 */
package app.core.main.storage;

import com.lorvodex.xhs.xhsstorage.XhsDbMigrations;

public abstract class RoomDbConfig {
    public boolean allowedMainThread() {
        return false;
    }

    public abstract String configDatabaseName();

    public abstract Class<?> databaseClass();

    public abstract XhsDbMigrations[] migrations();

    public byte[] passphrase() {
        return null;
    }

    public boolean setWALEnabled() {
        return false;
    }
}
