/*
 * Empties WCDB's SQLiteGlobal static initializer and its loadLib, so using the class under
 * Robolectric neither loads a native library nor runs the class's native set-up.
 */
package com.lorvodex.xhs;

import com.tencent.wcdb.database.SQLiteGlobal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * WCDB's global set-up for the start under Robolectric: the library's native part (libwcdb, and
 * the app's own libreddb that DatabaseManager falls back to) cannot load on this host, so loading
 * it succeeds without a library and the class's native set-up is skipped. Used with
 * {@code instrumentedPackages = "com.tencent.wcdb"}, beside ShadowMMKV.
 */
@Implements(SQLiteGlobal.class)
public class ShadowSQLiteGlobal {

    /**
     * __staticInitializer__ is Robolectric's hook for the class's static block; an empty body
     * skips that block.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void loadLib() {
    }
}
