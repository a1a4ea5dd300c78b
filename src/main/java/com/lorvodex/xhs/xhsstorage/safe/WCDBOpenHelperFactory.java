/*
 * Room open-helper factory that collects key, cipher spec and journaling settings through chained
 * setters. On each create call it builds a WcdbOpenHelper for the configuration's context, name
 * and callback, using the values the fields hold at that moment.
 */
package com.lorvodex.xhs.xhsstorage.safe;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tencent.wcdb.database.SQLiteCipherSpec;

import app.wcdb.WcdbOpenHelper;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public byte[] key;
    public boolean writeAheadLogging;
    /**
     * This field has no setter and is set directly. In create, its value is passed to
     * setAsyncCheckpointEnabled.
     */
    public boolean fallbackEnabled;
    public SQLiteCipherSpec cipherSpec;

    public WCDBOpenHelperFactory setCipherSpec(SQLiteCipherSpec cipherSpec) {
        this.cipherSpec = cipherSpec;
        return this;
    }

    public WCDBOpenHelperFactory setWriteAheadLogging(boolean enabled) {
        this.writeAheadLogging = enabled;
        return this;
    }

    /**
     * The array is stored by reference, so changes made to it before a later create call affect
     * the helpers created afterwards.
     */
    public WCDBOpenHelperFactory setKey(byte[] key) {
        this.key = key;
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        WcdbOpenHelper helper = new WcdbOpenHelper(
                configuration.context, configuration.name,
                key,
                cipherSpec,
                configuration.callback);
        // These flags are applied after construction, so every helper gets the flag values current
        // at its create call.
        helper.setWriteAheadLoggingEnabled(writeAheadLogging);
        helper.setAsyncCheckpointEnabled(fallbackEnabled);

        return helper;
    }
}
