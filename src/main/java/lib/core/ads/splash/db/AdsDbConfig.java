/*
 * A RoomDbConfig subclass that answers three questions for the database manager: which class to
 * build, under which file name, and with which migrations.
 */
package lib.core.ads.splash.db;

import com.lorvodex.xhs.xhsstorage.XhsDbMigrations;

import app.core.main.storage.RoomDbConfig;

/**
 * Room configuration of the ads database "ads_splash" (AdsDatabase), opened by the advert
 * start-up hook through DatabaseManager. It is at its first version, so there are no migrations.
 */
public final class AdsDbConfig extends RoomDbConfig {

    @Override
    public Class<?> databaseClass() {
        return AdsDatabase.class;
    }

    @Override
    public String configDatabaseName() {
        return "ads_splash";
    }

    @Override
    public XhsDbMigrations[] migrations() {
        // An empty array rather than null.
        return new XhsDbMigrations[0];
    }
}
