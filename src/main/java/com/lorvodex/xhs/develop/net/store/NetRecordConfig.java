/*
 * Describes the net_record database to the storage base class: the database class to open, its
 * name, and the schema upgrade steps. Each step adds one NOT NULL text column with an empty-string
 * default to table net_recode, and migrations() lists them in version order, 1 to 2 and then 2 to
 * 3.
 */
package com.lorvodex.xhs.develop.net.store;

import android.annotation.SuppressLint;

import com.lorvodex.xhs.xhsstorage.XhsDbMigrations;

import app.core.main.storage.RoomDbConfig;

public final class NetRecordConfig extends RoomDbConfig {
    /**
     * The static migration methods and migrations() all call this shared instance, which builds a
     * new migration object on each call.
     */
    public static final Companion Companion = new Companion();

    @SuppressLint("MethodNameIllegal")
    public static final XhsDbMigrations migration_1_2() {
        return Companion.migration_1_2();
    }

    @SuppressLint("MethodNameIllegal")
    public static final XhsDbMigrations migration_2_3() {
        return Companion.migration_2_3();
    }

    @Override
    public Class<?> databaseClass() {
        return NetLogDataBase.class;
    }

    @Override
    public String configDatabaseName() {
        return "net_record";
    }

    @Override
    public XhsDbMigrations[] migrations() {
        return new XhsDbMigrations[]{NetRecordConfig.Companion.migration_1_2(), NetRecordConfig.Companion.migration_2_3()};
    }

    public static final class Companion {
        @SuppressLint("MethodNameIllegal")
        public final XhsDbMigrations migration_1_2() {
            return (new XhsDbMigrations(1, 2) {
                @Override
                public String[] migrate() {
                    // Existing rows get '' for the new column, so older records read back with an
                    // empty stack trace rather than null.
                    return new String[]{"ALTER TABLE net_recode ADD COLUMN errorStackTrace TEXT NOT NULL DEFAULT ''"};
                }
            });
        }

        @SuppressLint("MethodNameIllegal")
        public final XhsDbMigrations migration_2_3() {
            return (new XhsDbMigrations(2, 3) {
                @Override
                public String[] migrate() {
                    return new String[]{"ALTER TABLE net_recode ADD COLUMN requestFrom TEXT NOT NULL DEFAULT ''"};
                }
            });
        }

        public Companion() {
        }
    }
}
