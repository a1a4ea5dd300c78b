/*
 * Room migration that runs the SQL statements returned by the subclass's no-argument migrate(), in
 * array order, against the database being upgraded. An android SQLException is logged rather than
 * thrown, so the Room migration call returns normally.
 */
package com.lorvodex.xhs.xhsstorage;

import android.database.SQLException;
import android.util.Log;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库升级规则。
 * 依次执行{@link #migrate()}返回的sql，失败时只记录日志。
 */
public abstract class XhsDbMigrations extends Migration {
    public static final String TAG = "com.lorvodex.xhs.xhsstorage.XhsDbMigrations";

    public XhsDbMigrations(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        try {
            String[] sqls = migrate();
            // The first failing statement ends the loop. Statements after it are not run, and
            // earlier ones are not rolled back here.
            for (String sql : sqls) {
                database.execSQL(sql);
            }
        } catch (SQLException e) {
            Log.e(TAG,
                    String.format("database migrate from version %s to version %s failed",
                            startVersion, endVersion), e);
        }
    }

    /**
     * 返回升级时依次执行的sql集合
     */
    public abstract String[] migrate();
}
